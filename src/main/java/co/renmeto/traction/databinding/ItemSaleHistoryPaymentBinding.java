/*
 * Holds the nine TextViews of the item_sale_history_payment layout, whose root is a
 * RelativeLayout, as public final fields. Inflation through either inflate overload ends in bind,
 * and bind can also wrap a root inflated elsewhere. bind resolves the children one at a time in
 * the order of its ID checks and constructs the binding only once all nine are present. The first
 * absent child stops it with a NullPointerException naming that child's resource.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class ItemSaleHistoryPaymentBinding implements ViewBinding {
  /**
   * Returned by getRoot with the narrower RelativeLayout type, so callers can use RelativeLayout
   * members without casting.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amountPaid;

  @NonNull
  public final TextView dateValue;

  @NonNull
  public final TextView labelCustomerName;

  @NonNull
  public final TextView labelReIssueReceipt;

  @NonNull
  public final TextView labelSoldBy;

  @NonNull
  public final TextView labelStoreName;

  @NonNull
  public final TextView paymentType;

  @NonNull
  public final TextView receiptValue;

  @NonNull
  public final TextView salesId;

  private ItemSaleHistoryPaymentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView amountPaid, @NonNull TextView dateValue,
      @NonNull TextView labelCustomerName, @NonNull TextView labelReIssueReceipt,
      @NonNull TextView labelSoldBy, @NonNull TextView labelStoreName,
      @NonNull TextView paymentType, @NonNull TextView receiptValue, @NonNull TextView salesId) {
    this.rootView = rootView;
    this.amountPaid = amountPaid;
    this.dateValue = dateValue;
    this.labelCustomerName = labelCustomerName;
    this.labelReIssueReceipt = labelReIssueReceipt;
    this.labelSoldBy = labelSoldBy;
    this.labelStoreName = labelStoreName;
    this.paymentType = paymentType;
    this.receiptValue = receiptValue;
    this.salesId = salesId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSaleHistoryPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach; the caller places the returned root into a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSaleHistoryPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, inflate returns the inflated row itself. addView then
    // attaches it when requested, and a null parent with attachToParent true throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.item_sale_history_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSaleHistoryPaymentBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    missingId: {
      // Checks run in field order from amountPaid to sales_id. If amountPaid and dateValue resolve
      // but label_customer_name does not, id is R.id.label_customer_name when the block exits, and
      // the remaining six lookups are skipped.
      id = R.id.amountPaid;
      TextView amountPaid = ViewBindings.findChildViewById(rootView, id);
      if (amountPaid == null) {
        break missingId;
      }

      id = R.id.dateValue;
      TextView dateValue = ViewBindings.findChildViewById(rootView, id);
      if (dateValue == null) {
        break missingId;
      }

      id = R.id.label_customer_name;
      TextView labelCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (labelCustomerName == null) {
        break missingId;
      }

      id = R.id.label_re_issue_receipt;
      TextView labelReIssueReceipt = ViewBindings.findChildViewById(rootView, id);
      if (labelReIssueReceipt == null) {
        break missingId;
      }

      id = R.id.label_sold_by;
      TextView labelSoldBy = ViewBindings.findChildViewById(rootView, id);
      if (labelSoldBy == null) {
        break missingId;
      }

      id = R.id.label_store_name;
      TextView labelStoreName = ViewBindings.findChildViewById(rootView, id);
      if (labelStoreName == null) {
        break missingId;
      }

      id = R.id.paymentType;
      TextView paymentType = ViewBindings.findChildViewById(rootView, id);
      if (paymentType == null) {
        break missingId;
      }

      id = R.id.receiptValue;
      TextView receiptValue = ViewBindings.findChildViewById(rootView, id);
      if (receiptValue == null) {
        break missingId;
      }

      id = R.id.sales_id;
      TextView salesId = ViewBindings.findChildViewById(rootView, id);
      if (salesId == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException even though
      // every child was found.
      return new ItemSaleHistoryPaymentBinding((RelativeLayout) rootView, amountPaid, dateValue,
          labelCustomerName, labelReIssueReceipt, labelSoldBy, labelStoreName, paymentType,
          receiptValue, salesId);
    }
    // id here is always the ID whose lookup returned null, since each break follows its own
    // assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
