/*
 * Holds references to the six text views of the item_record_payment_breakdown layout:
 * paymentBalance, paymentInvoiceAmount and paymentMade, plus textView50, textView51 and
 * textView52. inflate creates the layout and calls bind on its root. bind resolves each view by id
 * and returns a binding only when all six exist, so callers can set text on any field without null
 * checks.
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

public final class ItemRecordPaymentBreakdownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView paymentBalance;

  @NonNull
  public final TextView paymentInvoiceAmount;

  @NonNull
  public final TextView paymentMade;

  @NonNull
  public final TextView textView50;

  @NonNull
  public final TextView textView51;

  @NonNull
  public final TextView textView52;

  private ItemRecordPaymentBreakdownBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView paymentBalance, @NonNull TextView paymentInvoiceAmount,
      @NonNull TextView paymentMade, @NonNull TextView textView50, @NonNull TextView textView51,
      @NonNull TextView textView52) {
    this.rootView = rootView;
    this.paymentBalance = paymentBalance;
    this.paymentInvoiceAmount = paymentInvoiceAmount;
    this.paymentMade = paymentMade;
    this.textView50 = textView50;
    this.textView51 = textView51;
    this.textView52 = textView52;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordPaymentBreakdownBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordPaymentBreakdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns this layout's root rather than the
    // parent. That root is what bind and the cast below expect. When attachToParent is true the
    // root is added here instead, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_record_payment_breakdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordPaymentBreakdownBinding bind(@NonNull View rootView) {
    int id;
    // Every id is written to id before it is searched, so a break leaves id on the failing view.
    // With six lookups in a chain, a layout missing payment_made and textView52 is reported only
    // for payment_made, because the chain stops at the first gap.
    missingId: {
      id = R.id.payment_balance;
      TextView paymentBalance = ViewBindings.findChildViewById(rootView, id);
      if (paymentBalance == null) {
        break missingId;
      }

      id = R.id.payment_invoice_amount;
      TextView paymentInvoiceAmount = ViewBindings.findChildViewById(rootView, id);
      if (paymentInvoiceAmount == null) {
        break missingId;
      }

      id = R.id.payment_made;
      TextView paymentMade = ViewBindings.findChildViewById(rootView, id);
      if (paymentMade == null) {
        break missingId;
      }

      // The text views numbered 50 to 52 are required just like the named ones; removing any of
      // them from the layout makes bind throw.
      id = R.id.textView50;
      TextView textView50 = ViewBindings.findChildViewById(rootView, id);
      if (textView50 == null) {
        break missingId;
      }

      id = R.id.textView51;
      TextView textView51 = ViewBindings.findChildViewById(rootView, id);
      if (textView51 == null) {
        break missingId;
      }

      id = R.id.textView52;
      TextView textView52 = ViewBindings.findChildViewById(rootView, id);
      if (textView52 == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; otherwise ClassCastException is thrown here instead of
      // the missing-view error.
      return new ItemRecordPaymentBreakdownBinding((ConstraintLayout) rootView, paymentBalance,
          paymentInvoiceAmount, paymentMade, textView50, textView51, textView52);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Builds the message from the resource name so the failure points to the absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
