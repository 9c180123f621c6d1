/*
 * Gives typed access to the views of the item_dual_tab_card_with_title layout, whose root is a
 * MaterialCardView. Both inflate overloads build the view tree and pass its root to bind. bind
 * finds the three guidelines, the TabbedSimpleView, three TextViews and a plain view by id, then
 * either wraps them all in a binding or throws. Every field is final and set once, so a binding
 * never changes after bind returns.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;
import co.renmeto.traction.customviews.TabbedSimpleView;

import com.google.android.material.card.MaterialCardView;

public final class ItemDualTabCardWithTitleBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final TabbedSimpleView tabbedView;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewAll;

  @NonNull
  public final View view;

  private ItemDualTabCardWithTitleBinding(@NonNull MaterialCardView rootView,
      @NonNull Guideline guideline2, @NonNull Guideline guideline3, @NonNull Guideline guideline4,
      @NonNull TabbedSimpleView tabbedView, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle, @NonNull TextView tvViewAll, @NonNull View view) {
    this.rootView = rootView;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.tabbedView = tabbedView;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.tvViewAll = tvViewAll;
    this.view = view;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDualTabCardWithTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always passed false and the view is added by hand, so root is the card itself
   * and not the parent that LayoutInflater returns when it attaches; bind needs the card. A
   * non-null parent still supplies the card's layout params. attachToParent true with a null
   * parent throws NullPointerException at addView.
   */
  @NonNull
  public static ItemDualTabCardWithTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dual_tab_card_with_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, so when several views are absent the error names the first one: if
   * tvTitle and view are both missing, id still holds R.id.tvTitle when the block is left.
   */
  @NonNull
  public static ItemDualTabCardWithTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.tabbedView;
      TabbedSimpleView tabbedView = ViewBindings.findChildViewById(rootView, id);
      if (tabbedView == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvViewAll;
      TextView tvViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAll == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root must be a MaterialCardView; a root of any other type fails here with
      // ClassCastException, and only after every child was found.
      return new ItemDualTabCardWithTitleBinding((MaterialCardView) rootView, guideline2, guideline3,
          guideline4, tabbedView, tvSubtitle, tvTitle, tvViewAll, view);
    }
    // getResourceName turns the int id into a package:type/entry string, so the message names the
    // view, for example ending in id/tvSubtitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
