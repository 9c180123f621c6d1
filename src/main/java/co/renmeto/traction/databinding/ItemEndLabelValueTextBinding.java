/*
 * Binds the item_end_label_value_text layout, a ConstraintLayout holding two TextViews,
 * tvLabelText and tvValueText. inflate builds the views and passes the root to bind. bind looks
 * each up by id in that order and returns a binding over both, or throws NullPointerException with
 * the resource name of the first missing id.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class ItemEndLabelValueTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvLabelText;

  @NonNull
  public final TextView tvValueText;

  private ItemEndLabelValueTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvLabelText, @NonNull TextView tvValueText) {
    this.rootView = rootView;
    this.tvLabelText = tvLabelText;
    this.tvValueText = tvValueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEndLabelValueTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never allowed to attach, so the value handed to bind is always the
   * ConstraintLayout. parent.addView runs only when attachToParent is true, and then parent must
   * be non-null.
   */
  @NonNull
  public static ItemEndLabelValueTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_end_label_value_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEndLabelValueTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked first, so if both text views are absent the message names tvLabelText.
      id = R.id.tvLabelText;
      TextView tvLabelText = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelText == null) {
        break missingId;
      }

      id = R.id.tvValueText;
      TextView tvValueText = ViewBindings.findChildViewById(rootView, id);
      if (tvValueText == null) {
        break missingId;
      }

      // Roots that are not a ConstraintLayout fail here with ClassCastException.
      return new ItemEndLabelValueTextBinding((ConstraintLayout) rootView, tvLabelText,
          tvValueText);
    }
    // Reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
