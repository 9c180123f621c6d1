/*
 * Binds the record-payment item layout, a ConstraintLayout root holding an icon and a text label.
 * inflate creates the views, adds them to a parent if asked, and then calls bind. bind resolves
 * both children by id and builds the holder. A missing child ends in a NullPointerException naming
 * its id.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class ItemInvoiceRecordPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as AppCompatImageView, so a view under this id of another class makes the lookup
   * throw ClassCastException instead of being reported as missing.
   */
  @NonNull
  public final AppCompatImageView imageView3;

  @NonNull
  public final TextView invoiceAddItemText;

  private ItemInvoiceRecordPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageView3, @NonNull TextView invoiceAddItemText) {
    this.rootView = rootView;
    this.imageView3 = imageView3;
    this.invoiceAddItemText = invoiceAddItemText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvoiceRecordPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates detached so the returned view is the item root that bind needs; a null parent
   * with attachToParent true throws NullPointerException.
   */
  @NonNull
  public static ItemInvoiceRecordPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_invoice_record_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvoiceRecordPaymentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The image is checked first, so if both children are absent the message names imageView3.
      id = R.id.imageView3;
      AppCompatImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.invoiceAddItemText;
      TextView invoiceAddItemText = ViewBindings.findChildViewById(rootView, id);
      if (invoiceAddItemText == null) {
        break missingId;
      }

      // Casting throws ClassCastException if rootView is not a ConstraintLayout, which happens
      // only after both lookups succeed.
      return new ItemInvoiceRecordPaymentBinding((ConstraintLayout) rootView, imageView3, invoiceAddItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
