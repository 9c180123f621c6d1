/*
 * Gives typed access to the views of the item_settings layout, a ConstraintLayout row with two
 * ImageViews, a SwitchMaterial and two TextViews. inflate produces the view and passes it to bind.
 * bind resolves the children in the order item_sign, itemSwitch, settingActionSubtext,
 * settingActionText, settingIcon, stopping at the first one missing and throwing with its resource
 * name.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

import com.google.android.material.switchmaterial.SwitchMaterial;

public final class ItemSettingsBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The layout id is item_sign, while the field takes the camel-case form itemSign, as the
     * lookup in bind shows.
     */
    @NonNull
    public final ImageView itemSign;
    /**
     * Declared as SwitchMaterial, so a view of any other class under itemSwitch fails the inferred
     * cast in bind with ClassCastException.
     */
    @NonNull
    public final SwitchMaterial itemSwitch;
    @NonNull
    public final TextView settingActionSubtext;
    @NonNull
    public final TextView settingActionText;
    @NonNull
    public final ImageView settingIcon;

    private ItemSettingsBinding(@NonNull ConstraintLayout rootView,
                                @NonNull ImageView itemSign,
                                @NonNull SwitchMaterial itemSwitch,
                                @NonNull TextView settingActionSubtext,
                                @NonNull TextView settingActionText,
                                @NonNull ImageView settingIcon) {
        this.rootView = rootView;
        this.itemSign = itemSign;
        this.itemSwitch = itemSwitch;
        this.settingActionSubtext = settingActionSubtext;
        this.settingActionText = settingActionText;
        this.settingIcon = settingIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }


    @NonNull
    public static ItemSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSettingsBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Inflated detached even when attachToParent is true, so the step below is the only place
        // the view joins parent.
        View view = inflater.inflate(R.layout.item_settings, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemSettingsBinding bind(@NonNull View rootView) {

        int id;
        missingId:
        {
            // id is set before each search so that, if this lookup or a later one returns null,
            // the code after the block reports that exact id. For example, a missing
            // settingActionText leaves id at R.id.settingActionText, and settingIcon is never
            // checked.
            id = R.id.item_sign;
            ImageView itemSign = ViewBindings.findChildViewById(rootView, id);
            if (itemSign != null) {
                id = R.id.itemSwitch;
                SwitchMaterial itemSwitch = ViewBindings.findChildViewById(rootView, id);
                if (itemSwitch != null) {
                    id = R.id.settingActionSubtext;
                    TextView settingActionSubtext = ViewBindings.findChildViewById(rootView, id);
                    if (settingActionSubtext != null) {
                        id = R.id.settingActionText;
                        TextView settingActionText = ViewBindings.findChildViewById(rootView, id);
                        if (settingActionText != null) {
                            id = R.id.settingIcon;
                            ImageView settingIcon = ViewBindings.findChildViewById(rootView, id);
                            if (settingIcon != null) {
                                // Reached only when all five lookups succeeded. The root must be a
                                // ConstraintLayout, or the cast throws ClassCastException.
                                return new ItemSettingsBinding((ConstraintLayout) rootView,
                                        itemSign, itemSwitch, settingActionSubtext, settingActionText,
                                        settingIcon);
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
