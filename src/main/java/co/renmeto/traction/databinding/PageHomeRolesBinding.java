/*
 * Gives typed access to the views of the page_home_roles layout. The inflate overloads build the
 * tree from R.layout.page_home_roles and pass its root to bind. bind looks up each required child
 * by id, wraps the include view in a PageHomeCustomerEmptyBinding, and throws naming the first id
 * it cannot find. Because the constructor is private, instances come only from bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class PageHomeRolesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbAllCategories;

  @NonNull
  public final RecyclerView factoryRecycler;

  /**
   * Nested binding over the view under R.id.include, made by PageHomeCustomerEmptyBinding.bind.
   */
  @NonNull
  public final PageHomeCustomerEmptyBinding include;

  @NonNull
  public final LinearLayout llAllCategorie;

  @NonNull
  public final TextView tvAllCategories;

  private PageHomeRolesBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatCheckBox cbAllCategories, @NonNull RecyclerView factoryRecycler,
      @NonNull PageHomeCustomerEmptyBinding include, @NonNull LinearLayout llAllCategorie,
      @NonNull TextView tvAllCategories) {
    this.rootView = rootView;
    this.cbAllCategories = cbAllCategories;
    this.factoryRecycler = factoryRecycler;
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
  public static PageHomeRolesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageHomeRolesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the call returns the layout root rather than the parent,
    // which is what bind needs; parent only supplies layout params. With attachToParent true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.page_home_roles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageHomeRolesBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the missing view. For
    // example, with cb_allCategories found but factory_recycler absent, the block exits holding
    // R.id.factory_recycler and later views are never searched.
    missingId: {
      id = R.id.cb_allCategories;
      AppCompatCheckBox cbAllCategories = ViewBindings.findChildViewById(rootView, id);
      if (cbAllCategories == null) {
        break missingId;
      }

      id = R.id.factory_recycler;
      RecyclerView factoryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (factoryRecycler == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before ll_allCategorie and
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

      // The cast assumes the layout root is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new PageHomeRolesBinding((FrameLayout) rootView, cbAllCategories, factoryRecycler,
          binding_include, llAllCategories, tvAllCategories);
    }
    // getResourceName turns the int id into its package:type/entry name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
