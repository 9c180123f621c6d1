/*
 * Gives typed access to the views of the item_setting_business_detail_logo layout: a LinearLayout
 * root holding a LinearLayoutCompat placeholder, two TextViews, a FrameLayout and a
 * CircleImageView. inflate builds the tree and defers to bind. bind checks the five ids in
 * declaration order and builds the binding only when all are found; otherwise it throws naming the
 * first id that is absent.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemSettingBusinessDetailLogoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * placeholder and placeholderTxt are each found by their own id search from the root, so each
     * must be present on its own for bind to succeed.
     */
    @NonNull
    public final LinearLayoutCompat placeholder;
    @NonNull
    public final TextView placeholderTxt;
    @NonNull
    public final FrameLayout productImgGrp;
    /**
     * Typed as the library's CircleImageView. The same R.id.settingProfileImg name is also bound
     * in ItemSettingsHeaderBinding, but each binding searches only under its own root, so the two
     * do not collide.
     */
    @NonNull
    public final CircleImageView settingProfileImg;
    @NonNull
    public final TextView tvText;

    private ItemSettingBusinessDetailLogoBinding(@NonNull LinearLayout rootView,
                                                 @NonNull LinearLayoutCompat placeholder,
                                                 @NonNull TextView placeholderTxt,
                                                 @NonNull FrameLayout productImgGrp,
                                                 @NonNull CircleImageView settingProfileImg,
                                                 @NonNull TextView tvText) {
        this.rootView = rootView;
        this.placeholder = placeholder;
        this.placeholderTxt = placeholderTxt;
        this.productImgGrp = productImgGrp;
        this.settingProfileImg = settingProfileImg;
        this.tvText = tvText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSettingBusinessDetailLogoBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so the caller must add getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSettingBusinessDetailLogoBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent,
                                                               boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_setting_business_detail_logo, parent, false);
        // With attachToParent true and parent null, addView throws NullPointerException before
        // bind runs.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemSettingBusinessDetailLogoBinding bind(@NonNull View rootView) {

        int id;
        // The labelled block has no explicit break. Falling past the innermost return is what
        // signals failure, with id left at the failing lookup, e.g. R.id.productImgGrp when only
        // the FrameLayout is missing.
        missingId:
        {
            id = R.id.placeholder;
            LinearLayoutCompat placeholder = ViewBindings.findChildViewById(rootView, id);
            if (placeholder != null) {
                id = R.id.placeholderTxt;
                TextView placeholderTxt = ViewBindings.findChildViewById(rootView, id);
                if (placeholderTxt != null) {
                    id = R.id.productImgGrp;
                    FrameLayout productImgGrp = ViewBindings.findChildViewById(rootView, id);
                    if (productImgGrp != null) {
                        id = R.id.settingProfileImg;
                        CircleImageView settingProfileImg = ViewBindings.findChildViewById(rootView, id);
                        if (settingProfileImg != null) {
                            id = R.id.tvText;
                            TextView tvText = ViewBindings.findChildViewById(rootView, id);
                            if (tvText != null) {
                                // A root that is not a LinearLayout throws ClassCastException
                                // here, and only after all five lookups have succeeded.
                                return new ItemSettingBusinessDetailLogoBinding((LinearLayout) rootView,
                                        placeholder,
                                        placeholderTxt, productImgGrp, settingProfileImg, tvText);
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
