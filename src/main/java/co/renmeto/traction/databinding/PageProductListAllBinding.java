/*
 * Holds eight views of the page_product_list_all layout, under a FrameLayout root, as final
 * fields. inflate creates the view tree and hands it to bind. bind looks up every required view by
 * id in a fixed order and stops at the first absent one, so a returned binding never has a null
 * field. The field set matches the print-label page's binding, except that the search field here
 * is a plain EditText found under the id etSearch.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class PageProductListAllBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView actionBack;

  @NonNull
  public final TextView actionSave;

  @NonNull
  public final Toolbar customerToolbar;

  /**
   * A plain EditText, unlike the AutoCompleteTextView used for search in the print-label binding,
   * so no dropdown adapter can be set on it through this type.
   */
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final LinearLayout llAllCategories;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView toolbarCreateTitle;

  /**
   * Private; bind calls it only after every view below has passed its null check.
   */
  private PageProductListAllBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView actionBack, @NonNull TextView actionSave,
      @NonNull Toolbar customerToolbar, @NonNull EditText etSearch,
      @NonNull FrameLayout frameContainer, @NonNull LinearLayout llAllCategories,
      @NonNull TextView textView24, @NonNull TextView toolbarCreateTitle) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionSave = actionSave;
    this.customerToolbar = customerToolbar;
    this.etSearch = etSearch;
    this.frameContainer = frameContainer;
    this.llAllCategories = llAllCategories;
    this.textView24 = textView24;
    this.toolbarCreateTitle = toolbarCreateTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageProductListAllBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, for callers that add the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageProductListAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the lines below rather than to the inflater; a true
    // attachToParent needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.page_product_list_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageProductListAllBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it holds the id of the first missing
    // view, which is what the message below reports.
    missingId: {
      id = R.id.actionBack;
      // Lookups search the root's descendants, not the root itself, and give null when no view
      // matches.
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

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.frame_container;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.ll_all_categories;
      LinearLayout llAllCategories = ViewBindings.findChildViewById(rootView, id);
      if (llAllCategories == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.toolbarCreateTitle;
      TextView toolbarCreateTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCreateTitle == null) {
        break missingId;
      }

      // Only reached with all eight views present; a root that is not a FrameLayout makes the cast
      // throw ClassCastException.
      return new PageProductListAllBinding((FrameLayout) rootView, actionBack, actionSave,
          customerToolbar, etSearch, frameContainer, llAllCategories, textView24, toolbarCreateTitle);
    }
    // Converts the numeric id to its package:id/name form so the error names the view that is
    // absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
