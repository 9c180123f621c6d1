/*
 * Wraps the item_label_right_date layout, whose root is a ConstraintLayout, and holds direct
 * references to its five child views. Both inflate overloads build the layout and pass its root to
 * bind. bind can also be called on its own for a view tree that already exists. Each route ends in
 * the private constructor, so every instance has all fields non-null. bind checks the IDs in a
 * fixed order and throws at the first one it cannot find.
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

public final class ItemLabelRightDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline103;

  @NonNull
  public final Guideline guideline104;

  @NonNull
  public final Guideline guideline106;

  @NonNull
  public final TextView tvDateText;

  @NonNull
  public final TextView tvLabel;

  private ItemLabelRightDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline103, @NonNull Guideline guideline104,
      @NonNull Guideline guideline106, @NonNull TextView tvDateText, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.guideline103 = guideline103;
    this.guideline104 = guideline104;
    this.guideline106 = guideline106;
    this.tvDateText = tvDateText;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLabelRightDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLabelRightDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the layout's own root, which bind
    // needs; attaching happens separately below only when asked.
    View root = inflater.inflate(R.layout.item_label_right_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLabelRightDateBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last ID tried. If guideline103 and guideline104 are found but guideline106 is
    // not, the break leaves id as R.id.guideline106.
    missingId: {
      id = R.id.guideline103;
      Guideline guideline103 = ViewBindings.findChildViewById(rootView, id);
      if (guideline103 == null) {
        break missingId;
      }

      id = R.id.guideline104;
      Guideline guideline104 = ViewBindings.findChildViewById(rootView, id);
      if (guideline104 == null) {
        break missingId;
      }

      id = R.id.guideline106;
      Guideline guideline106 = ViewBindings.findChildViewById(rootView, id);
      if (guideline106 == null) {
        break missingId;
      }

      id = R.id.tv_date_text;
      TextView tvDateText = ViewBindings.findChildViewById(rootView, id);
      if (tvDateText == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      return new ItemLabelRightDateBinding((ConstraintLayout) rootView, guideline103, guideline104,
          guideline106, tvDateText, tvLabel);
    }
    // getResourceName gives the package:type/entry form, so the message ends in id/guideline106
    // for that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
