/*
 * Binds the item_invoice_item layout, a LinearLayout root with nine children: a check box, three
 * text views, a placeholder group with its text, a circular image with its frame, and an image
 * view. Callers inflate through either inflate method, which routes the new root into bind, or
 * call bind on a view they already hold. bind looks the children up one by one in a fixed order
 * and constructs the binding only when all nine are found. Otherwise it throws, naming the first
 * id that was absent.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Builds a {@link ItemInvoiceItemBinding} instance for an xml layout.
 */
public final class ItemInvoiceItemBinding implements ViewBinding {
  /**
   * Unlike the other children, the root is not looked up; bind obtains it by casting the view it
   * receives.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbInCategory;

  @NonNull
  public final TextView invoiceNewItemAmount;

  /**
   * Filled from the view with id invoice_new_item_charge, as bind shows.
   */
  @NonNull
  public final TextView invoiceNewItemCost;

  @NonNull
  public final TextView invoiceNewItemName;

  @NonNull
  public final LinearLayoutCompat placeholder;

  @NonNull
  public final TextView placeholderTxt;

  /**
   * CircleImageView is an ImageView subclass from the de.hdodenhof library, so the layout must
   * declare that exact class at product_image for the typed field to be valid.
   */
  @NonNull
  public final CircleImageView productImage;

  @NonNull
  public final FrameLayout productImgGrp;

  @NonNull
  public final ImageView removeInvoice;

  private ItemInvoiceItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox cbInCategory, @NonNull TextView invoiceNewItemAmount,
      @NonNull TextView invoiceNewItemCost, @NonNull TextView invoiceNewItemName,
      @NonNull LinearLayoutCompat placeholder, @NonNull TextView placeholderTxt,
      @NonNull CircleImageView productImage, @NonNull FrameLayout productImgGrp,
      @NonNull ImageView removeInvoice) {
    this.rootView = rootView;
    this.cbInCategory = cbInCategory;
    this.invoiceNewItemAmount = invoiceNewItemAmount;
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
  public static ItemInvoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the inflated root rather than a parent depends on never attaching in this call;
    // attaching, if asked, follows.
    View root = inflater.inflate(R.layout.item_invoice_item, parent, false);
    // attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvoiceItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // The nine lookups stop at the first null. For example, if placeholder and remove_invoice are
    // both missing, the exception names placeholder, because remove_invoice is never reached.
    missingId: {
      id = R.id.cb_inCategory;
      AppCompatCheckBox cbInCategory = ViewBindings.findChildViewById(rootView, id);
      if (cbInCategory == null) {
        break missingId;
      }

      id = R.id.invoice_new_item_amount;
      TextView invoiceNewItemAmount = ViewBindings.findChildViewById(rootView, id);
      if (invoiceNewItemAmount == null) {
        break missingId;
      }

      // The field and its id use different words; this lookup uses invoice_new_item_charge to fill
      // invoiceNewItemCost.
      id = R.id.invoice_new_item_charge;
      TextView invoiceNewItemCost = ViewBindings.findChildViewById(rootView, id);
      if (invoiceNewItemCost == null) {
        break missingId;
      }

      id = R.id.invoice_new_item_name;
      TextView invoiceNewItemName = ViewBindings.findChildViewById(rootView, id);
      if (invoiceNewItemName == null) {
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
      CircleImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_img_grp;
      FrameLayout productImgGrp = ViewBindings.findChildViewById(rootView, id);
      if (productImgGrp == null) {
        break missingId;
      }

      id = R.id.remove_invoice;
      ImageView removeInvoice = ViewBindings.findChildViewById(rootView, id);
      if (removeInvoice == null) {
        break missingId;
      }

      // The cast here is to LinearLayout, so the layout root must be a LinearLayout or a subclass
      // of it, or ClassCastException is thrown.
      return new ItemInvoiceItemBinding((LinearLayout) rootView, cbInCategory,
          invoiceNewItemAmount, invoiceNewItemCost, invoiceNewItemName, placeholder,
          placeholderTxt, productImage, productImgGrp, removeInvoice);
    }
    // getResourceName converts the id of the failed lookup into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
