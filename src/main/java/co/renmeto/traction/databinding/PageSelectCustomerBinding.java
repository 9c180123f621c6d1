/*
 * Binds page_select_customer: a ConstraintLayout root with a close image, two text views, a
 * Toolbar and an included layout. The view under id factoryRecycler is bound as a nested
 * PageHomeCustomersBinding, so the included layout's views are reached through that field. bind
 * resolves five ids in order and throws naming the first one absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class PageSelectCustomerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionClose;

  /**
   * Holds a PageHomeCustomersBinding, not a RecyclerView. It is built by calling
   * PageHomeCustomersBinding.bind on the view with id factoryRecycler.
   */
  @NonNull
  public final PageHomeCustomersBinding factoryRecycler;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final Toolbar toolbar2;

  private PageSelectCustomerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionClose, @NonNull PageHomeCustomersBinding factoryRecycler,
      @NonNull TextView textView18, @NonNull TextView textView19, @NonNull Toolbar toolbar2) {
    this.rootView = rootView;
    this.actionClose = actionClose;
    this.factoryRecycler = factoryRecycler;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.toolbar2 = toolbar2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageSelectCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageSelectCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the inflated ConstraintLayout for bind. With
    // attachToParent true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.page_select_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageSelectCustomerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in the order action_close, factoryRecycler, textView18, textView19, toolbar2,
    // and each failure breaks out with id still set. If textView19 and toolbar2 are both absent,
    // the message names textView19.
    missingId: {
      id = R.id.action_close;
      ImageView actionClose = ViewBindings.findChildViewById(rootView, id);
      if (actionClose == null) {
        break missingId;
      }

      id = R.id.factoryRecycler;
      // Looked up as a plain View because only the nested binding built from it is kept.
      View factoryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (factoryRecycler == null) {
        break missingId;
      }
      // A view absent inside the include makes PageHomeCustomersBinding.bind throw its own
      // exception, before textView18 and the later ids are checked.
      PageHomeCustomersBinding binding_factoryRecycler = PageHomeCustomersBinding.bind(factoryRecycler);

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.toolbar2;
      Toolbar toolbar2 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar2 == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root of another type throws
      // ClassCastException rather than a missing-id error.
      return new PageSelectCustomerBinding((ConstraintLayout) rootView, actionClose,
          binding_factoryRecycler, textView18, textView19, toolbar2);
    }
    // getResourceName turns the failed id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
