/*
 * Binds the item_counting_result_field layout, a ConstraintLayout that shows counted and expected
 * values beside a name, a sub-name and two ImageViews. Inflating ends in bind, which searches the
 * root for each of twelve required children in a fixed order. The binding is built only after all
 * are found, and the first absent id is reported through a NullPointerException. The barrier,
 * guideline and name ids match those used by item_counting_field, but each layout is bound by its
 * own class.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
 * All twelve child fields and the root are final and filled once, so callers can hold the binding
 * as long as they hold the view tree.
 */
public final class ItemCountingResultFieldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier3;

  @NonNull
  public final Barrier barrier4;

  @NonNull
  public final Guideline guideline15;

  @NonNull
  public final Guideline guideline16;

  @NonNull
  public final Guideline guideline17;

  @NonNull
  public final Guideline guideline18;

  @NonNull
  public final ImageView ivCountError;

  @NonNull
  public final ImageView ivCountErrorFixed;

  @NonNull
  public final TextView tvCounted;

  @NonNull
  public final TextView tvExpected;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSubName;

  /**
   * Private so bind is the only way to get an instance, which keeps the guarantee that every field
   * is non-null.
   */
  private ItemCountingResultFieldBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier3, @NonNull Barrier barrier4, @NonNull Guideline guideline15,
      @NonNull Guideline guideline16, @NonNull Guideline guideline17,
      @NonNull Guideline guideline18, @NonNull ImageView ivCountError,
      @NonNull ImageView ivCountErrorFixed, @NonNull TextView tvCounted,
      @NonNull TextView tvExpected, @NonNull TextView tvName, @NonNull TextView tvSubName) {
    this.rootView = rootView;
    this.barrier3 = barrier3;
    this.barrier4 = barrier4;
    this.guideline15 = guideline15;
    this.guideline16 = guideline16;
    this.guideline17 = guideline17;
    this.guideline18 = guideline18;
    this.ivCountError = ivCountError;
    this.ivCountErrorFixed = ivCountErrorFixed;
    this.tvCounted = tvCounted;
    this.tvExpected = tvExpected;
    this.tvName = tvName;
    this.tvSubName = tvSubName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountingResultFieldBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the caller decides where the root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountingResultFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never requested from the inflater, because it would then return parent instead
    // of the layout's root. Parent is passed only so the root's layout params fit it.
    View root = inflater.inflate(R.layout.item_counting_result_field, parent, false);
    // A true flag with a null parent fails on addView, so attaching requires a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountingResultFieldBinding bind(@NonNull View rootView) {
    int id;
    // Each step records the id it is about to search for, so a break leaves id naming the missing
    // view. Lookups after the first failure never run.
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

      // The two image ids are written in snake case while their fields are camel case. Renaming
      // either id in the layout means changing the R.id reference here, not the field.
      id = R.id.iv_count_error;
      ImageView ivCountError = ViewBindings.findChildViewById(rootView, id);
      if (ivCountError == null) {
        break missingId;
      }

      id = R.id.iv_count_error_fixed;
      ImageView ivCountErrorFixed = ViewBindings.findChildViewById(rootView, id);
      if (ivCountErrorFixed == null) {
        break missingId;
      }

      id = R.id.tvCounted;
      TextView tvCounted = ViewBindings.findChildViewById(rootView, id);
      if (tvCounted == null) {
        break missingId;
      }

      id = R.id.tvExpected;
      TextView tvExpected = ViewBindings.findChildViewById(rootView, id);
      if (tvExpected == null) {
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

      // The root must be a ConstraintLayout; any other root type makes this cast throw even though
      // every child lookup succeeded.
      return new ItemCountingResultFieldBinding((ConstraintLayout) rootView, barrier3, barrier4,
          guideline15, guideline16, guideline17, guideline18, ivCountError, ivCountErrorFixed,
          tvCounted, tvExpected, tvName, tvSubName);
    }
    // Reached only by a break. If every view up to tvCounted exists but tvExpected does not, id is
    // R.id.tvExpected and its resource name is placed in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
