/*
 * Wraps the page_recycler_toolbar_horizontal_padding layout, which exposes no child views, so the
 * binding only carries its LinearLayout root. inflate builds the tree, optionally adds it to a
 * parent, and passes the root to bind, which null-checks and casts it.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.renmeto.traction.R;

public final class PageRecyclerToolbarHorizontalPaddingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PageRecyclerToolbarHorizontalPaddingBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageRecyclerToolbarHorizontalPaddingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageRecyclerToolbarHorizontalPaddingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the parent only supplies layout params, and attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.page_recycler_toolbar_horizontal_padding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageRecyclerToolbarHorizontalPaddingBinding bind(@NonNull View rootView) {
    // The only check here: a null root throws NullPointerException with the message rootView, and
    // a non-LinearLayout root fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PageRecyclerToolbarHorizontalPaddingBinding((LinearLayout) rootView);
  }
}
