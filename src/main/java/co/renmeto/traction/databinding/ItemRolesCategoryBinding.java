/*
 * Wraps the item_roles_category layout, a ConstraintLayout with a title TextView and a chevron
 * ImageView, in an object that exposes both children as final fields. The inflate overloads build
 * the view tree and delegate to bind, which looks up the two children and fails fast if either is
 * absent.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class ItemRolesCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView categoryTitle;

  @NonNull
  public final ImageView ivRightChevron;

  private ItemRolesCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView categoryTitle, @NonNull ImageView ivRightChevron) {
    this.rootView = rootView;
    this.categoryTitle = categoryTitle;
    this.ivRightChevron = ivRightChevron;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRolesCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRolesCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled by addView below rather than by inflate, so the inflated row itself,
    // not the parent, reaches bind. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_roles_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRolesCategoryBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    missingId: {
      // category_title is checked first, so if both children are missing the exception names
      // category_title.
      id = R.id.category_title;
      TextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      id = R.id.ivRightChevron;
      ImageView ivRightChevron = ViewBindings.findChildViewById(rootView, id);
      if (ivRightChevron == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new ItemRolesCategoryBinding((ConstraintLayout) rootView, categoryTitle,
          ivRightChevron);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
