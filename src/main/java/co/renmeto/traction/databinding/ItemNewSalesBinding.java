/*
 * Binds the views of the item_new_sales layout to typed fields, so callers can reach its price,
 * quantity, payment, sync-status and time labels without looking them up again. A caller either
 * goes through inflate, which hands the new root to bind, or passes an existing root straight to
 * bind. bind looks up the seven required children in a fixed order and builds the holder only when
 * every one is found. Otherwise it throws, naming the first id that was absent. The holder keeps
 * no other state, and getRoot returns the same ConstraintLayout that bind received.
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

public final class ItemNewSalesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline24;

  @NonNull
  public final TextView tvItemPrice;

  @NonNull
  public final TextView tvItemQtySold;

  @NonNull
  public final TextView tvPaymentType;

  @NonNull
  public final TextView tvSyncStatus;

  @NonNull
  public final TextView tvTimeOfSale;

  @NonNull
  public final View view;

  private ItemNewSalesBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline24,
      @NonNull TextView tvItemPrice, @NonNull TextView tvItemQtySold,
      @NonNull TextView tvPaymentType, @NonNull TextView tvSyncStatus,
      @NonNull TextView tvTimeOfSale, @NonNull View view) {
    this.rootView = rootView;
    this.guideline24 = guideline24;
    this.tvItemPrice = tvItemPrice;
    this.tvItemQtySold = tvItemQtySold;
    this.tvPaymentType = tvPaymentType;
    this.tvSyncStatus = tvSyncStatus;
    this.tvTimeOfSale = tvTimeOfSale;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewSalesBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params. Attaching is done by hand
    // below, so the returned binding always wraps the inflated root itself. If attachToParent is
    // true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.item_new_sales, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewSalesBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.guideline24;
      Guideline guideline24 = ViewBindings.findChildViewById(rootView, R.id.guideline24);
      if (guideline24 == null) {
        break missingId;
      }

      id = R.id.tv_item_price;
      TextView tvItemPrice = ViewBindings.findChildViewById(rootView, R.id.tv_item_price);
      if (tvItemPrice == null) {
        break missingId;
      }

      id = R.id.tv_item_qty_sold;
      TextView tvItemQtySold = ViewBindings.findChildViewById(rootView, R.id.tv_item_qty_sold);
      if (tvItemQtySold == null) {
        break missingId;
      }

      id = R.id.tv_payment_type;
      TextView tvPaymentType = ViewBindings.findChildViewById(rootView, R.id.tv_payment_type);
      if (tvPaymentType == null) {
        break missingId;
      }

      id = R.id.tv_sync_status;
      TextView tvSyncStatus = ViewBindings.findChildViewById(rootView, R.id.tv_sync_status);
      if (tvSyncStatus == null) {
        break missingId;
      }

      id = R.id.tv_time_of_sale;
      TextView tvTimeOfSale = ViewBindings.findChildViewById(rootView, R.id.tv_time_of_sale);
      if (tvTimeOfSale == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, R.id.view);
      if (view == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast requires the layout's top view to
      // be a ConstraintLayout.
      return new ItemNewSalesBinding((ConstraintLayout) rootView, guideline24, tvItemPrice,
          tvItemQtySold, tvPaymentType, tvSyncStatus, tvTimeOfSale, view);
    }
    // getResourceName returns the full package:type/entry form. For example, a missing
    // tv_sync_status gives a message ending in ":id/tv_sync_status".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
