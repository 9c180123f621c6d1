package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

/**
 * Binds the views of the page_home_products layout, whose root must be a FrameLayout, to typed
 * fields. The inflate overloads build the tree and pass it to bind, which looks up each required
 * id in order and throws on the first absent one. The view with id include is handed to
 * PageHomeProductEmptyBinding.bind, so the fields of that nested binding become reachable through
 * the include field.
 */
public final class PageHomeProductsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView actionBack;

  @NonNull
  public final TextView actionSave;

  @NonNull
  public final RecyclerView factoryRecycler;

  /**
   * Holds the nested binding for the view with id include; its root is include.getRoot().
   */
  @NonNull
  public final PageHomeProductEmptyBinding include;

  @NonNull
  public final Toolbar productToolbar;

  @NonNull
  public final TextView toolbarCreateTitle;

  private PageHomeProductsBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView actionBack, @NonNull TextView actionSave,
      @NonNull RecyclerView factoryRecycler, @NonNull PageHomeProductEmptyBinding include,
      @NonNull Toolbar productToolbar, @NonNull TextView toolbarCreateTitle) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionSave = actionSave;
    this.factoryRecycler = factoryRecycler;
    this.include = include;
    this.productToolbar = productToolbar;
    this.toolbarCreateTitle = toolbarCreateTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageHomeProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageHomeProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attachToRoot is false so inflate returns this layout's
    // root for bind.
    View root = inflater.inflate(R.layout.page_home_products, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageHomeProductsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its resource name.
    int id;
    // If a lookup fails, control breaks to the throw with id naming that view. For example, a
    // missing action_save is reported after actionBack is found.
    missingId: {
      id = R.id.actionBack;
      AppCompatImageView actionBack = ViewBindings.findChildViewById(rootView, id);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.action_save;
      TextView actionSave = ViewBindings.findChildViewById(rootView, id);
      if (actionSave == null) {
        break missingId;
      }

      id = R.id.factoryRecycler;
      RecyclerView factoryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (factoryRecycler == null) {
        break missingId;
      }

      id = R.id.include;
      // Kept as a plain View; the nested bind checks that it is a ConstraintLayout.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // This runs before product_toolbar and toolbar_create_title are looked up, so a missing
      // child inside include is reported by the nested binding first.
      PageHomeProductEmptyBinding binding_include = PageHomeProductEmptyBinding.bind(include);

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

      // The root must be a FrameLayout or this cast throws ClassCastException after all lookups
      // have passed.
      return new PageHomeProductsBinding((FrameLayout) rootView, actionBack, actionSave,
          factoryRecycler, binding_include, productToolbar, toolbarCreateTitle);
    }
    // getResourceName throws Resources.NotFoundException if the id is unknown to these resources,
    // instead of producing the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
