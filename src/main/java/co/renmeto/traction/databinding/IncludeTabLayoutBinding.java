/*
 * Binds a tab layout: a LinearLayoutCompat root holding a TabLayout and a ViewPager2. inflate
 * inflates include_tab_layout and passes the root to bind. bind resolves tabs, then view_pager, by
 * id and builds the instance once both exist. Linking the tabs to the pager is left to callers,
 * since nothing here connects them.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import co.renmeto.traction.R;

import com.google.android.material.tabs.TabLayout;

public final class IncludeTabLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TabLayout tabs;

  /**
   * Stored as found; no adapter or page setup happens in this class.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private IncludeTabLayoutBinding(@NonNull LinearLayoutCompat rootView, @NonNull TabLayout tabs,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabs = tabs;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that returns a detached view with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_tab_layout, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTabLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // Reached only when tabs was found; a missing view_pager leaves id set to R.id.view_pager
      // for the message.
      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The unchecked cast makes a root of another type fail with ClassCastException.
      return new IncludeTabLayoutBinding((LinearLayoutCompat) rootView, tabs, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
