/*
 * Binds the item_dual_label_right_date layout, whose LinearLayoutCompat root contains two included
 * date items. bind finds each included root view by id and wraps it with
 * ItemLabelRightDateBinding.bind. Callers therefore reach the inner views through date1 and date2
 * rather than directly. Inflation goes through inflate, which hands the new tree to bind.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class ItemDualLabelRightDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Nested binding for the first included item; its inner views are reached through this object.
   */
  @NonNull
  public final ItemLabelRightDateBinding date1;

  @NonNull
  public final ItemLabelRightDateBinding date2;

  private ItemDualLabelRightDateBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ItemLabelRightDateBinding date1, @NonNull ItemLabelRightDateBinding date2) {
    this.rootView = rootView;
    this.date1 = date1;
    this.date2 = date2;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDualLabelRightDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDualLabelRightDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null because the new view is added to it
    // below.
    View root = inflater.inflate(R.layout.item_dual_label_right_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDualLabelRightDateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.date1;
      View date1 = ViewBindings.findChildViewById(rootView, id);
      if (date1 == null) {
        break missingId;
      }
      // date1 is wrapped before date2 is looked up, so anything thrown while binding date1
      // surfaces before date2's presence is checked.
      ItemLabelRightDateBinding binding_date1 = ItemLabelRightDateBinding.bind(date1);

      id = R.id.date2;
      View date2 = ViewBindings.findChildViewById(rootView, id);
      if (date2 == null) {
        break missingId;
      }
      ItemLabelRightDateBinding binding_date2 = ItemLabelRightDateBinding.bind(date2);

      return new ItemDualLabelRightDateBinding((LinearLayoutCompat) rootView, binding_date1,
          binding_date2);
    }
    // This path reports only a missing date1 or date2 view; an exception raised inside
    // ItemLabelRightDateBinding.bind does not pass through here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
