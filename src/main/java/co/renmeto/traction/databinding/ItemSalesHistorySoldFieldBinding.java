/*
 * Binds the views of the item_sales_history_sold_field layout, whose root is a LinearLayoutCompat.
 * inflate creates the layout and passes the root to bind. bind looks up seven views by id: image,
 * placeholder, placeholder_txt, product_image, tvProductName, tvProductPrice and tvQuantityPrice.
 * It builds the instance once all seven are found, or throws at the first id that is absent.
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

public final class ItemSalesHistorySoldFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout image;

  @NonNull
  public final LinearLayoutCompat placeholder;

  @NonNull
  public final TextView placeholderTxt;

  /**
   * Typed to CircleImageView from the de.hdodenhof circleimageview library, so the view with this
   * id must be of that class for bind to succeed.
   */
  @NonNull
  public final CircleImageView productImage;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvQuantityPrice;

  private ItemSalesHistorySoldFieldBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout image, @NonNull LinearLayoutCompat placeholder,
      @NonNull TextView placeholderTxt, @NonNull CircleImageView productImage,
      @NonNull TextView tvProductName, @NonNull TextView tvProductPrice,
      @NonNull TextView tvQuantityPrice) {
    this.rootView = rootView;
    this.image = image;
    this.placeholder = placeholder;
    this.placeholderTxt = placeholderTxt;
    this.productImage = productImage;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
    this.tvQuantityPrice = tvQuantityPrice;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSalesHistorySoldFieldBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so no parent-derived layout params are applied to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSalesHistorySoldFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_sales_history_sold_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSalesHistorySoldFieldBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks to the throw with id set to the view that was not found; later
    // lookups are skipped.
    missingId: {
      id = R.id.image;
      FrameLayout image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.placeholder;
      LinearLayoutCompat placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.placeholder_txt;
      TextView placeholderTxt = ViewBindings.findChildViewById(rootView, id);
      if (placeholderTxt == null) {
        break missingId;
      }

      id = R.id.product_image;
      // findChildViewById is generic, so a view with this id that is not a CircleImageView fails
      // with ClassCastException on this assignment rather than with the missing-id exception.
      CircleImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      // These three ids are camelCase, unlike the snake_case ids above, and are looked up exactly
      // as declared.
      id = R.id.tvProductName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvProductPrice;
      TextView tvProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPrice == null) {
        break missingId;
      }

      id = R.id.tvQuantityPrice;
      TextView tvQuantityPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantityPrice == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayoutCompat, or ClassCastException is
      // thrown.
      return new ItemSalesHistorySoldFieldBinding((LinearLayoutCompat) rootView, image, placeholder,
          placeholderTxt, productImage, tvProductName, tvProductPrice, tvQuantityPrice);
    }
    // Builds the message from the full resource name of the first missing view, for example one
    // ending in id/placeholder_txt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
