/*
 * Gives typed access to the item_spinner layout, a ConstraintLayout holding an AppCompatSpinner
 * and its AppCompatTextView title. bind looks up the spinner, then the title, and returns a
 * binding only when both exist. Otherwise it throws with the resource name of the first missing
 * one.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class ItemSpinnerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as AppCompatSpinner, so a plain Spinner or any other class under formSpinner fails the
     * inferred cast in bind.
     */
    @NonNull
    public final AppCompatSpinner formSpinner;
    @NonNull
    public final AppCompatTextView formSpinnerTitle;

    private ItemSpinnerBinding(@NonNull ConstraintLayout rootView,
                               @NonNull AppCompatSpinner formSpinner,
                               @NonNull AppCompatTextView formSpinnerTitle) {
        this.rootView = rootView;
        this.formSpinner = formSpinner;
        this.formSpinnerTitle = formSpinnerTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSpinnerBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // Inflation stays detached, so attachment happens only through the addView call below,
        // when requested.
        View view = inflater.inflate(R.layout.item_spinner, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemSpinnerBinding bind(@NonNull View rootView) {

        int id;
        missingId:
        {
            // Order matters for the message: if both views are missing, id is still
            // R.id.formSpinner because the title lookup is never reached.
            id = R.id.formSpinner;
            AppCompatSpinner formSpinner = ViewBindings.findChildViewById(rootView, id);
            if (formSpinner != null) {
                id = R.id.formSpinnerTitle;
                AppCompatTextView formSpinnerTitle = ViewBindings.findChildViewById(rootView, id);
                if (formSpinnerTitle != null) {
                    // The root must be a ConstraintLayout, or the cast throws ClassCastException.
                    return new ItemSpinnerBinding((ConstraintLayout) rootView,
                            formSpinner, formSpinnerTitle);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
