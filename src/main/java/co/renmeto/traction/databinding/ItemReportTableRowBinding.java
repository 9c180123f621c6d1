/*
 * Holds typed references to the views of the item_report_table_row layout: a ConstraintLayout
 * root, four Guideline children and three TextViews. Callers either inflate the layout through one
 * of the two inflate overloads or hand an existing root to bind. Both paths end in bind, which
 * looks up each child by ID and builds the instance through the private constructor. The fields
 * are final, so a binding points at the same child views for as long as it is kept.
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

public final class ItemReportTableRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline78;

  @NonNull
  public final Guideline guideline79;

  @NonNull
  public final Guideline guideline80;

  @NonNull
  public final Guideline guideline81;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final TextView tvSn;

  private ItemReportTableRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline78, @NonNull Guideline guideline79,
      @NonNull Guideline guideline80, @NonNull Guideline guideline81, @NonNull TextView tvItemName,
      @NonNull TextView tvQty, @NonNull TextView tvSn) {
    this.rootView = rootView;
    this.guideline78 = guideline78;
    this.guideline79 = guideline79;
    this.guideline80 = guideline80;
    this.guideline81 = guideline81;
    this.tvItemName = tvItemName;
    this.tvQty = tvQty;
    this.tvSn = tvSn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportTableRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportTableRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent is passed only so its layout params apply to the
    // root. When attachToParent is true, parent must be non-null, because addView is then called
    // on it.
    View root = inflater.inflate(R.layout.item_report_table_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportTableRowBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it still holds the ID that failed.
      // For example, if the four guidelines and tv_item_name are found but tv_qty is absent, the
      // block exits with id equal to R.id.tv_qty, and the message ends with that ID's full
      // resource name, of the form package:id/tv_qty.
      id = R.id.guideline78;
      Guideline guideline78 = ViewBindings.findChildViewById(rootView, id);
      if (guideline78 == null) {
        break missingId;
      }

      id = R.id.guideline79;
      Guideline guideline79 = ViewBindings.findChildViewById(rootView, id);
      if (guideline79 == null) {
        break missingId;
      }

      id = R.id.guideline80;
      Guideline guideline80 = ViewBindings.findChildViewById(rootView, id);
      if (guideline80 == null) {
        break missingId;
      }

      id = R.id.guideline81;
      Guideline guideline81 = ViewBindings.findChildViewById(rootView, id);
      if (guideline81 == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_qty;
      TextView tvQty = ViewBindings.findChildViewById(rootView, id);
      if (tvQty == null) {
        break missingId;
      }

      id = R.id.tv_sn;
      TextView tvSn = ViewBindings.findChildViewById(rootView, id);
      if (tvSn == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast throws ClassCastException if the
      // root passed in is not a ConstraintLayout.
      return new ItemReportTableRowBinding((ConstraintLayout) rootView, guideline78, guideline79,
          guideline80, guideline81, tvItemName, tvQty, tvSn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
