/*
 * Binds R.layout.include_search_dual_filters, exposing a LinearLayoutCompat root that holds a
 * search EditText and two ImageButtons. Both inflate overloads pass the tree to bind, which
 * resolves the three children in a fixed order and throws at the first one missing. The EditText
 * is looked up as R.id.etSearch, while the buttons use underscored ids, so the layout must declare
 * exactly those spellings.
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

public final class IncludeSearchDualFiltersBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageButton ibFilters;

  @NonNull
  public final ImageButton ibPrint;

  private IncludeSearchDualFiltersBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull EditText etSearch, @NonNull ImageButton ibFilters, @NonNull ImageButton ibPrint) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ibFilters = ibFilters;
    this.ibPrint = ibPrint;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSearchDualFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSearchDualFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params, and the explicit addView below decides attachment.
    View root = inflater.inflate(R.layout.include_search_dual_filters, parent, false);
    // A null parent with attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSearchDualFiltersBinding bind(@NonNull View rootView) {
    int id;
    // The order is etSearch, ib_filters, ib_print. If ib_filters and ib_print are both missing,
    // only ib_filters is reported, because the block exits on the first failure.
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

      id = R.id.ib_print;
      ImageButton ibPrint = ViewBindings.findChildViewById(rootView, id);
      if (ibPrint == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayoutCompat.
      return new IncludeSearchDualFiltersBinding((LinearLayoutCompat) rootView, etSearch, ibFilters,
          ibPrint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
