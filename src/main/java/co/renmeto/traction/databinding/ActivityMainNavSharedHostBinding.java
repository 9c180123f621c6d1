/*
 * Inflates the activity_main_nav_shared_host layout, or wraps an existing view, and exposes just
 * its ConstraintLayout root, since the layout binds no child IDs.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.renmeto.traction.R;

public final class ActivityMainNavSharedHostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityMainNavSharedHostBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainNavSharedHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent gives the inflated root its layout params. The root is only added to parent when
   * attachToParent is true, and then parent must not be null.
   */
  @NonNull
  public static ActivityMainNavSharedHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main_nav_shared_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainNavSharedHostBinding bind(@NonNull View rootView) {
    // Rejects a null root with a NullPointerException naming rootView; any root that is not a
    // ConstraintLayout throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityMainNavSharedHostBinding((ConstraintLayout) rootView);
  }
}
