/*
 * Binds the two text views of the item_sales_history_header layout under a LinearLayout root.
 * inflate creates the layout and hands its root to bind. bind finds tv_sale_date and then
 * tv_sales_total. If either is absent it throws; otherwise it returns an instance whose fields
 * keep those two views.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class ItemSalesHistoryHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSaleDate;

  @NonNull
  public final TextView tvSalesTotal;

  private ItemSalesHistoryHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSaleDate, @NonNull TextView tvSalesTotal) {
    this.rootView = rootView;
    this.tvSaleDate = tvSaleDate;
    this.tvSalesTotal = tvSalesTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSalesHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root is returned detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSalesHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params from parent without
    // being added to it; the addView below adds it only when asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sales_history_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSalesHistoryHeaderBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps to the throw with id holding the lookup that failed; if tv_sale_date is
    // missing, tv_sales_total is never searched.
    missingId: {
      id = R.id.tv_sale_date;
      TextView tvSaleDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleDate == null) {
        break missingId;
      }

      id = R.id.tv_sales_total;
      TextView tvSalesTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesTotal == null) {
        break missingId;
      }

      return new ItemSalesHistoryHeaderBinding((LinearLayout) rootView, tvSaleDate, tvSalesTotal);
    }
    // The message names the missing view by its full resource name, such as one ending in
    // id/tv_sales_total.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
