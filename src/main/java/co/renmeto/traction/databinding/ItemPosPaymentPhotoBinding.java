/*
 * Binds the item_pos_payment_photo layout: inflate creates the tree, and bind checks that its one
 * image view exists before wrapping the FrameLayout root and that ImageView in a holder with final
 * fields.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class ItemPosPaymentPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView itemPaymentImage;

  private ItemPosPaymentPhotoBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView itemPaymentImage) {
    this.rootView = rootView;
    this.itemPaymentImage = itemPaymentImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPosPaymentPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPosPaymentPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here; addView does the attaching and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_pos_payment_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPosPaymentPhotoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single required view, a break can only mean item_payment_image is absent, and the
      // message then reads like Missing required view with ID:
      // co.renmeto.traction:id/item_payment_image.
      id = R.id.item_payment_image;
      ImageView itemPaymentImage = ViewBindings.findChildViewById(rootView, id);
      if (itemPaymentImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a FrameLayout.
      return new ItemPosPaymentPhotoBinding((FrameLayout) rootView, itemPaymentImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
