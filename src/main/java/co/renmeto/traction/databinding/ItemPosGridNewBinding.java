/*
 * Holds typed references to the views of the item_pos_grid_new layout so callers need no
 * findViewById. inflate builds the view tree and hands its root to bind. bind looks up each
 * required child by id and wraps the two included layouts in their own binding classes. It then
 * passes everything to the private constructor, whose final fields keep the references for the
 * life of the binding.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

import com.google.android.material.button.MaterialButton;

public final class ItemPosGridNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAddToBasket;

  @NonNull
  public final MaterialButton btnAddedToBasket;

  @NonNull
  public final FrameLayout flButton;

  @NonNull
  public final IncludeCircularImageTextPlaceholderBinding image;

  /**
   * Wrapped by ItemPosQuantityBinding, so the decrease, increase and quantity views are reached as
   * qtyView.ibDecreaseQty and so on.
   */
  @NonNull
  public final ItemPosQuantityBinding qtyView;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvProductStock;

  private ItemPosGridNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAddToBasket, @NonNull MaterialButton btnAddedToBasket,
      @NonNull FrameLayout flButton, @NonNull IncludeCircularImageTextPlaceholderBinding image,
      @NonNull ItemPosQuantityBinding qtyView, @NonNull TextView tvProductName,
      @NonNull TextView tvProductPrice, @NonNull TextView tvProductStock) {
    this.rootView = rootView;
    this.btnAddToBasket = btnAddToBasket;
    this.btnAddedToBasket = btnAddedToBasket;
    this.flButton = flButton;
    this.image = image;
    this.qtyView = qtyView;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
    this.tvProductStock = tvProductStock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPosGridNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's XML layout params are not applied and the view is left
    // detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPosGridNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so parent only supplies layout params and addView
    // does the attaching. With attachToParent true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_pos_grid_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPosGridNewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id on the first missing view. For
    // example, if btnAddToBasket exists but btnAddedToBasket does not, the message names
    // btnAddedToBasket and the later views are never checked.
    missingId: {
      id = R.id.btnAddToBasket;
      MaterialButton btnAddToBasket = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToBasket == null) {
        break missingId;
      }

      id = R.id.btnAddedToBasket;
      MaterialButton btnAddedToBasket = ViewBindings.findChildViewById(rootView, id);
      if (btnAddedToBasket == null) {
        break missingId;
      }

      id = R.id.fl_button;
      FrameLayout flButton = ViewBindings.findChildViewById(rootView, id);
      if (flButton == null) {
        break missingId;
      }

      id = R.id.image;
      View image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }
      IncludeCircularImageTextPlaceholderBinding binding_image = IncludeCircularImageTextPlaceholderBinding.bind(image);

      id = R.id.qtyView;
      View qtyView = ViewBindings.findChildViewById(rootView, id);
      if (qtyView == null) {
        break missingId;
      }
      // ItemPosQuantityBinding.bind throws its own NullPointerException if ib_decrease_qty,
      // ib_increase_qty or tv_quantity is absent. Such a failure surfaces here, before
      // tvProductName, tvProductPrice and tvProductStock are looked up.
      ItemPosQuantityBinding binding_qtyView = ItemPosQuantityBinding.bind(qtyView);

      id = R.id.tvProductName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvProductPrice;
      TextView tvProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPrice == null) {
        break missingId;
      }

      id = R.id.tvProductStock;
      TextView tvProductStock = ViewBindings.findChildViewById(rootView, id);
      if (tvProductStock == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout passes every lookup but fails here with
      // ClassCastException instead of the missing-id message.
      return new ItemPosGridNewBinding((ConstraintLayout) rootView, btnAddToBasket,
          btnAddedToBasket, flButton, binding_image, binding_qtyView, tvProductName,
          tvProductPrice, tvProductStock);
    }
    // Reached only through a break, with id naming the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
