/*
 * Binds the page_stock_counting layout under a ConstraintLayout root. The layout holds an app bar
 * with a collapsing toolbar layout, two toolbars, back and save texts with a title, a recycler, a
 * button and two frame containers. bind resolves all eleven child ids in declaration order and
 * stores them in final fields. inflate builds the tree, attaches it to the parent if asked, and
 * delegates to bind. Five of the ids, with the same view types, are also bound by
 * PageStockCountingBckupBinding, so code using those five fields works with either binding.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;

public final class PageStockCountingBinding implements ViewBinding {
  /**
   * Root of this layout, returned by getRoot. It is the same root type as
   * PageStockCountingBckupBinding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionBack;

  @NonNull
  public final TextView actionSave;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton btnEnableCamera;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final RecyclerView factoryRecycler;

  @NonNull
  public final FrameLayout frameEnableCamera;

  @NonNull
  public final FrameLayout frameScanner;

  /**
   * Bound from the toolbar id and kept separate from toolbar2. The layout must contain both, or
   * bind throws for whichever is missing first.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Toolbar toolbar2;

  @NonNull
  public final TextView toolbarCreateTitle;

  private PageStockCountingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView actionBack,
      @NonNull TextView actionSave, @NonNull AppBarLayout appBarLayout,
      @NonNull MaterialButton btnEnableCamera,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull RecyclerView factoryRecycler, @NonNull FrameLayout frameEnableCamera,
      @NonNull FrameLayout frameScanner, @NonNull Toolbar toolbar, @NonNull Toolbar toolbar2,
      @NonNull TextView toolbarCreateTitle) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionSave = actionSave;
    this.appBarLayout = appBarLayout;
    this.btnEnableCamera = btnEnableCamera;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.factoryRecycler = factoryRecycler;
    this.frameEnableCamera = frameEnableCamera;
    this.frameScanner = frameScanner;
    this.toolbar = toolbar;
    this.toolbar2 = toolbar2;
    this.toolbarCreateTitle = toolbarCreateTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageStockCountingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root has no parent-derived layout params until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageStockCountingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent only to get layout params. Attaching is done explicitly, so parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.page_stock_counting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageStockCountingBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup. After a break it identifies the absent view for the
    // error message.
    int id;
    // Lookups run in declaration order, and the first null breaks to the error path. For example,
    // a layout without frameScanner fails after frameEnableCamera resolves, and the exception
    // names frameScanner even if toolbar is also absent.
    missingId: {
      id = R.id.action_back;
      TextView actionBack = ViewBindings.findChildViewById(rootView, id);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.action_save;
      TextView actionSave = ViewBindings.findChildViewById(rootView, id);
      if (actionSave == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnEnableCamera;
      MaterialButton btnEnableCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnEnableCamera == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      // The generic lookup result is cast to CollapsingToolbarLayout on assignment. A different
      // view class under this id throws ClassCastException instead of the missing-id error.
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.factoryRecycler;
      RecyclerView factoryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (factoryRecycler == null) {
        break missingId;
      }

      id = R.id.frameEnableCamera;
      FrameLayout frameEnableCamera = ViewBindings.findChildViewById(rootView, id);
      if (frameEnableCamera == null) {
        break missingId;
      }

      id = R.id.frameScanner;
      FrameLayout frameScanner = ViewBindings.findChildViewById(rootView, id);
      if (frameScanner == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar2;
      Toolbar toolbar2 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar2 == null) {
        break missingId;
      }

      id = R.id.toolbar_create_title;
      TextView toolbarCreateTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCreateTitle == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The root must be a ConstraintLayout or the
      // cast throws.
      return new PageStockCountingBinding((ConstraintLayout) rootView, actionBack, actionSave,
          appBarLayout, btnEnableCamera, collapsingToolbarLayout, factoryRecycler,
          frameEnableCamera, frameScanner, toolbar, toolbar2, toolbarCreateTitle);
    }
    // Turns the numeric id of the failed lookup into its resource name, so the exception text
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
