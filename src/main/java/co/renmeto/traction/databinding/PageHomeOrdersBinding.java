/*
 * Binds the page_home_orders layout, a LinearLayoutCompat root, to a RecyclerView, a
 * SwipeRefreshLayout and a nested PageHomeHistoryEmptyBinding for the view with id include. Both
 * inflate overloads end in bind, which checks the three ids in order. It builds the binding only
 * if every lookup succeeds, and otherwise throws NullPointerException naming the first missing id.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class PageHomeOrdersBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView factoryRecycler;

  /**
   * A nested binding, so the included layout's children are used through include's fields instead
   * of by id.
   */
  @NonNull
  public final PageHomeHistoryEmptyBinding include;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private PageHomeOrdersBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView factoryRecycler, @NonNull PageHomeHistoryEmptyBinding include,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.factoryRecycler = factoryRecycler;
    this.include = include;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PageHomeOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageHomeOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params without attaching, so the inflated root, not the
    // parent, is what bind receives.
    View root = inflater.inflate(R.layout.page_home_orders, parent, false);
    if (attachToParent) {
      // A null parent here throws NullPointerException when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageHomeOrdersBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the exception below.
    int id;
    missingId: {
      id = R.id.factory_recycler;
      RecyclerView factoryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (factoryRecycler == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The include view is wrapped right after it is found, before refreshLayout is searched.
      PageHomeHistoryEmptyBinding binding_include = PageHomeHistoryEmptyBinding.bind(include);

      // The order decides which id is reported. If both factory_recycler and refreshLayout are
      // missing, the break at factory_recycler ends the block first and only that name appears.
      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayoutCompat.
      return new PageHomeOrdersBinding((LinearLayoutCompat) rootView, factoryRecycler,
          binding_include, refreshLayout);
    }
    // Turns the saved integer id into a readable package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
