/*
 * Wraps the item_label_with_text_field layout, a ConstraintLayout with two guidelines and two
 * TextViews, a label and a text. inflate builds the views and passes the root to bind. bind finds
 * all four children by ID and then calls the private constructor. If any ID cannot be found, bind
 * throws a NullPointerException naming it instead of returning a partly filled binding.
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

public final class ItemLabelWithTextFieldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline27;

  @NonNull
  public final Guideline guideline28;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvText;

  private ItemLabelWithTextFieldBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline27, @NonNull Guideline guideline28, @NonNull TextView tvLabel,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.guideline27 = guideline27;
    this.guideline28 = guideline28;
    this.tvLabel = tvLabel;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLabelWithTextFieldBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLabelWithTextFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns this layout's root because attachToRoot is false; parent, when given, only supplies
    // layout params until addView below.
    View root = inflater.inflate(R.layout.item_label_with_text_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLabelWithTextFieldBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go guideline27, guideline28, tv_label, tv_text. id holds whichever was tried last,
    // so a missing tv_label with both guidelines present leaves id as R.id.tv_label.
    missingId: {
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

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new ItemLabelWithTextFieldBinding((ConstraintLayout) rootView, guideline27,
          guideline28, tvLabel, tvText);
    }
    // Gets the resource name for the missing ID so the message names the view, not a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
