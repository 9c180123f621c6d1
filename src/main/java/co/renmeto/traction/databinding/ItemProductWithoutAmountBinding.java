/*
 * Binds the item_product_without_amount layout, whose root is a LinearLayoutCompat, to typed
 * references for six child views: a placeholder group and text, a circular image and its
 * container, and name and stock text. Both inflate overloads end in bind, which resolves all six
 * IDs in order and builds the immutable holder, and getRoot returns the root for display. If any
 * ID is not found, bind throws and no holder exists.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemProductWithoutAmountBinding implements ViewBinding {
  /**
   * Top view of the item, returned by getRoot typed as LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Shares the LinearLayoutCompat type with the root but is a separate child found by its own ID.
   */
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
   * Only bind calls this, once all six views were found.
   */
  private ItemProductWithoutAmountBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat placeholder, @NonNull TextView placeholderTxt,
      @NonNull CircleImageView productImage, @NonNull FrameLayout productImgGrp,
      @NonNull TextView productName, @NonNull TextView tvProductStock) {
    this.rootView = rootView;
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
  public static ItemProductWithoutAmountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root is unattached and lacks parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductWithoutAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the parent only contributes layout params, and attaching
    // happens below so bind sees the item root.
    View root = inflater.inflate(R.layout.item_product_without_amount, parent, false);
    // With attachToParent true, a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductWithoutAmountBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // id is set before each lookup so breaking out leaves the ID that failed. Because placeholder
    // is checked first, a layout missing both placeholder and productName reports placeholder.
    missingId: {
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

      // The root must be a LinearLayoutCompat or this cast throws ClassCastException.
      return new ItemProductWithoutAmountBinding((LinearLayoutCompat) rootView, placeholder,
          placeholderTxt, productImage, productImgGrp, productName, tvProductStock);
    }
    // Converts the numeric ID into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
