/*
 * Wraps the page_card_recycler_toolbar_fab layout, whose FrameLayout root exposes no child views
 * by ID, so the binding holds only that root. Both inflate overloads end in bind, which checks and
 * casts the view; getRoot hands it back.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.renmeto.traction.R;

/**
 * A view binding class for the page_card_recycler_toolbar_fab.xml layout file.
 */
public final class PageCardRecyclerToolbarFabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private PageCardRecyclerToolbarFabBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageCardRecyclerToolbarFabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the caller must attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageCardRecyclerToolbarFabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done by hand, so attachToParent true
    // with a null parent fails on addView.
    View root = inflater.inflate(R.layout.page_card_recycler_toolbar_fab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageCardRecyclerToolbarFabBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would become a binding
    // whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PageCardRecyclerToolbarFabBinding((FrameLayout) rootView);
  }
}
