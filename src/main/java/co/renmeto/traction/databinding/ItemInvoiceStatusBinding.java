/*
 * Binds the invoice status item layout: a ConstraintLayout root with four text views and one
 * status image. inflate creates the tree and passes its root to bind. bind looks up all five
 * children in order and either returns a fully filled holder or throws for the first missing id.
 * The fields are final, so a changed tree needs a new bind call.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class ItemInvoiceStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView invoiceAmountTitle;

  @NonNull
  public final TextView invoiceMilestoneItemAmount;

  @NonNull
  public final TextView invoiceStatus;

  /**
   * The only child that is not a text view, looked up fourth. A missing image is reported only if
   * the three text views before it were all found.
   */
  @NonNull
  public final ImageView invoiceStatusImg;

  @NonNull
  public final TextView invoiceStatusTitle;

  /**
   * Private, so every instance comes through bind and never holds a null child.
   */
  private ItemInvoiceStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView invoiceAmountTitle, @NonNull TextView invoiceMilestoneItemAmount,
      @NonNull TextView invoiceStatus, @NonNull ImageView invoiceStatusImg,
      @NonNull TextView invoiceStatusTitle) {
    this.rootView = rootView;
    this.invoiceAmountTitle = invoiceAmountTitle;
    this.invoiceMilestoneItemAmount = invoiceMilestoneItemAmount;
    this.invoiceStatus = invoiceStatus;
    this.invoiceStatusImg = invoiceStatusImg;
    this.invoiceStatusTitle = invoiceStatusTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvoiceStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds the root by hand so that bind gets the item root, not the parent; a
   * null parent with attachToParent true throws NullPointerException.
   */
  @NonNull
  public static ItemInvoiceStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_invoice_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvoiceStatusBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Layout ids here mix snake_case and camelCase, such as invoice_amount_title next to
      // invoiceMilestoneItemAmount, while every field is camelCase. The id in each lookup, not the
      // field name, must match the layout.
      id = R.id.invoice_amount_title;
      TextView invoiceAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (invoiceAmountTitle == null) {
        break missingId;
      }

      id = R.id.invoiceMilestoneItemAmount;
      TextView invoiceMilestoneItemAmount = ViewBindings.findChildViewById(rootView, id);
      if (invoiceMilestoneItemAmount == null) {
        break missingId;
      }

      id = R.id.invoice_status;
      TextView invoiceStatus = ViewBindings.findChildViewById(rootView, id);
      if (invoiceStatus == null) {
        break missingId;
      }

      id = R.id.invoice_status_img;
      ImageView invoiceStatusImg = ViewBindings.findChildViewById(rootView, id);
      if (invoiceStatusImg == null) {
        break missingId;
      }

      id = R.id.invoice_status_title;
      TextView invoiceStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (invoiceStatusTitle == null) {
        break missingId;
      }

      // Casting throws ClassCastException when rootView is not a ConstraintLayout; this is reached
      // only after all five lookups succeed.
      return new ItemInvoiceStatusBinding((ConstraintLayout) rootView, invoiceAmountTitle,
          invoiceMilestoneItemAmount, invoiceStatus, invoiceStatusImg, invoiceStatusTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
