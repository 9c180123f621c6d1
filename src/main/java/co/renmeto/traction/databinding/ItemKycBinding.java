/*
 * Binds the item_kyc layout, rooted in a LinearLayout, to three image views, two text views, a
 * ConstraintLayout and a plain View. The inflate overloads inflate item_kyc and pass the result to
 * bind, and bind can also be called on a view inflated elsewhere. bind resolves the seven children
 * by ID in turn and either returns a holder with all of them or throws for the first one it cannot
 * find.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class ItemKycBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView arrowIcon;

    @NonNull
    public final ConstraintLayout clBackground;

    @NonNull
    public final TextView settingActionSubtext;

    @NonNull
    public final ImageView settingIcon;

    /**
     * Typed as plain View, so whatever class carries the status_strip ID in the layout is accepted
     * without a cast failure.
     */
    @NonNull
    public final View statusStrip;

    @NonNull
    public final TextView titleActionText;

    @NonNull
    public final ImageView verifiedIcon;

    private ItemKycBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowIcon,
            @NonNull ConstraintLayout clBackground, @NonNull TextView settingActionSubtext,
            @NonNull ImageView settingIcon, @NonNull View statusStrip, @NonNull TextView titleActionText,
            @NonNull ImageView verifiedIcon) {
        this.rootView = rootView;
        this.arrowIcon = arrowIcon;
        this.clBackground = clBackground;
        this.settingActionSubtext = settingActionSubtext;
        this.settingIcon = settingIcon;
        this.statusStrip = statusStrip;
        this.titleActionText = titleActionText;
        this.verifiedIcon = verifiedIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemKycBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the result detached and without parent-derived layout params; callers add it to a
        // container themselves.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemKycBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that inflate returns the LinearLayout root rather than parent.
        // Attaching, if asked for, follows as a separate addView, which requires parent to be
        // non-null.
        View root = inflater.inflate(R.layout.item_kyc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemKycBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup records its ID in id first, so a break leaves id pointing at the missing
        // view and skips the lookups after it. With both setting_icon and verified_icon absent,
        // only setting_icon is reported.
        missingId: {
            id = R.id.arrow_icon;
            ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
            if (arrowIcon == null) {
                break missingId;
            }

            id = R.id.cl_background;
            ConstraintLayout clBackground = ViewBindings.findChildViewById(rootView, id);
            if (clBackground == null) {
                break missingId;
            }

            id = R.id.setting_action_subtext;
            TextView settingActionSubtext = ViewBindings.findChildViewById(rootView, id);
            if (settingActionSubtext == null) {
                break missingId;
            }

            id = R.id.setting_icon;
            ImageView settingIcon = ViewBindings.findChildViewById(rootView, id);
            if (settingIcon == null) {
                break missingId;
            }

            id = R.id.status_strip;
            View statusStrip = ViewBindings.findChildViewById(rootView, id);
            if (statusStrip == null) {
                break missingId;
            }

            id = R.id.title_action_text;
            TextView titleActionText = ViewBindings.findChildViewById(rootView, id);
            if (titleActionText == null) {
                break missingId;
            }

            id = R.id.verified_icon;
            ImageView verifiedIcon = ViewBindings.findChildViewById(rootView, id);
            if (verifiedIcon == null) {
                break missingId;
            }

            // The root must itself be a LinearLayout for this cast to succeed.
            return new ItemKycBinding((LinearLayout) rootView, arrowIcon, clBackground, settingActionSubtext,
                    settingIcon, statusStrip, titleActionText, verifiedIcon);
        }
        // The numeric ID is converted to its resource name so the exception says which view is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
