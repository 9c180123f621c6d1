/*
 * Gives typed access to the views of the item_settings_header layout: a ConstraintLayout root with
 * a Group, account name and role TextViews, and a CircleImageView. bind resolves group first, then
 * the two TextViews, then the image. It returns a binding only if all four are present; otherwise
 * it throws naming the first missing id.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemSettingsHeaderBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout Group is a helper that sets visibility for the views it references. bind
     * finds it by id like any other child, so the layout must give it R.id.group.
     */
    @NonNull
    public final Group group;
    @NonNull
    public final TextView settingAccountName;
    @NonNull
    public final TextView settingAcctRole;
    /**
     * Its declared CircleImageView type fixes what findChildViewById returns, so a different view
     * class under this id throws ClassCastException in bind.
     */
    @NonNull
    public final CircleImageView settingProfileImg;

    private ItemSettingsHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull Group group,
                                      @NonNull TextView settingAccountName,
                                      @NonNull TextView settingAcctRole,
                                      @NonNull CircleImageView settingProfileImg) {
        this.rootView = rootView;
        this.group = group;
        this.settingAccountName = settingAccountName;
        this.settingAcctRole = settingAcctRole;
        this.settingProfileImg = settingProfileImg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSettingsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSettingsHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // The parent, when given, only shapes the LayoutParams; the view is attached below if
        // requested.
        View view = inflater.inflate(R.layout.item_settings_header, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemSettingsHeaderBinding bind(@NonNull View rootView) {

        int id;
        // If settingAcctRole is missing, control leaves this block with id at
        // R.id.settingAcctRole, so settingProfileImg is never searched and the message names the
        // role view.
        missingId:
        {
            id = R.id.group;
            Group group = ViewBindings.findChildViewById(rootView, id);
            if (group != null) {
                id = R.id.settingAccountName;
                TextView settingAccountName = ViewBindings.findChildViewById(rootView, id);
                if (settingAccountName != null) {
                    id = R.id.settingAcctRole;
                    TextView settingAcctRole = ViewBindings.findChildViewById(rootView, id);
                    if (settingAcctRole != null) {
                        id = R.id.settingProfileImg;
                        CircleImageView settingProfileImg = ViewBindings.findChildViewById(rootView, id);
                        if (settingProfileImg != null) {
                            // The root must be a ConstraintLayout, or this cast throws
                            // ClassCastException.
                            return new ItemSettingsHeaderBinding((ConstraintLayout) rootView, group,
                                    settingAccountName, settingAcctRole, settingProfileImg);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
