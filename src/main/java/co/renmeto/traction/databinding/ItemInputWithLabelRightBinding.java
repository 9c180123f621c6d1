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

/**
 * The type Item input with label right binding.
 */
public final class ItemInputWithLabelRightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView labelAdjustStock;

  @NonNull
  public final EditText labelInput;

  private ItemInputWithLabelRightBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView label, @NonNull TextView labelAdjustStock, @NonNull EditText labelInput) {
    this.rootView = rootView;
    this.label = label;
    this.labelAdjustStock = labelAdjustStock;
    this.labelInput = labelInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate item input with label right binding.
   *
   * @param inflater the inflater
   * @return the item input with label right binding
   */
  @NonNull
  public static ItemInputWithLabelRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate item input with label right binding.
   *
   * @param inflater the inflater
   * @param parent   the parent
   * @param attachToParent the attach to parent
   * @return the item input with label right binding
   */
  @NonNull
  public static ItemInputWithLabelRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always passed false. parent only supplies layout parameters, and attaching,
    // if asked for, follows through addView.
    View root = inflater.inflate(R.layout.item_input_with_label_right, parent, false);
    // If attachToParent is true with a null parent, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind item input with label right binding.
   *
   * @param rootView the root view
   * @return the item input with label right binding
   */
  @NonNull
  public static ItemInputWithLabelRightBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a break it still names the view that was not found. The
    // order is label, label_adjust_stock, label_input.
    missingId: {
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.label_adjust_stock;
      // This view is required like the others. A layout without label_adjust_stock makes bind
      // throw.
      TextView labelAdjustStock = ViewBindings.findChildViewById(rootView, id);
      if (labelAdjustStock == null) {
        break missingId;
      }

      id = R.id.label_input;
      EditText labelInput = ViewBindings.findChildViewById(rootView, id);
      if (labelInput == null) {
        break missingId;
      }

      // Unlike the bottom-label variant, this root must be a ConstraintLayout, or the cast throws
      // ClassCastException.
      return new ItemInputWithLabelRightBinding((ConstraintLayout) rootView, label, labelAdjustStock,
          labelInput);
    }
    // This is reached only via break. The missing id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
