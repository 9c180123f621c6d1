/*
 * Wraps the item_category_main layout, a LinearLayout row holding a checkbox and three text views,
 * in typed fields. inflate builds the tree and bind looks up the four children by id in a fixed
 * order. bind then returns a holder whose fields point straight at those views. If any child is
 * absent, bind throws a NullPointerException naming the first one not found.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class ItemCategoryMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbInCategory;

  @NonNull
  public final TextView invoiceNewItemAmount;

  @NonNull
  public final TextView invoiceNewItemCost;

  @NonNull
  public final TextView invoiceNewItemName;

  private ItemCategoryMainBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox cbInCategory, @NonNull TextView invoiceNewItemAmount,
      @NonNull TextView invoiceNewItemCost, @NonNull TextView invoiceNewItemName) {
    this.rootView = rootView;
    this.cbInCategory = cbInCategory;
    this.invoiceNewItemAmount = invoiceNewItemAmount;
    this.invoiceNewItemCost = invoiceNewItemCost;
    this.invoiceNewItemName = invoiceNewItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the row is returned detached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the row itself comes back from inflate. attachToParent true then adds
    // it by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_category_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryMainBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves this labeled block with id set to the lookup that failed, skipping the
    // constructor call.
    missingId: {
      id = R.id.cb_in_category;
      // findChildViewById searches the descendants of rootView and returns null when none has the
      // id. The typed assignment casts the result, so a non-checkbox view with this id raises
      // ClassCastException.
      AppCompatCheckBox cbInCategory = ViewBindings.findChildViewById(rootView, id);
      if (cbInCategory == null) {
        break missingId;
      }

      id = R.id.invoice_new_item_amount;
      TextView invoiceNewItemAmount = ViewBindings.findChildViewById(rootView, id);
      if (invoiceNewItemAmount == null) {
        break missingId;
      }

      id = R.id.invoice_new_item_cost;
      TextView invoiceNewItemCost = ViewBindings.findChildViewById(rootView, id);
      if (invoiceNewItemCost == null) {
        break missingId;
      }

      id = R.id.invoice_new_item_name;
      TextView invoiceNewItemName = ViewBindings.findChildViewById(rootView, id);
      if (invoiceNewItemName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four lookups succeed. A wrong root type is
      // therefore reported only for otherwise complete layouts.
      return new ItemCategoryMainBinding((LinearLayout) rootView, cbInCategory,
          invoiceNewItemAmount, invoiceNewItemCost, invoiceNewItemName);
    }
    // For example, if only invoice_new_item_cost is absent, id still holds that id here and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
