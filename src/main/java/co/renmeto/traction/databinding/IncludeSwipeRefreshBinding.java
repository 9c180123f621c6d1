/*
 * Wraps the swipe-refresh layout: a FrameLayout root holding a RecyclerView, a SwipeRefreshLayout
 * and an included sub-layout whose own binding is nested as the include field. inflate inflates
 * the layout and hands its root to bind. bind finds each child by id in a fixed order and builds
 * the instance only when all three are present. Otherwise it throws NullPointerException naming
 * the first missing id.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class IncludeSwipeRefreshBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView factoryRecycler;

  /**
   * Nested binding for the included layout, giving typed access to that layout's views through
   * this object.
   */
  @NonNull
  public final PageHomeHistoryEmptyBinding include;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private IncludeSwipeRefreshBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView factoryRecycler, @NonNull PageHomeHistoryEmptyBinding include,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.factoryRecycler = factoryRecycler;
    this.include = include;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSwipeRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSwipeRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, so the returned view is always the layout root; a
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.include_swipe_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSwipeRefreshBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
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
      // The nested bind runs before refresh_layout is looked up, so whatever it does happens
      // first, even if refresh_layout then turns out to be missing.
      PageHomeHistoryEmptyBinding binding_include = PageHomeHistoryEmptyBinding.bind(include);

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all three lookups succeed, so a root of another
      // type throws ClassCastException at this point.
      return new IncludeSwipeRefreshBinding((FrameLayout) rootView, factoryRecycler, binding_include,
          refreshLayout);
    }
    // id still holds the value set before the failing lookup, for example R.id.include when the
    // included view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
