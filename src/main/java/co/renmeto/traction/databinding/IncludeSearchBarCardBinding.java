/*
 * Binds a search bar whose root is a MaterialCardView. Only the EditText is looked up, and
 * llSearch is the root card itself, so llSearch and getRoot() are the same object. inflate builds
 * R.layout.include_search_bar_card and passes the tree to bind.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

import com.google.android.material.card.MaterialCardView;

public final class IncludeSearchBarCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final MaterialCardView llSearch;

  private IncludeSearchBarCardBinding(@NonNull MaterialCardView rootView,
      @NonNull EditText etSearch, @NonNull MaterialCardView llSearch) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.llSearch = llSearch;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSearchBarCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSearchBarCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built against parent's layout params but left detached until the explicit
    // addView.
    View root = inflater.inflate(R.layout.include_search_bar_card, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSearchBarCardBinding bind(@NonNull View rootView) {
    int id;
    // Only et_search is required, so the missing-view branch can only ever report that id.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a MaterialCardView.
      MaterialCardView llSearch = (MaterialCardView) rootView;

      return new IncludeSearchBarCardBinding((MaterialCardView) rootView, etSearch, llSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
