/*
 * Binds the shipping-info layout. inflate builds R.layout.item_order_shipping_info and hands its
 * root to bind, which finds four TextViews by ID in the order label one, label two, shipping fee,
 * total, and only then constructs the binding. The root must be a LinearLayout; the cast comes
 * after the lookups, so a missing child is reported first.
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

public final class ItemOrderShippingInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLabelOne;

  @NonNull
  public final TextView tvLabelTwo;

  @NonNull
  public final TextView tvShippingFee;

  @NonNull
  public final TextView tvTotal;

  private ItemOrderShippingInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvLabelOne, @NonNull TextView tvLabelTwo, @NonNull TextView tvShippingFee,
      @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.tvLabelOne = tvLabelOne;
    this.tvLabelTwo = tvLabelTwo;
    this.tvShippingFee = tvShippingFee;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderShippingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderShippingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the layout root, and a given parent only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.item_order_shipping_info, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderShippingInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Leaving the block keeps id at the first view not found. For example, if both labels exist
    // but the fee view does not, id is R.id.tv_shipping_fee.
    missingId: {
      id = R.id.tv_label_one;
      TextView tvLabelOne = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelOne == null) {
        break missingId;
      }

      id = R.id.tv_label_two;
      TextView tvLabelTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTwo == null) {
        break missingId;
      }

      id = R.id.tv_shipping_fee;
      TextView tvShippingFee = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingFee == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      return new ItemOrderShippingInfoBinding((LinearLayout) rootView, tvLabelOne, tvLabelTwo,
          tvShippingFee, tvTotal);
    }
    // Turns the numeric ID into its resource name so the exception text names the view that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
