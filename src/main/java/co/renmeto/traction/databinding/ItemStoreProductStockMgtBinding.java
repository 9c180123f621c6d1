/*
 * Binds the item_store_product_stock_mgt layout, a LinearLayoutCompat root holding two included
 * sub-layouts. bind does not expose the include roots as raw views. It wraps each one in an
 * ItemInputWithLabelBottomBinding, so callers reach the inner views through includeReorder and
 * includeStock. The two inflate overloads inflate, optionally attach, and then delegate to bind.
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

/**
 * Implementation of {@link ViewBinding} for layout file {@code item_store_product_stock_mgt.xml}
 */
public final class ItemStoreProductStockMgtBinding implements ViewBinding {

  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ItemInputWithLabelBottomBinding includeReorder;

  @NonNull
  public final ItemInputWithLabelBottomBinding includeStock;

  private ItemStoreProductStockMgtBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ItemInputWithLabelBottomBinding includeReorder,
      @NonNull ItemInputWithLabelBottomBinding includeStock) {
    this.rootView = rootView;
    this.includeReorder = includeReorder;
    this.includeStock = includeStock;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreProductStockMgtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreProductStockMgtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the parent only provides layout params. The addView below
    // attaches when asked and needs parent to be non-null in that case.
    View root = inflater.inflate(R.layout.item_store_product_stock_mgt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreProductStockMgtBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Only the absence of an include root itself lands in the message below. include_reorder is
    // checked first, so if both are missing the error names R.id.include_reorder.
    missingId: {
      id = R.id.include_reorder;
      View includeReorder = ViewBindings.findChildViewById(rootView, id);
      if (includeReorder == null) {
        break missingId;
      }
      // The nested bind runs before include_stock is looked up. Whatever it does with the reorder
      // include therefore happens before the second include is examined.
      ItemInputWithLabelBottomBinding binding_includeReorder = ItemInputWithLabelBottomBinding.bind(includeReorder);

      id = R.id.include_stock;
      View includeStock = ViewBindings.findChildViewById(rootView, id);
      if (includeStock == null) {
        break missingId;
      }
      ItemInputWithLabelBottomBinding binding_includeStock = ItemInputWithLabelBottomBinding.bind(includeStock);

      // Stores the two nested bindings, not the raw include roots. The cast requires the root to
      // be a LinearLayoutCompat.
      return new ItemStoreProductStockMgtBinding((LinearLayoutCompat) rootView, binding_includeReorder,
          binding_includeStock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
