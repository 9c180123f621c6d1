/*
 * Binds page_request_terminal_recycler_toolbar_only, which has no child views to bind, so the
 * binding holds just its LinearLayout root.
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

public final class PageRequestTerminalRecyclerToolbarOnlyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PageRequestTerminalRecyclerToolbarOnlyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageRequestTerminalRecyclerToolbarOnlyBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageRequestTerminalRecyclerToolbarOnlyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout's root. With
    // attachToParent true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.page_request_terminal_recycler_toolbar_only, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageRequestTerminalRecyclerToolbarOnlyBinding bind(@NonNull View rootView) {
    // No child lookup touches rootView here, so this is the only null guard. Without it, casting
    // null would succeed and the binding would hold a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PageRequestTerminalRecyclerToolbarOnlyBinding((LinearLayout) rootView);
  }
}
