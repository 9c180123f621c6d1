/*
 * Binds the page_stock_counting_bckup layout under a ConstraintLayout root. It resolves five child
 * views (two texts for back and save, a recycler, a toolbar and a title text) and exposes them as
 * final fields. inflate builds the tree and passes the root to bind. bind checks ids in order and
 * throws with the name of the first absent one.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class PageStockCountingBckupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound as a TextView, while PageStockAdjustmentBinding binds the same action_back id as an
   * AppCompatImageView. Each binding casts to its own layout's type, so the two layouts can use
   * different view classes.
   */
  @NonNull
  public final TextView actionBack;

  @NonNull
  public final TextView actionSave;

  @NonNull
  public final RecyclerView factoryRecycler;

  /**
   * This is the AppCompat Toolbar, unlike the platform Toolbar in PageStockAdjustmentBinding. Code
   * that uses this field gets the androidx API.
   */
  @NonNull
  public final Toolbar toolbar2;

  @NonNull
  public final TextView toolbarCreateTitle;

  private PageStockCountingBckupBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionBack, @NonNull TextView actionSave,
      @NonNull RecyclerView factoryRecycler, @NonNull Toolbar toolbar2,
      @NonNull TextView toolbarCreateTitle) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionSave = actionSave;
    this.factoryRecycler = factoryRecycler;
    this.toolbar2 = toolbar2;
    this.toolbarCreateTitle = toolbarCreateTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageStockCountingBckupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller is responsible for placing getRoot into a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageStockCountingBckupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. When attachToParent is true, the explicit
    // addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.page_stock_counting_bckup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageStockCountingBckupBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so that the error path can name whichever view was absent.
    int id;
    // A null from any lookup breaks out of this block and skips construction. Only the first
    // missing id in the order below is reported.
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

      id = R.id.factoryRecycler;
      RecyclerView factoryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (factoryRecycler == null) {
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

      // Reached only after all five lookups succeed. The root must be a ConstraintLayout or the
      // cast throws.
      return new PageStockCountingBckupBinding((ConstraintLayout) rootView, actionBack, actionSave,
          factoryRecycler, toolbar2, toolbarCreateTitle);
    }
    // Converts the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
