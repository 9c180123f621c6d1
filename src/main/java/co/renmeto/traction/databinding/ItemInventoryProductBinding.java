/*
 * Gives typed access to the views of the item_inventory_product layout, whose root is a
 * LinearLayoutCompat. Callers either inflate the layout through one of the two inflate overloads,
 * both of which end in bind, or hand an already inflated root straight to bind. bind looks up the
 * seven child views by id and builds the binding only when all of them are found; otherwise it
 * throws, naming the first id it could not find. All fields are final and set once in the private
 * constructor.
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

/**
 * The type Item inventory product binding.
 */
public final class ItemInventoryProductBinding implements ViewBinding {
  /**
   * Exposed through getRoot; the cast in bind means the inflated root must be a
   * LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat placeholder;

  @NonNull
  public final TextView placeholderTxt;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final FrameLayout productImgGrp;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView tvDestinationStock;

  @NonNull
  public final TextView tvSourceStock;

  /**
   * Only bind calls this, so every view passed in has already been checked for null.
   */
  private ItemInventoryProductBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat placeholder, @NonNull TextView placeholderTxt,
      @NonNull ImageView productImage, @NonNull FrameLayout productImgGrp,
      @NonNull TextView productName, @NonNull TextView tvDestinationStock,
      @NonNull TextView tvSourceStock) {
    this.rootView = rootView;
    this.placeholder = placeholder;
    this.placeholderTxt = placeholderTxt;
    this.productImage = productImage;
    this.productImgGrp = productImgGrp;
    this.productName = productName;
    this.tvDestinationStock = tvDestinationStock;
    this.tvSourceStock = tvSourceStock;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflate item inventory product binding.
   *
   * @param inflater the inflater
   * @return the item inventory product binding
   */
  @NonNull
  public static ItemInventoryProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate item inventory product binding.
   *
   * @param inflater the inflater
   * @param parent   the parent
   * @param attachToParent the attach to parent
   * @return the item inventory product binding
   */
  @NonNull
  public static ItemInventoryProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, so the parent only supplies layout params; attaching happens
    // below through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_inventory_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind item inventory product binding.
   *
   * @param rootView the root view
   * @return the item inventory product binding
   */
  @NonNull
  public static ItemInventoryProductBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the code after the labeled block can report which one
    // failed.
    int id;
    // Any failed lookup breaks out of this block, and the return inside is reached only when all
    // seven views exist. For example, if placeholder_txt is absent, id still equals
    // R.id.placeholder_txt when the block exits, and that name goes into the exception.
    missingId: {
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
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_img_grp;
      FrameLayout productImgGrp = ViewBindings.findChildViewById(rootView, id);
      if (productImgGrp == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.tv_destination_stock;
      TextView tvDestinationStock = ViewBindings.findChildViewById(rootView, id);
      if (tvDestinationStock == null) {
        break missingId;
      }

      id = R.id.tv_source_stock;
      TextView tvSourceStock = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceStock == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is some other view type.
      return new ItemInventoryProductBinding((LinearLayoutCompat) rootView, placeholder,
          placeholderTxt, productImage, productImgGrp, productName, tvDestinationStock,
          tvSourceStock);
    }
    // getResourceName returns the full package:type/entry name of the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
