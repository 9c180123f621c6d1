/*
 * Binds R.layout.include_search_with_calander_filters, exposing a LinearLayoutCompat root with a
 * search EditText and a filter ImageButton. Both inflate overloads go through bind, which looks up
 * R.id.etSearch and then R.id.ib_filters and throws NullPointerException naming the first one
 * absent.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class IncludeSearchWithCalanderFiltersBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageButton ibFilters;

  private IncludeSearchWithCalanderFiltersBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull EditText etSearch, @NonNull ImageButton ibFilters) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ibFilters = ibFilters;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSearchWithCalanderFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is left detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSearchWithCalanderFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflate call never attaches the view, so the result is always the inflated root that
    // bind expects to cast.
    View root = inflater.inflate(R.layout.include_search_with_calander_filters, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSearchWithCalanderFiltersBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the lookup in progress, so after a break the message names etSearch or
    // ib_filters, whichever failed first.
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ib_filters;
      ImageButton ibFilters = ViewBindings.findChildViewById(rootView, id);
      if (ibFilters == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayoutCompat.
      return new IncludeSearchWithCalanderFiltersBinding((LinearLayoutCompat) rootView, etSearch,
          ibFilters);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
