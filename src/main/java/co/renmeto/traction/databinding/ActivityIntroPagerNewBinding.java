/*
 * Inflates the activity_intro_pager_new layout, or binds a view already inflated from it, and
 * exposes its ScrollView root with typed references to seven child views. These include a Material
 * button, a ViewPager and a page indicator. Both inflate overloads finish in bind, which checks
 * the seven IDs one after another and throws on the first missing one, so no field of a returned
 * binding is left unset. The pager and indicator IDs are the same ones ActivityIntroPagerBinding
 * binds, but each lookup searches only under its own root.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import co.renmeto.traction.R;

import com.google.android.material.button.MaterialButton;
import com.rd.PageIndicatorView;

public final class ActivityIntroPagerNewBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnGetStarted;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final FrameLayout flPager;

  @NonNull
  public final ViewPager introPager;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final PageIndicatorView pagerIndicator;

  @NonNull
  public final TextView tvSignIn;

  private ActivityIntroPagerNewBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnGetStarted, @NonNull ConstraintLayout clBottom,
      @NonNull FrameLayout flPager, @NonNull ViewPager introPager, @NonNull ImageView ivLogo,
      @NonNull PageIndicatorView pagerIndicator, @NonNull TextView tvSignIn) {
    this.rootView = rootView;
    this.btnGetStarted = btnGetStarted;
    this.clBottom = clBottom;
    this.flPager = flPager;
    this.introPager = introPager;
    this.ivLogo = ivLogo;
    this.pagerIndicator = pagerIndicator;
    this.tvSignIn = tvSignIn;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroPagerNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null since addView is called on it. The
   * inflater itself is always told not to attach, so the root is added at most once.
   */
  @NonNull
  public static ActivityIntroPagerNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_intro_pager_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroPagerNewBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block straight to the error code below, with id still
    // holding the ID that failed.
    missingId: {
      id = R.id.btnGetStarted;
      MaterialButton btnGetStarted = ViewBindings.findChildViewById(rootView, id);
      if (btnGetStarted == null) {
        break missingId;
      }

      id = R.id.clBottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.flPager;
      FrameLayout flPager = ViewBindings.findChildViewById(rootView, id);
      if (flPager == null) {
        break missingId;
      }

      id = R.id.intro_pager;
      ViewPager introPager = ViewBindings.findChildViewById(rootView, id);
      if (introPager == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.pager_indicator;
      PageIndicatorView pagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      id = R.id.tvSignIn;
      TextView tvSignIn = ViewBindings.findChildViewById(rootView, id);
      if (tvSignIn == null) {
        break missingId;
      }

      // The root must be a ScrollView; any other type throws ClassCastException here, after every
      // child has been found.
      return new ActivityIntroPagerNewBinding((ScrollView) rootView, btnGetStarted, clBottom,
          flPager, introPager, ivLogo, pagerIndicator, tvSignIn);
    }
    // Example: if btnGetStarted, clBottom and flPager are present but intro_pager is not, id is
    // R.id.intro_pager and the exception message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
