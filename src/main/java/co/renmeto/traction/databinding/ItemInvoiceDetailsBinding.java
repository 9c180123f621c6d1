/*
 * Binds the item_invoice_details layout, a ConstraintLayout root with three text views. A caller
 * either inflates the layout or passes an existing view to bind. bind fills the fields in order
 * and stops at the first child that cannot be found. The constructor is private, so every instance
 * comes through bind with all three views present.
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
 * Builds a {@link ItemInvoiceDetailsBinding} instance for an xml layout.
 */
public final class ItemInvoiceDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView invoiceMilestoneItemAmount;

  @NonNull
  public final TextView invoiceMilestoneitemDate;

  @NonNull
  public final TextView invoiceMilestoneitemTitle;

  private ItemInvoiceDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView invoiceMilestoneItemAmount, @NonNull TextView invoiceMilestoneitemDate,
      @NonNull TextView invoiceMilestoneitemTitle) {
    this.rootView = rootView;
    this.invoiceMilestoneItemAmount = invoiceMilestoneItemAmount;
    this.invoiceMilestoneitemDate = invoiceMilestoneitemDate;
    this.invoiceMilestoneitemTitle = invoiceMilestoneitemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvoiceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvoiceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the root the parent's layout parameters
    // and still returns the root, not the parent.
    View root = inflater.inflate(R.layout.item_invoice_details, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvoiceDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    missingId: {
      // The amount view is checked first, so when several views are missing the message names
      // invoice_milestone_item_amount.
      id = R.id.invoice_milestone_item_amount;
      TextView invoiceMilestoneItemAmount = ViewBindings.findChildViewById(rootView, id);
      if (invoiceMilestoneItemAmount == null) {
        break missingId;
      }

      // This field holds the view with id invoice_milestoneitem_date.
      id = R.id.invoice_milestoneitem_date;
      TextView invoiceMilestoneitemDate = ViewBindings.findChildViewById(rootView, id);
      if (invoiceMilestoneitemDate == null) {
        break missingId;
      }

      // invoiceMilestoneitemTitle is bound to invoice_milestoneitem_title.
      id = R.id.invoice_milestoneitem_title;
      TextView invoiceMilestoneitemTitle = ViewBindings.findChildViewById(rootView, id);
      if (invoiceMilestoneitemTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the bound view has another type.
      return new ItemInvoiceDetailsBinding((ConstraintLayout) rootView, invoiceMilestoneItemAmount,
          invoiceMilestoneitemDate, invoiceMilestoneitemTitle);
    }
    // getResourceName yields the full package:id/entry form of the id left by the failed lookup,
    // which the message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
