/*
 * Wraps a recent-transaction row in typed references: a ConstraintLayout root with two nested
 * ConstraintLayouts, top and bottom icons, and four corner texts. inflate creates the view tree
 * and passes it to bind. bind resolves all eight children by id in a fixed sequence. The first one
 * missing stops the sequence and becomes an exception naming that id, so callers get either a
 * complete binding or no binding at all.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class ItemLoanRecentTransactionsBinding implements ViewBinding {
  /**
   * The root is cast from the view passed to bind; a root of another type throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * constraintLayout and constraintLayout2 are found by their own ids, unlike some root-aliased
   * fields, so both must exist below the root.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ImageView ivBottom;

  @NonNull
  public final ImageView ivTop;

  /**
   * The four texts follow a top/bottom, left/right naming grid, with one ImageView per row.
   */
  @NonNull
  public final TextView tvBottomLeftText;

  @NonNull
  public final TextView tvBottomRightText;

  @NonNull
  public final TextView tvTopLeftText;

  @NonNull
  public final TextView tvTopRightText;

  /**
   * The constructor is private, so only bind creates instances, once each of the eight lookups has
   * returned a non-null view.
   */
  private ItemLoanRecentTransactionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2,
      @NonNull ImageView ivBottom, @NonNull ImageView ivTop, @NonNull TextView tvBottomLeftText,
      @NonNull TextView tvBottomRightText, @NonNull TextView tvTopLeftText,
      @NonNull TextView tvTopRightText) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.constraintLayout2 = constraintLayout2;
    this.ivBottom = ivBottom;
    this.ivTop = ivTop;
    this.tvBottomLeftText = tvBottomLeftText;
    this.tvBottomRightText = tvBottomRightText;
    this.tvTopLeftText = tvTopLeftText;
    this.tvTopRightText = tvTopRightText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoanRecentTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams; prefer the
    // other overload for list rows placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoanRecentTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams, and the add is done below if requested.
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_loan_recent_transactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoanRecentTransactionsBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id and throw.
    int id;
    missingId: {
      id = R.id.constraintLayout;
      // The search order is the field order. If, for example, iv_top and tv_top_left_text are both
      // missing, only iv_top is reported, because the block exits at the first null.
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.iv_bottom;
      ImageView ivBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      // The ids use snake case (tv_bottom_left_text), and the fields are their camel-case forms;
      // both must change together.
      id = R.id.tv_bottom_left_text;
      TextView tvBottomLeftText = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomLeftText == null) {
        break missingId;
      }

      id = R.id.tv_bottom_right_text;
      TextView tvBottomRightText = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomRightText == null) {
        break missingId;
      }

      id = R.id.tv_top_left_text;
      TextView tvTopLeftText = ViewBindings.findChildViewById(rootView, id);
      if (tvTopLeftText == null) {
        break missingId;
      }

      // This is the last required child; once it passes, every constructor argument is known to be
      // non-null.
      id = R.id.tv_top_right_text;
      TextView tvTopRightText = ViewBindings.findChildViewById(rootView, id);
      if (tvTopRightText == null) {
        break missingId;
      }

      return new ItemLoanRecentTransactionsBinding((ConstraintLayout) rootView, constraintLayout,
          constraintLayout2, ivBottom, ivTop, tvBottomLeftText, tvBottomRightText, tvTopLeftText,
          tvTopRightText);
    }
    // The id kept from the failed step is resolved to its "package:id/name" string and appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
