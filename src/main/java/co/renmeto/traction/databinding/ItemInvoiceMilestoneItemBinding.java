/*
 * Binds the item_invoice_milestone_item layout: a ConstraintLayout root with an amount text view,
 * a check box and two more text views. Callers reach bind either directly or through inflate. bind
 * looks up the four children in order and builds the binding only when all are found. Any absent
 * view ends binding with an exception that names its id.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

/**
 * Builds a {@link ItemInvoiceMilestoneItemBinding} instance for an xml layout.
 */
public final class ItemInvoiceMilestoneItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView invoiceMilestoneItemAmount;

  @NonNull
  public final CheckBox invoiceMilestoneItemCheckBox;

  /**
   * Filled from the view with id invoice_milestone_item_charge.
   */
  @NonNull
  public final TextView invoiceMilestoneitemDate;

  /**
   * Filled from the view with id invoice_milestone_item_name.
   */
  @NonNull
  public final TextView invoiceMilestoneitemTitle;

  private ItemInvoiceMilestoneItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView invoiceMilestoneItemAmount,
      @NonNull CheckBox invoiceMilestoneItemCheckBox, @NonNull TextView invoiceMilestoneitemDate,
      @NonNull TextView invoiceMilestoneitemTitle) {
    this.rootView = rootView;
    this.invoiceMilestoneItemAmount = invoiceMilestoneItemAmount;
    this.invoiceMilestoneItemCheckBox = invoiceMilestoneItemCheckBox;
    this.invoiceMilestoneitemDate = invoiceMilestoneitemDate;
    this.invoiceMilestoneitemTitle = invoiceMilestoneitemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvoiceMilestoneItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvoiceMilestoneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the returned view as the layout root, which bind casts.
    View root = inflater.inflate(R.layout.item_invoice_milestone_item, parent, false);
    // parent must be non-null if attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvoiceMilestoneItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    missingId: {
      // The amount view is checked first, so it is the one reported when several views are
      // missing.
      id = R.id.invoice_milestone_item_amount;
      TextView invoiceMilestoneItemAmount = ViewBindings.findChildViewById(rootView, id);
      if (invoiceMilestoneItemAmount == null) {
        break missingId;
      }

      id = R.id.invoice_milestone_item_checkBox;
      CheckBox invoiceMilestoneItemCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (invoiceMilestoneItemCheckBox == null) {
        break missingId;
      }

      // This lookup uses invoice_milestone_item_charge to fill invoiceMilestoneitemDate.
      id = R.id.invoice_milestone_item_charge;
      TextView invoiceMilestoneitemDate = ViewBindings.findChildViewById(rootView, id);
      if (invoiceMilestoneitemDate == null) {
        break missingId;
      }

      id = R.id.invoice_milestone_item_name;
      TextView invoiceMilestoneitemTitle = ViewBindings.findChildViewById(rootView, id);
      if (invoiceMilestoneitemTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemInvoiceMilestoneItemBinding((ConstraintLayout) rootView,
          invoiceMilestoneItemAmount, invoiceMilestoneItemCheckBox, invoiceMilestoneitemDate,
          invoiceMilestoneitemTitle);
    }
    // id still holds the id of the lookup that returned null, and getResourceName turns it into
    // text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
