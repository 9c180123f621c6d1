/*
 * Binds the item_pos_quantity layout, a LinearLayoutCompat root holding two image views and a text
 * view. inflate produces the tree and delegates to bind. ItemPosGridNewBinding also calls bind
 * directly on its qtyView child, so this class works both standalone and nested. A missing child
 * makes bind throw before any binding object is built.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class ItemPosQuantityBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ibDecreaseQty;

  @NonNull
  public final ImageView ibIncreaseQty;

  @NonNull
  public final TextView tvQuantity;

  private ItemPosQuantityBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ibDecreaseQty, @NonNull ImageView ibIncreaseQty,
      @NonNull TextView tvQuantity) {
    this.rootView = rootView;
    this.ibDecreaseQty = ibDecreaseQty;
    this.ibIncreaseQty = ibIncreaseQty;
    this.tvQuantity = tvQuantity;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPosQuantityBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout params are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPosQuantityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's own root, which bind needs;
    // addView attaches it afterwards when asked.
    View root = inflater.inflate(R.layout.item_pos_quantity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPosQuantityBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is decrease, increase, then quantity. The first one not found sets the id in
    // the exception, and the rest are not searched.
    missingId: {
      id = R.id.ib_decrease_qty;
      ImageView ibDecreaseQty = ViewBindings.findChildViewById(rootView, id);
      if (ibDecreaseQty == null) {
        break missingId;
      }

      id = R.id.ib_increase_qty;
      ImageView ibIncreaseQty = ViewBindings.findChildViewById(rootView, id);
      if (ibIncreaseQty == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      // When called from ItemPosGridNewBinding, this cast requires the view at R.id.qtyView to be
      // a LinearLayoutCompat.
      return new ItemPosQuantityBinding((LinearLayoutCompat) rootView, ibDecreaseQty, ibIncreaseQty,
          tvQuantity);
    }
    // getResourceName turns the int id into its full resource name for the message, e.g.
    // co.renmeto.traction:id/tv_quantity.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
