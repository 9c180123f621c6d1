package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

/**
 * Binds six required views of the page_home_registers layout, whose root must be a FrameLayout, to
 * typed fields. The inflate overloads build the tree and pass it to bind, or bind can be applied
 * to a tree that is already inflated. bind looks up each id in order and throws on the first
 * absent one, naming it by resource name.
 */
public final class PageHomeRegistersBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView actionBack;

  @NonNull
  public final TextView actionSave;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout llSearchFilter;

  @NonNull
  public final Toolbar productToolbar;

  @NonNull
  public final TextView toolbarCreateTitle;

  private PageHomeRegistersBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView actionBack, @NonNull TextView actionSave,
      @NonNull EditText etSearch, @NonNull LinearLayout llSearchFilter,
      @NonNull Toolbar productToolbar, @NonNull TextView toolbarCreateTitle) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionSave = actionSave;
    this.etSearch = etSearch;
    this.llSearchFilter = llSearchFilter;
    this.productToolbar = productToolbar;
    this.toolbarCreateTitle = toolbarCreateTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageHomeRegistersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageHomeRegistersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attachToRoot is false so inflate returns this layout's
    // root, which bind needs.
    View root = inflater.inflate(R.layout.page_home_registers, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageHomeRegistersBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its resource name.
    int id;
    // A failed lookup breaks to the throw with id still naming that view. For example, if
    // et_search is absent, actionBack and action_save are found first, and the message names
    // et_search.
    missingId: {
      id = R.id.actionBack;
      // findChildViewById searches below rootView only, so an id set on the root itself is not
      // found.
      AppCompatImageView actionBack = ViewBindings.findChildViewById(rootView, id);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.action_save;
      TextView actionSave = ViewBindings.findChildViewById(rootView, id);
      if (actionSave == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ll_search_filter;
      LinearLayout llSearchFilter = ViewBindings.findChildViewById(rootView, id);
      if (llSearchFilter == null) {
        break missingId;
      }

      id = R.id.product_toolbar;
      Toolbar productToolbar = ViewBindings.findChildViewById(rootView, id);
      if (productToolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_create_title;
      TextView toolbarCreateTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCreateTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout, otherwise this cast throws ClassCastException after every
      // lookup has passed.
      return new PageHomeRegistersBinding((FrameLayout) rootView, actionBack, actionSave, etSearch,
          llSearchFilter, productToolbar, toolbarCreateTitle);
    }
    // getResourceName throws Resources.NotFoundException if the id is unknown to these resources,
    // instead of producing the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
