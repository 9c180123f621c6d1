/*
 * Wraps the page_print_label_list layout so callers can reach eight of its views through final
 * fields instead of repeated lookups. The inflate overloads build the view tree and pass its root
 * to bind, or a caller can call bind on a root it already has. bind searches for each view in a
 * fixed order. It either returns a binding with every field set or throws on the first view it
 * cannot find. The layout's root has to be a FrameLayout, because bind casts it to one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class PagePrintLabelListBinding implements ViewBinding {
  /**
   * Top of the inflated tree; getRoot returns it, and it is the view a caller puts on screen or
   * adds to a parent.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView actionBack;

  @NonNull
  public final TextView actionSave;

  @NonNull
  public final Toolbar customerToolbar;

  @NonNull
  public final AutoCompleteTextView etProductSearch;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final LinearLayout llAllCategories;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView toolbarCreateTitle;

  /**
   * Private, so bind is the only way to get an instance, and every view passed in has already been
   * checked for null.
   */
  private PagePrintLabelListBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView actionBack, @NonNull TextView actionSave,
      @NonNull Toolbar customerToolbar, @NonNull AutoCompleteTextView etProductSearch,
      @NonNull FrameLayout frameContainer, @NonNull LinearLayout llAllCategories,
      @NonNull TextView textView24, @NonNull TextView toolbarCreateTitle) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionSave = actionSave;
    this.customerToolbar = customerToolbar;
    this.etProductSearch = etProductSearch;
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
  public static PagePrintLabelListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no container from which to build the root's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagePrintLabelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and attaching is done by hand below, while parent still
    // supplies the root's layout params; with attachToParent true, parent must not be null or
    // addView throws.
    View root = inflater.inflate(R.layout.page_print_label_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagePrintLabelListBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before it searches, so breaking out of this block leaves id naming the
    // first view not found; when several are missing, the order of steps decides which one is
    // reported.
    missingId: {
      id = R.id.actionBack;
      // findChildViewById searches below rootView, not rootView itself, and returns null when no
      // view carries the id.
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

      id = R.id.etProductSearch;
      AutoCompleteTextView etProductSearch = ViewBindings.findChildViewById(rootView, id);
      if (etProductSearch == null) {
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

      // Reached only when all eight lookups found a view; the cast throws ClassCastException if
      // the root is not a FrameLayout.
      return new PagePrintLabelListBinding((FrameLayout) rootView, actionBack, actionSave,
          customerToolbar, etProductSearch, frameContainer, llAllCategories, textView24,
          toolbarCreateTitle);
    }
    // getResourceName gives the id in the form package:id/name, for example ending in
    // id/actionSave, so the message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
