/*
 * Binds the item_multi_tabbed_radio_group layout, a LinearLayoutCompat root holding one
 * RadioGroup, either by inflating it or by wrapping an existing root through bind.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class ItemMultiTabbedRadioGroupBinding implements ViewBinding {
  /**
   * Typed as LinearLayoutCompat, so getRoot returns that type and bind's cast throws
   * ClassCastException for any other root.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RadioGroup rgTab;

  private ItemMultiTabbedRadioGroupBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RadioGroup rgTab) {
    this.rootView = rootView;
    this.rgTab = rgTab;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultiTabbedRadioGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a container at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultiTabbedRadioGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params during inflation, and the addView below
    // attaches it only on request. That path requires a non-null parent.
    View root = inflater.inflate(R.layout.item_multi_tabbed_radio_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultiTabbedRadioGroupBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.rgTab;
      // This is the only required child, so a missing one produces a message ending in
      // "co.renmeto.traction:id/rgTab".
      RadioGroup rgTab = ViewBindings.findChildViewById(rootView, id);
      if (rgTab == null) {
        break missingId;
      }

      return new ItemMultiTabbedRadioGroupBinding((LinearLayoutCompat) rootView, rgTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
