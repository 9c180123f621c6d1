/*
 * Binds the photo-selector layout. A FrameLayout root holds an ImageView, a CircleImageView, a
 * LinearLayout and a TextView. inflate builds R.layout.item_photo_selector and passes the root to
 * bind, which resolves the four IDs in a fixed order and constructs the binding only when all are
 * present. Each lookup result is assigned to a typed local, so a view found under the right ID but
 * of the wrong class throws ClassCastException instead of being reported as missing.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemPhotoSelectorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView itemProductImage;

  /**
   * Must be a CircleImageView; a plain ImageView under iv_product_image fails the typed assignment
   * in bind.
   */
  @NonNull
  public final CircleImageView ivProductImage;

  /**
   * Held as a LinearLayout, so the view with the ll_image_default ID must be one.
   */
  @NonNull
  public final LinearLayout llImageDefault;

  @NonNull
  public final TextView productImageSelector;

  private ItemPhotoSelectorBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView itemProductImage, @NonNull CircleImageView ivProductImage,
      @NonNull LinearLayout llImageDefault, @NonNull TextView productImageSelector) {
    this.rootView = rootView;
    this.itemProductImage = itemProductImage;
    this.ivProductImage = ivProductImage;
    this.llImageDefault = llImageDefault;
    this.productImageSelector = productImageSelector;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Without attaching, the inflater returns the FrameLayout root, and the parent only
    // contributes LayoutParams.
    View root = inflater.inflate(R.layout.item_photo_selector, parent, false);
    // When attachToParent is true, a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoSelectorBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Order is item_product_image, iv_product_image, ll_image_default, product_image_selector. For
    // example, with the first two present and ll_image_default absent, id is R.id.ll_image_default
    // on exit and the last view is never searched.
    missingId: {
      id = R.id.item_product_image;
      ImageView itemProductImage = ViewBindings.findChildViewById(rootView, R.id.item_product_image);
      if (itemProductImage == null) {
        break missingId;
      }

      id = R.id.iv_product_image;
      CircleImageView ivProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.ll_image_default;
      LinearLayout llImageDefault = ViewBindings.findChildViewById(rootView, id);
      if (llImageDefault == null) {
        break missingId;
      }

      id = R.id.product_image_selector;
      TextView productImageSelector = ViewBindings.findChildViewById(rootView, R.id.product_image_selector);
      if (productImageSelector == null) {
        break missingId;
      }

      // Casting a root that is not a FrameLayout throws ClassCastException, after all four
      // children were found.
      return new ItemPhotoSelectorBinding((FrameLayout) rootView, itemProductImage, ivProductImage,
          llImageDefault, productImageSelector);
    }
    // Looks up the resource name of the ID left in id so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
