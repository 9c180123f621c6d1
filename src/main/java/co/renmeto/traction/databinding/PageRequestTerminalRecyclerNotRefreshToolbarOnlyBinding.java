/*
 * Binds the page_request_terminal_recycler_not_refresh_toolbar_only layout: a LinearLayout root
 * with a RecyclerView and an included layout. The include is wrapped in its own
 * PageHomeHistoryEmptyBinding, so its inner views are reached through the include field rather
 * than directly.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class PageRequestTerminalRecyclerNotRefreshToolbarOnlyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView factoryRecycler;

  /**
   * Nested binding for the included layout, built by calling PageHomeHistoryEmptyBinding.bind on
   * the view with id include.
   */
  @NonNull
  public final PageHomeHistoryEmptyBinding include;

  private PageRequestTerminalRecyclerNotRefreshToolbarOnlyBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView factoryRecycler, @NonNull PageHomeHistoryEmptyBinding include) {
    this.rootView = rootView;
    this.factoryRecycler = factoryRecycler;
    this.include = include;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageRequestTerminalRecyclerNotRefreshToolbarOnlyBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageRequestTerminalRecyclerNotRefreshToolbarOnlyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the inflated LinearLayout for bind. With
    // attachToParent true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.page_request_terminal_recycler_not_refresh_toolbar_only, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageRequestTerminalRecyclerNotRefreshToolbarOnlyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.factoryRecycler;
      RecyclerView factoryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (factoryRecycler == null) {
        break missingId;
      }

      id = R.id.include;
      // Looked up as a plain View because only the nested binding built from it is kept.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Runs after the null check, so the nested bind never receives null. If a view inside the
      // include is absent, the exception comes from PageHomeHistoryEmptyBinding.bind, and this
      // method's missing-id message is not used.
      PageHomeHistoryEmptyBinding binding_include = PageHomeHistoryEmptyBinding.bind(include);

      return new PageRequestTerminalRecyclerNotRefreshToolbarOnlyBinding((LinearLayout) rootView,
          factoryRecycler, binding_include);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
