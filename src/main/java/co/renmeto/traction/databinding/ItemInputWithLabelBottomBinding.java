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
 * The type Item input with label bottom binding.
 */
public final class ItemInputWithLabelBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView labelAdjustStock;

  @NonNull
  public final EditText labelInput;

  private ItemInputWithLabelBottomBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView label, @NonNull TextView labelAdjustStock, @NonNull EditText labelInput) {
    this.rootView = rootView;
    this.label = label;
    this.labelAdjustStock = labelAdjustStock;
    this.labelInput = labelInput;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflate item input with label bottom binding.
   *
   * @param inflater the inflater
   * @return the item input with label bottom binding
   */
  @NonNull
  public static ItemInputWithLabelBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate item input with label bottom binding.
   *
   * @param inflater the inflater
   * @param parent   the parent
   * @param attachToParent the attach to parent
   * @return the item input with label bottom binding
   */
  @NonNull
  public static ItemInputWithLabelBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. parent is used only for layout parameters, and addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.item_input_with_label_bottom, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind item input with label bottom binding.
   *
   * @param rootView the root view
   * @return the item input with label bottom binding
   */
  @NonNull
  public static ItemInputWithLabelBottomBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups run label, label_adjust_stock, label_input. If several are absent, only
    // the first in that order is reported.
    missingId: {
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.label_adjust_stock;
      // label and label_adjust_stock are separate TextViews, and both must exist for binding to
      // succeed.
      TextView labelAdjustStock = ViewBindings.findChildViewById(rootView, id);
      if (labelAdjustStock == null) {
        break missingId;
      }

      id = R.id.label_input;
      EditText labelInput = ViewBindings.findChildViewById(rootView, id);
      if (labelInput == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException.
      return new ItemInputWithLabelBottomBinding((LinearLayoutCompat) rootView, label,
          labelAdjustStock, labelInput);
    }
    // id here is whichever lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
