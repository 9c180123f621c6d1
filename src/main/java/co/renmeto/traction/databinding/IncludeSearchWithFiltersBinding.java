/*
 * Binds R.layout.include_search_with_filters, exposing a LinearLayoutCompat root with a search
 * EditText and a filter ImageButton. Both inflate overloads hand the tree to bind, which resolves
 * R.id.etSearch and then R.id.ib_filters and throws NullPointerException naming the first one
 * missing.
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

public final class IncludeSearchWithFiltersBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageButton ibFilters;

  private IncludeSearchWithFiltersBinding(@NonNull LinearLayoutCompat rootView,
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
  public static IncludeSearchWithFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSearchWithFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflate call so that root is the inflated layout and not
    // parent.
    View root = inflater.inflate(R.layout.include_search_with_filters, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSearchWithFiltersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If etSearch is missing, the block exits at once and ib_filters is never checked.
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
      return new IncludeSearchWithFiltersBinding((LinearLayoutCompat) rootView, etSearch, ibFilters);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
