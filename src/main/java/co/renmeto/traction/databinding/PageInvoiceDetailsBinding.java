/*
 * Gives typed access to the page_invoice_details layout: an ImageView, an inner ConstraintLayout,
 * a RecyclerView and a FrameLayout beneath a ConstraintLayout root. inflate builds the tree and
 * passes its root to bind. bind looks the four views up in order and throws a NullPointerException
 * naming the first id that is absent.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class PageInvoiceDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionMenuOption;

  /**
   * A ConstraintLayout child found by id clToolbar, separate from the root ConstraintLayout that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final RecyclerView factoryRecycler;

  @NonNull
  public final FrameLayout flCharge;

  private PageInvoiceDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionMenuOption, @NonNull ConstraintLayout clToolbar,
      @NonNull RecyclerView factoryRecycler, @NonNull FrameLayout flCharge) {
    this.rootView = rootView;
    this.actionMenuOption = actionMenuOption;
    this.clToolbar = clToolbar;
    this.factoryRecycler = factoryRecycler;
    this.flCharge = flCharge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageInvoiceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageInvoiceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the call returns this layout's root, which bind needs. parent
    // only lends layout params, and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.page_invoice_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageInvoiceDetailsBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // id is set before each lookup, so a break reports the view that failed. For example, if only
    // fl_charge is missing, the first three checks pass and the message names fl_charge.
    missingId: {
      id = R.id.action_menuOption;
      ImageView actionMenuOption = ViewBindings.findChildViewById(rootView, id);
      if (actionMenuOption == null) {
        break missingId;
      }

      id = R.id.clToolbar;
      ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      id = R.id.factory_recycler;
      RecyclerView factoryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (factoryRecycler == null) {
        break missingId;
      }

      id = R.id.fl_charge;
      FrameLayout flCharge = ViewBindings.findChildViewById(rootView, id);
      if (flCharge == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; the inner clToolbar is a different view.
      return new PageInvoiceDetailsBinding((ConstraintLayout) rootView, actionMenuOption, clToolbar,
          factoryRecycler, flCharge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
