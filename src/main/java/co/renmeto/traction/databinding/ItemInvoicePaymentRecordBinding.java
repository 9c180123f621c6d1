/*
 * Binds the item_invoice_payment_record layout: two TextViews under a ConstraintLayout root.
 * inflate creates the view and passes it to bind. bind finds both children by ID and returns a
 * binding, or throws naming the first one that is missing.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class ItemInvoicePaymentRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView invoiceRecordPayment;

  @NonNull
  public final TextView paymentHeader;

  /**
   * Private, so only bind constructs it, after both lookups have succeeded.
   */
  private ItemInvoicePaymentRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView invoiceRecordPayment, @NonNull TextView paymentHeader) {
    this.rootView = rootView;
    this.invoiceRecordPayment = invoiceRecordPayment;
    this.paymentHeader = paymentHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvoicePaymentRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvoicePaymentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToParent true makes the addView below run,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_invoice_payment_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvoicePaymentRecordBinding bind(@NonNull View rootView) {
    // id keeps the view ID being looked up so a missing view can be reported.
    int id;
    // invoice_record_payment is looked up before payment_header, so when both are missing only
    // invoice_record_payment is named.
    missingId: {
      id = R.id.invoice_record_payment;
      TextView invoiceRecordPayment = ViewBindings.findChildViewById(rootView, id);
      if (invoiceRecordPayment == null) {
        break missingId;
      }

      id = R.id.payment_header;
      TextView paymentHeader = ViewBindings.findChildViewById(rootView, id);
      if (paymentHeader == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ItemInvoicePaymentRecordBinding((ConstraintLayout) rootView, invoiceRecordPayment,
          paymentHeader);
    }
    // If invoice_record_payment is found but payment_header is not, id is R.id.payment_header and
    // its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
