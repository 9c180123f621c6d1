/*
 * Binds the receipt row layout: a LinearLayout root holding two label texts and two amount texts.
 * inflate creates the views and passes the root to bind. bind requires all four children and
 * returns a holder whose fields never change after construction.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class ItemInvoiceReceiptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView receiptSubTotal;

  @NonNull
  public final TextView receiptTotalDue;

  @NonNull
  public final TextView tvLabelOne;

  @NonNull
  public final TextView tvLabelTwo;

  /**
   * Reached only from bind, so each TextView passed in has already been found under rootView.
   */
  private ItemInvoiceReceiptBinding(@NonNull LinearLayout rootView,
      @NonNull TextView receiptSubTotal, @NonNull TextView receiptTotalDue,
      @NonNull TextView tvLabelOne, @NonNull TextView tvLabelTwo) {
    this.rootView = rootView;
    this.receiptSubTotal = receiptSubTotal;
    this.receiptTotalDue = receiptTotalDue;
    this.tvLabelOne = tvLabelOne;
    this.tvLabelTwo = tvLabelTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes produce no LayoutParams at inflation time; the
   * container that later adds the view has to supply them.
   */
  @NonNull
  public static ItemInvoiceReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent must be false when parent is null, otherwise addView throws
   * NullPointerException. Inflating detached keeps the returned view as the LinearLayout root that
   * bind casts.
   */
  @NonNull
  public static ItemInvoiceReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_invoice_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvoiceReceiptBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Children are checked in this order. If both totals are present but tvLabelOne is missing,
      // the exception names tvLabelOne and tvLabelTwo is never searched.
      id = R.id.receiptSubTotal;
      TextView receiptSubTotal = ViewBindings.findChildViewById(rootView, id);
      if (receiptSubTotal == null) {
        break missingId;
      }

      id = R.id.receiptTotalDue;
      TextView receiptTotalDue = ViewBindings.findChildViewById(rootView, id);
      if (receiptTotalDue == null) {
        break missingId;
      }

      id = R.id.tvLabelOne;
      TextView tvLabelOne = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelOne == null) {
        break missingId;
      }

      id = R.id.tvLabelTwo;
      TextView tvLabelTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTwo == null) {
        break missingId;
      }

      // Casting throws ClassCastException when the given root is not a LinearLayout.
      return new ItemInvoiceReceiptBinding((LinearLayout) rootView, receiptSubTotal,
          receiptTotalDue, tvLabelOne, tvLabelTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
