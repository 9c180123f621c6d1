/*
 * Binds the page_home_payments layout, rooted in a CoordinatorLayout, to an AppBarLayout, an
 * ExtendedFloatingActionButton and three nested bindings for the incl_toolbar, mainView and
 * search_view includes. Both inflate overloads delegate to bind, which resolves the five ids in a
 * fixed order. Each include is wrapped in its own binding as soon as it is found. Any failed
 * lookup ends the search and throws NullPointerException naming that id. A returned binding
 * therefore has every field set.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class PageHomePaymentsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ExtendedFloatingActionButton eCantFindTransaction;

  /**
   * Nested bindings here and in the next two fields let callers reach each include's children
   * through typed fields rather than by id.
   */
  @NonNull
  public final IncludeToolbarBinding inclToolbar;

  @NonNull
  public final IncludeTransactionLayoutBinding mainView;

  @NonNull
  public final IncludeSearchDualFiltersBinding searchView;

  private PageHomePaymentsBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ExtendedFloatingActionButton eCantFindTransaction,
      @NonNull IncludeToolbarBinding inclToolbar,
      @NonNull IncludeTransactionLayoutBinding mainView,
      @NonNull IncludeSearchDualFiltersBinding searchView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.eCantFindTransaction = eCantFindTransaction;
    this.inclToolbar = inclToolbar;
    this.mainView = mainView;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageHomePaymentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageHomePaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but does not attach, so bind receives the inflated
    // root and not the parent.
    View root = inflater.inflate(R.layout.page_home_payments, parent, false);
    if (attachToParent) {
      // A null parent throws NullPointerException here when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageHomePaymentsBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the exception below.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.eCantFindTransaction;
      // The lookup result is cast to the variable's type on assignment, so a view with this id of
      // another class throws ClassCastException instead of yielding null.
      ExtendedFloatingActionButton eCantFindTransaction = ViewBindings.findChildViewById(rootView, id);
      if (eCantFindTransaction == null) {
        break missingId;
      }

      id = R.id.incl_toolbar;
      View inclToolbar = ViewBindings.findChildViewById(rootView, id);
      if (inclToolbar == null) {
        break missingId;
      }
      // The toolbar include is bound before mainView and search_view are searched, so this binding
      // is built even when a later lookup fails.
      IncludeToolbarBinding binding_inclToolbar = IncludeToolbarBinding.bind(inclToolbar);

      id = R.id.mainView;
      View mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }
      IncludeTransactionLayoutBinding binding_mainView = IncludeTransactionLayoutBinding.bind(mainView);

      // Order decides the reported id. If both incl_toolbar and search_view are missing, the block
      // breaks at incl_toolbar first and only that name reaches the message.
      id = R.id.search_view;
      View searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }
      IncludeSearchDualFiltersBinding binding_searchView = IncludeSearchDualFiltersBinding.bind(searchView);

      // Reached only when all five lookups succeed; the cast throws ClassCastException if the root
      // is not a CoordinatorLayout.
      return new PageHomePaymentsBinding((CoordinatorLayout) rootView, appBar,
          eCantFindTransaction, binding_inclToolbar, binding_mainView, binding_searchView);
    }
    // getResourceName maps the saved integer to its package:type/entry name, so a missing app_bar
    // produces a message ending in id/app_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
