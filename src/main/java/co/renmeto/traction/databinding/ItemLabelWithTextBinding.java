/*
 * Wraps the item_label_with_text layout, a ConstraintLayout holding a barrier, three guidelines
 * and five TextViews. inflate creates the views and hands the root to bind. bind must find all
 * nine children by ID before the private constructor runs. The barrier and guidelines are
 * positioning helpers rather than visible content, but bind still requires them. A missing one
 * raises the same NullPointerException as a missing TextView.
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

public final class ItemLabelWithTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier5;

  @NonNull
  public final Guideline guideline27;

  @NonNull
  public final Guideline guideline28;

  @NonNull
  public final Guideline guideline29;

  @NonNull
  public final TextView labelInfoDiscount;

  @NonNull
  public final TextView labelInfoRightDiscount;

  @NonNull
  public final TextView labelInfoText;

  @NonNull
  public final TextView labelInfoTitle;

  @NonNull
  public final TextView tvSubName;

  private ItemLabelWithTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier5, @NonNull Guideline guideline27, @NonNull Guideline guideline28,
      @NonNull Guideline guideline29, @NonNull TextView labelInfoDiscount,
      @NonNull TextView labelInfoRightDiscount, @NonNull TextView labelInfoText,
      @NonNull TextView labelInfoTitle, @NonNull TextView tvSubName) {
    this.rootView = rootView;
    this.barrier5 = barrier5;
    this.guideline27 = guideline27;
    this.guideline28 = guideline28;
    this.guideline29 = guideline29;
    this.labelInfoDiscount = labelInfoDiscount;
    this.labelInfoRightDiscount = labelInfoRightDiscount;
    this.labelInfoText = labelInfoText;
    this.labelInfoTitle = labelInfoTitle;
    this.tvSubName = tvSubName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLabelWithTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is returned unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLabelWithTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so inflate returns this layout's root; the attachToParent
    // flag is applied below through addView.
    View root = inflater.inflate(R.layout.item_label_with_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLabelWithTextBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups run in field order and the block leaves at the first null. For example, if the
    // barrier and all three guidelines exist but label_info_discount does not, id holds
    // R.id.label_info_discount. The remaining four TextViews are not looked up.
    missingId: {
      id = R.id.barrier5;
      Barrier barrier5 = ViewBindings.findChildViewById(rootView, id);
      if (barrier5 == null) {
        break missingId;
      }

      id = R.id.guideline27;
      Guideline guideline27 = ViewBindings.findChildViewById(rootView, id);
      if (guideline27 == null) {
        break missingId;
      }

      id = R.id.guideline28;
      Guideline guideline28 = ViewBindings.findChildViewById(rootView, id);
      if (guideline28 == null) {
        break missingId;
      }

      id = R.id.guideline29;
      Guideline guideline29 = ViewBindings.findChildViewById(rootView, id);
      if (guideline29 == null) {
        break missingId;
      }

      id = R.id.label_info_discount;
      TextView labelInfoDiscount = ViewBindings.findChildViewById(rootView, id);
      if (labelInfoDiscount == null) {
        break missingId;
      }

      id = R.id.label_info_right_discount;
      TextView labelInfoRightDiscount = ViewBindings.findChildViewById(rootView, id);
      if (labelInfoRightDiscount == null) {
        break missingId;
      }

      id = R.id.label_info_text;
      TextView labelInfoText = ViewBindings.findChildViewById(rootView, id);
      if (labelInfoText == null) {
        break missingId;
      }

      id = R.id.label_info_title;
      TextView labelInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelInfoTitle == null) {
        break missingId;
      }

      id = R.id.tv_sub_name;
      TextView tvSubName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubName == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded, so each argument is non-null.
      return new ItemLabelWithTextBinding((ConstraintLayout) rootView, barrier5, guideline27,
          guideline28, guideline29, labelInfoDiscount, labelInfoRightDiscount, labelInfoText,
          labelInfoTitle, tvSubName);
    }
    // Converts the failing ID into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
