/*
 * Binds the page_signin layout. inflate builds the tree under an optional parent and passes its
 * root to bind. bind looks up twelve child views by id and stores them, with the RelativeLayout
 * root, in final fields. Callers reach the back button, the email and password inputs with their
 * labels, the sign-in button, the reset and register texts, the toolbar and a plain view through
 * those fields. They hand getRoot to the screen. bind fails as soon as any required id is absent,
 * so a binding that is returned has every field set.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class PageSigninBinding implements ViewBinding {
  /**
   * Root of the inflated tree, reachable only through getRoot, which returns it typed as
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageButton btnBack;

  @NonNull
  public final TextInputEditText emailField;

  @NonNull
  public final TextInputLayout emailFieldLabel;

  @NonNull
  public final LinearLayoutCompat linSignIn;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final TextInputLayout passwordFieldLabel;

  @NonNull
  public final TextView resetPassword;

  @NonNull
  public final MaterialButton signIn;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final View view;

  private PageSigninBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageButton btnBack, @NonNull TextInputEditText emailField,
      @NonNull TextInputLayout emailFieldLabel, @NonNull LinearLayoutCompat linSignIn,
      @NonNull TextInputEditText password, @NonNull TextInputLayout passwordFieldLabel,
      @NonNull TextView resetPassword, @NonNull MaterialButton signIn, @NonNull TextView textView6,
      @NonNull Toolbar toolbar, @NonNull TextView tvRegister, @NonNull View view) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.emailField = emailField;
    this.emailFieldLabel = emailFieldLabel;
    this.linSignIn = linSignIn;
    this.password = password;
    this.passwordFieldLabel = passwordFieldLabel;
    this.resetPassword = resetPassword;
    this.signIn = signIn;
    this.textView6 = textView6;
    this.toolbar = toolbar;
    this.tvRegister = tvRegister;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageSigninBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand form with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageSigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so parent can supply layout params. When
    // attachToParent is true the root is added explicitly below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.page_signin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageSigninBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. If that lookup fails, the error path after the
    // labelled block names exactly this id.
    int id;
    // Each failed lookup breaks out of this block and skips the return. Lookups run in field
    // order, so the first absent id is the one reported. For example, if btnBack exists but
    // emailField does not, the message names emailField even when later ids are also absent.
    missingId: {
      id = R.id.btnBack;
      // findChildViewById is generic, so this assignment casts the found view to
      // AppCompatImageButton. A view of another class under this id throws ClassCastException
      // instead of the missing-id error.
      AppCompatImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.emailField;
      TextInputEditText emailField = ViewBindings.findChildViewById(rootView, id);
      if (emailField == null) {
        break missingId;
      }

      id = R.id.email_field_label;
      TextInputLayout emailFieldLabel = ViewBindings.findChildViewById(rootView, id);
      if (emailFieldLabel == null) {
        break missingId;
      }

      id = R.id.linSignIn;
      LinearLayoutCompat linSignIn = ViewBindings.findChildViewById(rootView, id);
      if (linSignIn == null) {
        break missingId;
      }

      id = R.id.password;
      TextInputEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.password_field_label;
      TextInputLayout passwordFieldLabel = ViewBindings.findChildViewById(rootView, id);
      if (passwordFieldLabel == null) {
        break missingId;
      }

      id = R.id.resetPassword;
      TextView resetPassword = ViewBindings.findChildViewById(rootView, id);
      if (resetPassword == null) {
        break missingId;
      }

      id = R.id.signIn;
      MaterialButton signIn = ViewBindings.findChildViewById(rootView, id);
      if (signIn == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvRegister;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null. The cast throws if the layout root
      // is not a RelativeLayout.
      return new PageSigninBinding((RelativeLayout) rootView, btnBack, emailField, emailFieldLabel,
          linSignIn, password, passwordFieldLabel, resetPassword, signIn, textView6, toolbar,
          tvRegister, view);
    }
    // Converts the numeric id of the failed lookup into its full resource name, so the exception
    // text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
