/*
 * Holds typed references to the views of the item_sales_customer layout, whose root is a
 * LinearLayout. Both inflate overloads inflate that layout and pass the root to bind. bind looks
 * up each required child by id in a fixed order and either builds the instance through the private
 * constructor or throws. Once built, the fields and getRoot only read back the views found at bind
 * time.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class ItemSalesCustomerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Guideline guideline24;

  @NonNull
  public final TextView tvPaymentType;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final TextView tvSalesTotalPrice;

  @NonNull
  public final TextView tvTimeOfSale;

  @NonNull
  public final View view;

  private ItemSalesCustomerBinding(@NonNull LinearLayout rootView,
      @NonNull Guideline guideline24, @NonNull TextView tvPaymentType, @NonNull TextView tvQty,
      @NonNull TextView tvSalesTotalPrice, @NonNull TextView tvTimeOfSale, @NonNull View view) {
    this.rootView = rootView;
    this.guideline24 = guideline24;
    this.tvPaymentType = tvPaymentType;
    this.tvQty = tvQty;
    this.tvSalesTotalPrice = tvSalesTotalPrice;
    this.tvTimeOfSale = tvTimeOfSale;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSalesCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the inflated root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSalesCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the parent only supplies layout params, and attaching is
    // done by hand below. Passing attachToParent true needs a non-null parent, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.item_sales_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added to parent, so a missing child throws only once the
    // root is already attached.
    return bind(root);
  }

  @NonNull
  public static ItemSalesCustomerBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding that lookup's id,
    // so the exception names the first missing view in this order: guideline24, tv_payment_type,
    // tv_qty, tv_sales_total_price, tv_time_of_sale, view.
    missingId: {
      id = R.id.guideline24;
      Guideline guideline24 = ViewBindings.findChildViewById(rootView, id);
      if (guideline24 == null) {
        break missingId;
      }

      id = R.id.tv_payment_type;
      TextView tvPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentType == null) {
        break missingId;
      }

      id = R.id.tv_qty;
      TextView tvQty = ViewBindings.findChildViewById(rootView, id);
      if (tvQty == null) {
        break missingId;
      }

      id = R.id.tv_sales_total_price;
      TextView tvSalesTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_time_of_sale;
      TextView tvTimeOfSale = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeOfSale == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemSalesCustomerBinding((LinearLayout) rootView, guideline24, tvPaymentType, tvQty,
          tvSalesTotalPrice, tvTimeOfSale, view);
    }
    // Reached only through a break. getResourceName gives the full package:type/entry name, so a
    // missing tv_qty yields a message ending in id/tv_qty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
