package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

/**
 * The type Item input with label binding.
 */
public final class ItemInputWithLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final EditText labelInput;

  private ItemInputWithLabelBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView label,
      @NonNull EditText labelInput) {
    this.rootView = rootView;
    this.label = label;
    this.labelInput = labelInput;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflate item input with label binding.
   *
   * @param inflater the inflater
   * @return the item input with label binding
   */
  @NonNull
  public static ItemInputWithLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate item input with label binding.
   *
   * @param inflater the inflater
   * @param parent   the parent
   * @param attachToParent the attach to parent
   * @return the item input with label binding
   */
  @NonNull
  public static ItemInputWithLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so parent only lends layout parameters. Any attaching happens
    // through addView.
    View root = inflater.inflate(R.layout.item_input_with_label, parent, false);
    // Passing attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind item input with label binding.
   *
   * @param rootView the root view
   * @return the item input with label binding
   */
  @NonNull
  public static ItemInputWithLabelBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run label, then label_input. Since id is reassigned before each one, the error
    // names the first view not found.
    missingId: {
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.label_input;
      EditText labelInput = ViewBindings.findChildViewById(rootView, id);
      if (labelInput == null) {
        break missingId;
      }

      // This throws ClassCastException if the root is not a LinearLayoutCompat.
      return new ItemInputWithLabelBinding((LinearLayoutCompat) rootView, label, labelInput);
    }
    // This is reached only through break missingId, with id naming a view absent under rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
