/*
 * Exposes the layout_home_fragment_toolbar layout as typed fields under a ConstraintLayout root.
 * Two of the fields are bindings of included layouts rather than plain views. bind finds each
 * child by id in declaration order. For the two includes, it passes the found view to the nested
 * binding's own bind. Any absent id stops the process with a NullPointerException that names it.
 * The inflate overloads only inflate the layout and optionally attach it before delegating to
 * bind.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class LayoutHomeFragmentToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton actionCallHome;

  /**
   * Holds the binding of the included notification layout, not the included view itself. Its views
   * are reached through this object.
   */
  @NonNull
  public final ItemIconNotificationBellBinding actionNotification;

  /**
   * Refers to the same ConstraintLayout as the root, not a separate child. bind assigns it from
   * rootView without an id lookup.
   */
  @NonNull
  public final ConstraintLayout cvToolbar;

  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final Guideline guideline11;

  @NonNull
  public final ImageView icDrawer;

  /**
   * Binding of the included circular image and text placeholder layout, resolved from the view
   * with id iv_user.
   */
  @NonNull
  public final IncludeCircularImageTextPlaceholderBinding ivUser;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUsername;

  private LayoutHomeFragmentToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton actionCallHome,
      @NonNull ItemIconNotificationBellBinding actionNotification,
      @NonNull ConstraintLayout cvToolbar, @NonNull Guideline guideline10,
      @NonNull Guideline guideline11, @NonNull ImageView icDrawer,
      @NonNull IncludeCircularImageTextPlaceholderBinding ivUser, @NonNull TextView tvTitle,
      @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.actionCallHome = actionCallHome;
    this.actionNotification = actionNotification;
    this.cvToolbar = cvToolbar;
    this.guideline10 = guideline10;
    this.guideline11 = guideline11;
    this.icDrawer = icDrawer;
    this.ivUser = ivUser;
    this.tvTitle = tvTitle;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeFragmentToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeFragmentToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout params here. The view is added below only when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_home_fragment_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeFragmentToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes id first, so the exception message after the block names whichever
    // required view was found missing first.
    missingId: {
      id = R.id.action_call_home;
      ImageButton actionCallHome = ViewBindings.findChildViewById(rootView, id);
      if (actionCallHome == null) {
        break missingId;
      }

      id = R.id.action_notification;
      View actionNotification = ViewBindings.findChildViewById(rootView, id);
      if (actionNotification == null) {
        break missingId;
      }
      // The nested binding is built only after the include's root view is confirmed present. The
      // field then exposes the include's children rather than a bare View.
      ItemIconNotificationBellBinding binding_actionNotification = ItemIconNotificationBellBinding.bind(actionNotification);

      // This step can never fail, since it only casts the root, and it leaves id unchanged.
      ConstraintLayout cvToolbar = (ConstraintLayout) rootView;

      id = R.id.guideline10;
      Guideline guideline10 = ViewBindings.findChildViewById(rootView, id);
      if (guideline10 == null) {
        break missingId;
      }

      id = R.id.guideline11;
      Guideline guideline11 = ViewBindings.findChildViewById(rootView, id);
      if (guideline11 == null) {
        break missingId;
      }

      id = R.id.ic_drawer;
      ImageView icDrawer = ViewBindings.findChildViewById(rootView, id);
      if (icDrawer == null) {
        break missingId;
      }

      id = R.id.iv_user;
      View ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }
      // Same pattern as the notification include: find the included root by id, then wrap it in
      // its own binding.
      IncludeCircularImageTextPlaceholderBinding binding_ivUser = IncludeCircularImageTextPlaceholderBinding.bind(ivUser);

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as cvToolbar, so getRoot() and
      // cvToolbar return the same object.
      return new LayoutHomeFragmentToolbarBinding((ConstraintLayout) rootView, actionCallHome,
          binding_actionNotification, cvToolbar, guideline10, guideline11, icDrawer, binding_ivUser,
          tvTitle, tvUsername);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
