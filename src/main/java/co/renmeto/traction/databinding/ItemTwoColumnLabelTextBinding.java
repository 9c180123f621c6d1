/*
 * Turns an item_two_column_label_text view tree into a binding with seven required children: a
 * barrier, a guideline, and label and text views for a left and a right column. Both inflate
 * overloads end in bind, which checks every child by id before building the object. A caller gets
 * either a fully populated binding or an exception naming the first absent view, never a partly
 * filled one.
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

public final class ItemTwoColumnLabelTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier4;

  @NonNull
  public final Guideline guideline13;

  @NonNull
  public final TextView tvLeftLabel;

  @NonNull
  public final TextView tvLeftText;

  @NonNull
  public final TextView tvRightLabel;

  @NonNull
  public final TextView tvRightText;

  @NonNull
  public final TextView tvRightTextWithBg;

  private ItemTwoColumnLabelTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier4, @NonNull Guideline guideline13, @NonNull TextView tvLeftLabel,
      @NonNull TextView tvLeftText, @NonNull TextView tvRightLabel, @NonNull TextView tvRightText,
      @NonNull TextView tvRightTextWithBg) {
    this.rootView = rootView;
    this.barrier4 = barrier4;
    this.guideline13 = guideline13;
    this.tvLeftLabel = tvLeftLabel;
    this.tvLeftText = tvLeftText;
    this.tvRightLabel = tvRightLabel;
    this.tvRightText = tvRightText;
    this.tvRightTextWithBg = tvRightTextWithBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTwoColumnLabelTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the result has no container layout params
    // and must be added by the caller if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTwoColumnLabelTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params without adding the view
    // yet. The explicit addView below only runs on request, and it dereferences parent, so that
    // case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_two_column_label_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTwoColumnLabelTextBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups follow the field order, from barrier4 through tvRightTextWithBg. For example, if
    // tvLeftText and tvRightText are both absent, the loop stops at tvLeftText and only that one
    // is reported.
    missingId: {
      id = R.id.barrier4;
      Barrier barrier4 = ViewBindings.findChildViewById(rootView, id);
      if (barrier4 == null) {
        break missingId;
      }

      id = R.id.guideline13;
      Guideline guideline13 = ViewBindings.findChildViewById(rootView, id);
      if (guideline13 == null) {
        break missingId;
      }

      id = R.id.tvLeftLabel;
      TextView tvLeftLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftLabel == null) {
        break missingId;
      }

      id = R.id.tvLeftText;
      TextView tvLeftText = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftText == null) {
        break missingId;
      }

      id = R.id.tvRightLabel;
      TextView tvRightLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRightLabel == null) {
        break missingId;
      }

      id = R.id.tvRightText;
      TextView tvRightText = ViewBindings.findChildViewById(rootView, id);
      if (tvRightText == null) {
        break missingId;
      }

      // tvRightTextWithBg is the last check. Reaching the constructor therefore means all seven
      // lookups returned non-null.
      id = R.id.tvRightTextWithBg;
      TextView tvRightTextWithBg = ViewBindings.findChildViewById(rootView, id);
      if (tvRightTextWithBg == null) {
        break missingId;
      }

      // The root is cast, not looked up, so the layout's top element must be a ConstraintLayout or
      // this line throws ClassCastException.
      return new ItemTwoColumnLabelTextBinding((ConstraintLayout) rootView, barrier4, guideline13,
          tvLeftLabel, tvLeftText, tvRightLabel, tvRightText, tvRightTextWithBg);
    }
    // Only the id of the failed lookup is still held here. The message is built from its resource
    // name, such as co.renmeto.traction:id/barrier4.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
