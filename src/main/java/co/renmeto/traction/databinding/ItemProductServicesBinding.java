/*
 * Binds the item_product_services layout, a LinearLayout root, to typed references for seven child
 * views: placeholder group and text, a circular product image and its container, and text for
 * name, amount and stock. Either inflate overload hands the new view to bind, which checks every
 * ID in a fixed order and builds an immutable holder. getRoot returns the root for the caller to
 * show. The first ID not found aborts bind with an exception, so a built holder has all fields
 * set.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemProductServicesBinding implements ViewBinding {
  /**
   * Top view of the service item, exposed through getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayoutCompat placeholder;

  @NonNull
  public final TextView placeholderTxt;

  @NonNull
  public final TextView productAmount;

  @NonNull
  public final CircleImageView productImage;

  @NonNull
  public final FrameLayout productImgGrp;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView tvProductStock;

  /**
   * Called from bind only, after all seven views were confirmed non-null.
   */
  private ItemProductServicesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat placeholder, @NonNull TextView placeholderTxt,
      @NonNull TextView productAmount, @NonNull CircleImageView productImage,
      @NonNull FrameLayout productImgGrp, @NonNull TextView productName,
      @NonNull TextView tvProductStock) {
    this.rootView = rootView;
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductServicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is inflated detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root receives fitting layout params; attaching is false so
    // the item root, not the parent, is what bind gets.
    View root = inflater.inflate(R.layout.item_product_services, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductServicesBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // Each lookup first records its ID in id, so a break leaves the ID of the absent view. The
    // order is fixed: with both productAmount and productName missing, productAmount is reported.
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

      id = R.id.productAmount;
      TextView productAmount = ViewBindings.findChildViewById(rootView, id);
      if (productAmount == null) {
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

      // Needs the layout root to be a LinearLayout, or the cast throws ClassCastException.
      return new ItemProductServicesBinding((LinearLayout) rootView, placeholder, placeholderTxt,
          productAmount, productImage, productImgGrp, productName, tvProductStock);
    }
    // The numeric ID becomes its resource name so the exception states which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
