/*
 * Binds the item_three_column_invoice_label layout, a ConstraintLayout root with four guidelines
 * and three text views for amount due, due date and invoice number. Each inflate overload ends in
 * bind, which resolves the children one by one in declaration order. It either returns a binding
 * holding every view or throws a NullPointerException naming the first ID it could not find.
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

public final class ItemThreeColumnInvoiceLabelBinding implements ViewBinding {
  /**
   * Exposed through getRoot; the cast in bind means the inflated layout's root must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline53;

  @NonNull
  public final Guideline guideline54;

  @NonNull
  public final Guideline guideline55;

  @NonNull
  public final Guideline guideline56;

  @NonNull
  public final TextView tvAmountDue;

  @NonNull
  public final TextView tvDueDate;

  @NonNull
  public final TextView tvInvoiceNo;

  private ItemThreeColumnInvoiceLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline53, @NonNull Guideline guideline54,
      @NonNull Guideline guideline55, @NonNull Guideline guideline56,
      @NonNull TextView tvAmountDue, @NonNull TextView tvDueDate, @NonNull TextView tvInvoiceNo) {
    this.rootView = rootView;
    this.guideline53 = guideline53;
    this.guideline54 = guideline54;
    this.guideline55 = guideline55;
    this.guideline56 = guideline56;
    this.tvAmountDue = tvAmountDue;
    this.tvDueDate = tvDueDate;
    this.tvInvoiceNo = tvInvoiceNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThreeColumnInvoiceLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attaching, so the returned
    // root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThreeColumnInvoiceLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater here; parent only supplies layout params, and
    // attaching is left to the check below.
    View root = inflater.inflate(R.layout.item_three_column_invoice_label, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this throws a NullPointerException before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThreeColumnInvoiceLabelBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Control leaves this block early on the first null lookup, carrying the current ID to the
    // error path after it.
    missingId: {
      id = R.id.guideline53;
      Guideline guideline53 = ViewBindings.findChildViewById(rootView, id);
      if (guideline53 == null) {
        break missingId;
      }

      id = R.id.guideline54;
      Guideline guideline54 = ViewBindings.findChildViewById(rootView, id);
      if (guideline54 == null) {
        break missingId;
      }

      id = R.id.guideline55;
      Guideline guideline55 = ViewBindings.findChildViewById(rootView, id);
      if (guideline55 == null) {
        break missingId;
      }

      id = R.id.guideline56;
      Guideline guideline56 = ViewBindings.findChildViewById(rootView, id);
      if (guideline56 == null) {
        break missingId;
      }

      id = R.id.tvAmountDue;
      TextView tvAmountDue = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountDue == null) {
        break missingId;
      }

      id = R.id.tvDueDate;
      TextView tvDueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDueDate == null) {
        break missingId;
      }

      id = R.id.tvInvoiceNo;
      TextView tvInvoiceNo = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceNo == null) {
        break missingId;
      }

      // Only reached once all seven views were found.
      return new ItemThreeColumnInvoiceLabelBinding((ConstraintLayout) rootView, guideline53,
          guideline54, guideline55, guideline56, tvAmountDue, tvDueDate, tvInvoiceNo);
    }
    // Example: if tvDueDate is missing, id was last set to R.id.tvDueDate, so the exception reads
    // "Missing required view with ID: " followed by that resource's full name, and tvInvoiceNo is
    // never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
