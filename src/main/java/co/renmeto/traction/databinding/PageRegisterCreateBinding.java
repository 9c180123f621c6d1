/*
 * Binds the page_register_create layout: a ConstraintLayout root holding a back image, a confirm
 * text, a RecyclerView, a Toolbar and a title text. inflate builds the view tree and passes it to
 * bind. bind looks up each child by id and stops at the first one that is absent, throwing with
 * that id's name. Callers then reach the widgets through the public final fields.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class PageRegisterCreateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionBack;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final RecyclerView factoryRecycler;

  @NonNull
  public final Toolbar productToolbar;

  @NonNull
  public final TextView tvToolbarTitle;

  private PageRegisterCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionBack, @NonNull TextView confirm,
      @NonNull RecyclerView factoryRecycler, @NonNull Toolbar productToolbar,
      @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.confirm = confirm;
    this.factoryRecycler = factoryRecycler;
    this.productToolbar = productToolbar;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageRegisterCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageRegisterCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps root as the inflated ConstraintLayout, which bind needs. The
    // addView below does the attaching, so a true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.page_register_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageRegisterCreateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each failed lookup jumps to the throw with id still holding the id just searched. Lookups
    // run in field order, so if both confirm and product_toolbar are absent, the message names
    // confirm.
    missingId: {
      id = R.id.action_back;
      ImageView actionBack = ViewBindings.findChildViewById(rootView, id);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.factoryRecycler;
      RecyclerView factoryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (factoryRecycler == null) {
        break missingId;
      }

      id = R.id.product_toolbar;
      Toolbar productToolbar = ViewBindings.findChildViewById(rootView, id);
      if (productToolbar == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes only after every child is found. A root of another type
      // therefore throws ClassCastException rather than a missing-id error.
      return new PageRegisterCreateBinding((ConstraintLayout) rootView, actionBack, confirm,
          factoryRecycler, productToolbar, tvToolbarTitle);
    }
    // getResourceName gives the full package:type/entry form of the id for the message, for
    // example one ending in id/confirm when the confirm lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
