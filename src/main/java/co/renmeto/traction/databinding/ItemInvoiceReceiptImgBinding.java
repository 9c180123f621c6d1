/*
 * Binds the receipt image layout, a ConstraintLayout root with one required ImageView. inflate
 * builds the tree and passes its root to bind, and bind is the only path that constructs an
 * instance.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class ItemInvoiceReceiptImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView invoiceImg;

  private ItemInvoiceReceiptImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView invoiceImg) {
    this.rootView = rootView;
    this.invoiceImg = invoiceImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvoiceReceiptImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating detached returns this layout's root rather than the parent; attachToParent true with
   * a null parent throws NullPointerException.
   */
  @NonNull
  public static ItemInvoiceReceiptImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_invoice_receipt_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvoiceReceiptImgBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so the failure path after the block can name it. With a single
    // lookup, that can only ever be invoice_img.
    int id;
    missingId: {
      id = R.id.invoice_img;
      ImageView invoiceImg = ViewBindings.findChildViewById(rootView, id);
      if (invoiceImg == null) {
        break missingId;
      }

      // Casting throws ClassCastException if rootView is not a ConstraintLayout, even when the
      // image was found.
      return new ItemInvoiceReceiptImgBinding((ConstraintLayout) rootView, invoiceImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
