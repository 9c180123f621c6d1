/*
 * Binds the page_bank_transfer layout: its root ConstraintLayout, a FrameLayout, and three
 * included sub-layouts that are each wrapped in their own binding object, two as
 * ItemContainedOutlineButtonBinding and one as IncludeToolbarBinding. inflate creates the view
 * tree and hands it to bind. bind resolves each child by id in a fixed order, so a caller gets
 * either a binding with every field set or a NullPointerException naming the first id not found.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class PageBankTransferBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItemContainedOutlineButtonBinding btnNext;

  @NonNull
  public final ItemContainedOutlineButtonBinding btnSaveTicket;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final IncludeToolbarBinding include2;

  private PageBankTransferBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemContainedOutlineButtonBinding btnNext,
      @NonNull ItemContainedOutlineButtonBinding btnSaveTicket,
      @NonNull FrameLayout frameLayout2, @NonNull IncludeToolbarBinding include2) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnSaveTicket = btnSaveTicket;
    this.frameLayout2 = frameLayout2;
    this.include2 = include2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageBankTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageBankTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.page_bank_transfer, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageBankTransferBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Included sub-layouts are looked up as plain Views and then passed to the matching
      // binding's bind, so their inner views are reached through btnNext, btnSaveTicket and
      // include2 rather than through this class.
      View btnNext = ViewBindings.findChildViewById(rootView, R.id.btn_next);
      if (btnNext == null) {
        id = R.id.btn_next;
        break missingId;
      }
      ItemContainedOutlineButtonBinding binding_btnNext = ItemContainedOutlineButtonBinding.bind(btnNext);
      View btnSaveTicket = ViewBindings.findChildViewById(rootView, R.id.btn_save_ticket);
      if (btnSaveTicket == null) {
        id = R.id.btn_save_ticket;
        break missingId;
      }
      ItemContainedOutlineButtonBinding binding_btnSaveTicket = ItemContainedOutlineButtonBinding.bind(btnSaveTicket);
      FrameLayout frameLayout2 = ViewBindings.findChildViewById(rootView, R.id.frameLayout2);
      if (frameLayout2 == null) {
        id = R.id.frameLayout2;
        break missingId;
      }
      View include2 = ViewBindings.findChildViewById(rootView, R.id.include2);
      if (include2 == null) {
        id = R.id.include2;
        break missingId;
      }
      IncludeToolbarBinding binding_include2 = IncludeToolbarBinding.bind(include2);
      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws a
      // ClassCastException here before a binding is built.
      return new PageBankTransferBinding((ConstraintLayout) rootView, binding_btnNext,
          binding_btnSaveTicket, frameLayout2, binding_include2);
    }
    // getResourceName turns the numeric id into its "package:type/entry" text, so a missing
    // btn_save_ticket yields a message ending in "id/btn_save_ticket".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
