/*
 * Wraps the views of the item_checkbox_with_input layout in final, typed fields so callers reach
 * them without their own lookups. Both inflate overloads inflate the layout, attach it when asked,
 * and then pass it to bind, which is the only caller of the private constructor. bind resolves
 * five children by ID in a fixed order and stops at the first one absent, so a binding exists only
 * when every field holds a view.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

import com.google.android.material.checkbox.MaterialCheckBox;

public final class ItemCheckboxWithInputBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; bind casts the given view to LinearLayout, so a
   * layout with a different top element fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCheckBox itemPermission;

  @NonNull
  public final ImageView ivRemoveItem;

  @NonNull
  public final LinearLayout llAddItem;

  @NonNull
  public final LinearLayout llTextAmount;

  @NonNull
  public final TextView tvAmountText;

  private ItemCheckboxWithInputBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCheckBox itemPermission, @NonNull ImageView ivRemoveItem,
      @NonNull LinearLayout llAddItem, @NonNull LinearLayout llTextAmount,
      @NonNull TextView tvAmountText) {
    this.rootView = rootView;
    this.itemPermission = itemPermission;
    this.ivRemoveItem = ivRemoveItem;
    this.llAddItem = llAddItem;
    this.llTextAmount = llTextAmount;
    this.tvAmountText = tvAmountText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckboxWithInputBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater builds no LayoutParams from the root's layout_ attributes,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckboxWithInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself rather than
    // the parent; a given parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.item_checkbox_with_input, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckboxWithInputBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first one missing is reported by its ID.
    int id;
    // Each failed lookup breaks out of this block with id still set to the ID being sought; e.g.
    // if llAddItem is absent, id equals R.id.llAddItem when the message below is built.
    missingId: {
      id = R.id.item_permission;
      MaterialCheckBox itemPermission = ViewBindings.findChildViewById(rootView, id);
      if (itemPermission == null) {
        break missingId;
      }

      id = R.id.ivRemoveItem;
      ImageView ivRemoveItem = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveItem == null) {
        break missingId;
      }

      id = R.id.llAddItem;
      LinearLayout llAddItem = ViewBindings.findChildViewById(rootView, id);
      if (llAddItem == null) {
        break missingId;
      }

      id = R.id.llTextAmount;
      LinearLayout llTextAmount = ViewBindings.findChildViewById(rootView, id);
      if (llTextAmount == null) {
        break missingId;
      }

      id = R.id.tvAmountText;
      TextView tvAmountText = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountText == null) {
        break missingId;
      }

      return new ItemCheckboxWithInputBinding((LinearLayout) rootView, itemPermission, ivRemoveItem,
          llAddItem, llTextAmount, tvAmountText);
    }
    // getResourceName turns the integer ID into its full resource name, so the message names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
