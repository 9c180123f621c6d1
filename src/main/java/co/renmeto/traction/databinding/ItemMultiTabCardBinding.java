/*
 * Binds the item_multi_tab_card layout, a LinearLayout root with one MultiTabbedSimpleView beneath
 * it, either by inflating it or by wrapping an existing root through bind.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;
import co.renmeto.traction.customviews.MultiTabbedSimpleView;

public final class ItemMultiTabCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id below the root; bind throws rather than leave this null.
   */
  @NonNull
  public final MultiTabbedSimpleView tabbedView;

  private ItemMultiTabCardBinding(@NonNull LinearLayout rootView,
      @NonNull MultiTabbedSimpleView tabbedView) {
    this.rootView = rootView;
    this.tabbedView = tabbedView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultiTabCardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root carries no parent-derived layout params until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultiTabCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent without being attached to it. Attachment happens on
    // the next lines only when requested, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_multi_tab_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultiTabCardBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.tabbedView;
      // With a single lookup, any failure names tabbedView, giving a message ending in
      // "co.renmeto.traction:id/tabbedView".
      MultiTabbedSimpleView tabbedView = ViewBindings.findChildViewById(rootView, id);
      if (tabbedView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, otherwise it throws ClassCastException.
      return new ItemMultiTabCardBinding((LinearLayout) rootView, tabbedView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
