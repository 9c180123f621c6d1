/*
 * Binds the two text views of the item_invoice_details_name layout to a ConstraintLayout root.
 * Callers obtain an instance through inflate, which inflates without attaching and then calls
 * bind, or through bind on an existing view. bind checks both children before constructing, so a
 * returned binding never has a null field.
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

/**
 * Builds a {@link ItemInvoiceDetailsNameBinding} instance for an xml layout.
 */
public final class ItemInvoiceDetailsNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView invoiceDetailsName;

  @NonNull
  public final TextView invoiceDetailsSn;

  private ItemInvoiceDetailsNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView invoiceDetailsName, @NonNull TextView invoiceDetailsSn) {
    this.rootView = rootView;
    this.invoiceDetailsName = invoiceDetailsName;
    this.invoiceDetailsSn = invoiceDetailsSn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvoiceDetailsNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvoiceDetailsNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, so the returned view is the layout root that
    // bind expects to cast.
    View root = inflater.inflate(R.layout.item_invoice_details_name, parent, false);
    // This addView needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvoiceDetailsNameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // invoice_details_name is looked up before invoice_details_sn. If both are absent, the
    // exception names invoice_details_name only.
    missingId: {
      id = R.id.invoice_details_name;
      TextView invoiceDetailsName = ViewBindings.findChildViewById(rootView, id);
      if (invoiceDetailsName == null) {
        break missingId;
      }

      id = R.id.invoice_details_sn;
      TextView invoiceDetailsSn = ViewBindings.findChildViewById(rootView, id);
      if (invoiceDetailsSn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new ItemInvoiceDetailsNameBinding((ConstraintLayout) rootView, invoiceDetailsName,
          invoiceDetailsSn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
