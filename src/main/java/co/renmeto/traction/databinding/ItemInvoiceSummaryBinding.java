/*
 * Binds the invoice summary layout, a LinearLayoutCompat root holding a balance text and an
 * outstanding-payment text. inflate creates the tree, adds it to a parent if asked, and passes the
 * root to bind. bind checks both children and builds the holder or throws naming the first missing
 * id.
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

public final class ItemInvoiceSummaryBinding implements ViewBinding {
  /**
   * The root is typed as LinearLayoutCompat, so the cast in bind needs that class or a subclass at
   * the top of the layout.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView balance;

  @NonNull
  public final TextView tvOutstandingPayment;

  private ItemInvoiceSummaryBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView balance,
      @NonNull TextView tvOutstandingPayment) {
    this.rootView = rootView;
    this.balance = balance;
    this.tvOutstandingPayment = tvOutstandingPayment;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvoiceSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates detached so bind receives the item root. attachToParent true requires a
   * non-null parent, or addView throws NullPointerException.
   */
  @NonNull
  public static ItemInvoiceSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_invoice_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvoiceSummaryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      // The layout id is tv_outstanding_payment while the field is tvOutstandingPayment. It is
      // checked after balance, so it is named in the error only if balance was found.
      id = R.id.tv_outstanding_payment;
      TextView tvOutstandingPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvOutstandingPayment == null) {
        break missingId;
      }

      // Casting throws ClassCastException if rootView is not a LinearLayoutCompat.
      return new ItemInvoiceSummaryBinding((LinearLayoutCompat) rootView, balance,
          tvOutstandingPayment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
