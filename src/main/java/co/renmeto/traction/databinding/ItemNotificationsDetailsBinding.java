/*
 * Gives typed access to the item_notifications_details layout, whose root is a MaterialCardView
 * holding an image, a nested card and two text views. Both inflate paths end in bind, and bind is
 * the only place a holder is built. bind finds the four children in order, stores them only when
 * none is absent, and otherwise throws with the first missing id. getRoot returns the outer card,
 * which is a different object from the nested placeHolder card.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

import com.google.android.material.card.MaterialCardView;

public final class ItemNotificationsDetailsBinding implements ViewBinding {
  /**
   * The outer card passed to bind; it is kept apart from the placeHolder field, which is a child
   * card found by id.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final MaterialCardView placeHolder;

  @NonNull
  public final TextView tvTextMessage;

  @NonNull
  public final TextView tvTextTitle;

  private ItemNotificationsDetailsBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView ivImage, @NonNull MaterialCardView placeHolder,
      @NonNull TextView tvTextMessage, @NonNull TextView tvTextTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.placeHolder = placeHolder;
    this.tvTextMessage = tvTextMessage;
    this.tvTextTitle = tvTextTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates with no parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; it is attached below only when asked, and then
    // parent must not be null.
    View root = inflater.inflate(R.layout.item_notifications_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationsDetailsBinding bind(@NonNull View rootView) {
    // Records the id being searched for, so a break can report exactly which child was missing.
    int id;
    missingId: {
      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, R.id.ivImage);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.placeHolder;
      // The lookup is typed by the assignment, so the view found under placeHolder must really be
      // a MaterialCardView.
      MaterialCardView placeHolder = ViewBindings.findChildViewById(rootView, R.id.placeHolder);
      if (placeHolder == null) {
        break missingId;
      }

      id = R.id.tvTextMessage;
      TextView tvTextMessage = ViewBindings.findChildViewById(rootView, R.id.tvTextMessage);
      if (tvTextMessage == null) {
        break missingId;
      }

      id = R.id.tvTextTitle;
      TextView tvTextTitle = ViewBindings.findChildViewById(rootView, R.id.tvTextTitle);
      if (tvTextTitle == null) {
        break missingId;
      }

      // Built only after every lookup succeeded; the root view itself must be a MaterialCardView.
      return new ItemNotificationsDetailsBinding((MaterialCardView) rootView, ivImage, placeHolder,
          tvTextMessage, tvTextTitle);
    }
    // Resolves the id to a readable name such as "<package>:id/tvTextTitle" before it goes into
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
