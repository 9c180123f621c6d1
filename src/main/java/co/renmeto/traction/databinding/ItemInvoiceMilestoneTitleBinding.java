/*
 * Binds the item_invoice_milestone_title layout: an EditText, a TextView and an ImageView under a
 * ConstraintLayout root. inflate creates the view hierarchy and hands the root to bind. bind
 * resolves the three children in order and builds the binding only if all are present; otherwise
 * it throws, naming the first missing ID.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class ItemInvoiceMilestoneTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText invoiceMilestoneTitle;

  @NonNull
  public final TextView milestoneTitleSn;

  @NonNull
  public final ImageView removeMilestoneItem;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ItemInvoiceMilestoneTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText invoiceMilestoneTitle, @NonNull TextView milestoneTitleSn,
      @NonNull ImageView removeMilestoneItem) {
    this.rootView = rootView;
    this.invoiceMilestoneTitle = invoiceMilestoneTitle;
    this.milestoneTitleSn = milestoneTitleSn;
    this.removeMilestoneItem = removeMilestoneItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvoiceMilestoneTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvoiceMilestoneTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment happens through the explicit
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_invoice_milestone_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvoiceMilestoneTitleBinding bind(@NonNull View rootView) {
    // id keeps the view ID being looked up so a missing view can be reported.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set,
    // skipping the constructor.
    missingId: {
      id = R.id.invoice_milestone_title;
      EditText invoiceMilestoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (invoiceMilestoneTitle == null) {
        break missingId;
      }

      id = R.id.milestone_title_sn;
      TextView milestoneTitleSn = ViewBindings.findChildViewById(rootView, id);
      if (milestoneTitleSn == null) {
        break missingId;
      }

      id = R.id.remove_milestone_item;
      ImageView removeMilestoneItem = ViewBindings.findChildViewById(rootView, id);
      if (removeMilestoneItem == null) {
        break missingId;
      }

      // Assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemInvoiceMilestoneTitleBinding((ConstraintLayout) rootView,
          invoiceMilestoneTitle, milestoneTitleSn, removeMilestoneItem);
    }
    // If invoice_milestone_title is present but milestone_title_sn is not, id is
    // R.id.milestone_title_sn and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
