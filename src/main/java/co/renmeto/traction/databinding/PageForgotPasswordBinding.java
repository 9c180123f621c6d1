/*
 * Holds typed references to the views of the forgot-password page: a back button, an email field,
 * a hint, a reset button, a text view and a toolbar. inflate builds R.layout.page_forgot_password
 * and passes it to bind. bind looks the six views up by id in declaration order and throws a
 * NullPointerException naming the first id it can't find. Only when all six are present does it
 * cast the root to ConstraintLayout and build the binding.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

/**
 * Immutable after bind returns; every reference is final and points into the single tree that was
 * passed to bind.
 */
public final class PageForgotPasswordBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageButton btnBack;

    @NonNull
    public final EditText emailField;

    @NonNull
    public final TextView forgotPasswordHint;

    @NonNull
    public final Button resetPassword;

    @NonNull
    public final TextView textView5;

    @NonNull
    public final Toolbar toolbar;

    /**
     * No checks here; bind has already rejected any tree that lacks one of these views.
     */
    private PageForgotPasswordBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageButton btnBack, @NonNull EditText emailField,
            @NonNull TextView forgotPasswordHint, @NonNull Button resetPassword,
            @NonNull TextView textView5, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.emailField = emailField;
        this.forgotPasswordHint = forgotPasswordHint;
        this.resetPassword = resetPassword;
        this.textView5 = textView5;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PageForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the new tree detached, so the caller must add getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PageForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only to shape the root's layout params; attaching is done
        // separately below so that it happens only on request.
        View root = inflater.inflate(R.layout.page_forgot_password, parent, false);
        // A null parent with attachToParent set to true makes addView fail.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PageForgotPasswordBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Each failed lookup breaks out with id set to that view's id. For example, if
        // resetPassword is missing, btnBack, emailField and forgotPasswordHint have already been
        // found, while textView5 and toolbar are never looked up.
        missingId: {
            id = R.id.btnBack;
            AppCompatImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.emailField;
            EditText emailField = ViewBindings.findChildViewById(rootView, id);
            if (emailField == null) {
                break missingId;
            }

            id = R.id.forgotPasswordHint;
            TextView forgotPasswordHint = ViewBindings.findChildViewById(rootView, id);
            if (forgotPasswordHint == null) {
                break missingId;
            }

            id = R.id.resetPassword;
            Button resetPassword = ViewBindings.findChildViewById(rootView, id);
            if (resetPassword == null) {
                break missingId;
            }

            id = R.id.textView5;
            TextView textView5 = ViewBindings.findChildViewById(rootView, id);
            if (textView5 == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Throws ClassCastException when the root is not a ConstraintLayout.
            return new PageForgotPasswordBinding((ConstraintLayout) rootView, btnBack, emailField,
                    forgotPasswordHint, resetPassword, textView5, toolbar);
        }
        // Builds the full resource name of the failed id, so the exception text identifies the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
