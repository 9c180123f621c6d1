/*
 * Binds page_benificiary_list_fragment. Its FrameLayout root holds an included toolbar, a
 * RecyclerView, a SwipeRefreshLayout, a LinearLayoutCompat, an ImageButton, a TextView and an
 * included sub-layout wrapped as PageHomeHistoryEmptyBinding. inflate creates the views and passes
 * the root to bind. bind looks up all seven children by id in declaration order and stops at the
 * first one absent, throwing a NullPointerException with that id's resource name. The two included
 * views are stored as their own binding objects, so callers reach their inner views through
 * customerToolbar and include.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class PageBenificiaryListFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IncludeToolbarBinding customerToolbar;

  @NonNull
  public final RecyclerView factoryRecycler;

  @NonNull
  public final ImageButton ibAddStock;

  /**
   * Holds the binding built from the view whose id is include, not that View itself.
   */
  @NonNull
  public final PageHomeHistoryEmptyBinding include;

  @NonNull
  public final LinearLayoutCompat llAddStock;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvAddStock;

  private PageBenificiaryListFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull IncludeToolbarBinding customerToolbar, @NonNull RecyclerView factoryRecycler,
      @NonNull ImageButton ibAddStock, @NonNull PageHomeHistoryEmptyBinding include,
      @NonNull LinearLayoutCompat llAddStock, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull TextView tvAddStock) {
    this.rootView = rootView;
    this.customerToolbar = customerToolbar;
    this.factoryRecycler = factoryRecycler;
    this.ibAddStock = ibAddStock;
    this.include = include;
    this.llAddStock = llAddStock;
    this.refreshLayout = refreshLayout;
    this.tvAddStock = tvAddStock;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageBenificiaryListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageBenificiaryListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's root rather than parent; the optional
    // addView below then places it in parent.
    View root = inflater.inflate(R.layout.page_benificiary_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageBenificiaryListFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup searches only below rootView, so a view with a matching id elsewhere in the
      // window is not found.
      View customerToolbar = ViewBindings.findChildViewById(rootView, R.id.customer_toolbar);
      if (customerToolbar == null) {
        id = R.id.customer_toolbar;
        break missingId;
      }
      IncludeToolbarBinding binding_customerToolbar = IncludeToolbarBinding.bind(customerToolbar);
      RecyclerView factoryRecycler = ViewBindings.findChildViewById(rootView, R.id.factory_recycler);
      if (factoryRecycler == null) {
        id = R.id.factory_recycler;
        break missingId;
      }
      ImageButton ibAddStock = ViewBindings.findChildViewById(rootView, R.id.ib_add_stock);
      if (ibAddStock == null) {
        id = R.id.ib_add_stock;
        break missingId;
      }
      View include = ViewBindings.findChildViewById(rootView, R.id.include);
      if (include == null) {
        id = R.id.include;
        break missingId;
      }
      // The included view is bound before the remaining children are checked; if a later lookup
      // fails, this binding is dropped along with the others.
      PageHomeHistoryEmptyBinding binding_include = PageHomeHistoryEmptyBinding.bind(include);
      LinearLayoutCompat llAddStock = ViewBindings.findChildViewById(rootView, R.id.ll_add_stock);
      if (llAddStock == null) {
        id = R.id.ll_add_stock;
        break missingId;
      }
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, R.id.refresh_layout);
      if (refreshLayout == null) {
        id = R.id.refresh_layout;
        break missingId;
      }
      TextView tvAddStock = ViewBindings.findChildViewById(rootView, R.id.tv_add_stock);
      if (tvAddStock == null) {
        id = R.id.tv_add_stock;
        break missingId;
      }
      // The root is cast to FrameLayout, so a layout whose root is any other view type fails here
      // with a ClassCastException.
      return new PageBenificiaryListFragmentBinding((FrameLayout) rootView,
          binding_customerToolbar, factoryRecycler, ibAddStock, binding_include, llAddStock,
          refreshLayout, tvAddStock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
