/*
 * Binds the item_pos_ticket_row layout, a ConstraintLayout row with four Guidelines, two
 * ImageViews and six TextViews. inflate turns the layout into a view tree and hands it to bind.
 * bind resolves all twelve children by id in a fixed order and builds the binding through the
 * private constructor only when every one is found. The Guidelines are required like the visible
 * views, so removing one from the layout makes bind throw.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class ItemPosTicketRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guideline is an undrawn ConstraintLayout helper that other views are positioned against; it is
   * still a child view, so it is looked up and required like the rest.
   */
  @NonNull
  public final Guideline guideline90;

  @NonNull
  public final Guideline guideline91;

  @NonNull
  public final Guideline guideline92;

  @NonNull
  public final Guideline guideline93;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView ivPaymentMethod;

  @NonNull
  public final TextView tvActualTime;

  @NonNull
  public final TextView tvItemCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRelativeTime;

  @NonNull
  public final TextView tvSyncStatus;

  /**
   * Private: instances come only from bind, which has checked every argument for null before
   * calling here.
   */
  private ItemPosTicketRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline90, @NonNull Guideline guideline91,
      @NonNull Guideline guideline92, @NonNull Guideline guideline93,
      @NonNull ImageView imageView7, @NonNull ImageView ivPaymentMethod,
      @NonNull TextView tvActualTime, @NonNull TextView tvItemCount, @NonNull TextView tvName,
      @NonNull TextView tvPrice, @NonNull TextView tvRelativeTime, @NonNull TextView tvSyncStatus) {
    this.rootView = rootView;
    this.guideline90 = guideline90;
    this.guideline91 = guideline91;
    this.guideline92 = guideline92;
    this.guideline93 = guideline93;
    this.imageView7 = imageView7;
    this.ivPaymentMethod = ivPaymentMethod;
    this.tvActualTime = tvActualTime;
    this.tvItemCount = tvItemCount;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvRelativeTime = tvRelativeTime;
    this.tvSyncStatus = tvSyncStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout passed to bind; the binding never replaces it.
    return rootView;
  }

  @NonNull
  public static ItemPosTicketRowBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout params are not applied and the row stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPosTicketRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the row's own root. Inflating with
    // true would return parent instead, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.item_pos_ticket_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPosTicketRowBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for the error: with guideline90 present and guideline91 missing, id is
    // R.id.guideline91 at the break and all later lookups are skipped.
    missingId: {
      id = R.id.guideline90;
      Guideline guideline90 = ViewBindings.findChildViewById(rootView, id);
      if (guideline90 == null) {
        break missingId;
      }

      id = R.id.guideline91;
      Guideline guideline91 = ViewBindings.findChildViewById(rootView, id);
      if (guideline91 == null) {
        break missingId;
      }

      id = R.id.guideline92;
      Guideline guideline92 = ViewBindings.findChildViewById(rootView, id);
      if (guideline92 == null) {
        break missingId;
      }

      id = R.id.guideline93;
      Guideline guideline93 = ViewBindings.findChildViewById(rootView, id);
      if (guideline93 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.ivPaymentMethod;
      ImageView ivPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (ivPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tvActualTime;
      TextView tvActualTime = ViewBindings.findChildViewById(rootView, id);
      if (tvActualTime == null) {
        break missingId;
      }

      id = R.id.tvItemCount;
      TextView tvItemCount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCount == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvRelativeTime;
      TextView tvRelativeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRelativeTime == null) {
        break missingId;
      }

      id = R.id.tvSyncStatus;
      TextView tvSyncStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncStatus == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException, even after all
      // twelve lookups have succeeded.
      return new ItemPosTicketRowBinding((ConstraintLayout) rootView, guideline90, guideline91,
          guideline92, guideline93, imageView7, ivPaymentMethod, tvActualTime, tvItemCount, tvName,
          tvPrice, tvRelativeTime, tvSyncStatus);
    }
    // The message uses the resource name, e.g. co.renmeto.traction:id/tvPrice, rather than the
    // raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
