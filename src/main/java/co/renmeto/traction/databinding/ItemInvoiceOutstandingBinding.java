/*
 * Binds the item_invoice_outstanding layout, whose root is a LinearLayoutCompat holding one
 * required TextView. Instances come from inflate, which inflates and then calls bind, or from bind
 * on an existing root.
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

public final class ItemInvoiceOutstandingBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvOutstandingPayment;

  private ItemInvoiceOutstandingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView tvOutstandingPayment) {
    this.rootView = rootView;
    this.tvOutstandingPayment = tvOutstandingPayment;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvoiceOutstandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvoiceOutstandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root matching layout params; attaching is done separately below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_invoice_outstanding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvoiceOutstandingBinding bind(@NonNull View rootView) {
    // id keeps the view ID being looked up so a missing view can be reported.
    int id;
    // With a single lookup, the error path can only ever report tv_outstanding_payment.
    missingId: {
      id = R.id.tv_outstanding_payment;
      TextView tvOutstandingPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvOutstandingPayment == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat; a root of another type makes this cast throw
      // ClassCastException.
      return new ItemInvoiceOutstandingBinding((LinearLayoutCompat) rootView, tvOutstandingPayment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
