/*
 * Holds typed references to the views of the first-name signup page. inflate builds
 * R.layout.page_fname_signup and hands it to bind, and bind looks up first_name, textView10 and
 * textView8 in that order. The first id that is absent ends the lookup with a NullPointerException
 * naming it, and the root is cast to ConstraintLayout.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class PageFnameSignupBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText firstName;

    @NonNull
    public final TextView textView10;

    @NonNull
    public final TextView textView8;

    /**
     * Private; only bind creates instances, after it has checked every view.
     */
    private PageFnameSignupBinding(@NonNull ConstraintLayout rootView,
            @NonNull EditText firstName, @NonNull TextView textView10, @NonNull TextView textView8) {
        this.rootView = rootView;
        this.firstName = firstName;
        this.textView10 = textView10;
        this.textView8 = textView8;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PageFnameSignupBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, nothing is attached, and the caller must place getRoot() in a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PageFnameSignupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false here and adds the root itself afterwards, so attaching happens once and
        // only when asked.
        View root = inflater.inflate(R.layout.page_fname_signup, parent, false);
        // parent must not be null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PageFnameSignupBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Leaving this block by break means a lookup failed, and id holds the id that failed. For
        // example, a missing textView10 ends the search before textView8 is tried.
        missingId: {
            id = R.id.first_name;
            EditText firstName = ViewBindings.findChildViewById(rootView, id);
            if (firstName == null) {
                break missingId;
            }

            id = R.id.textView10;
            TextView textView10 = ViewBindings.findChildViewById(rootView, id);
            if (textView10 == null) {
                break missingId;
            }

            id = R.id.textView8;
            TextView textView8 = ViewBindings.findChildViewById(rootView, id);
            if (textView8 == null) {
                break missingId;
            }

            // Throws ClassCastException if the root view is not a ConstraintLayout.
            return new PageFnameSignupBinding((ConstraintLayout) rootView, firstName, textView10,
                    textView8);
        }
        // Builds the full resource name of the failed id for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
