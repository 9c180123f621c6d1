/*
 * Binds the dashed layout, a ConstraintLayout holding a guideline and three text views. bind casts
 * the root first, then finds the guideline, label title, right text and subtitle in that order.
 * The first absent one ends binding with a NullPointerException naming its id. The root appears
 * twice, through getRoot and as clContainer, and both are the same object.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class IncludeDashedLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Alias of rootView, taken from the root instead of being looked up.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  /**
   * Although a Guideline draws nothing, it is bound like any other child, and its absence still
   * aborts binding.
   */
  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final TextView tvLabelTitle;

  @NonNull
  public final TextView tvRightText;

  @NonNull
  public final TextView tvSubtitle;

  private IncludeDashedLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull Guideline guideline5,
      @NonNull TextView tvLabelTitle, @NonNull TextView tvRightText,
      @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.guideline5 = guideline5;
    this.tvLabelTitle = tvLabelTitle;
    this.tvRightText = tvRightText;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDashedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDashedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is the next step and needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.include_dashed_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDashedLayoutBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block and is reported below.
    int id;
    missingId: {
      // This cast runs before any id is assigned. A root that is not a ConstraintLayout therefore
      // fails with a ClassCastException, never with the missing-view message.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.tvLabelTitle;
      TextView tvLabelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTitle == null) {
        break missingId;
      }

      id = R.id.tvRightText;
      TextView tvRightText = ViewBindings.findChildViewById(rootView, id);
      if (tvRightText == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // The root is passed both as the binding's root and as clContainer.
      return new IncludeDashedLayoutBinding((ConstraintLayout) rootView, clContainer, guideline5,
          tvLabelTitle, tvRightText, tvSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
