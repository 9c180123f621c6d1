/*
 * Binds R.layout.include_search, exposing the RelativeLayout root and one TextView found beneath
 * it. Both inflate overloads end in bind, which verifies only that mSearchTitle can be found below
 * the root and that the root casts to RelativeLayout.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

/**
 * Requires exactly one child, mSearchTitle.
 */
public final class IncludeSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView mSearchTitle;

  private IncludeSearchBinding(@NonNull RelativeLayout rootView, @NonNull TextView mSearchTitle) {
    this.rootView = rootView;
    this.mSearchTitle = mSearchTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, and attachment is decided by attachToParent below.
    View root = inflater.inflate(R.layout.include_search, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only required id, so a failure here always reports mSearchTitle's resource
      // name.
      id = R.id.mSearchTitle;
      TextView mSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (mSearchTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new IncludeSearchBinding((RelativeLayout) rootView, mSearchTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
