/*
 * Binds the item_product_radio_button layout, a ConstraintLayout root, to typed references for
 * eight child views: a MaterialCheckBox, a placeholder group, an image and its container, and text
 * for name, amount and stock. Both inflate overloads pass their result to bind, which finds every
 * ID under the root and builds the immutable holder, and getRoot returns that root for display.
 * Unlike sibling item bindings that use a CircleImageView, productImage is typed as a plain
 * ImageView, so any ImageView in the layout satisfies it. A missing ID makes bind throw instead of
 * returning a holder.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

import com.google.android.material.checkbox.MaterialCheckBox;

public final class ItemProductRadioButtonBinding implements ViewBinding {
  /**
   * Top view of the item, returned by getRoot typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The checkbox is a required child; bind looks it up before every other view.
   */
  @NonNull
  public final MaterialCheckBox cbItem;

  @NonNull
  public final LinearLayoutCompat placeholder;

  @NonNull
  public final TextView placeholderTxt;

  @NonNull
  public final TextView productAmount;

  /**
   * Typed as ImageView, so the layout may use any ImageView subclass for this ID without breaking
   * the cast.
   */
  @NonNull
  public final ImageView productImage;

  @NonNull
  public final FrameLayout productImgGrp;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView tvProductStock;

  /**
   * Only bind constructs the holder, and only once all eight lookups returned non-null views.
   */
  private ItemProductRadioButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox cbItem, @NonNull LinearLayoutCompat placeholder,
      @NonNull TextView placeholderTxt, @NonNull TextView productAmount,
      @NonNull ImageView productImage, @NonNull FrameLayout productImgGrp,
      @NonNull TextView productName, @NonNull TextView tvProductStock) {
    this.rootView = rootView;
    this.cbItem = cbItem;
    this.placeholder = placeholder;
    this.placeholderTxt = placeholderTxt;
    this.productAmount = productAmount;
    this.productImage = productImage;
    this.productImgGrp = productImgGrp;
    this.productName = productName;
    this.tvProductStock = tvProductStock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductRadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached and without a container, so the root has no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here; the parent, if given, only shapes the root's layout params,
    // and the manual addView below does the attaching.
    View root = inflater.inflate(R.layout.item_product_radio_button, parent, false);
    // attachToParent set to true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductRadioButtonBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // id is updated before each lookup so that a break leaves the failing ID in place. With cbItem
    // first, a layout that lacks the checkbox reports cbItem even if other IDs are also absent.
    missingId: {
      id = R.id.cbItem;
      MaterialCheckBox cbItem = ViewBindings.findChildViewById(rootView, id);
      if (cbItem == null) {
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

      id = R.id.productAmount;
      TextView productAmount = ViewBindings.findChildViewById(rootView, id);
      if (productAmount == null) {
        break missingId;
      }

      id = R.id.productImage;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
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

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemProductRadioButtonBinding((ConstraintLayout) rootView, cbItem, placeholder,
          placeholderTxt, productAmount, productImage, productImgGrp, productName, tvProductStock);
    }
    // getResourceName yields the package:type/entry name, such as one ending in id/cbItem, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
