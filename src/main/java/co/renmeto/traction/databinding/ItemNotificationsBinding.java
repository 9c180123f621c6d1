/*
 * Wraps the item_notifications layout in a holder with one icon and three text views, giving typed
 * access to them. inflate creates the view tree and forwards its root to bind. bind checks that
 * each child exists, in declaration order, before the constructor stores them. Any absent child
 * stops binding with an exception that names its id, so a caller never gets a partly filled
 * holder.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class ItemNotificationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView tvIcon;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTextBody;

  @NonNull
  public final TextView tvTextTime;

  private ItemNotificationsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView tvIcon,
      @NonNull TextView tvText, @NonNull TextView tvTextBody, @NonNull TextView tvTextTime) {
    this.rootView = rootView;
    this.tvIcon = tvIcon;
    this.tvText = tvText;
    this.tvTextBody = tvTextBody;
    this.tvTextTime = tvTextTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and without a parent, which is the same as calling the three-argument form
   * with null and false.
   */
  @NonNull
  public static ItemNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view afterwards, so the result is the item's
    // own root and not the parent. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationsBinding bind(@NonNull View rootView) {
    // Tracks the current lookup's id; the break statements below leave the block with this value
    // intact for the error message.
    int id;
    missingId: {
      id = R.id.tvIcon;
      // The field is named tvIcon but is looked up and stored as an ImageView.
      ImageView tvIcon = ViewBindings.findChildViewById(rootView, R.id.tvIcon);
      if (tvIcon == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, R.id.tvText);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvTextBody;
      TextView tvTextBody = ViewBindings.findChildViewById(rootView, R.id.tvTextBody);
      if (tvTextBody == null) {
        break missingId;
      }

      id = R.id.tvTextTime;
      TextView tvTextTime = ViewBindings.findChildViewById(rootView, R.id.tvTextTime);
      if (tvTextTime == null) {
        break missingId;
      }

      // Only reachable after all four children were found. The root must be a ConstraintLayout for
      // this cast to succeed.
      return new ItemNotificationsBinding((ConstraintLayout) rootView, tvIcon, tvText, tvTextBody,
          tvTextTime);
    }
    // Turns the numeric id into its resource name, so the message reads like "Missing required
    // view with ID: <package>:id/tvTextTime".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
