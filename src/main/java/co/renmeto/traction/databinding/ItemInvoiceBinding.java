/*
 * Binds the item_invoice layout, a LinearLayoutCompat root with four text views, into one object
 * whose public final fields are set once by bind. Callers inflate the layout through either
 * inflate method, which passes the new root to bind, or call bind themselves on an existing view.
 * If any of the four ids is absent, the result is an exception rather than a partly filled
 * binding.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

/**
 * Builds a {@link ItemInvoiceBinding} instance for an xml layout.
 */
public final class ItemInvoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView invoiceDueDate;

  @NonNull
  public final TextView invoiceName;

  @NonNull
  public final TextView invoiceRecordDate;

  @NonNull
  public final TextView invoiceRecordInvoiceAmount;

  private ItemInvoiceBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView invoiceDueDate, @NonNull TextView invoiceName,
      @NonNull TextView invoiceRecordDate, @NonNull TextView invoiceRecordInvoiceAmount) {
    this.rootView = rootView;
    this.invoiceDueDate = invoiceDueDate;
    this.invoiceName = invoiceName;
    this.invoiceRecordDate = invoiceRecordDate;
    this.invoiceRecordInvoiceAmount = invoiceRecordInvoiceAmount;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return the layout's own root, which bind then
    // casts to LinearLayoutCompat.
    View root = inflater.inflate(R.layout.item_invoice, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvoiceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // Checks run from invoice_dueDate to invoiceRecord_invoice_amount. The break on the first
    // missing view leaves id set to that view's id, so the message names the first gap in this
    // order.
    missingId: {
      id = R.id.invoice_dueDate;
      TextView invoiceDueDate = ViewBindings.findChildViewById(rootView, id);
      if (invoiceDueDate == null) {
        break missingId;
      }

      id = R.id.invoice_name;
      TextView invoiceName = ViewBindings.findChildViewById(rootView, id);
      if (invoiceName == null) {
        break missingId;
      }

      id = R.id.invoice_recordDate;
      TextView invoiceRecordDate = ViewBindings.findChildViewById(rootView, id);
      if (invoiceRecordDate == null) {
        break missingId;
      }

      id = R.id.invoiceRecord_invoice_amount;
      TextView invoiceRecordInvoiceAmount = ViewBindings.findChildViewById(rootView, id);
      if (invoiceRecordInvoiceAmount == null) {
        break missingId;
      }

      // The root view is cast without a check; a root of another type throws ClassCastException
      // here.
      return new ItemInvoiceBinding((LinearLayoutCompat) rootView, invoiceDueDate, invoiceName,
          invoiceRecordDate, invoiceRecordInvoiceAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
