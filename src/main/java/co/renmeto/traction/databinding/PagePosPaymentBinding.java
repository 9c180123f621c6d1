/*
 * Turns the page_pos_payment layout into one object holding typed, non-null references to its
 * views. Both inflate overloads end in bind, which looks up each required child by id and builds
 * the binding only after all four are found. The product row is an included layout, so bind wraps
 * it in its own ItemProductWithoutAmountBinding instead of keeping the bare View. A missing child
 * ends the lookup with a NullPointerException naming that id, so a caller gets either every field
 * filled or no binding at all.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

import com.google.android.material.button.MaterialButton;

public final class PagePosPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton btnActionField;

  @NonNull
  public final RecyclerView factoryRecycler;

  @NonNull
  public final ItemProductWithoutAmountBinding productLayout;

  @NonNull
  public final TextView tvCardTitle;

  private PagePosPaymentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton btnActionField, @NonNull RecyclerView factoryRecycler,
      @NonNull ItemProductWithoutAmountBinding productLayout, @NonNull TextView tvCardTitle) {
    this.rootView = rootView;
    this.btnActionField = btnActionField;
    this.factoryRecycler = factoryRecycler;
    this.productLayout = productLayout;
    this.tvCardTitle = tvCardTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PagePosPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagePosPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes false even when attachToRoot is true, so the returned view is the layout's own root
    // and not the parent. The parent, if any, still supplies layout parameters, and the view is
    // attached by hand below, which needs a non-null root.
    View view = inflater.inflate(R.layout.page_pos_payment, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static PagePosPaymentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnActionField;
      MaterialButton btnActionField = ViewBindings.findChildViewById(rootView, id);
      if (btnActionField == null) {
        break missingId;
      }

      id = R.id.factoryRecycler;
      RecyclerView factoryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (factoryRecycler == null) {
        break missingId;
      }

      id = R.id.productLayout;
      View productLayout = ViewBindings.findChildViewById(rootView, id);
      if (productLayout == null) {
        break missingId;
      }
      // The nested bind throws for its own missing views, so such a failure surfaces before
      // tvCardTitle is checked.
      ItemProductWithoutAmountBinding binding_productLayout = ItemProductWithoutAmountBinding.bind(productLayout);

      id = R.id.tvCardTitle;
      TextView tvCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTitle == null) {
        break missingId;
      }

      return new PagePosPaymentBinding((LinearLayoutCompat) rootView, btnActionField,
          factoryRecycler, binding_productLayout, tvCardTitle);
    }
    // Checks run in field order, so if both factoryRecycler and tvCardTitle are absent, only
    // factoryRecycler is named, in the package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
