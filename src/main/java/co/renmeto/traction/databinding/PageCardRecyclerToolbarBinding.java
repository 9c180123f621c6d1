/*
 * Wraps the page_card_recycler_toolbar layout, whose LinearLayout root exposes no child views by
 * ID, so the binding holds only that root. Both inflate overloads end in bind, which checks and
 * casts the view; getRoot hands it back.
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

/**
 * A view binding class for the page_card_recycler_toolbar.xml layout file.
 */
public final class PageCardRecyclerToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PageCardRecyclerToolbarBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageCardRecyclerToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the caller must attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageCardRecyclerToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done by hand, so attachToParent true
    // with a null parent fails on addView.
    View root = inflater.inflate(R.layout.page_card_recycler_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageCardRecyclerToolbarBinding bind(@NonNull View rootView) {
    // With no child lookup that could fail first, a null would otherwise pass the cast below and
    // yield a binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PageCardRecyclerToolbarBinding((LinearLayout) rootView);
  }
}
