/*
 * Binds the item_invoice_outstanding_due_date layout: a ConstraintLayout root holding a Guideline
 * and four TextViews. Both inflate overloads end in bind, which looks up the five children in
 * declaration order. bind returns a binding only when all five are found; otherwise it throws a
 * NullPointerException naming the first missing ID.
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

public final class ItemInvoiceOutstandingDueDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Guideline is a required child just like the TextViews, so removing it from the layout
   * makes bind throw.
   */
  @NonNull
  public final Guideline guideline86;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvOutstandingAmt;

  @NonNull
  public final TextView tvOutstandingLabel;

  @NonNull
  public final TextView tvPaymentDue;

  /**
   * Private; bind calls it only after all five lookups succeed, so every field is non-null.
   */
  private ItemInvoiceOutstandingDueDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline86, @NonNull TextView tvEdit, @NonNull TextView tvOutstandingAmt,
      @NonNull TextView tvOutstandingLabel, @NonNull TextView tvPaymentDue) {
    this.rootView = rootView;
    this.guideline86 = guideline86;
    this.tvEdit = tvEdit;
    this.tvOutstandingAmt = tvOutstandingAmt;
    this.tvOutstandingLabel = tvOutstandingLabel;
    this.tvPaymentDue = tvPaymentDue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvoiceOutstandingDueDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvoiceOutstandingDueDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for the root; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.item_invoice_outstanding_due_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvoiceOutstandingDueDateBinding bind(@NonNull View rootView) {
    // id keeps the view ID being looked up so a missing view can be reported.
    int id;
    // Lookups run guideline86, tvEdit, tvOutstandingAmt, tvOutstandingLabel, tvPaymentDue, and the
    // first that returns null ends the block.
    missingId: {
      id = R.id.guideline86;
      Guideline guideline86 = ViewBindings.findChildViewById(rootView, id);
      if (guideline86 == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvOutstandingAmt;
      TextView tvOutstandingAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvOutstandingAmt == null) {
        break missingId;
      }

      id = R.id.tvOutstandingLabel;
      TextView tvOutstandingLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOutstandingLabel == null) {
        break missingId;
      }

      id = R.id.tvPaymentDue;
      TextView tvPaymentDue = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentDue == null) {
        break missingId;
      }

      // Requires the layout's root to be a ConstraintLayout; otherwise the cast throws
      // ClassCastException.
      return new ItemInvoiceOutstandingDueDateBinding((ConstraintLayout) rootView, guideline86,
          tvEdit, tvOutstandingAmt, tvOutstandingLabel, tvPaymentDue);
    }
    // For example, if guideline86 and tvEdit are found but tvOutstandingAmt is not, id still holds
    // R.id.tvOutstandingAmt when this line runs, so that is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
