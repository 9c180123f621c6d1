/*
 * Gives callers typed references to the five CheckBox views of the password criteria layout and to
 * its ConstraintLayout root. Both inflate overloads build R.layout.include_password_criteria and
 * then pass the tree to bind. bind is the only place the references are resolved, and a tree that
 * is already inflated can be handed to it directly. Every field is final and set once in the
 * private constructor, so a binding always points at the tree it was built from.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class IncludePasswordCriteriaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbEightCharacter;

  @NonNull
  public final CheckBox cbLowerCaseLetter;

  @NonNull
  public final CheckBox cbNumber;

  @NonNull
  public final CheckBox cbSpecialCharacter;

  @NonNull
  public final CheckBox cbUpperCaseLetter;

  private IncludePasswordCriteriaBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbEightCharacter, @NonNull CheckBox cbLowerCaseLetter,
      @NonNull CheckBox cbNumber, @NonNull CheckBox cbSpecialCharacter,
      @NonNull CheckBox cbUpperCaseLetter) {
    this.rootView = rootView;
    this.cbEightCharacter = cbEightCharacter;
    this.cbLowerCaseLetter = cbLowerCaseLetter;
    this.cbNumber = cbNumber;
    this.cbSpecialCharacter = cbSpecialCharacter;
    this.cbUpperCaseLetter = cbUpperCaseLetter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePasswordCriteriaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePasswordCriteriaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for that parent without
    // attaching the view, so root is always the inflated layout itself and never parent.
    View root = inflater.inflate(R.layout.include_password_criteria, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePasswordCriteriaBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its resource id in id before searching, so a break out of this labeled
    // block leaves id naming the first view not found. For example, if cb_number is absent, the
    // first two checks pass and the exception message carries cb_number's resource name.
    missingId: {
      id = R.id.cb_eight_character;
      CheckBox cbEightCharacter = ViewBindings.findChildViewById(rootView, id);
      if (cbEightCharacter == null) {
        break missingId;
      }

      id = R.id.cb_lower_case_letter;
      CheckBox cbLowerCaseLetter = ViewBindings.findChildViewById(rootView, id);
      if (cbLowerCaseLetter == null) {
        break missingId;
      }

      id = R.id.cb_number;
      CheckBox cbNumber = ViewBindings.findChildViewById(rootView, id);
      if (cbNumber == null) {
        break missingId;
      }

      id = R.id.cb_special_character;
      CheckBox cbSpecialCharacter = ViewBindings.findChildViewById(rootView, id);
      if (cbSpecialCharacter == null) {
        break missingId;
      }

      id = R.id.cb_upper_case_letter;
      CheckBox cbUpperCaseLetter = ViewBindings.findChildViewById(rootView, id);
      if (cbUpperCaseLetter == null) {
        break missingId;
      }

      // The cast throws ClassCastException rather than the missing-view exception if the root is
      // not a ConstraintLayout.
      return new IncludePasswordCriteriaBinding((ConstraintLayout) rootView, cbEightCharacter,
          cbLowerCaseLetter, cbNumber, cbSpecialCharacter, cbUpperCaseLetter);
    }
    // The local variable shares the label's name, which Java allows because labels and variables
    // live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
