/*
 * Wraps the item_kyc_icon_text_row layout, whose root is a LinearLayoutCompat, exposing one
 * looked-up ImageView and the root itself under a second name. Calls go through inflate into bind,
 * or to bind directly with an inflated view.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class ItemKycIconTextRowBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final LinearLayoutCompat rowBg;

    private ItemKycIconTextRowBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView ivIcon,
            @NonNull LinearLayoutCompat rowBg) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.rowBg = rowBg;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemKycIconTextRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemKycIconTextRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_kyc_icon_text_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemKycIconTextRowBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_icon;
            // The search covers only descendants of rootView, so iv_icon must be on a child.
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            // No lookup is done for rowBg: it is the root view cast, so rowBg and getRoot() return
            // the same object and a change made through either affects both.
            LinearLayoutCompat rowBg = (LinearLayoutCompat) rootView;

            return new ItemKycIconTextRowBinding((LinearLayoutCompat) rootView, ivIcon, rowBg);
        }
        // Reached only if iv_icon is absent, since that is the single lookup that can break out of
        // the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
