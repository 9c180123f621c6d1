/*
 * Binds the page_recycler_toolbar_search layout, a LinearLayout root that includes a search layout
 * under the id search_view. bind finds that included view and wraps it with
 * IncludeSearchWithFiltersBinding.bind. Callers then reach the search controls through the nested
 * binding, and a missing include is reported by id name in a NullPointerException.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class PageRecyclerToolbarSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding over the included layout, not a View; the included view itself is its
   * getRoot.
   */
  @NonNull
  public final IncludeSearchWithFiltersBinding searchView;

  private PageRecyclerToolbarSearchBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeSearchWithFiltersBinding searchView) {
    this.rootView = rootView;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageRecyclerToolbarSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageRecyclerToolbarSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.page_recycler_toolbar_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageRecyclerToolbarSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.search_view;
      // Looked up as a plain View, since the nested binding reads its children.
      View searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }
      // Runs only once the include was found, so failures from here on come from the nested bind,
      // not from the missing-id path below.
      IncludeSearchWithFiltersBinding binding_searchView = IncludeSearchWithFiltersBinding.bind(searchView);

      return new PageRecyclerToolbarSearchBinding((LinearLayout) rootView, binding_searchView);
    }
    // Reached only when search_view was absent, so the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
