/*
 * Ties the page_home_customers layout to typed references for its back and save actions, its
 * toolbar, its title text and a vertical fast scroller. Callers either call inflate, which always
 * ends in bind, or call bind on a view they already hold. bind resolves every required id under
 * the root and builds the object only when all five are found; otherwise it throws. The references
 * are final and set once in the private constructor, so a binding never changes which views it
 * points to.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

import xyz.danoz.recyclerviewfastscroller.vertical.VerticalRecyclerViewFastScroller;

public final class PageHomeCustomersBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView actionBack;

  @NonNull
  public final TextView actionSave;

  @NonNull
  public final Toolbar customerToolbar;

  @NonNull
  public final VerticalRecyclerViewFastScroller fastScroller;

  @NonNull
  public final TextView toolbarCreateTitle;

  private PageHomeCustomersBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView actionBack, @NonNull TextView actionSave,
      @NonNull Toolbar customerToolbar, @NonNull VerticalRecyclerViewFastScroller fastScroller,
      @NonNull TextView toolbarCreateTitle) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionSave = actionSave;
    this.customerToolbar = customerToolbar;
    this.fastScroller = fastScroller;
    this.toolbarCreateTitle = toolbarCreateTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageHomeCustomersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageHomeCustomersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always false here and is done by hand below.
    View root = inflater.inflate(R.layout.page_home_customers, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageHomeCustomersBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.actionBack;
      // Lookups run in a fixed order, so if several ids are missing the exception names the first
      // one. With both actionSave and fastScroller absent, the message reports actionSave and the
      // later lookups never run.
      AppCompatImageView actionBack = ViewBindings.findChildViewById(rootView, id);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.actionSave;
      TextView actionSave = ViewBindings.findChildViewById(rootView, id);
      if (actionSave == null) {
        break missingId;
      }

      id = R.id.customer_toolbar;
      Toolbar customerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customerToolbar == null) {
        break missingId;
      }

      id = R.id.fastScroller;
      VerticalRecyclerViewFastScroller fastScroller = ViewBindings.findChildViewById(rootView, id);
      if (fastScroller == null) {
        break missingId;
      }

      id = R.id.toolbar_create_title;
      TextView toolbarCreateTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCreateTitle == null) {
        break missingId;
      }

      return new PageHomeCustomersBinding((FrameLayout) rootView, actionBack, actionSave,
          customerToolbar, fastScroller, toolbarCreateTitle);
    }
    // The resource name has the form package:type/entry, e.g.
    // "co.renmeto.traction:id/actionSave".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
