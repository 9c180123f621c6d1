/*
 * Holds typed references to the item_image_label_text row: a ConstraintLayout root, two
 * guidelines, an icon inside a LinearLayout, and TextViews for a label and a right-hand action.
 * The inflate overloads build the view tree and pass its root to bind. bind fills the fields in a
 * fixed order and fails on the first child it cannot find. rowBg is not looked up: it is the root
 * itself, so rowBg and getRoot() return the same object.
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

public final class ItemImageLabelTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llIcon;

  @NonNull
  public final ConstraintLayout rowBg;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvRightAction;

  private ItemImageLabelTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline7, @NonNull Guideline guideline8, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llIcon, @NonNull ConstraintLayout rowBg, @NonNull TextView tvLabel,
      @NonNull TextView tvRightAction) {
    this.rootView = rootView;
    this.guideline7 = guideline7;
    this.guideline8 = guideline8;
    this.ivIcon = ivIcon;
    this.llIcon = llIcon;
    this.rowBg = rowBg;
    this.tvLabel = tvLabel;
    this.tvRightAction = tvRightAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageLabelTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageLabelTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only provides layout params; when attachToParent is
    // true the root is added by addView, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.item_image_label_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageLabelTextBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so the first missing one can be reported.
    int id;
    missingId: {
      // Children are checked in field order, and the first absent one decides the reported id;
      // with ivIcon and tvLabel both missing, the message names ivIcon.
      id = R.id.guideline7;
      Guideline guideline7 = ViewBindings.findChildViewById(rootView, id);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.guideline8;
      Guideline guideline8 = ViewBindings.findChildViewById(rootView, id);
      if (guideline8 == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.llIcon;
      LinearLayout llIcon = ViewBindings.findChildViewById(rootView, id);
      if (llIcon == null) {
        break missingId;
      }

      // rowBg comes from casting the root rather than from a child search, so it has no missing-id
      // check; id still holds llIcon's value until tvLabel is looked up.
      ConstraintLayout rowBg = (ConstraintLayout) rootView;

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvRightAction;
      TextView tvRightAction = ViewBindings.findChildViewById(rootView, id);
      if (tvRightAction == null) {
        break missingId;
      }

      // The root is cast a second time here; both casts need the root to be a ConstraintLayout.
      return new ItemImageLabelTextBinding((ConstraintLayout) rootView, guideline7, guideline8,
          ivIcon, llIcon, rowBg, tvLabel, tvRightAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
