/*
 * Gives typed access to the item_spinner_blue_bg layout, whose root is itself an AppCompatSpinner;
 * bind does no child lookups and exposes that one view both as the root and as spinner.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;

import co.renmeto.traction.R;

import java.util.Objects;

public final class ItemSpinnerBlueBgBinding implements ViewBinding {
    @NonNull
    private final AppCompatSpinner rootView;

    /**
     * The same object as rootView, set by bind.
     */
    @NonNull
    public final AppCompatSpinner spinner;

    private ItemSpinnerBlueBgBinding(@NonNull AppCompatSpinner rootView,
                                     @NonNull AppCompatSpinner spinner) {
        this.rootView = rootView;
        this.spinner = spinner;
    }

    @Override
    @NonNull
    public AppCompatSpinner getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSpinnerBlueBgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSpinnerBlueBgBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_spinner_blue_bg, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemSpinnerBlueBgBinding bind(@NonNull View rootView) {
        // Null input throws NullPointerException with the message rootView. There is no missing-id
        // path, because no child is searched.
        Objects.requireNonNull(rootView, "rootView");

        // Throws ClassCastException if the root is not an AppCompatSpinner.
        AppCompatSpinner spinner = (AppCompatSpinner) rootView;

        // Passing spinner twice makes getRoot() and spinner return the same instance.
        return new ItemSpinnerBlueBgBinding(spinner, spinner);
    }
}
