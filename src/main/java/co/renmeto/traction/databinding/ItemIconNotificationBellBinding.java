/*
 * Gives typed access to the item_icon_notification_bell layout: a FrameLayout root containing a
 * TextView for the count and an ImageView for the icon. inflate builds the tree and delegates to
 * bind, which looks up both children by id. The binding is constructed only when both children are
 * present; otherwise bind throws with the name of the missing id.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class ItemIconNotificationBellBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView notificationCount;

  @NonNull
  public final ImageView notificationIcon;

  private ItemIconNotificationBellBinding(@NonNull FrameLayout rootView,
      @NonNull TextView notificationCount, @NonNull ImageView notificationIcon) {
    this.rootView = rootView;
    this.notificationCount = notificationCount;
    this.notificationIcon = notificationIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIconNotificationBellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIconNotificationBellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation. It is added to parent afterwards only if
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_icon_notification_bell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIconNotificationBellBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Example: a root that has notificationCount but lacks notificationIcon leaves id at
    // R.id.notificationIcon when the block breaks, so that is the id named in the exception.
    missingId: {
      id = R.id.notificationCount;
      TextView notificationCount = ViewBindings.findChildViewById(rootView, id);
      if (notificationCount == null) {
        break missingId;
      }

      id = R.id.notificationIcon;
      ImageView notificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationIcon == null) {
        break missingId;
      }

      return new ItemIconNotificationBellBinding((FrameLayout) rootView, notificationCount,
          notificationIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
