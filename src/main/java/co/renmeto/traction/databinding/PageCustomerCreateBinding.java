/*
 * Produces a typed handle on the page_customer_create layout: a ConstraintLayout holding an image
 * view, a button, a nested ConstraintLayout, a recycler and a LinearLayout group. Both inflate
 * overloads end in bind, which resolves the five children in field order and fails fast on the
 * first absent one. A successful return therefore means every field holds a found view.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class PageCustomerCreateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionMenuOption;

  @NonNull
  public final AppCompatButton btnCharge;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final RecyclerView factoryRecycler;

  @NonNull
  public final LinearLayout saveInvoiceGrp;

  private PageCustomerCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionMenuOption, @NonNull AppCompatButton btnCharge,
      @NonNull ConstraintLayout clToolbar, @NonNull RecyclerView factoryRecycler,
      @NonNull LinearLayout saveInvoiceGrp) {
    this.rootView = rootView;
    this.actionMenuOption = actionMenuOption;
    this.btnCharge = btnCharge;
    this.clToolbar = clToolbar;
    this.factoryRecycler = factoryRecycler;
    this.saveInvoiceGrp = saveInvoiceGrp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageCustomerCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build layout params for the
    // root, and the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageCustomerCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.page_customer_create, parent, false);
    // attachToParent true with a null parent throws NullPointerException here, since nothing above
    // checks parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageCustomerCreateBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookup order decides which id appears in the error. With btnCharge and factoryRecycler
      // both missing, the message names btnCharge, because the break happens at the first null.
      id = R.id.actionMenuOption;
      ImageView actionMenuOption = ViewBindings.findChildViewById(rootView, id);
      if (actionMenuOption == null) {
        break missingId;
      }

      id = R.id.btnCharge;
      AppCompatButton btnCharge = ViewBindings.findChildViewById(rootView, id);
      if (btnCharge == null) {
        break missingId;
      }

      id = R.id.clToolbar;
      ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      id = R.id.factoryRecycler;
      RecyclerView factoryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (factoryRecycler == null) {
        break missingId;
      }

      id = R.id.saveInvoiceGrp;
      LinearLayout saveInvoiceGrp = ViewBindings.findChildViewById(rootView, id);
      if (saveInvoiceGrp == null) {
        break missingId;
      }

      // The root is cast rather than searched, so calling bind on a view that is not a
      // ConstraintLayout fails with ClassCastException even when every child exists.
      return new PageCustomerCreateBinding((ConstraintLayout) rootView, actionMenuOption, btnCharge,
          clToolbar, factoryRecycler, saveInvoiceGrp);
    }
    // getResourceName turns the numeric id into a package:id/entry form for the message, for
    // example one ending in id/saveInvoiceGrp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
