/*
 * Binds the page_home_manage_stores layout, whose root is a FrameLayout, to typed references for a
 * checkbox, a RecyclerView, a LinearLayout, a TextView and a nested PageHomeCustomerEmptyBinding
 * for the included view. Both inflate overloads end in bind, which looks up each required child
 * once. It fails fast on the first id it cannot find, so a constructed binding never holds a null
 * field.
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

public final class PageHomeManageStoresBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbAllCategories;

  @NonNull
  public final RecyclerView factoryRecycler;

  /**
   * Holds a nested binding rather than a raw View, so the included layout's children are reached
   * through include's own fields.
   */
  @NonNull
  public final PageHomeCustomerEmptyBinding include;

  @NonNull
  public final LinearLayout llAllCategorie;

  @NonNull
  public final TextView tvAllCategories;

  private PageHomeManageStoresBinding(@NonNull FrameLayout rootView,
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
  public static PageHomeManageStoresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageHomeManageStoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that suit the
    // parent, while leaving the attach decision to the next step.
    View root = inflater.inflate(R.layout.page_home_manage_stores, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this call throws NullPointerException; the
      // one-argument inflate avoids that by passing false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageHomeManageStoresBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the exception below.
    int id;
    missingId: {
      id = R.id.cbAllCategories;
      // Lookups run in a fixed order and each one breaks out on the first null. If both
      // cbAllCategories and tv_all_categories are absent, only cbAllCategories is reported.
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
      // The include view is wrapped by PageHomeCustomerEmptyBinding.bind right after it is found,
      // before ll_all_categorie and tv_all_categories are looked up.
      PageHomeCustomerEmptyBinding binding_include = PageHomeCustomerEmptyBinding.bind(include);

      id = R.id.ll_all_categorie;
      LinearLayout llAllCategorie = ViewBindings.findChildViewById(rootView, id);
      if (llAllCategorie == null) {
        break missingId;
      }

      id = R.id.tv_all_categories;
      TextView tvAllCategories = ViewBindings.findChildViewById(rootView, id);
      if (tvAllCategories == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast throws ClassCastException if rootView
      // is not a FrameLayout.
      return new PageHomeManageStoresBinding((FrameLayout) rootView, cbAllCategories,
          factoryRecycler, binding_include, llAllCategorie, tvAllCategories);
    }
    // getResourceName returns the full package:type/entry name, so a missing factory_recycler
    // gives a message ending in id/factory_recycler rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
