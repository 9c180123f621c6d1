/*
 * Gives typed access to the page_password_signup layout under a ConstraintLayout root. It binds
 * two TextInputEditText fields, two TextInputLayout views, a strength bar with its text, warning,
 * header and terms texts, a checkbox and an included password criteria layout. inflate builds the
 * layout and hands the root to bind. bind looks up each id in a fixed order, wraps the include in
 * its own binding and returns the immutable binding, or throws naming the first id it could not
 * find.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Only inflate and bind produce instances; every field is final and set once.
 */
public final class PagePasswordSignupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbTermsConditions;

  /**
   * The TextInputEditText fields and the TextInputLayout fields are separate views, each found by
   * its own id, so the layout must give all four their ids.
   */
  @NonNull
  public final TextInputEditText confirmPasswordField;

  @NonNull
  public final TextInputLayout conformEditText;

  @NonNull
  public final TextInputLayout editText;

  @NonNull
  public final TextInputEditText passwordField;

  @NonNull
  public final TextView passwordStrengthText;

  /**
   * A plain ProgressBar; bind checks only that it exists, not its range or style.
   */
  @NonNull
  public final ProgressBar progressStrengthBar;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView tvPasswordWarning;

  @NonNull
  public final TextView tvTermsCondition;

  @NonNull
  public final TextView txtHeader;

  /**
   * A nested binding for the included password criteria layout, not a View; its children are
   * reached through it.
   */
  @NonNull
  public final IncludePasswordCriteriaBinding txtPasswordAlert;

  @NonNull
  public final TextView txtSubHeader;

  private PagePasswordSignupBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox cbTermsConditions,
      @NonNull TextInputEditText confirmPasswordField, @NonNull TextInputLayout conformEditText,
      @NonNull TextInputLayout editText, @NonNull TextInputEditText passwordField,
      @NonNull TextView passwordStrengthText, @NonNull ProgressBar progressStrengthBar,
      @NonNull TextView textView11, @NonNull TextView tvPasswordWarning,
      @NonNull TextView tvTermsCondition, @NonNull TextView txtHeader,
      @NonNull IncludePasswordCriteriaBinding txtPasswordAlert,
      @NonNull TextView txtSubHeader) {
    this.rootView = rootView;
    this.cbTermsConditions = cbTermsConditions;
    this.confirmPasswordField = confirmPasswordField;
    this.conformEditText = conformEditText;
    this.editText = editText;
    this.passwordField = passwordField;
    this.passwordStrengthText = passwordStrengthText;
    this.progressStrengthBar = progressStrengthBar;
    this.textView11 = textView11;
    this.tvPasswordWarning = tvPasswordWarning;
    this.tvTermsCondition = tvTermsCondition;
    this.txtHeader = txtHeader;
    this.txtPasswordAlert = txtPasswordAlert;
    this.txtSubHeader = txtSubHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagePasswordSignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagePasswordSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only shapes LayoutParams. A requested attach is done by
    // addView, which fails on a null parent.
    View root = inflater.inflate(R.layout.page_password_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a bind failure leaves the root already added to parent.
    return bind(root);
  }

  /**
   * Needs the root of this layout, already inflated; if any one of the thirteen ids is missing, it
   * ends in the exception below.
   */
  @NonNull
  public static PagePasswordSignupBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.cb_terms_conditions;
      AppCompatCheckBox cbTermsConditions = ViewBindings.findChildViewById(rootView, id);
      if (cbTermsConditions == null) {
        break missingId;
      }

      // Order matters only for the error. If cb_terms_conditions is present but
      // confirmPasswordField is not, the block exits here with id set to
      // R.id.confirmPasswordField, and none of the later ids are checked.
      id = R.id.confirmPasswordField;
      TextInputEditText confirmPasswordField = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordField == null) {
        break missingId;
      }

      id = R.id.conformEditText;
      TextInputLayout conformEditText = ViewBindings.findChildViewById(rootView, id);
      if (conformEditText == null) {
        break missingId;
      }

      id = R.id.editText;
      TextInputLayout editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.passwordField;
      TextInputEditText passwordField = ViewBindings.findChildViewById(rootView, id);
      if (passwordField == null) {
        break missingId;
      }

      id = R.id.password_strength_text;
      TextView passwordStrengthText = ViewBindings.findChildViewById(rootView, id);
      if (passwordStrengthText == null) {
        break missingId;
      }

      id = R.id.progress_strength_bar;
      ProgressBar progressStrengthBar = ViewBindings.findChildViewById(rootView, id);
      if (progressStrengthBar == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.tvPasswordWarning;
      TextView tvPasswordWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordWarning == null) {
        break missingId;
      }

      id = R.id.tvTermsCondition;
      TextView tvTermsCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsCondition == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.txtPasswordAlert;
      // Fetched as a plain View because it is the root of an include; it is bound on the next line
      // only after the null check.
      View txtPasswordAlert = ViewBindings.findChildViewById(rootView, id);
      if (txtPasswordAlert == null) {
        break missingId;
      }
      IncludePasswordCriteriaBinding binding_txtPasswordAlert = IncludePasswordCriteriaBinding.bind(txtPasswordAlert);

      id = R.id.txtSubHeader;
      TextView txtSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtSubHeader == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs after all thirteen lookups, so missing ids are reported
      // before a wrong root type.
      return new PagePasswordSignupBinding((ConstraintLayout) rootView, cbTermsConditions,
          confirmPasswordField, conformEditText, editText, passwordField, passwordStrengthText,
          progressStrengthBar, textView11, tvPasswordWarning, tvTermsCondition, txtHeader,
          binding_txtPasswordAlert, txtSubHeader);
    }
    // For example, a layout lacking txtSubHeader yields a message ending in id/txtSubHeader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
