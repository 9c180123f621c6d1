/*
 * Wraps the page_recycler_toolbar_only layout, which exposes no child views, so the binding keeps
 * just its LinearLayout root. inflate creates the tree and passes it on, and bind null-checks the
 * root and casts it.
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

public final class PageRecyclerToolbarOnlyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Private, so the only way to get an instance is through bind.
   */
  private PageRecyclerToolbarOnlyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageRecyclerToolbarOnlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageRecyclerToolbarOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled after inflation; with attachToParent true, a null parent makes addView
    // throw.
    View root = inflater.inflate(R.layout.page_recycler_toolbar_only, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageRecyclerToolbarOnlyBinding bind(@NonNull View rootView) {
    // No children are looked up, so a null root or a root that is not a LinearLayout are the only
    // ways this method fails.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PageRecyclerToolbarOnlyBinding((LinearLayout) rootView);
  }
}
