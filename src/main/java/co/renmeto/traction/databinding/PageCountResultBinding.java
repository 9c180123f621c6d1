/*
 * Gives callers typed handles to the page_count_result layout: a ConstraintLayout root with an
 * ImageView, two Buttons, a RecyclerView, a FrameLayout and a Toolbar. The inflate overloads build
 * the tree and pass it to bind. bind resolves the six children by ID in a fixed order and either
 * builds the binding or throws on the first one missing. All fields are final, so the binding
 * stays tied to the tree it was built from.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

/**
 * A view binding class for the page_count_result.xml layout file.
 */
public final class PageCountResultBinding implements ViewBinding {
  /**
   * Exposed through getRoot with the ConstraintLayout type, matching the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionMenu;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final Button btnReceiveStock;

  @NonNull
  public final RecyclerView factoryRecycler;

  /**
   * Typed as FrameLayout; bind's lookup requires the view with this ID to be a FrameLayout.
   */
  @NonNull
  public final FrameLayout llActionButton;

  @NonNull
  public final Toolbar toolbar2;

  private PageCountResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionMenu, @NonNull Button btnAction, @NonNull Button btnReceiveStock,
      @NonNull RecyclerView factoryRecycler, @NonNull FrameLayout llActionButton,
      @NonNull Toolbar toolbar2) {
    this.rootView = rootView;
    this.actionMenu = actionMenu;
    this.btnAction = btnAction;
    this.btnReceiveStock = btnReceiveStock;
    this.factoryRecycler = factoryRecycler;
    this.llActionButton = llActionButton;
    this.toolbar2 = toolbar2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageCountResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, so the caller must attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageCountResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is done by hand, so attachToParent true
    // with a null parent fails on addView.
    View root = inflater.inflate(R.layout.page_count_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageCountResultBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the view that failed. The
    // order is action_menu, btn_action, btn_receiveStock, factory_recycler, ll_actionButton,
    // toolbar2, and the earliest absent ID is the one reported.
    missingId: {
      id = R.id.action_menu;
      // findChildViewById searches beneath rootView only, not rootView itself.
      ImageView actionMenu = ViewBindings.findChildViewById(rootView, id);
      if (actionMenu == null) {
        break missingId;
      }

      id = R.id.btn_action;
      Button btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btn_receiveStock;
      Button btnReceiveStock = ViewBindings.findChildViewById(rootView, id);
      if (btnReceiveStock == null) {
        break missingId;
      }

      id = R.id.factory_recycler;
      RecyclerView factoryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (factoryRecycler == null) {
        break missingId;
      }

      id = R.id.ll_actionButton;
      FrameLayout llActionButton = ViewBindings.findChildViewById(rootView, id);
      if (llActionButton == null) {
        break missingId;
      }

      id = R.id.toolbar2;
      Toolbar toolbar2 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar2 == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new PageCountResultBinding((ConstraintLayout) rootView, actionMenu, btnAction,
          btnReceiveStock, factoryRecycler, llActionButton, toolbar2);
    }
    // Resolves the last ID tried into its full resource name, so the exception names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
