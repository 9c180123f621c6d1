/*
 * Binds the item_counting_field layout, a ConstraintLayout holding a quantity EditText, two
 * ImageButtons, three TextViews and the barriers and guidelines that place them. Both inflate
 * methods end in bind, which looks up each required child by id in a fixed order. It builds the
 * binding only when all twelve children are found and otherwise throws, naming the first id it
 * could not find. Views are looked up once, so callers then use the final fields directly.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

/**
 * Holds the root and twelve child views, all final and set once in the constructor, so a binding
 * never points at views from another inflation.
 */
public final class ItemCountingFieldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier3;

  @NonNull
  public final Barrier barrier4;

  @NonNull
  public final EditText etQuantity;

  @NonNull
  public final Guideline guideline15;

  @NonNull
  public final Guideline guideline16;

  @NonNull
  public final Guideline guideline17;

  @NonNull
  public final Guideline guideline18;

  @NonNull
  public final ImageButton ibIncreaseQty;

  @NonNull
  public final ImageButton ibReduceQty;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSubName;

  private ItemCountingFieldBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier3,
      @NonNull Barrier barrier4, @NonNull EditText etQuantity, @NonNull Guideline guideline15,
      @NonNull Guideline guideline16, @NonNull Guideline guideline17,
      @NonNull Guideline guideline18, @NonNull ImageButton ibIncreaseQty,
      @NonNull ImageButton ibReduceQty, @NonNull TextView tvAmount, @NonNull TextView tvName,
      @NonNull TextView tvSubName) {
    this.rootView = rootView;
    this.barrier3 = barrier3;
    this.barrier4 = barrier4;
    this.etQuantity = etQuantity;
    this.guideline15 = guideline15;
    this.guideline16 = guideline16;
    this.guideline17 = guideline17;
    this.guideline18 = guideline18;
    this.ibIncreaseQty = ibIncreaseQty;
    this.ibReduceQty = ibReduceQty;
    this.tvAmount = tvAmount;
    this.tvName = tvName;
    this.tvSubName = tvSubName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountingFieldBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root with no parent, which suits callers that add the view themselves
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountingFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's own root rather than parent,
    // which bind needs. Parent is still passed so the root's layout params are made for that
    // container.
    View root = inflater.inflate(R.layout.item_counting_field, parent, false);
    // The parent must be non-null whenever attachToParent is true, since addView is called without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountingFieldBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order: barriers, the quantity field, guidelines, buttons, then texts.
    // If both barrier4 and tvName are absent, the block exits at barrier4 and only that id is
    // reported.
    missingId: {
      id = R.id.barrier3;
      Barrier barrier3 = ViewBindings.findChildViewById(rootView, id);
      if (barrier3 == null) {
        break missingId;
      }

      id = R.id.barrier4;
      Barrier barrier4 = ViewBindings.findChildViewById(rootView, id);
      if (barrier4 == null) {
        break missingId;
      }

      id = R.id.etQuantity;
      EditText etQuantity = ViewBindings.findChildViewById(rootView, id);
      if (etQuantity == null) {
        break missingId;
      }

      id = R.id.guideline15;
      Guideline guideline15 = ViewBindings.findChildViewById(rootView, id);
      if (guideline15 == null) {
        break missingId;
      }

      id = R.id.guideline16;
      Guideline guideline16 = ViewBindings.findChildViewById(rootView, id);
      if (guideline16 == null) {
        break missingId;
      }

      id = R.id.guideline17;
      Guideline guideline17 = ViewBindings.findChildViewById(rootView, id);
      if (guideline17 == null) {
        break missingId;
      }

      id = R.id.guideline18;
      Guideline guideline18 = ViewBindings.findChildViewById(rootView, id);
      if (guideline18 == null) {
        break missingId;
      }

      // The two quantity buttons are required like every other child. A layout variant without
      // either one makes bind throw rather than return a binding with a null button.
      id = R.id.ibIncreaseQty;
      ImageButton ibIncreaseQty = ViewBindings.findChildViewById(rootView, id);
      if (ibIncreaseQty == null) {
        break missingId;
      }

      id = R.id.ibReduceQty;
      ImageButton ibReduceQty = ViewBindings.findChildViewById(rootView, id);
      if (ibReduceQty == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSubName;
      TextView tvSubName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose top view is any other type fails
      // here with ClassCastException, not with the missing-id error below.
      return new ItemCountingFieldBinding((ConstraintLayout) rootView, barrier3, barrier4,
          etQuantity, guideline15, guideline16, guideline17, guideline18, ibIncreaseQty,
          ibReduceQty, tvAmount, tvName, tvSubName);
    }
    // id still holds the id of the lookup that broke out of the block, and getResourceName turns
    // it into the readable name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
