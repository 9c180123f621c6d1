/*
 * Binds the password-entry layout rooted at a ConstraintLayout. An EditText, a Guideline and an
 * ImageView toggle are looked up by ID, while itemPassContainer is simply the root itself. inflate
 * builds R.layout.item_password_input and passes the root to bind, which constructs the binding
 * only when all three lookups succeed. Since rootView and itemPassContainer are the same object,
 * getRoot() and itemPassContainer refer to one view.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class ItemPasswordInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etPassword;

  /**
   * Required like the other children, so a layout without the guideline42 ID fails to bind.
   */
  @NonNull
  public final Guideline guideline42;

  /**
   * The same object as rootView; it is assigned from the cast root, not found among the children.
   */
  @NonNull
  public final ConstraintLayout itemPassContainer;

  @NonNull
  public final ImageView ivShowHideToggle;

  private ItemPasswordInputBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etPassword,
      @NonNull Guideline guideline42, @NonNull ConstraintLayout itemPassContainer,
      @NonNull ImageView ivShowHideToggle) {
    this.rootView = rootView;
    this.etPassword = etPassword;
    this.guideline42 = guideline42;
    this.itemPassContainer = itemPassContainer;
    this.ivShowHideToggle = ivShowHideToggle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPasswordInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPasswordInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes LayoutParams here; the returned view is the ConstraintLayout
    // root.
    View root = inflater.inflate(R.layout.item_password_input, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPasswordInputBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Lookups run etPassword, guideline42, ivShowHideToggle. The first absent one leaves its ID in
    // id; with only the toggle missing, id is R.id.ivShowHideToggle.
    missingId: {
      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.guideline42;
      Guideline guideline42 = ViewBindings.findChildViewById(rootView, R.id.guideline42);
      if (guideline42 == null) {
        break missingId;
      }

      // This is not a lookup and cannot break out of the block. A root that is not a
      // ConstraintLayout throws ClassCastException here, before ivShowHideToggle is checked.
      ConstraintLayout itemPassContainer = (ConstraintLayout) rootView;

      id = R.id.ivShowHideToggle;
      ImageView ivShowHideToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivShowHideToggle == null) {
        break missingId;
      }

      return new ItemPasswordInputBinding((ConstraintLayout) rootView, etPassword, guideline42,
          itemPassContainer, ivShowHideToggle);
    }
    // Converts the ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
