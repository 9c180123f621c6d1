/*
 * Binds the page_stock_adjustment layout under a FrameLayout root. The layout has fourteen
 * required child views: back and save actions, a toolbar and its title, an auto-complete search
 * field, a recycler inside a constraint layout, three linear containers, three guidelines and a
 * text view. inflate creates the tree and passes its root to bind. bind resolves each id, in
 * declaration order, into a typed final field. If any id is absent, bind throws a
 * NullPointerException naming the first missing one.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class PageStockAdjustmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView actionBack;

  @NonNull
  public final TextView actionSave;

  /**
   * Typed as the platform android.widget.Toolbar, not the AppCompat Toolbar used by other
   * bindings. The view under customer_toolbar must be a platform Toolbar, or the lookup's cast
   * throws.
   */
  @NonNull
  public final Toolbar customerToolbar;

  @NonNull
  public final AutoCompleteTextView etProductSearch;

  @NonNull
  public final RecyclerView factoryRecycler;

  /**
   * Guidelines are bound and required like any other view. Removing one from the layout makes bind
   * throw, even if no caller reads the field.
   */
  @NonNull
  public final Guideline guideline30;

  @NonNull
  public final Guideline guideline31;

  @NonNull
  public final Guideline guideline32;

  @NonNull
  public final LinearLayoutCompat llAddStock;

  @NonNull
  public final LinearLayout llAllCategories;

  @NonNull
  public final LinearLayoutCompat llRemoveStock;

  /**
   * Held as a ConstraintLayout. If the rvLayout view changes type in the layout, the cast during
   * lookup fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rvLayout;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView toolbarCreateTitle;

  private PageStockAdjustmentBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView actionBack, @NonNull TextView actionSave,
      @NonNull Toolbar customerToolbar, @NonNull AutoCompleteTextView etProductSearch,
      @NonNull RecyclerView factoryRecycler, @NonNull Guideline guideline30,
      @NonNull Guideline guideline31, @NonNull Guideline guideline32,
      @NonNull LinearLayoutCompat llAddStock, @NonNull LinearLayout llAllCategories,
      @NonNull LinearLayoutCompat llRemoveStock, @NonNull ConstraintLayout rvLayout,
      @NonNull TextView textView24, @NonNull TextView toolbarCreateTitle) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionSave = actionSave;
    this.customerToolbar = customerToolbar;
    this.etProductSearch = etProductSearch;
    this.factoryRecycler = factoryRecycler;
    this.guideline30 = guideline30;
    this.guideline31 = guideline31;
    this.guideline32 = guideline32;
    this.llAddStock = llAddStock;
    this.llAllCategories = llAllCategories;
    this.llRemoveStock = llRemoveStock;
    this.rvLayout = rvLayout;
    this.textView24 = textView24;
    this.toolbarCreateTitle = toolbarCreateTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageStockAdjustmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params do not come from any container until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageStockAdjustmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent can provide layout params. Attaching happens explicitly
    // afterwards, which requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.page_stock_adjustment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageStockAdjustmentBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it still names the view that was not found.
    int id;
    // Lookups run top to bottom, and the first null breaks to the error path. For example, a
    // layout missing only guideline31 fails after guideline30 succeeds, and the message names
    // guideline31.
    missingId: {
      id = R.id.action_back;
      // The generic findChildViewById result is cast to the declared type on assignment. A view of
      // another class under this id throws ClassCastException here rather than reaching the
      // missing-id message.
      AppCompatImageView actionBack = ViewBindings.findChildViewById(rootView, id);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.action_save;
      TextView actionSave = ViewBindings.findChildViewById(rootView, id);
      if (actionSave == null) {
        break missingId;
      }

      id = R.id.customer_toolbar;
      Toolbar customerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customerToolbar == null) {
        break missingId;
      }

      id = R.id.etProductSearch;
      AutoCompleteTextView etProductSearch = ViewBindings.findChildViewById(rootView, id);
      if (etProductSearch == null) {
        break missingId;
      }

      id = R.id.factoryRecycler;
      RecyclerView factoryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (factoryRecycler == null) {
        break missingId;
      }

      id = R.id.guideline30;
      Guideline guideline30 = ViewBindings.findChildViewById(rootView, id);
      if (guideline30 == null) {
        break missingId;
      }

      id = R.id.guideline31;
      Guideline guideline31 = ViewBindings.findChildViewById(rootView, id);
      if (guideline31 == null) {
        break missingId;
      }

      id = R.id.guideline32;
      Guideline guideline32 = ViewBindings.findChildViewById(rootView, id);
      if (guideline32 == null) {
        break missingId;
      }

      id = R.id.llAddStock;
      LinearLayoutCompat llAddStock = ViewBindings.findChildViewById(rootView, id);
      if (llAddStock == null) {
        break missingId;
      }

      id = R.id.ll_all_categories;
      LinearLayout llAllCategories = ViewBindings.findChildViewById(rootView, id);
      if (llAllCategories == null) {
        break missingId;
      }

      id = R.id.llRemoveStock;
      LinearLayoutCompat llRemoveStock = ViewBindings.findChildViewById(rootView, id);
      if (llRemoveStock == null) {
        break missingId;
      }

      id = R.id.rvLayout;
      ConstraintLayout rvLayout = ViewBindings.findChildViewById(rootView, id);
      if (rvLayout == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.toolbar_create_title;
      TextView toolbarCreateTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCreateTitle == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. The root must be a FrameLayout or the
      // cast throws.
      return new PageStockAdjustmentBinding((FrameLayout) rootView, actionBack, actionSave,
          customerToolbar, etProductSearch, factoryRecycler, guideline30, guideline31, guideline32,
          llAddStock, llAllCategories, llRemoveStock, rvLayout, textView24, toolbarCreateTitle);
    }
    // Resolves the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
