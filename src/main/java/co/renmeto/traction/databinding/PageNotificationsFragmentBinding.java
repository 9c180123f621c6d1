/*
 * Gives typed access to the page_notifications_fragment layout, whose only bound child is an
 * included search layout. inflate builds the layout, and bind looks up the include by id and wraps
 * it in its own binding. bind then returns the immutable result, or throws with the id's name if
 * the include is missing.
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

public final class PageNotificationsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The nested binding for the included search layout, not a View itself.
   */
  @NonNull
  public final IncludeSearchWithFiltersBinding searchView;

  private PageNotificationsFragmentBinding(@NonNull LinearLayout rootView,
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
  public static PageNotificationsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageNotificationsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides LayoutParams here. Attaching is done separately and needs a
    // non-null parent when requested.
    View root = inflater.inflate(R.layout.page_notifications_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageNotificationsFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.search_view;
      View searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }
      IncludeSearchWithFiltersBinding binding_searchView = IncludeSearchWithFiltersBinding.bind(searchView);

      // The cast comes after the lookup, so a root that is not a LinearLayout raises
      // ClassCastException only once the include has been found.
      return new PageNotificationsFragmentBinding((LinearLayout) rootView, binding_searchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
