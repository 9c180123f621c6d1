/*
 * Binds the page_home_nav_fragment layout, rooted in a ConstraintLayout, to a FrameLayout
 * container, a BottomNavigationCardView, an ImageView and a nested IncludeSyncNotificationBinding
 * for the incl_notification_bar view. Both inflate overloads delegate to bind, which resolves the
 * four ids in order. It throws NullPointerException naming the first id it cannot find. On success
 * every field is non-null and fixed for the binding's lifetime.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;
import co.renmeto.traction.customviews.BottomNavigationCardView;

public final class PageHomeNavFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bottomNavContainer;

  @NonNull
  public final BottomNavigationCardView bottomNavigationCardview;

  /**
   * Wraps the included view in its own binding, so callers reach its children through
   * inclNotificationBar's fields rather than by id.
   */
  @NonNull
  public final IncludeSyncNotificationBinding inclNotificationBar;

  @NonNull
  public final ImageView ivPOS;

  private PageHomeNavFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bottomNavContainer,
      @NonNull BottomNavigationCardView bottomNavigationCardview,
      @NonNull IncludeSyncNotificationBinding inclNotificationBar, @NonNull ImageView ivPOS) {
    this.rootView = rootView;
    this.bottomNavContainer = bottomNavContainer;
    this.bottomNavigationCardview = bottomNavigationCardview;
    this.inclNotificationBar = inclNotificationBar;
    this.ivPOS = ivPOS;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageHomeNavFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageHomeNavFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards gives the same tree as
    // attaching directly. It also returns the inflated root rather than the parent, which bind
    // needs.
    View root = inflater.inflate(R.layout.page_home_nav_fragment, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageHomeNavFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the exception below.
    int id;
    missingId: {
      id = R.id.bottom_nav_container;
      FrameLayout bottomNavContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavContainer == null) {
        break missingId;
      }

      id = R.id.bottom_navigationcardview;
      // The result is cast to the variable's type on assignment, so a view with this id of another
      // class fails with ClassCastException rather than returning null.
      BottomNavigationCardView bottomNavigationCardview = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationCardview == null) {
        break missingId;
      }

      id = R.id.incl_notification_bar;
      View inclNotificationBar = ViewBindings.findChildViewById(rootView, id);
      if (inclNotificationBar == null) {
        break missingId;
      }
      // The include is bound between lookups, so ivPOS is searched only after the nested binding
      // has been built.
      IncludeSyncNotificationBinding binding_inclNotificationBar = IncludeSyncNotificationBinding.bind(inclNotificationBar);

      id = R.id.ivPOS;
      ImageView ivPOS = ViewBindings.findChildViewById(rootView, id);
      if (ivPOS == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast fails with ClassCastException if the
      // root is not a ConstraintLayout.
      return new PageHomeNavFragmentBinding((ConstraintLayout) rootView, bottomNavContainer,
          bottomNavigationCardview, binding_inclNotificationBar, ivPOS);
    }
    // For example, if ivPOS is absent, the message is the fixed prefix followed by the resource's
    // package:type/entry name ending in id/ivPOS.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
