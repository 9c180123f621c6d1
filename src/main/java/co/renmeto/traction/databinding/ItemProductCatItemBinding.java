/*
 * Binds the item_product_cat_item layout, whose root is a LinearLayout, to typed references for
 * its seven required child views. Callers either inflate the layout through one of the two inflate
 * overloads or hand an already inflated view to bind, and both paths end in bind. bind finds every
 * child by ID and builds one immutable holder. getRoot returns the root so it can be placed in a
 * list cell or container. A layout lacking any of the seven IDs makes bind throw rather than
 * return a partly filled object.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemProductCatItemBinding implements ViewBinding {
  /**
   * Top view of the layout, kept private and exposed only through getRoot, which returns it typed
   * as LinearLayout rather than plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView invoiceNewItemCost;

  @NonNull
  public final TextView invoiceNewItemName;

  @NonNull
  public final LinearLayoutCompat placeholder;

  @NonNull
  public final TextView placeholderTxt;

  @NonNull
  public final CircleImageView productImage;

  @NonNull
  public final FrameLayout productImgGrp;

  @NonNull
  public final ImageView removeInvoice;

  /**
   * Only bind calls this, after checking that every view is non-null, so no field ever holds null.
   */
  private ItemProductCatItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView invoiceNewItemCost, @NonNull TextView invoiceNewItemName,
      @NonNull LinearLayoutCompat placeholder, @NonNull TextView placeholderTxt,
      @NonNull CircleImageView productImage, @NonNull FrameLayout productImgGrp,
      @NonNull ImageView removeInvoice) {
    this.rootView = rootView;
    this.invoiceNewItemCost = invoiceNewItemCost;
    this.invoiceNewItemName = invoiceNewItemName;
    this.placeholder = placeholder;
    this.placeholderTxt = placeholderTxt;
    this.productImage = productImage;
    this.productImgGrp = productImgGrp;
    this.removeInvoice = removeInvoice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductCatItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is not attached; the
    // caller has to add it to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductCatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets LayoutInflater give the root layout params that suit that container,
    // while attaching stays false so the returned view is the item root itself and not the parent.
    View root = inflater.inflate(R.layout.item_product_cat_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductCatItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // Each step stores the ID in id before the lookup, so breaking out of this labeled block
    // leaves id naming the missing view. Checks run in field order: if both placeholder and
    // productImage are absent, placeholder is the one reported.
    missingId: {
      id = R.id.invoiceNewItemCost;
      TextView invoiceNewItemCost = ViewBindings.findChildViewById(rootView, id);
      if (invoiceNewItemCost == null) {
        break missingId;
      }

      id = R.id.invoiceNewItemName;
      TextView invoiceNewItemName = ViewBindings.findChildViewById(rootView, id);
      if (invoiceNewItemName == null) {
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

      id = R.id.removeInvoice;
      ImageView removeInvoice = ViewBindings.findChildViewById(rootView, id);
      if (removeInvoice == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new ItemProductCatItemBinding((LinearLayout) rootView, invoiceNewItemCost,
          invoiceNewItemName, placeholder, placeholderTxt, productImage, productImgGrp,
          removeInvoice);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message ends
    // in id/removeInvoice when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
