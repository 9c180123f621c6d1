/*
 * Wraps the ConstraintLayout-rooted item_category layout in typed fields for two text views, a
 * chevron image, and a barrier and guideline. inflate builds the tree and hands the root to bind.
 * bind looks up five children by id in a fixed order, from barrier to ivRightChevron, and builds
 * the holder only when every one is found. The first child missing stops the search with a
 * NullPointerException carrying that id's resource name, so later children are never looked up.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class ItemCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final TextView categoryTitle;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivRightChevron;

  private ItemCategoryBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull TextView categoryName, @NonNull TextView categoryTitle, @NonNull Guideline guideline,
      @NonNull ImageView ivRightChevron) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.categoryName = categoryName;
    this.categoryTitle = categoryTitle;
    this.guideline = guideline;
    this.ivRightChevron = ivRightChevron;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach give the caller a detached root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so inflate returns the root rather than the parent. The manual
    // addView attaches it afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so the code after the block can still read which
    // lookup failed.
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.category_name;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.category_title;
      TextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivRightChevron;
      // findChildViewById's result is cast to the declared type on assignment. A view of another
      // class carrying this id would fail with ClassCastException rather than null.
      ImageView ivRightChevron = ViewBindings.findChildViewById(rootView, id);
      if (ivRightChevron == null) {
        break missingId;
      }

      return new ItemCategoryBinding((ConstraintLayout) rootView, barrier, categoryName,
          categoryTitle, guideline, ivRightChevron);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. If
    // the guideline were missing, the message would name the guideline id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
