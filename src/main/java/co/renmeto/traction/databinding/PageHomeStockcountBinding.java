/*
 * Gives typed access to the page_home_stockcount layout, whose FrameLayout root holds a Toolbar,
 * several TextViews, a checkbox, a LinearLayout, a RecyclerView, an inner FrameLayout and an
 * include view bound through PageHomeCustomerEmptyBinding. inflate builds the tree and passes its
 * root to bind. bind resolves eight child views in a fixed order, wraps the include view in its
 * own nested binding, and throws a NullPointerException naming the first id it cannot find.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class PageHomeStockcountBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView actionSave;

  @NonNull
  public final AppCompatCheckBox cbAllCategories;

  @NonNull
  public final Toolbar customerToolbar;

  @NonNull
  public final RecyclerView factoryRecycler;

  /**
   * Distinct from rootView: this is the child with id frame_container, while getRoot returns the
   * outer FrameLayout.
   */
  @NonNull
  public final FrameLayout frameContainer;

  /**
   * Nested binding over the view under R.id.include; a missing include view fails in bind before
   * the nested bind is ever called.
   */
  @NonNull
  public final PageHomeCustomerEmptyBinding include;

  @NonNull
  public final LinearLayout llAllCategorie;

  @NonNull
  public final TextView tvAllCategories;

  private PageHomeStockcountBinding(@NonNull FrameLayout rootView, @NonNull TextView actionSave,
      @NonNull AppCompatCheckBox cbAllCategories, @NonNull Toolbar customerToolbar,
      @NonNull RecyclerView factoryRecycler, @NonNull FrameLayout frameContainer,
      @NonNull PageHomeCustomerEmptyBinding include, @NonNull LinearLayout llAllCategorie,
      @NonNull TextView tvAllCategories) {
    this.rootView = rootView;
    this.actionSave = actionSave;
    this.cbAllCategories = cbAllCategories;
    this.customerToolbar = customerToolbar;
    this.factoryRecycler = factoryRecycler;
    this.frameContainer = frameContainer;
    this.include = include;
    this.llAllCategorie = llAllCategorie;
    this.tvAllCategories = tvAllCategories;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageHomeStockcountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageHomeStockcountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns this layout's root rather than the parent, which bind
    // needs; parent only supplies layout params. Passing attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.page_home_stockcount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageHomeStockcountBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Lookups run in field order and each sets id first, so a break leaves id on the failing view.
    // For example, if action_save, cb_allCategories and customer_toolbar all resolve but
    // factory_recycler does not, the fourth check breaks and the message names factory_recycler;
    // later views are never looked up.
    missingId: {
      id = R.id.action_save;
      TextView actionSave = ViewBindings.findChildViewById(rootView, id);
      if (actionSave == null) {
        break missingId;
      }

      id = R.id.cb_allCategories;
      AppCompatCheckBox cbAllCategories = ViewBindings.findChildViewById(rootView, id);
      if (cbAllCategories == null) {
        break missingId;
      }

      id = R.id.customer_toolbar;
      Toolbar customerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customerToolbar == null) {
        break missingId;
      }

      id = R.id.factory_recycler;
      RecyclerView factoryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (factoryRecycler == null) {
        break missingId;
      }

      id = R.id.frame_container;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The nested bind runs as soon as the include view is found, before ll_allCategorie and
      // tv_allCategories are checked.
      PageHomeCustomerEmptyBinding binding_include = PageHomeCustomerEmptyBinding.bind(include);

      id = R.id.ll_allCategorie;
      LinearLayout llAllCategories = ViewBindings.findChildViewById(rootView, id);
      if (llAllCategories == null) {
        break missingId;
      }

      id = R.id.tv_allCategories;
      TextView tvAllCategories = ViewBindings.findChildViewById(rootView, id);
      if (tvAllCategories == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root; any other root type throws ClassCastException here.
      return new PageHomeStockcountBinding((FrameLayout) rootView, actionSave, cbAllCategories,
          customerToolbar, factoryRecycler, frameContainer, binding_include, llAllCategories,
          tvAllCategories);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
