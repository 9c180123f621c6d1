/*
 * Binds the item_mpos_accessories layout, whose ConstraintLayout root doubles as the
 * accessorLayout field, with a checkbox, two edit fields and two image views beneath it. Both
 * inflate overloads end in bind. bind either fills every field or throws a NullPointerException
 * naming the first child it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;

public final class ItemMposAccessoriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, so the root is reachable both through getRoot and
   * through this field.
   */
  @NonNull
  public final ConstraintLayout accessorLayout;

  @NonNull
  public final MaterialCheckBox checkbox;

  @NonNull
  public final TextInputEditText etAccessoryInput;

  @NonNull
  public final EditText etAccessoryPrice;

  @NonNull
  public final ImageView ibAddAccessory;

  @NonNull
  public final ImageView ibSubstractAccessory;

  private ItemMposAccessoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout accessorLayout, @NonNull MaterialCheckBox checkbox,
      @NonNull TextInputEditText etAccessoryInput, @NonNull EditText etAccessoryPrice,
      @NonNull ImageView ibAddAccessory, @NonNull ImageView ibSubstractAccessory) {
    this.rootView = rootView;
    this.accessorLayout = accessorLayout;
    this.checkbox = checkbox;
    this.etAccessoryInput = etAccessoryInput;
    this.etAccessoryPrice = etAccessoryPrice;
    this.ibAddAccessory = ibAddAccessory;
    this.ibSubstractAccessory = ibSubstractAccessory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMposAccessoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMposAccessoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here, and the add happens below
    // on request. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_mpos_accessories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMposAccessoriesBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be named in the exception.
    int id;
    missingId: {
      // Taken by casting the root rather than by lookup, because findChildViewById only searches
      // below the root and would not match the root's own id. A root of any other type throws
      // ClassCastException here, before any lookup runs.
      ConstraintLayout accessorLayout = (ConstraintLayout) rootView;

      id = R.id.checkbox;
      MaterialCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // Written with the full class name, but it names the same imported class as the short
      // R.id.checkbox reference above.
      id = co.renmeto.traction.R.id.et_accessory_input;
      TextInputEditText etAccessoryInput = ViewBindings.findChildViewById(rootView, id);
      if (etAccessoryInput == null) {
        break missingId;
      }

      id = co.renmeto.traction.R.id.et_accessory_price;
      EditText etAccessoryPrice = ViewBindings.findChildViewById(rootView, id);
      if (etAccessoryPrice == null) {
        break missingId;
      }

      id = co.renmeto.traction.R.id.ib_add_accessory;
      ImageView ibAddAccessory = ViewBindings.findChildViewById(rootView, id);
      if (ibAddAccessory == null) {
        break missingId;
      }

      id = co.renmeto.traction.R.id.ib_substract_accessory;
      ImageView ibSubstractAccessory = ViewBindings.findChildViewById(rootView, id);
      if (ibSubstractAccessory == null) {
        break missingId;
      }

      return new ItemMposAccessoriesBinding((ConstraintLayout) rootView, accessorLayout, checkbox,
          etAccessoryInput, etAccessoryPrice, ibAddAccessory, ibSubstractAccessory);
    }
    // If the checkbox were missing, for example, the message would end in
    // "co.renmeto.traction:id/checkbox". When several children are absent, the lookup order
    // decides which id is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
