/*
 * Binds item_dual_tab_card, whose root is a MaterialCardView wrapping a single TabbedSimpleView.
 * bind finds that one child by id and either builds the object or throws a NullPointerException
 * naming the missing id. The inflate overloads only create the tree and hand it to bind.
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

public final class ItemDualTabCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The only bound child. Its view is assigned as TabbedSimpleView, so the layout must declare
   * that class or a subclass under this id.
   */
  @NonNull
  public final TabbedSimpleView tabbedView;

  private ItemDualTabCardBinding(@NonNull MaterialCardView rootView,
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
  public static ItemDualTabCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDualTabCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since it receives the view through
    // addView below.
    View root = inflater.inflate(R.layout.item_dual_tab_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDualTabCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tabbedView;
      TabbedSimpleView tabbedView = ViewBindings.findChildViewById(rootView, id);
      if (tabbedView == null) {
        break missingId;
      }

      // Casting the root to MaterialCardView fails with ClassCastException if the layout's root
      // element changes type.
      return new ItemDualTabCardBinding((MaterialCardView) rootView, tabbedView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
