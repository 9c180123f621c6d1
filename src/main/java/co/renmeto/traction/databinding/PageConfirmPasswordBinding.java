/*
 * Gives callers typed handles to the page_confirm_password layout: a LinearLayoutCompat root with
 * a TextView forgotPasswordHint, a TextInputEditText passwordField and a TextInputLayout
 * passwordFieldLabel. The inflate overloads build the tree and pass it to bind. bind looks up the
 * three children in order and either builds the binding or throws naming the first missing one.
 * passwordField and passwordFieldLabel are found separately, each by its own ID beneath the root.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * A view binding class for the page_confirm_password.xml layout file.
 */
public final class PageConfirmPasswordBinding implements ViewBinding {
  /**
   * Returned by getRoot; its type matches the cast performed in bind.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView forgotPasswordHint;

  @NonNull
  public final TextInputEditText passwordField;

  @NonNull
  public final TextInputLayout passwordFieldLabel;

  private PageConfirmPasswordBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView forgotPasswordHint, @NonNull TextInputEditText passwordField,
      @NonNull TextInputLayout passwordFieldLabel) {
    this.rootView = rootView;
    this.forgotPasswordHint = forgotPasswordHint;
    this.passwordField = passwordField;
    this.passwordFieldLabel = passwordFieldLabel;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PageConfirmPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root is inflated detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageConfirmPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. The manual addView below means attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.page_confirm_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageConfirmPasswordBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so after a break it identifies the view that was not
    // found. Order matters: with both forgot_password_hint and password_field missing, the error
    // names forgot_password_hint.
    missingId: {
      id = R.id.forgot_password_hint;
      TextView forgotPasswordHint = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordHint == null) {
        break missingId;
      }

      id = R.id.password_field;
      // findChildViewById searches beneath rootView; if the view found is not a TextInputEditText,
      // the assignment throws ClassCastException.
      TextInputEditText passwordField = ViewBindings.findChildViewById(rootView, id);
      if (passwordField == null) {
        break missingId;
      }

      id = R.id.password_field_label;
      TextInputLayout passwordFieldLabel = ViewBindings.findChildViewById(rootView, id);
      if (passwordFieldLabel == null) {
        break missingId;
      }

      // Reached only when all three views exist. The cast fails if the root is not a
      // LinearLayoutCompat.
      return new PageConfirmPasswordBinding((LinearLayoutCompat) rootView, forgotPasswordHint,
          passwordField, passwordFieldLabel);
    }
    // Converts the numeric ID into its full resource name for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
