/*
 * Holds typed references to the order-row layout's root LinearLayoutCompat and its thirteen named
 * child views, so callers read fields instead of searching the tree. Both inflate overloads build
 * the views from R.layout.item_order_main and pass the root to bind. bind resolves every child by
 * ID and only then calls the private constructor, so an instance never exists with a view missing.
 * All fields are final and set once, which ties each binding to the single view tree it was built
 * from.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class ItemOrderMainBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot. bind casts the supplied view to LinearLayoutCompat, so
   * a root of another class throws ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView ivPaymentMethod;

  /**
   * Declared as a plain View, so a view of any class that carries the sync_view ID satisfies the
   * lookup.
   */
  @NonNull
  public final View syncView;

  @NonNull
  public final TextView tvActualDate;

  @NonNull
  public final TextView tvActualTime;

  @NonNull
  public final TextView tvEmailAddress;

  @NonNull
  public final TextView tvItemCount;

  @NonNull
  public final TextView tvMobileNumber;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPaymentMethod;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRelativeTime;

  @NonNull
  public final TextView tvSyncStatus;

  /**
   * Private, so the only way to get an instance is through bind after every lookup has succeeded.
   */
  private ItemOrderMainBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView imageView7, @NonNull ImageView ivPaymentMethod, @NonNull View syncView,
      @NonNull TextView tvActualDate, @NonNull TextView tvActualTime,
      @NonNull TextView tvEmailAddress, @NonNull TextView tvItemCount,
      @NonNull TextView tvMobileNumber, @NonNull TextView tvName,
      @NonNull TextView tvPaymentMethod, @NonNull TextView tvPrice,
      @NonNull TextView tvRelativeTime, @NonNull TextView tvSyncStatus) {
    this.rootView = rootView;
    this.imageView7 = imageView7;
    this.ivPaymentMethod = ivPaymentMethod;
    this.syncView = syncView;
    this.tvActualDate = tvActualDate;
    this.tvActualTime = tvActualTime;
    this.tvEmailAddress = tvEmailAddress;
    this.tvItemCount = tvItemCount;
    this.tvMobileNumber = tvMobileNumber;
    this.tvName = tvName;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvPrice = tvPrice;
    this.tvRelativeTime = tvRelativeTime;
    this.tvSyncStatus = tvSyncStatus;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root rather than the
    // parent and uses the parent only to build LayoutParams; attaching is done separately below.
    View root = inflater.inflate(R.layout.item_order_main, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderMainBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labeled block to the error code after it, with id
    // still holding the ID that was being searched; the return at the end runs only when all
    // thirteen views were found.
    missingId: {
      // id is updated before each lookup. For example, if every view up to tv_payment_method
      // exists but tv_price does not, id equals R.id.tv_price when the block is left.
      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, R.id.imageView7);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.iv_payment_method;
      ImageView ivPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (ivPaymentMethod == null) {
        break missingId;
      }

      id = R.id.sync_view;
      View syncView = ViewBindings.findChildViewById(rootView, id);
      if (syncView == null) {
        break missingId;
      }

      id = R.id.tv_actual_date;
      TextView tvActualDate = ViewBindings.findChildViewById(rootView, id);
      if (tvActualDate == null) {
        break missingId;
      }

      id = R.id.tv_actual_time;
      TextView tvActualTime = ViewBindings.findChildViewById(rootView, id);
      if (tvActualTime == null) {
        break missingId;
      }

      id = R.id.tv_email_address;
      TextView tvEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailAddress == null) {
        break missingId;
      }

      id = R.id.tv_item_count;
      TextView tvItemCount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCount == null) {
        break missingId;
      }

      id = R.id.tv_mobile_number;
      TextView tvMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNumber == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_payment_method;
      TextView tvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_relative_time;
      TextView tvRelativeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRelativeTime == null) {
        break missingId;
      }

      id = R.id.tv_sync_status;
      TextView tvSyncStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncStatus == null) {
        break missingId;
      }

      // The root is cast only after all child lookups, so a missing child is reported before a
      // wrong root type is.
      return new ItemOrderMainBinding((LinearLayoutCompat) rootView, imageView7, ivPaymentMethod,
          syncView, tvActualDate, tvActualTime, tvEmailAddress, tvItemCount, tvMobileNumber, tvName,
          tvPaymentMethod, tvPrice, tvRelativeTime, tvSyncStatus);
    }
    // getResourceName gives the full "package:type/entry" form, for example
    // "co.renmeto.traction:id/tv_price".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails here, at bind time, rather than later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
