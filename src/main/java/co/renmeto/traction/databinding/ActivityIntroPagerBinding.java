/*
 * Inflates the activity_intro_pager layout, or binds one already inflated, and exposes its
 * FrameLayout root plus typed references to six child views. These include a ViewPager, a page
 * indicator and a CheckableImageView from the app's customviews package. Both inflate overloads
 * route through bind, which resolves the six IDs in a fixed order and throws on the first absent
 * one. Callers therefore get either a complete binding or an exception.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import co.renmeto.traction.R;
import co.renmeto.traction.customviews.CheckableImageView;

import com.rd.PageIndicatorView;

public final class ActivityIntroPagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager introPager;

  @NonNull
  public final PageIndicatorView pagerIndicator;

  @NonNull
  public final TextView skip;

  @NonNull
  public final AppCompatCheckedTextView swipe;

  @NonNull
  public final CheckableImageView swipeChevron;

  @NonNull
  public final LinearLayout textView2;

  private ActivityIntroPagerBinding(@NonNull FrameLayout rootView, @NonNull ViewPager introPager,
      @NonNull PageIndicatorView pagerIndicator, @NonNull TextView skip,
      @NonNull AppCompatCheckedTextView swipe, @NonNull CheckableImageView swipeChevron,
      @NonNull LinearLayout textView2) {
    this.rootView = rootView;
    this.introPager = introPager;
    this.pagerIndicator = pagerIndicator;
    this.skip = skip;
    this.swipe = swipe;
    this.swipeChevron = swipeChevron;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent supplies layout params even when the root is not attached to it. Attaching is a
   * separate addView call, which needs parent to be non-null.
   */
  @NonNull
  public static ActivityIntroPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_intro_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroPagerBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the code after it can still read the last ID tried.
    int id;
    missingId: {
      id = R.id.intro_pager;
      // findChildViewById returns null rather than throwing when nothing under rootView carries
      // the ID. A view of another type under that ID throws ClassCastException at this assignment
      // instead.
      ViewPager introPager = ViewBindings.findChildViewById(rootView, id);
      if (introPager == null) {
        break missingId;
      }

      id = R.id.pager_indicator;
      PageIndicatorView pagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      id = R.id.skip;
      TextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.swipe;
      AppCompatCheckedTextView swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.swipe_chevron;
      CheckableImageView swipeChevron = ViewBindings.findChildViewById(rootView, id);
      if (swipeChevron == null) {
        break missingId;
      }

      id = R.id.textView2;
      LinearLayout textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The root cast to FrameLayout runs only after all six lookups succeed, so a wrong root type
      // shows up only on an otherwise complete layout.
      return new ActivityIntroPagerBinding((FrameLayout) rootView, introPager, pagerIndicator,
          skip, swipe, swipeChevron, textView2);
    }
    // Example: if intro_pager and pager_indicator are found but skip is absent, id equals
    // R.id.skip and the message ends with skip's resource name. swipe, swipe_chevron and textView2
    // are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
