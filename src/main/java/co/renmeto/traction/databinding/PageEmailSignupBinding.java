/*
 * Holds typed references to the views of the email signup page, so callers can reach each field
 * and label without looking it up. A caller either calls inflate, which builds
 * R.layout.page_email_signup and passes the new tree to bind, or calls bind on a tree it already
 * has. bind looks up ten child views by id in a fixed order and stops at the first one that is
 * absent, throwing a NullPointerException that names that id. The binding is built only when every
 * lookup succeeds, and the root must be a ConstraintLayout because bind casts it to one.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Every field is final and is set only by the private constructor, which only bind calls, so a
 * binding always refers to one fully resolved view tree and never changes afterwards.
 */
public final class PageEmailSignupBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which returns it as a ConstraintLayout rather than
     * a plain View.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextInputEditText emailField;

    @NonNull
    public final TextInputLayout emailLabel;

    @NonNull
    public final TextInputEditText firstName;

    @NonNull
    public final TextInputLayout firstNameLabel;

    @NonNull
    public final TextInputEditText lastName;

    @NonNull
    public final TextInputLayout lastNameLabel;

    @NonNull
    public final TextInputLayout phoneLabel;

    @NonNull
    public final TextInputEditText phoneNumber;

    @NonNull
    public final TextView txtHeader;

    @NonNull
    public final TextView txtSubHeader;

    /**
     * Does no null checks of its own; bind has already checked every argument by the time it calls
     * this.
     */
    private PageEmailSignupBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextInputEditText emailField, @NonNull TextInputLayout emailLabel,
            @NonNull TextInputEditText firstName, @NonNull TextInputLayout firstNameLabel,
            @NonNull TextInputEditText lastName, @NonNull TextInputLayout lastNameLabel,
            @NonNull TextInputLayout phoneLabel, @NonNull TextInputEditText phoneNumber,
            @NonNull TextView txtHeader, @NonNull TextView txtSubHeader) {
        this.rootView = rootView;
        this.emailField = emailField;
        this.emailLabel = emailLabel;
        this.firstName = firstName;
        this.firstNameLabel = firstNameLabel;
        this.lastName = lastName;
        this.lastNameLabel = lastNameLabel;
        this.phoneLabel = phoneLabel;
        this.phoneNumber = phoneNumber;
        this.txtHeader = txtHeader;
        this.txtSubHeader = txtSubHeader;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the caller must add getRoot() to a container
     * itself.
     */
    @NonNull
    public static PageEmailSignupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PageEmailSignupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false to the inflater and attaches by hand afterwards; passing parent
        // still lets the inflater build the root's layout params for that parent's type.
        View root = inflater.inflate(R.layout.page_email_signup, parent, false);
        // When attachToParent is true, parent must not be null or addView fails.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PageEmailSignupBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // A break leaves the block with id still holding the failing id and skips the return. For
        // example, if first_name is absent, the lookups stop there, the last four ids are never
        // tried, and the message names first_name.
        missingId: {
            id = R.id.emailField;
            TextInputEditText emailField = ViewBindings.findChildViewById(rootView, id);
            if (emailField == null) {
                break missingId;
            }

            id = R.id.email_label;
            TextInputLayout emailLabel = ViewBindings.findChildViewById(rootView, id);
            if (emailLabel == null) {
                break missingId;
            }

            id = R.id.first_name;
            TextInputEditText firstName = ViewBindings.findChildViewById(rootView, id);
            if (firstName == null) {
                break missingId;
            }

            id = R.id.first_name_label;
            TextInputLayout firstNameLabel = ViewBindings.findChildViewById(rootView, id);
            if (firstNameLabel == null) {
                break missingId;
            }

            id = R.id.last_name;
            TextInputEditText lastName = ViewBindings.findChildViewById(rootView, id);
            if (lastName == null) {
                break missingId;
            }

            id = R.id.last_name_label;
            TextInputLayout lastNameLabel = ViewBindings.findChildViewById(rootView, id);
            if (lastNameLabel == null) {
                break missingId;
            }

            id = R.id.phone_label;
            TextInputLayout phoneLabel = ViewBindings.findChildViewById(rootView, id);
            if (phoneLabel == null) {
                break missingId;
            }

            id = R.id.phoneNumber;
            TextInputEditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumber == null) {
                break missingId;
            }

            id = R.id.txtHeader;
            TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
            if (txtHeader == null) {
                break missingId;
            }

            id = R.id.txtSubHeader;
            TextView txtSubHeader = ViewBindings.findChildViewById(rootView, id);
            if (txtSubHeader == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the tree's root is not a ConstraintLayout,
            // even when all ten views were found.
            return new PageEmailSignupBinding((ConstraintLayout) rootView, emailField, emailLabel,
                    firstName, firstNameLabel, lastName, lastNameLabel, phoneLabel, phoneNumber,
                    txtHeader, txtSubHeader);
        }
        // Turns the id into a full name such as "co.renmeto.traction:id/emailField" for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is the type thrown for any missing view, so callers can't tell this
        // failure apart from other null errors by type alone.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
