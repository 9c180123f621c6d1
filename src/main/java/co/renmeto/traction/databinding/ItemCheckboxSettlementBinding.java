/*
 * Wraps the item_checkbox_settlement layout, a ConstraintLayout, in typed fields for an info icon
 * and text, a divider, a checkbox and a nested LinearLayout. inflate builds the tree and hands its
 * root to bind. bind looks up five children by id in a fixed order and returns the holder only
 * when every one is found. Otherwise bind throws a NullPointerException naming the first missing
 * id, and later ids are not searched.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

import com.google.android.material.checkbox.MaterialCheckBox;

public final class ItemCheckboxSettlementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconInfo;

  /**
   * Declared as plain View, so any view class carrying the item_divider id satisfies the lookup.
   */
  @NonNull
  public final View itemDivider;

  @NonNull
  public final MaterialCheckBox itemPermission;

  @NonNull
  public final LinearLayout settlementLlLayout;

  @NonNull
  public final TextView txtInfo;

  private ItemCheckboxSettlementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconInfo, @NonNull View itemDivider,
      @NonNull MaterialCheckBox itemPermission, @NonNull LinearLayout settlementLlLayout,
      @NonNull TextView txtInfo) {
    this.rootView = rootView;
    this.iconInfo = iconInfo;
    this.itemDivider = itemDivider;
    this.itemPermission = itemPermission;
    this.settlementLlLayout = settlementLlLayout;
    this.txtInfo = txtInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckboxSettlementBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, returning a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckboxSettlementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so inflate returns the layout itself. addView attaches it
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_checkbox_settlement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckboxSettlementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon_info;
      ImageView iconInfo = ViewBindings.findChildViewById(rootView, id);
      if (iconInfo == null) {
        break missingId;
      }

      id = R.id.item_divider;
      // Because the target type is View, this lookup fails only when the id is absent, never on a
      // type mismatch.
      View itemDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemDivider == null) {
        break missingId;
      }

      id = R.id.item_permission;
      // The result is cast to MaterialCardView's sibling type MaterialCheckBox on assignment, so a
      // plain CheckBox with this id raises ClassCastException.
      MaterialCheckBox itemPermission = ViewBindings.findChildViewById(rootView, id);
      if (itemPermission == null) {
        break missingId;
      }

      id = R.id.settlement_ll_layout;
      LinearLayout settlementLlLayout = ViewBindings.findChildViewById(rootView, id);
      if (settlementLlLayout == null) {
        break missingId;
      }

      id = R.id.txt_info;
      TextView txtInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens only after all five lookups succeed.
      return new ItemCheckboxSettlementBinding((ConstraintLayout) rootView, iconInfo, itemDivider,
          itemPermission, settlementLlLayout, txtInfo);
    }
    // For example, a layout missing both txt_info and item_permission reports item_permission,
    // because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
