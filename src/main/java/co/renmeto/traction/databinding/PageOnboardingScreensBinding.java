/*
 * Wraps the page_onboarding_screens layout with no bound children: the binding holds only the
 * root, which inflate creates and bind casts to LinearLayoutCompat.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import co.renmeto.traction.R;

public final class PageOnboardingScreensBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  private PageOnboardingScreensBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PageOnboardingScreensBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageOnboardingScreensBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.page_onboarding_screens, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageOnboardingScreensBinding bind(@NonNull View rootView) {
    // There are no child lookups, so nothing else would touch rootView, and casting null succeeds.
    // This check is therefore what keeps a null root out of the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type fails here with ClassCastException.
    return new PageOnboardingScreensBinding((LinearLayoutCompat) rootView);
  }
}
