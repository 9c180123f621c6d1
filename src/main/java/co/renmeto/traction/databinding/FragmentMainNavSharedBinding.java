/*
 * Wraps the fragment_main_nav_shared layout, exposing only its ConstraintLayout root and no child
 * views. Inflating passes the root to bind, which rejects null and casts it.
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

public final class FragmentMainNavSharedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentMainNavSharedBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainNavSharedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainNavSharedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the ConstraintLayout as the returned view. It is added to parent afterward only
    // when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_main_nav_shared, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No child lookups happen, so bind succeeds for any non-null ConstraintLayout root. Other view
   * types fail the cast.
   */
  @NonNull
  public static FragmentMainNavSharedBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentMainNavSharedBinding((ConstraintLayout) rootView);
  }
}
