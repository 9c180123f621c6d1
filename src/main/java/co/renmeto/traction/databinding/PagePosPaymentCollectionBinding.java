/*
 * Turns the page_pos_payment_collection layout into an object with typed, non-null references to
 * two image and text controls, a RecyclerView, a Toolbar and a title TextView. Both inflate
 * overloads inflate the layout and pass it to bind. bind looks up the five children by id in a
 * fixed order and builds the binding only when all are present. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class PagePosPaymentCollectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionBack;

  /**
   * A view under this id that is not a TextView makes the assignment in bind fail with
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final TextView actionSave;

  @NonNull
  public final RecyclerView factoryRecycler;

  @NonNull
  public final Toolbar toolbar2;

  @NonNull
  public final TextView toolbarCreateTitle;

  private PagePosPaymentCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionBack, @NonNull TextView actionSave,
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
  public static PagePosPaymentCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagePosPaymentCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent, if any, only supplies layout parameters here, and attaching happens in the next
    // step, so bind receives the layout's own root. Passing attachToRoot true therefore requires a
    // non-null root.
    View view = inflater.inflate(R.layout.page_pos_payment_collection, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static PagePosPaymentCollectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step overwrites id before its lookup, so at the break id holds exactly the view that
    // was not found. For example, a layout lacking toolbar2 passes actionBack, actionSave and
    // factoryRecycler and exits with id equal to R.id.toolbar2.
    missingId: {
      id = R.id.actionBack;
      ImageView actionBack = ViewBindings.findChildViewById(rootView, id);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.actionSave;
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

      id = R.id.toolbarCreateTitle;
      TextView toolbarCreateTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCreateTitle == null) {
        break missingId;
      }

      // Reached only when all five views are found; the cast requires the layout's root element to
      // be a ConstraintLayout.
      return new PagePosPaymentCollectionBinding((ConstraintLayout) rootView, actionBack, actionSave,
          factoryRecycler, toolbar2, toolbarCreateTitle);
    }
    // getResourceName turns the numeric id left by the break into its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
