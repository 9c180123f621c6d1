/*
 * Binds the item_account_input_field layout to its form_input EditText and form_label TextView
 * under a ConstraintLayout root. Every inflate path passes through bind. bind checks form_input
 * before form_label and throws a NullPointerException naming the first id that is not found.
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

public final class ItemAccountInputFieldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText formInput;

  @NonNull
  public final TextView formLabel;

  private ItemAccountInputFieldBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText formInput, @NonNull TextView formLabel) {
    this.rootView = rootView;
    this.formInput = formInput;
    this.formLabel = formLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountInputFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountInputFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_account_input_field, parent, false);
    // A true attachToParent with a null parent ends in a NullPointerException here, so callers
    // that attach must pass the container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountInputFieldBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      EditText formInput = ViewBindings.findChildViewById(rootView, R.id.form_input);
      if (formInput == null) {
        id = R.id.form_input;
        break missingId;
      }
      // Looked up only once form_input was found. If both views are missing, the message names
      // form_input alone.
      TextView formLabel = ViewBindings.findChildViewById(rootView, R.id.form_label);
      if (formLabel == null) {
        id = R.id.form_label;
        break missingId;
      }
      // The root is cast, not looked up, so it needs no id check. A root of another type throws
      // ClassCastException.
      return new ItemAccountInputFieldBinding((ConstraintLayout) rootView, formInput, formLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
