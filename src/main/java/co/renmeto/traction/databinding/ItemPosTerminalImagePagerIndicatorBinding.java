/*
 * Binds the item_pos_terminal_image_pager_indicator layout, which pairs a ViewPager with a
 * PageIndicatorView inside a LinearLayoutCompat root. Callers inflate or bind once and then reach
 * both widgets through the public fields. This class only holds the references and does not
 * connect the indicator to the pager, so any such link is made by the caller.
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
import androidx.viewpager.widget.ViewPager;

import co.renmeto.traction.R;

import com.rd.PageIndicatorView;

public final class ItemPosTerminalImagePagerIndicatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ViewPager cardPager;

  @NonNull
  public final PageIndicatorView pagerIndicator;

  private ItemPosTerminalImagePagerIndicatorBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ViewPager cardPager, @NonNull PageIndicatorView pagerIndicator) {
    this.rootView = rootView;
    this.cardPager = cardPager;
    this.pagerIndicator = pagerIndicator;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPosTerminalImagePagerIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached and without its XML layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPosTerminalImagePagerIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only shapes layout params and attaching is left to
    // addView.
    View root = inflater.inflate(R.layout.item_pos_terminal_image_pager_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPosTerminalImagePagerIndicatorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cardPager is checked first, so if both views are missing the exception names cardPager.
      id = R.id.cardPager;
      ViewPager cardPager = ViewBindings.findChildViewById(rootView, id);
      if (cardPager == null) {
        break missingId;
      }

      id = R.id.pagerIndicator;
      PageIndicatorView pagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      // Requires the root passed to bind to be a LinearLayoutCompat, otherwise ClassCastException.
      return new ItemPosTerminalImagePagerIndicatorBinding((LinearLayoutCompat) rootView, cardPager,
          pagerIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
