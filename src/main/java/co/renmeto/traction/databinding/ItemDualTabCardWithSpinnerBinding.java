/*
 * Binds item_dual_tab_card_with_spinner, a MaterialCardView root with one TabbedSimpleView child.
 * It is built the same way as the plain dual tab card binding but against a different layout
 * resource. Only tabbedView is bound here, so any other view inside the card has to be reached
 * through it or through getRoot.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;
import co.renmeto.traction.customviews.TabbedSimpleView;

import com.google.android.material.card.MaterialCardView;

public final class ItemDualTabCardWithSpinnerBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TabbedSimpleView tabbedView;

  private ItemDualTabCardWithSpinnerBinding(@NonNull MaterialCardView rootView,
      @NonNull TabbedSimpleView tabbedView) {
    this.rootView = rootView;
    this.tabbedView = tabbedView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDualTabCardWithSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDualTabCardWithSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root; attaching happens
    // separately, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dual_tab_card_with_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDualTabCardWithSpinnerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If tabbedView is absent, id still holds R.id.tabbedView and that resource name goes into
      // the exception.
      id = R.id.tabbedView;
      TabbedSimpleView tabbedView = ViewBindings.findChildViewById(rootView, id);
      if (tabbedView == null) {
        break missingId;
      }

      // The cast requires a MaterialCardView root and otherwise throws ClassCastException.
      return new ItemDualTabCardWithSpinnerBinding((MaterialCardView) rootView, tabbedView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
