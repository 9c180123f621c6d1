/*
 * Holds direct references to the views of the item_most_recent_sales_field layout: a
 * ConstraintLayout root with a barrier, two guidelines, three text views and a plain view. Callers
 * either inflate the layout through one of the inflate overloads, which both end in bind, or pass
 * an already inflated root straight to bind. bind looks up each child once and throws if any is
 * absent, so the public fields are never null once an instance exists.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class ItemMostRecentSalesFieldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final TextView tvLabelTitle;

  @NonNull
  public final TextView tvRightText;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final View view;

  /**
   * Private, so every instance comes from bind, which has checked each argument before calling it.
   */
  private ItemMostRecentSalesFieldBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier2, @NonNull Guideline guideline5, @NonNull Guideline guideline6,
      @NonNull TextView tvLabelTitle, @NonNull TextView tvRightText, @NonNull TextView tvSubtitle,
      @NonNull View view) {
    this.rootView = rootView;
    this.barrier2 = barrier2;
    this.guideline5 = guideline5;
    this.guideline6 = guideline6;
    this.tvLabelTitle = tvLabelTitle;
    this.tvRightText = tvRightText;
    this.tvSubtitle = tvSubtitle;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMostRecentSalesFieldBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root
    // has none until something adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMostRecentSalesFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false gives the root layout params suited to
    // parent but leaves the adding to the next step. If attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.item_most_recent_sales_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMostRecentSalesFieldBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be named in the exception.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw below,
    // with id still set to the lookup that failed.
    missingId: {
      id = R.id.barrier2;
      // findChildViewById searches below the root, not the root itself. Since the lookups run in
      // this order, only the first missing id is reported and the later ones are never checked.
      Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.tv_label_title;
      TextView tvLabelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTitle == null) {
        break missingId;
      }

      id = R.id.tv_right_text;
      TextView tvRightText = ViewBindings.findChildViewById(rootView, id);
      if (tvRightText == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a ConstraintLayout.
      return new ItemMostRecentSalesFieldBinding((ConstraintLayout) rootView, barrier2, guideline5,
          guideline6, tvLabelTitle, tvRightText, tvSubtitle, view);
    }
    // The id is turned into its full resource name, so the message reads like "Missing required
    // view with ID: co.renmeto.traction:id/tv_subtitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
