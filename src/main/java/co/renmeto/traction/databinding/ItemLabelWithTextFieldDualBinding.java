/*
 * Wraps the item_label_with_text_field_dual layout. Its LinearLayout root holds two label and text
 * pairs, each with two guidelines. inflate builds the views and bind collects all eight children
 * by ID before calling the private constructor. If any one is missing, a NullPointerException
 * names the first absent ID and no binding is returned. Field names come from the IDs with
 * underscores removed, so guideline27_2 becomes guideline272.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class ItemLabelWithTextFieldDualBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Guideline guideline27;

  @NonNull
  public final Guideline guideline272;

  @NonNull
  public final Guideline guideline28;

  @NonNull
  public final Guideline guideline282;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvLabel2;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvText2;

  private ItemLabelWithTextFieldDualBinding(@NonNull LinearLayout rootView,
      @NonNull Guideline guideline27, @NonNull Guideline guideline272,
      @NonNull Guideline guideline28, @NonNull Guideline guideline282, @NonNull TextView tvLabel,
      @NonNull TextView tvLabel2, @NonNull TextView tvText, @NonNull TextView tvText2) {
    this.rootView = rootView;
    this.guideline27 = guideline27;
    this.guideline272 = guideline272;
    this.guideline28 = guideline28;
    this.guideline282 = guideline282;
    this.tvLabel = tvLabel;
    this.tvLabel2 = tvLabel2;
    this.tvText = tvText;
    this.tvText2 = tvText2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLabelWithTextFieldDualBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLabelWithTextFieldDualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as this layout's root; attaching to parent is
    // done by addView below only when requested.
    View root = inflater.inflate(R.layout.item_label_with_text_field_dual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLabelWithTextFieldDualBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups run in field order: the four guidelines, then tv_label, tv_label2, tv_text and
    // tv_text2. The block leaves at the first null, so a missing tv_label2 leaves id as
    // R.id.tv_label2 and skips both tv_text lookups.
    missingId: {
      id = R.id.guideline27;
      Guideline guideline27 = ViewBindings.findChildViewById(rootView, id);
      if (guideline27 == null) {
        break missingId;
      }

      // The ID keeps its underscore while the local variable and field drop it.
      id = R.id.guideline27_2;
      Guideline guideline272 = ViewBindings.findChildViewById(rootView, id);
      if (guideline272 == null) {
        break missingId;
      }

      id = R.id.guideline28;
      Guideline guideline28 = ViewBindings.findChildViewById(rootView, id);
      if (guideline28 == null) {
        break missingId;
      }

      id = R.id.guideline28_2;
      Guideline guideline282 = ViewBindings.findChildViewById(rootView, id);
      if (guideline282 == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_label2;
      TextView tvLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel2 == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_text2;
      TextView tvText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvText2 == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views.
      return new ItemLabelWithTextFieldDualBinding((LinearLayout) rootView, guideline27,
          guideline272, guideline28, guideline282, tvLabel, tvLabel2, tvText, tvText2);
    }
    // Resolves the ID held in id to a name such as one ending in id/guideline28_2, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
