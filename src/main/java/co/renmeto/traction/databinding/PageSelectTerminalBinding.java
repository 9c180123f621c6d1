/*
 * Wraps the ConstraintLayout root of the page_select_terminal layout, which exposes no child
 * views. Inflating only builds the tree, and binding only checks the root and casts it.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.renmeto.traction.R;

public final class PageSelectTerminalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private PageSelectTerminalBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageSelectTerminalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageSelectTerminalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater build the root's layout params from
    // parent. Any attaching is done on the next line, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.page_select_terminal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageSelectTerminalBinding bind(@NonNull View rootView) {
    // Null input fails here with an NPE named "rootView". A root that is not a ConstraintLayout
    // fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PageSelectTerminalBinding((ConstraintLayout) rootView);
  }
}
