/*
 * Binds the item_product_dashbard_sales layout, a LinearLayout root, to typed references for seven
 * child views covering a product's image area, placeholder, name, amount and stock text. Callers
 * inflate the layout through either inflate overload or pass an existing view to bind; either way
 * bind looks up all seven IDs and builds an immutable holder whose getRoot supplies the view to
 * display. If any required ID is missing, bind throws, so every field of a built holder is set.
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

public final class ItemProductDashbardSalesBinding implements ViewBinding {
  /**
   * Top view of the item; getRoot returns it typed as LinearLayout.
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
   * Called only by bind after all seven views were found.
   */
  private ItemProductDashbardSalesBinding(@NonNull LinearLayout rootView,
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
  public static ItemProductDashbardSalesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the caller must attach the root and supply layout params
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDashbardSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root here; attaching is left to the lines
    // below so that inflate's result is the item root and not the parent.
    View root = inflater.inflate(R.layout.item_product_dashbard_sales, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDashbardSalesBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // Before each lookup id is set to that view's ID, so leaving this block early keeps the ID
    // that failed. Because placeholder is looked up first, a layout lacking both placeholder and
    // tvProductStock reports placeholder.
    missingId: {
      id = R.id.placeholder;
      // The lookup's generic return type is cast on assignment, so a view with this ID but an
      // unrelated class would throw ClassCastException rather than be skipped.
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

      // Reached only when every lookup succeeded; the root must be a LinearLayout for the cast to
      // hold.
      return new ItemProductDashbardSalesBinding((LinearLayout) rootView, placeholder,
          placeholderTxt, productAmount, productImage, productImgGrp, productName, tvProductStock);
    }
    // Turns the numeric ID into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
