/*
 * Binds a two-column constraint layout with a barrier, two guidelines, five text views and a plain
 * view to typed, final fields. Views come either from inflate, which inflates the layout and
 * optionally adds it to a parent, or from an existing root passed to bind. bind resolves all nine
 * children by id in declaration order. It returns the holder only when every lookup succeeds;
 * otherwise it throws, naming the first id not found.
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

public final class ItemDualColumnColoredSubtitleBinding implements ViewBinding {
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
  public final TextView tvRightSubtitle;

  @NonNull
  public final TextView tvRightTitle;

  /**
   * Typed only as View, so any view class under this id is accepted and callers get no
   * widget-specific methods from it.
   */
  @NonNull
  public final View view;

  private ItemDualColumnColoredSubtitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier3, @NonNull Guideline guideline12, @NonNull Guideline guideline24,
      @NonNull TextView tvLeftSubtitleOne, @NonNull TextView tvLeftSubtitleTwo,
      @NonNull TextView tvLeftTitle, @NonNull TextView tvRightSubtitle,
      @NonNull TextView tvRightTitle, @NonNull View view) {
    this.rootView = rootView;
    this.barrier3 = barrier3;
    this.guideline12 = guideline12;
    this.guideline24 = guideline24;
    this.tvLeftSubtitleOne = tvLeftSubtitleOne;
    this.tvLeftSubtitleTwo = tvLeftSubtitleTwo;
    this.tvLeftTitle = tvLeftTitle;
    this.tvRightSubtitle = tvRightSubtitle;
    this.tvRightTitle = tvRightTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDualColumnColoredSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes a null parent, so the root gets no parent-specific layout
    // params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDualColumnColoredSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root's layout params are built for the given parent here, but the view is added only by
    // the explicit addView below. With attachToParent true and a null parent, that call throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_dual_column_colored_subtitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDualColumnColoredSubtitleBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error message.
    int id;
    // Lookups run from barrier3 first to view last. When several ids are absent, only the earliest
    // one in this order appears in the error, so after fixing it the next bind may report another.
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

      id = R.id.tvRightSubtitle;
      TextView tvRightSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRightSubtitle == null) {
        break missingId;
      }

      id = R.id.tvRightTitle;
      TextView tvRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRightTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reaching this return means all nine locals are non-null, which is what lets each field
      // carry @NonNull. The root cast is the last check and throws ClassCastException for a root
      // of another type.
      return new ItemDualColumnColoredSubtitleBinding((ConstraintLayout) rootView, barrier3,
          guideline12, guideline24, tvLeftSubtitleOne, tvLeftSubtitleTwo, tvLeftTitle,
          tvRightSubtitle, tvRightTitle, view);
    }
    // Reached only through a break, when id names a child for which findChildViewById returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
