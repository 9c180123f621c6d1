/*
 * Binds the item_kyc_upload_document layout, a FrameLayout root holding an ImageView, a
 * LinearLayout and a TextView, to final fields. bind resolves the three children by ID in field
 * order and throws for the first missing one. The inflate overloads inflate the layout and then
 * defer to bind, so both entry points enforce the same checks.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class ItemKycUploadDocumentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivDocumentImage;

    @NonNull
    public final LinearLayout llDocumentImageDefault;

    @NonNull
    public final TextView tvUploadTextDefault;

    private ItemKycUploadDocumentBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivDocumentImage,
            @NonNull LinearLayout llDocumentImageDefault, @NonNull TextView tvUploadTextDefault) {
        this.rootView = rootView;
        this.ivDocumentImage = ivDocumentImage;
        this.llDocumentImageDefault = llDocumentImageDefault;
        this.tvUploadTextDefault = tvUploadTextDefault;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemKycUploadDocumentBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemKycUploadDocumentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Because attachToRoot is always false here, inflate returns the FrameLayout itself, which
        // bind casts below. When attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.item_kyc_upload_document, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemKycUploadDocumentBinding bind(@NonNull View rootView) {
        int id;
        // If iv_document_image is found but ll_document_image_default is not, the break happens
        // with id already set to ll_document_image_default, and tv_upload_text_default is never
        // checked.
        missingId: {
            id = R.id.iv_document_image;
            ImageView ivDocumentImage = ViewBindings.findChildViewById(rootView, id);
            if (ivDocumentImage == null) {
                break missingId;
            }

            id = R.id.ll_document_image_default;
            LinearLayout llDocumentImageDefault = ViewBindings.findChildViewById(rootView, id);
            if (llDocumentImageDefault == null) {
                break missingId;
            }

            id = R.id.tv_upload_text_default;
            TextView tvUploadTextDefault = ViewBindings.findChildViewById(rootView, id);
            if (tvUploadTextDefault == null) {
                break missingId;
            }

            // Requires the bound view to be a FrameLayout; another root type throws
            // ClassCastException here.
            return new ItemKycUploadDocumentBinding((FrameLayout) rootView, ivDocumentImage, llDocumentImageDefault,
                    tvUploadTextDefault);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
