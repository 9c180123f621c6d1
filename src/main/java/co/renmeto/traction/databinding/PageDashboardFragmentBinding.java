/*
 * Gives typed access to the page_dashboard_fragment layout: a TextView, a RecyclerView and a
 * SwipeRefreshLayout under a ConstraintLayout root. inflate builds the view tree and bind
 * validates it. bind resolves the three ids in order and fails with the name of the first one that
 * is absent.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class PageDashboardFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateRangeText;

  @NonNull
  public final RecyclerView factoryRecycler;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private PageDashboardFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dateRangeText, @NonNull RecyclerView factoryRecycler,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.dateRangeText = dateRangeText;
    this.factoryRecycler = factoryRecycler;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageDashboardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot turn the root's layout_ attributes into layout params.
    // Use the three-argument form when those attributes matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageDashboardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.page_dashboard_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageDashboardFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.date_range_text;
      // The field types fix the expected classes: a found view of another class fails here with
      // ClassCastException rather than being reported as a missing id.
      TextView dateRangeText = ViewBindings.findChildViewById(rootView, id);
      if (dateRangeText == null) {
        break missingId;
      }

      id = R.id.factoryRecycler;
      RecyclerView factoryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (factoryRecycler == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // Resolved by id like any other child; bind does not check what the refresh layout contains
      // or where it sits in the tree.
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Reached only when all three views are present, and the cast requires the root to be a
      // ConstraintLayout.
      return new PageDashboardFragmentBinding((ConstraintLayout) rootView, dateRangeText,
          factoryRecycler, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
