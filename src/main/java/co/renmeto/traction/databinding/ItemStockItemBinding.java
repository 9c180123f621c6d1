/*
 * Binds the item_stock_item layout, a ConstraintLayout root holding one checkbox and two text
 * views. Both inflate overloads end in bind. bind finds each child by id and throws if any is
 * absent, so every returned object holds all three views as non-null final fields.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

/**
 * Implementation of {@link ViewBinding} for layout file {@code item_stock_item.xml}
 */
public final class ItemStockItemBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbAllCategories;

  @NonNull
  public final TextView tvAllCategories;

  @NonNull
  public final TextView tvSubtritle;

  private ItemStockItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox cbAllCategories, @NonNull TextView tvAllCategories,
      @NonNull TextView tvSubtritle) {
    this.rootView = rootView;
    this.cbAllCategories = cbAllCategories;
    this.tvAllCategories = tvAllCategories;
    this.tvSubtritle = tvSubtritle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStockItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller asks to attach. The parent only
    // lends layout params here, and the value handed to bind is the item root itself. Attaching is
    // done by the explicit addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_stock_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStockItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Lookups run in field order and stop at the first absent view. For example, if
    // tv_all_categories is missing, cb_all_categories is found first, id is left at
    // R.id.tv_all_categories, and tv_subtritle is never searched.
    missingId: {
      id = R.id.cb_all_categories;
      AppCompatCheckBox cbAllCategories = ViewBindings.findChildViewById(rootView, id);
      if (cbAllCategories == null) {
        break missingId;
      }

      id = R.id.tv_all_categories;
      TextView tvAllCategories = ViewBindings.findChildViewById(rootView, id);
      if (tvAllCategories == null) {
        break missingId;
      }

      id = R.id.tv_subtritle;
      TextView tvSubtritle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtritle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The cast throws ClassCastException if the
      // given root is not a ConstraintLayout.
      return new ItemStockItemBinding((ConstraintLayout) rootView, cbAllCategories,
          tvAllCategories, tvSubtritle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
