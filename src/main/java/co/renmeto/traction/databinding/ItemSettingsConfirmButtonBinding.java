/*
 * Gives typed access to the single AppCompatButton in the item_settings_confirm_button layout,
 * whose root is a LinearLayout; inflate creates the view, and bind finds the button by id or
 * throws naming it.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class ItemSettingsConfirmButtonBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The only child field; it is never null once bind returns, since bind throws rather than
     * store a missing button.
     */
    @NonNull
    public final AppCompatButton btnConfirm;

    private ItemSettingsConfirmButtonBinding(@NonNull LinearLayout rootView,
                                             @NonNull AppCompatButton btnConfirm) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSettingsConfirmButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSettingsConfirmButtonBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        // With attachToParent true, parent must be non-null because addView is called on it;
        // otherwise the view is left unattached.
        View view = inflater.inflate(R.layout.item_settings_confirm_button, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemSettingsConfirmButtonBinding bind(@NonNull View rootView) {

        int id;
        // With a single lookup, id can only hold R.id.btnConfirm when control falls out of this
        // block.
        missingId:
        {
            id = R.id.btnConfirm;
            AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm != null) {
                // Throws ClassCastException if the root is not a LinearLayout.
                return new ItemSettingsConfirmButtonBinding((LinearLayout) rootView,
                        btnConfirm);
            }
        }
        // The message joins a fixed prefix with the resource name of btnConfirm in
        // package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
