/*
 * Ties the page_home_dashboard2 layout to typed references for a bottom navigation container and
 * card, a calendar filter icon, a spinner row and an included store spinner. inflate loads the
 * layout and hands its root to bind. bind looks up each required id in order and either builds the
 * binding or throws, naming the first id it could not find. The included spinner is exposed as its
 * own ItemLabelSpinnerBinding instead of a bare view, so its inner widgets are reached through
 * that nested binding.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;
import co.renmeto.traction.customviews.BottomNavigationCardView;

public final class PageHomeDashboard2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bottomNavContainer;

  @NonNull
  public final BottomNavigationCardView bottomNavigationCardview;

  @NonNull
  public final ItemLabelSpinnerBinding includeStoreSpinner;

  @NonNull
  public final ImageView ivCalendarFilter;

  @NonNull
  public final LinearLayoutCompat llSpinner;

  private PageHomeDashboard2Binding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bottomNavContainer,
      @NonNull BottomNavigationCardView bottomNavigationCardview,
      @NonNull ItemLabelSpinnerBinding includeStoreSpinner, @NonNull ImageView ivCalendarFilter,
      @NonNull LinearLayoutCompat llSpinner) {
    this.rootView = rootView;
    this.bottomNavContainer = bottomNavContainer;
    this.bottomNavigationCardview = bottomNavigationCardview;
    this.includeStoreSpinner = includeStoreSpinner;
    this.ivCalendarFilter = ivCalendarFilter;
    this.llSpinner = llSpinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageHomeDashboard2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageHomeDashboard2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params. The inflater never attaches here; addView
    // below does so when requested.
    View root = inflater.inflate(R.layout.page_home_dashboard2, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageHomeDashboard2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottom_nav_container;
      FrameLayout bottomNavContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavContainer == null) {
        break missingId;
      }

      id = R.id.bottomNavigation_cardview;
      BottomNavigationCardView bottomNavigationCardview = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationCardview == null) {
        break missingId;
      }

      id = R.id.include_store_spinner;
      // Looked up as a plain View because its concrete type belongs to the included layout. The
      // null check comes before the nested bind, so a missing include is reported by this method
      // under the include_store_spinner id.
      View includeStoreSpinner = ViewBindings.findChildViewById(rootView, id);
      if (includeStoreSpinner == null) {
        break missingId;
      }
      // The checks for ivCalendarFilter and llSpinner run only after this nested bind returns.
      ItemLabelSpinnerBinding binding_includeStoreSpinner = ItemLabelSpinnerBinding.bind(includeStoreSpinner);

      id = R.id.ivCalendarFilter;
      ImageView ivCalendarFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendarFilter == null) {
        break missingId;
      }

      id = R.id.llSpinner;
      LinearLayoutCompat llSpinner = ViewBindings.findChildViewById(rootView, id);
      if (llSpinner == null) {
        break missingId;
      }

      return new PageHomeDashboard2Binding((ConstraintLayout) rootView, bottomNavContainer,
          bottomNavigationCardview, binding_includeStoreSpinner, ivCalendarFilter, llSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
