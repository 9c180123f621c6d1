/*
 * Holds direct references to the six child views of the item_invoice_bill_to_label layout, whose
 * root is a ConstraintLayout, so callers can use them without looking them up again. Both inflate
 * methods end in bind, and bind can also be called on a view that is already inflated. bind finds
 * every child by id before it calls the private constructor, so a built instance never holds a
 * null view.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

/**
 * Builds a {@link ItemInvoiceBillToLabelBinding} instance for an xml layout.
 */
public final class ItemInvoiceBillToLabelBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind casts it from the view passed in.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline53;

  @NonNull
  public final Guideline guideline55;

  @NonNull
  public final Guideline guideline56;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvInvoiceNo;

  private ItemInvoiceBillToLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline53, @NonNull Guideline guideline55,
      @NonNull Guideline guideline56, @NonNull TextView tvAddress,
      @NonNull TextView tvCustomerName, @NonNull TextView tvInvoiceNo) {
    this.rootView = rootView;
    this.guideline53 = guideline53;
    this.guideline55 = guideline55;
    this.guideline56 = guideline56;
    this.tvAddress = tvAddress;
    this.tvCustomerName = tvCustomerName;
    this.tvInvoiceNo = tvInvoiceNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvoiceBillToLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvoiceBillToLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout's own root rather than the
    // parent, which is what bind casts. Passing parent still lets that root take layout parameters
    // from it.
    View root = inflater.inflate(R.layout.item_invoice_bill_to_label, parent, false);
    // Attaching is done here by hand. parent must be non-null whenever attachToParent is true,
    // because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvoiceBillToLabelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // Lookups run in a fixed order, and the first absent view ends the block, so only that id is
    // reported. For example, if guideline55 is absent, id still holds R.id.guideline55 when
    // control reaches the throw, and later views are never checked.
    missingId: {
      id = R.id.guideline53;
      Guideline guideline53 = ViewBindings.findChildViewById(rootView, id);
      if (guideline53 == null) {
        break missingId;
      }

      id = R.id.guideline55;
      Guideline guideline55 = ViewBindings.findChildViewById(rootView, id);
      if (guideline55 == null) {
        break missingId;
      }

      id = R.id.guideline56;
      Guideline guideline56 = ViewBindings.findChildViewById(rootView, id);
      if (guideline56 == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_customerName;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_invoiceNo;
      TextView tvInvoiceNo = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceNo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new ItemInvoiceBillToLabelBinding((ConstraintLayout) rootView, guideline53,
          guideline55, guideline56, tvAddress, tvCustomerName, tvInvoiceNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
