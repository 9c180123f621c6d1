/*
 * Binds the sync-notification layout, a ConstraintLayout root with a Lottie animation view and a
 * text label. inflate builds the view tree and passes the root to bind. bind looks up both
 * children by id and constructs the binding only when each one is found. A missing child ends bind
 * with a NullPointerException that names its resource.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

import com.airbnb.lottie.LottieAnimationView;

public final class IncludeSyncNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Stored as found; nothing here starts, stops or configures the animation.
   */
  @NonNull
  public final LottieAnimationView syncIndicator;

  @NonNull
  public final TextView tvSyncIndicator;

  private IncludeSyncNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView syncIndicator, @NonNull TextView tvSyncIndicator) {
    this.rootView = rootView;
    this.syncIndicator = syncIndicator;
    this.tvSyncIndicator = tvSyncIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSyncNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSyncNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if any, only supplies layout params here; the explicit addView below attaches the
    // view, which keeps the returned root the layout's own view. A true flag needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.include_sync_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSyncNotificationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.syncIndicator;
      LottieAnimationView syncIndicator = ViewBindings.findChildViewById(rootView, id);
      if (syncIndicator == null) {
        break missingId;
      }

      // Checked only after syncIndicator is found, so when both views are missing the message
      // names syncIndicator.
      id = R.id.tvSyncIndicator;
      TextView tvSyncIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncIndicator == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes last, so a root of another type throws
      // ClassCastException rather than the missing-view message.
      return new IncludeSyncNotificationBinding((ConstraintLayout) rootView, syncIndicator,
          tvSyncIndicator);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
