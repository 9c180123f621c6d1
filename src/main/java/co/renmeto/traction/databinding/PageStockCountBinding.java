/*
 * Binds the page_stock_count layout under a FrameLayout root. bind resolves four child views by
 * id, plus an included sub-layout that it wraps in a PageHomeCustomerEmptyBinding. It stores them
 * all in final fields. inflate feeds the newly inflated root to bind. An absent id ends in a
 * NullPointerException that names it.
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

public final class PageStockCountBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbAllCategories;

  @NonNull
  public final RecyclerView factoryRecycler;

  /**
   * A nested binding, not a raw view, so the included layout's children are reached through
   * include's own fields.
   */
  @NonNull
  public final PageHomeCustomerEmptyBinding include;

  @NonNull
  public final LinearLayout llAllCategorie;

  @NonNull
  public final TextView tvAllCategories;

  private PageStockCountBinding(@NonNull FrameLayout rootView,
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
  public static PageStockCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageStockCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.page_stock_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageStockCountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cbAllCategories;
      AppCompatCheckBox cbAllCategories = ViewBindings.findChildViewById(rootView, id);
      if (cbAllCategories == null) {
        break missingId;
      }

      id = R.id.factoryRecycler;
      RecyclerView factoryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (factoryRecycler == null) {
        break missingId;
      }

      // The id given to an include element is applied to the included layout's root. That root is
      // found here as a plain View and then passed to the nested binding.
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Runs before the remaining lookups. Any exception from the nested bind propagates from
      // here, before llAllCategorie or tvAllCategories are checked.
      PageHomeCustomerEmptyBinding binding_include = PageHomeCustomerEmptyBinding.bind(include);

      id = R.id.llAllCategorie;
      // Lookup resumes after the nested bind. id is reassigned first, so a failure here reports
      // llAllCategorie, not include.
      LinearLayout llAllCategorie = ViewBindings.findChildViewById(rootView, id);
      if (llAllCategorie == null) {
        break missingId;
      }

      id = R.id.tvAllCategories;
      TextView tvAllCategories = ViewBindings.findChildViewById(rootView, id);
      if (tvAllCategories == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root must be a FrameLayout or the cast
      // throws ClassCastException.
      return new PageStockCountBinding((FrameLayout) rootView, cbAllCategories, factoryRecycler,
          binding_include, llAllCategorie, tvAllCategories);
    }
    // id names the last attempted lookup. include is checked for null before its nested bind, so a
    // missing include reports the include id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
