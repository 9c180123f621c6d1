/*
 * Wraps the item_notifications_recycler_field layout, whose only bound view is its
 * LinearLayoutCompat root; no child views are looked up. inflate creates the view and bind casts
 * and stores it, so getRoot returns exactly the view that bind received.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import co.renmeto.traction.R;

public final class ItemNotificationsRecyclerFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  private ItemNotificationsRecyclerFieldBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationsRecyclerFieldBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationsRecyclerFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true calls addView on parent, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_notifications_recycler_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationsRecyclerFieldBinding bind(@NonNull View rootView) {
    // An explicit null check, since there are no child lookups here that would otherwise stop on a
    // null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast needs the root to be a LinearLayoutCompat; any other view type throws
    // ClassCastException.
    return new ItemNotificationsRecyclerFieldBinding((LinearLayoutCompat) rootView);
  }
}
