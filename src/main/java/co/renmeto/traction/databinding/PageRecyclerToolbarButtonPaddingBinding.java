/*
 * Binds the page_recycler_toolbar_button_padding layout, a ConstraintLayout root that contains an
 * included layout under the id btnRefreshKey. bind finds that included view and passes it to
 * ItemContainedOutlineButtonBinding.bind. Callers then reach the included views through the nested
 * binding field rather than through a raw View.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class PageRecyclerToolbarButtonPaddingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A binding for the included layout, not a View; its own getRoot gives the included view.
   */
  @NonNull
  public final ItemContainedOutlineButtonBinding btnRefreshKey;

  private PageRecyclerToolbarButtonPaddingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemContainedOutlineButtonBinding btnRefreshKey) {
    this.rootView = rootView;
    this.btnRefreshKey = btnRefreshKey;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageRecyclerToolbarButtonPaddingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageRecyclerToolbarButtonPaddingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.page_recycler_toolbar_button_padding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageRecyclerToolbarButtonPaddingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnRefreshKey;
      // Fetched as a plain View, because reading its children is left to the nested binding.
      View btnRefreshKey = ViewBindings.findChildViewById(rootView, id);
      if (btnRefreshKey == null) {
        break missingId;
      }
      // Runs only after the null check, so a missing include is reported under the btnRefreshKey
      // name, and any exception raised while reading the included layout comes from this nested
      // call.
      ItemContainedOutlineButtonBinding binding_btnRefreshKey = ItemContainedOutlineButtonBinding.bind(btnRefreshKey);

      return new PageRecyclerToolbarButtonPaddingBinding((ConstraintLayout) rootView,
          binding_btnRefreshKey);
    }
    // Reached only through the break above, with id still set to btnRefreshKey.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
