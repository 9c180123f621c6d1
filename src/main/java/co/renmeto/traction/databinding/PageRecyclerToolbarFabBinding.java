/*
 * Wraps the page_recycler_toolbar_fab layout, which exposes no child views, so the binding holds
 * only its LinearLayout root. inflate creates the view tree and passes it to bind, which rejects a
 * null root and casts the rest.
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

public final class PageRecyclerToolbarFabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PageRecyclerToolbarFabBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageRecyclerToolbarFabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not applied until a caller adds
    // it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageRecyclerToolbarFabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.page_recycler_toolbar_fab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageRecyclerToolbarFabBinding bind(@NonNull View rootView) {
    // Since no child view is looked up, this check is the only validation before the cast; a root
    // of another type throws ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PageRecyclerToolbarFabBinding((LinearLayout) rootView);
  }
}
