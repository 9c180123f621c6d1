/*
 * Binds the item_register_main layout: three guidelines, two image views (ivChevron, ivStatus) and
 * three text views (tvAmount, tvName, tvStatus) under a ConstraintLayout root. inflate creates the
 * view tree and passes its root to bind. bind runs eight id lookups in field order and returns a
 * binding only when all succeed, so every field is set. Otherwise it throws, naming the first view
 * not found.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class ItemRegisterMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline43;

  @NonNull
  public final Guideline guideline44;

  @NonNull
  public final Guideline guideline49;

  @NonNull
  public final ImageView ivChevron;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  private ItemRegisterMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline43, @NonNull Guideline guideline44,
      @NonNull Guideline guideline49, @NonNull ImageView ivChevron, @NonNull ImageView ivStatus,
      @NonNull TextView tvAmount, @NonNull TextView tvName, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.guideline43 = guideline43;
    this.guideline44 = guideline44;
    this.guideline49 = guideline49;
    this.ivChevron = ivChevron;
    this.ivStatus = ivStatus;
    this.tvAmount = tvAmount;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRegisterMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRegisterMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so the inflater returns this layout's root for bind. A given parent
    // still supplies layout params, and attaching afterwards requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_register_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRegisterMainBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single exit for every failed lookup, and id always holds the id
    // last searched. If iv_status and tv_name are both absent, id stops at iv_status. The three
    // text views are never looked up in that case.
    missingId: {
      // The guideline43, guideline44 and tv_amount ids are also looked up by the register amount
      // binding. Each binding searches only its own root, so the shared names do not interfere.
      id = R.id.guideline43;
      Guideline guideline43 = ViewBindings.findChildViewById(rootView, id);
      if (guideline43 == null) {
        break missingId;
      }

      id = R.id.guideline44;
      Guideline guideline44 = ViewBindings.findChildViewById(rootView, id);
      if (guideline44 == null) {
        break missingId;
      }

      id = R.id.guideline49;
      Guideline guideline49 = ViewBindings.findChildViewById(rootView, id);
      if (guideline49 == null) {
        break missingId;
      }

      id = R.id.iv_chevron;
      ImageView ivChevron = ViewBindings.findChildViewById(rootView, id);
      if (ivChevron == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root, and a different root type raises
      // ClassCastException.
      return new ItemRegisterMainBinding((ConstraintLayout) rootView, guideline43, guideline44,
          guideline49, ivChevron, ivStatus, tvAmount, tvName, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown NullPointerException carries the full resource name of the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
