/*
 * Binds the views of the item_sales_history_item layout, whose root is a ConstraintLayout. inflate
 * builds the layout and passes its root to bind. bind checks the required child ids in turn and
 * stops at the first one not found, throwing a NullPointerException that names it. salesItemRoot
 * is not looked up: it is the root view itself, so that field and getRoot return the same object.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class ItemSalesHistoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline24;

  /**
   * Same object as rootView; bind takes it from the root by cast rather than by id lookup.
   */
  @NonNull
  public final ConstraintLayout salesItemRoot;

  @NonNull
  public final TextView tvInvoiceAmount;

  @NonNull
  public final TextView tvOverdueDate;

  @NonNull
  public final TextView tvOverdueSince;

  @NonNull
  public final TextView tvSyncStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  private ItemSalesHistoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline24, @NonNull ConstraintLayout salesItemRoot,
      @NonNull TextView tvInvoiceAmount, @NonNull TextView tvOverdueDate,
      @NonNull TextView tvOverdueSince, @NonNull TextView tvSyncStatus, @NonNull TextView tvTitle,
      @NonNull View view) {
    this.rootView = rootView;
    this.guideline24 = guideline24;
    this.salesItemRoot = salesItemRoot;
    this.tvInvoiceAmount = tvInvoiceAmount;
    this.tvOverdueDate = tvOverdueDate;
    this.tvOverdueSince = tvOverdueSince;
    this.tvSyncStatus = tvSyncStatus;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSalesHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from any parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSalesHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that adding happens only below; attachToParent true needs a
    // non-null parent, and bind runs only after the add.
    View root = inflater.inflate(R.layout.item_sales_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSalesHistoryItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is guideline24, tv_invoice_amount, tv_overdue_date, tv_overdue_since,
    // tv_sync_status, tv_title, view. When a break leaves the block, id keeps the value of the
    // lookup that failed.
    missingId: {
      id = R.id.guideline24;
      Guideline guideline24 = ViewBindings.findChildViewById(rootView, id);
      if (guideline24 == null) {
        break missingId;
      }

      // Taken straight from the root, so it has no missing-id case. A root that is not a
      // ConstraintLayout throws ClassCastException here, before the remaining lookups run.
      ConstraintLayout salesItemRoot = (ConstraintLayout) rootView;

      id = R.id.tv_invoice_amount;
      TextView tvInvoiceAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceAmount == null) {
        break missingId;
      }

      id = R.id.tv_overdue_date;
      TextView tvOverdueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOverdueDate == null) {
        break missingId;
      }

      id = R.id.tv_overdue_since;
      TextView tvOverdueSince = ViewBindings.findChildViewById(rootView, id);
      if (tvOverdueSince == null) {
        break missingId;
      }

      id = R.id.tv_sync_status;
      TextView tvSyncStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as salesItemRoot.
      return new ItemSalesHistoryItemBinding((ConstraintLayout) rootView, guideline24,
          salesItemRoot, tvInvoiceAmount, tvOverdueDate, tvOverdueSince, tvSyncStatus, tvTitle,
          view);
    }
    // Reached only by a break; if tv_sync_status were absent, the message would end with
    // id/tv_sync_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
