/*
 * Ties the page_home_history layout to typed references for a toolbar, its back and save actions,
 * a title, a search row, an auto-complete search field and an included store spinner. inflate
 * loads the layout and always finishes in bind. bind checks the seven required ids in a fixed
 * order and builds the binding only if all of them resolve. The included spinner becomes a nested
 * ItemSpinnerNoTitleBinding, so its widgets are reached through that object rather than through
 * fields here. Any missing id ends bind with a NullPointerException naming that id.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class PageHomeHistoryBinding implements ViewBinding {
  /**
   * Typed as FrameLayout for getRoot. bind casts to this type, so a root of another type throws
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView actionBack;

  @NonNull
  public final TextView actionSave;

  @NonNull
  public final AutoCompleteTextView etProductSearch;

  @NonNull
  public final ItemSpinnerNoTitleBinding includeStoreSpinner;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final Toolbar productToolbar;

  @NonNull
  public final TextView toolbarCreateTitle;

  private PageHomeHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView actionBack, @NonNull TextView actionSave,
      @NonNull AutoCompleteTextView etProductSearch,
      @NonNull ItemSpinnerNoTitleBinding includeStoreSpinner, @NonNull LinearLayout llSearch,
      @NonNull Toolbar productToolbar, @NonNull TextView toolbarCreateTitle) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionSave = actionSave;
    this.etProductSearch = etProductSearch;
    this.includeStoreSpinner = includeStoreSpinner;
    this.llSearch = llSearch;
    this.productToolbar = productToolbar;
    this.toolbarCreateTitle = toolbarCreateTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageHomeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root carries no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageHomeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; attaching is done by hand below when asked.
    View root = inflater.inflate(R.layout.page_home_history, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageHomeHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.actionBack;
      // Because the checks stop at the first failure, a layout missing both actionBack and
      // productToolbar reports only actionBack.
      AppCompatImageView actionBack = ViewBindings.findChildViewById(rootView, id);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.actionSave;
      TextView actionSave = ViewBindings.findChildViewById(rootView, id);
      if (actionSave == null) {
        break missingId;
      }

      id = R.id.etProductSearch;
      AutoCompleteTextView etProductSearch = ViewBindings.findChildViewById(rootView, id);
      if (etProductSearch == null) {
        break missingId;
      }

      id = R.id.include_store_spinner;
      // Fetched as a plain View because its concrete type comes from the included layout. The null
      // check precedes the nested bind, so a missing include is reported under
      // include_store_spinner.
      View includeStoreSpinner = ViewBindings.findChildViewById(rootView, id);
      if (includeStoreSpinner == null) {
        break missingId;
      }
      // The remaining lookups for llSearch, productToolbar and toolbar_create_title run only after
      // this nested bind returns.
      ItemSpinnerNoTitleBinding binding_includeStoreSpinner = ItemSpinnerNoTitleBinding.bind(includeStoreSpinner);

      id = R.id.llSearch;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.productToolbar;
      Toolbar productToolbar = ViewBindings.findChildViewById(rootView, id);
      if (productToolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_create_title;
      TextView toolbarCreateTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCreateTitle == null) {
        break missingId;
      }

      return new PageHomeHistoryBinding((FrameLayout) rootView, actionBack, actionSave,
          etProductSearch, binding_includeStoreSpinner, llSearch, productToolbar, toolbarCreateTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
