/*
 * Binds the page_edit_item layout, exposing an ImageView, a RecyclerView, two TextViews and a
 * Toolbar under a ConstraintLayout root. The inflate overloads create the tree and hand it to
 * bind. bind looks up the five children by id in a fixed order inside a labeled block. The first
 * null lookup jumps to a shared throw that names the missing id, and only a full set reaches the
 * constructor.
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

public final class PageEditItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionClose;

  @NonNull
  public final RecyclerView factoryRecycler;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final Toolbar toolbar2;

  private PageEditItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView actionClose,
      @NonNull RecyclerView factoryRecycler, @NonNull TextView textView18,
      @NonNull TextView textView19, @NonNull Toolbar toolbar2) {
    this.rootView = rootView;
    this.actionClose = actionClose;
    this.factoryRecycler = factoryRecycler;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.toolbar2 = toolbar2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageEditItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageEditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root, which bind needs;
    // passing true would return the parent instead.
    View root = inflater.inflate(R.layout.page_edit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageEditItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // If both action_close and toolbar2 are missing, the error names action_close, because the
      // lookups stop at the first null.
      id = R.id.action_close;
      ImageView actionClose = ViewBindings.findChildViewById(rootView, id);
      if (actionClose == null) {
        break missingId;
      }

      id = R.id.factoryRecycler;
      RecyclerView factoryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (factoryRecycler == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.toolbar2;
      // PageCreateEmployeeBinding uses the same toolbar2 id and Toolbar type, but this search
      // covers only the views below this rootView.
      Toolbar toolbar2 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar2 == null) {
        break missingId;
      }

      // Each argument lines up by position with a final field, so adding a view means changing the
      // lookups, this call and the constructor together.
      return new PageEditItemBinding((ConstraintLayout) rootView, actionClose, factoryRecycler,
          textView18, textView19, toolbar2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
