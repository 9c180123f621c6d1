/*
 * Wraps a row inflated from R.layout.item_amount_refund_status and keeps typed references to its
 * barrier, its two guidelines and its four text views. Callers either inflate a new row through
 * one of the inflate overloads or wrap an already inflated view with bind. Both paths end in bind,
 * which resolves every child once, so later code reads fields instead of repeating view lookups.
 * Every field is final, so a binding stays tied to the view tree it was built from.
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

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class ItemAmountRefundStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier3;

  @NonNull
  public final Guideline guideline12;

  @NonNull
  public final Guideline guideline24;

  @NonNull
  public final TextView tvLeftSubtitleOne;

  @NonNull
  public final TextView tvLeftSubtitleTwo;

  @NonNull
  public final TextView tvLeftTitle;

  @NonNull
  public final TextView tvRightTitle;

  private ItemAmountRefundStatusBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier3,
      @NonNull Guideline guideline12, @NonNull Guideline guideline24,
      @NonNull TextView tvLeftSubtitleOne, @NonNull TextView tvLeftSubtitleTwo,
      @NonNull TextView tvLeftTitle, @NonNull TextView tvRightTitle) {
    this.rootView = rootView;
    this.barrier3 = barrier3;
    this.guideline12 = guideline12;
    this.guideline24 = guideline24;
    this.tvLeftSubtitleOne = tvLeftSubtitleOne;
    this.tvLeftSubtitleTwo = tvLeftSubtitleTwo;
    this.tvLeftTitle = tvLeftTitle;
    this.tvRightTitle = tvRightTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the row gets no parent layout parameters and is left detached.
   */
  @NonNull
  public static ItemAmountRefundStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAmountRefundStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent only supplies layout parameters. Attaching happens
    // separately in the next step.
    View root = inflater.inflate(R.layout.item_amount_refund_status, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAmountRefundStatusBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // Any failed lookup breaks out of this labeled block and skips the constructor. At that point
    // id still holds the id that was just tried, which is the missing one.
    missingId: {
      id = R.id.barrier3;
      Barrier barrier3 = ViewBindings.findChildViewById(rootView, id);
      if (barrier3 == null) {
        break missingId;
      }

      id = R.id.guideline12;
      Guideline guideline12 = ViewBindings.findChildViewById(rootView, id);
      if (guideline12 == null) {
        break missingId;
      }

      id = R.id.guideline24;
      Guideline guideline24 = ViewBindings.findChildViewById(rootView, id);
      if (guideline24 == null) {
        break missingId;
      }

      id = R.id.tvLeftSubtitleOne;
      TextView tvLeftSubtitleOne = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftSubtitleOne == null) {
        break missingId;
      }

      id = R.id.tvLeftSubtitleTwo;
      TextView tvLeftSubtitleTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftSubtitleTwo == null) {
        break missingId;
      }

      id = R.id.tvLeftTitle;
      TextView tvLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTitle == null) {
        break missingId;
      }

      id = R.id.tvRightTitle;
      TextView tvRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRightTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Any other root type throws
      // ClassCastException here.
      return new ItemAmountRefundStatusBinding((ConstraintLayout) rootView, barrier3, guideline12,
          guideline24, tvLeftSubtitleOne, tvLeftSubtitleTwo, tvLeftTitle, tvRightTitle);
    }
    // Example: if barrier3 and guideline12 are found but guideline24 is not, id is
    // R.id.guideline24 at the break. The message then names guideline24, and no partial binding is
    // returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
