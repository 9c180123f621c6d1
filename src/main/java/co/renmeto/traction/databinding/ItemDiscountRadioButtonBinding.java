/*
 * Gives typed access to a layout whose root is itself a single RadioButton. Both inflate methods
 * end in bind, which rejects a null view, casts it and builds the holder.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.renmeto.traction.R;

public final class ItemDiscountRadioButtonBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  /**
   * Same object as rootView, because the layout's root is the radio button and bind passes that
   * one view for both arguments.
   */
  @NonNull
  public final RadioButton itemRadio;

  private ItemDiscountRadioButtonBinding(@NonNull RadioButton rootView,
      @NonNull RadioButton itemRadio) {
    this.rootView = rootView;
    this.itemRadio = itemRadio;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscountRadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscountRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_discount_radio_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscountRadioButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a RadioButton.
    RadioButton itemRadio = (RadioButton) rootView;

    return new ItemDiscountRadioButtonBinding((RadioButton) rootView, itemRadio);
  }
}
