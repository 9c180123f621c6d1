/*
 * Wraps a row layout with a leading icon, a label, a sub-label and a right-side action text, all
 * under a ConstraintLayout root. inflate creates the view tree and delegates to bind. bind
 * resolves each child by id in a fixed order and throws on the first one that is missing. rowBg is
 * not looked up: it is the root view itself, so it and getRoot return the same object.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class ItemLeftImageWithLabelBinding implements ViewBinding {
  /**
   * The root is cast from the view given to bind; a root of another type throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The guidelines are bound like any other child, so removing either one from the layout makes
   * bind throw even though nothing else reads them.
   */
  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llIcon;

  /**
   * rowBg refers to the same view as rootView, because bind assigns the cast root rather than
   * searching for a child.
   */
  @NonNull
  public final ConstraintLayout rowBg;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvRightAction;

  @NonNull
  public final TextView tvSubLabel;

  /**
   * The constructor is private, so instances come only from bind, with every argument already
   * non-null.
   */
  private ItemLeftImageWithLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline7, @NonNull Guideline guideline8, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llIcon, @NonNull ConstraintLayout rowBg, @NonNull TextView tvLabel,
      @NonNull TextView tvRightAction, @NonNull TextView tvSubLabel) {
    this.rootView = rootView;
    this.guideline7 = guideline7;
    this.guideline8 = guideline8;
    this.ivIcon = ivIcon;
    this.llIcon = llIcon;
    this.rowBg = rowBg;
    this.tvLabel = tvLabel;
    this.tvRightAction = tvRightAction;
    this.tvSubLabel = tvSubLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeftImageWithLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unapplied, because no LayoutParams can be
    // generated without a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeftImageWithLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root LayoutParams from that parent; the add
    // happens below only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_left_image_with_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeftImageWithLabelBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id and throw.
    int id;
    missingId: {
      id = R.id.guideline7;
      // The lookups go in field order, and id is set before each one so that the error path can
      // name the child that failed.
      Guideline guideline7 = ViewBindings.findChildViewById(rootView, id);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.guideline8;
      Guideline guideline8 = ViewBindings.findChildViewById(rootView, id);
      if (guideline8 == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_icon;
      LinearLayout llIcon = ViewBindings.findChildViewById(rootView, id);
      if (llIcon == null) {
        break missingId;
      }

      // The root cannot be missing, so rowBg needs no null check, and id is left unchanged here.
      ConstraintLayout rowBg = (ConstraintLayout) rootView;

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // The ids tv_rightAction and tv_subLabel are mixed case, so the field names tvRightAction
      // and tvSubLabel follow them directly.
      id = R.id.tv_rightAction;
      TextView tvRightAction = ViewBindings.findChildViewById(rootView, id);
      if (tvRightAction == null) {
        break missingId;
      }

      id = R.id.tv_subLabel;
      TextView tvSubLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSubLabel == null) {
        break missingId;
      }

      return new ItemLeftImageWithLabelBinding((ConstraintLayout) rootView, guideline7, guideline8,
          ivIcon, llIcon, rowBg, tvLabel, tvRightAction, tvSubLabel);
    }
    // If, say, tv_label is absent, id is R.id.tv_label at the break and the message ends with
    // "id/tv_label".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
