/*
 * Binds the item_product_without_amount_with_remove layout, a LinearLayoutCompat root, to typed
 * references for seven child views: a remove image, a placeholder group and text, a circular
 * product image and its container, and name and stock text. Callers inflate through either inflate
 * overload or pass an existing view to bind, which resolves every ID and builds one immutable
 * holder. getRoot returns the root for display. Any absent ID stops bind with an exception, so a
 * returned holder always has every field set.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemProductWithoutAmountWithRemoveBinding implements ViewBinding {
  /**
   * Top view of the item, returned by getRoot typed as LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Remove image; it is the first view bind looks up, so its absence is reported ahead of any
   * other missing ID.
   */
  @NonNull
  public final ImageView ivRemoveItem;

  @NonNull
  public final LinearLayoutCompat placeholder;

  @NonNull
  public final TextView placeholderTxt;

  @NonNull
  public final CircleImageView productImage;

  @NonNull
  public final FrameLayout productImgGrp;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView tvProductStock;

  /**
   * Called only from bind after all seven lookups succeeded.
   */
  private ItemProductWithoutAmountWithRemoveBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivRemoveItem, @NonNull LinearLayoutCompat placeholder,
      @NonNull TextView placeholderTxt, @NonNull CircleImageView productImage,
      @NonNull FrameLayout productImgGrp, @NonNull TextView productName,
      @NonNull TextView tvProductStock) {
    this.rootView = rootView;
    this.ivRemoveItem = ivRemoveItem;
    this.placeholder = placeholder;
    this.placeholderTxt = placeholderTxt;
    this.productImage = productImage;
    this.productImgGrp = productImgGrp;
    this.productName = productName;
    this.tvProductStock = tvProductStock;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductWithoutAmountWithRemoveBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a container, leaving the root detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductWithoutAmountWithRemoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attach is false so the returned view is the
    // item root and attaching is left to the code below.
    View root = inflater.inflate(R.layout.item_product_without_amount_with_remove, parent, false);
    // parent must not be null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductWithoutAmountWithRemoveBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // Each step writes its ID to id before looking it up, so a break keeps the ID that was not
    // found. With both ivRemoveItem and tvProductStock missing, the message names ivRemoveItem
    // because it is checked first.
    missingId: {
      id = R.id.ivRemoveItem;
      ImageView ivRemoveItem = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveItem == null) {
        break missingId;
      }

      id = R.id.placeholder;
      LinearLayoutCompat placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.placeholderTxt;
      TextView placeholderTxt = ViewBindings.findChildViewById(rootView, id);
      if (placeholderTxt == null) {
        break missingId;
      }

      id = R.id.productImage;
      CircleImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.productImgGrp;
      FrameLayout productImgGrp = ViewBindings.findChildViewById(rootView, id);
      if (productImgGrp == null) {
        break missingId;
      }

      id = R.id.productName;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.tvProductStock;
      TextView tvProductStock = ViewBindings.findChildViewById(rootView, id);
      if (tvProductStock == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayoutCompat; any other root type fails this cast
      // with ClassCastException.
      return new ItemProductWithoutAmountWithRemoveBinding((LinearLayoutCompat) rootView,
          ivRemoveItem, placeholder, placeholderTxt, productImage, productImgGrp, productName,
          tvProductStock);
    }
    // getResourceName gives the readable package:type/entry name, such as one ending in
    // id/ivRemoveItem, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
