/*
 * Gives typed access to the single MaterialButton in the item_single_outline_button layout, whose
 * root is a ConstraintLayout; inflate creates the view, and bind finds btnActionField by id,
 * throwing with its resource name if it is absent.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

import com.google.android.material.button.MaterialButton;

public final class ItemSingleOutlineButtonBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Non-null once bind returns, since bind throws instead of storing a missing button.
     */
    @NonNull
    public final MaterialButton btnActionField;

    private ItemSingleOutlineButtonBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull MaterialButton btnActionField) {
        this.rootView = rootView;
        this.btnActionField = btnActionField;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSingleOutlineButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so the caller adds getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSingleOutlineButtonBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_single_outline_button, parent, false);
        // Requires a non-null parent, because addView is called on it without a check.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemSingleOutlineButtonBinding bind(@NonNull View rootView) {

        int id;
        missingId:
        {
            id = R.id.btnActionField;
            MaterialButton btnActionField = ViewBindings.findChildViewById(rootView, id);
            if (btnActionField != null) {
                // The cast throws ClassCastException if the root is not a ConstraintLayout.
                return new ItemSingleOutlineButtonBinding((ConstraintLayout) rootView,
                        btnActionField);
            }
        }
        // Reached only when btnActionField was not found, so id always names that view here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
