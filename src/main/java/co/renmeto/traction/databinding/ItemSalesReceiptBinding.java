/*
 * Binds the views of the item_sales_receipt layout, whose root is a ConstraintLayout. inflate
 * creates the layout and passes its root to bind. bind looks up three Guidelines and six TextViews
 * by id, in the order the fields are declared. If every one is found, it builds the instance
 * through the private constructor. Otherwise it throws a NullPointerException naming the first id
 * that has no match.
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

public final class ItemSalesReceiptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines are bound like any other child, so a layout without guideline107, guideline108 or
   * guideline109 makes bind throw.
   */
  @NonNull
  public final Guideline guideline107;

  @NonNull
  public final Guideline guideline108;

  @NonNull
  public final Guideline guideline109;

  @NonNull
  public final TextView textView67;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPaymentMethod;

  @NonNull
  public final TextView tvReceiptNo;

  @NonNull
  public final TextView tvReissueReceipt;

  /**
   * All ten references are stored as given; the instance never looks views up again, so fields
   * reflect the hierarchy at bind time.
   */
  private ItemSalesReceiptBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline107, @NonNull Guideline guideline108,
      @NonNull Guideline guideline109, @NonNull TextView textView67, @NonNull TextView tvAmount,
      @NonNull TextView tvDate, @NonNull TextView tvPaymentMethod, @NonNull TextView tvReceiptNo,
      @NonNull TextView tvReissueReceipt) {
    this.rootView = rootView;
    this.guideline107 = guideline107;
    this.guideline108 = guideline108;
    this.guideline109 = guideline109;
    this.textView67 = textView67;
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvReceiptNo = tvReceiptNo;
    this.tvReissueReceipt = tvReissueReceipt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSalesReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root carries no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSalesReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested, so the add happens below;
    // attachToParent true with a null parent fails on addView.
    View root = inflater.inflate(R.layout.item_sales_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attachment, so a failed bind leaves the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemSalesReceiptBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is guideline107, guideline108, guideline109, textView67, tv_amount, tv_date,
    // tv_payment_method, tv_receipt_no, tv_reissue_receipt. A break leaves id holding the failed
    // lookup, so later ids are never checked.
    missingId: {
      id = R.id.guideline107;
      Guideline guideline107 = ViewBindings.findChildViewById(rootView, id);
      if (guideline107 == null) {
        break missingId;
      }

      id = R.id.guideline108;
      Guideline guideline108 = ViewBindings.findChildViewById(rootView, id);
      if (guideline108 == null) {
        break missingId;
      }

      id = R.id.guideline109;
      Guideline guideline109 = ViewBindings.findChildViewById(rootView, id);
      if (guideline109 == null) {
        break missingId;
      }

      id = R.id.textView67;
      TextView textView67 = ViewBindings.findChildViewById(rootView, id);
      if (textView67 == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_payment_method;
      TextView tvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tv_receipt_no;
      TextView tvReceiptNo = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiptNo == null) {
        break missingId;
      }

      id = R.id.tv_reissue_receipt;
      TextView tvReissueReceipt = ViewBindings.findChildViewById(rootView, id);
      if (tvReissueReceipt == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemSalesReceiptBinding((ConstraintLayout) rootView, guideline107, guideline108,
          guideline109, textView67, tvAmount, tvDate, tvPaymentMethod, tvReceiptNo,
          tvReissueReceipt);
    }
    // Reached only through a break; the message ends with the entry name of the missing view, such
    // as id/tv_receipt_no.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
