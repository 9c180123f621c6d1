/*
 * Binds the layout R.layout.include_search_bar_new, exposing an EditText and a LinearLayout found
 * beneath the root along with the ConstraintLayout root. Both inflate overloads end in bind, which
 * resolves et_search and then ll_search and throws at the first one missing. searchContainer is
 * the root itself, so it and getRoot() return the same object.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class IncludeSearchBarNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final ConstraintLayout searchContainer;

  private IncludeSearchBarNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etSearch, @NonNull LinearLayout llSearch,
      @NonNull ConstraintLayout searchContainer) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.llSearch = llSearch;
    this.searchContainer = searchContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSearchBarNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSearchBarNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflate call so the result is always the inflated root, which
    // bind then casts.
    View root = inflater.inflate(R.layout.include_search_bar_new, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSearchBarNewBinding bind(@NonNull View rootView) {
    int id;
    // Because id is updated before each search, a break leaves it holding the id that failed. For
    // example, if only ll_search is missing, the message names ll_search.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      // Taken by casting the root, not by lookup, so it cannot fail as a missing view, but it can
      // throw ClassCastException.
      ConstraintLayout searchContainer = (ConstraintLayout) rootView;

      return new IncludeSearchBarNewBinding((ConstraintLayout) rootView, etSearch, llSearch,
          searchContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
