/*
 * Binds the page_recycler_toolbar_button_padding_empty_state layout, whose ConstraintLayout root
 * holds an included button layout and a FrameLayout. bind turns the included view into an
 * ItemContainedOutlineButtonBinding, then looks up the FrameLayout. It returns both together with
 * the root, or throws naming the first id it could not find.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class PageRecyclerToolbarButtonPaddingEmptyStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the layout included under btnEnableBluetooth; its views are reached through
   * this object.
   */
  @NonNull
  public final ItemContainedOutlineButtonBinding btnEnableBluetooth;

  @NonNull
  public final FrameLayout flRecycler;

  private PageRecyclerToolbarButtonPaddingEmptyStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemContainedOutlineButtonBinding btnEnableBluetooth,
      @NonNull FrameLayout flRecycler) {
    this.rootView = rootView;
    this.btnEnableBluetooth = btnEnableBluetooth;
    this.flRecycler = flRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageRecyclerToolbarButtonPaddingEmptyStateBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageRecyclerToolbarButtonPaddingEmptyStateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.page_recycler_toolbar_button_padding_empty_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageRecyclerToolbarButtonPaddingEmptyStateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnEnableBluetooth;
      View btnEnableBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (btnEnableBluetooth == null) {
        break missingId;
      }
      // Built before flRecycler is looked up, so if flRecycler is missing this nested binding is
      // discarded and the error names flRecycler.
      ItemContainedOutlineButtonBinding binding_btnEnableBluetooth = ItemContainedOutlineButtonBinding.bind(btnEnableBluetooth);

      // Setting id here, after the nested bind, is what makes a failure at this step report
      // flRecycler rather than btnEnableBluetooth.
      id = R.id.flRecycler;
      FrameLayout flRecycler = ViewBindings.findChildViewById(rootView, id);
      if (flRecycler == null) {
        break missingId;
      }

      // Requires both lookups to have succeeded and the root to be a ConstraintLayout, otherwise
      // the cast throws ClassCastException.
      return new PageRecyclerToolbarButtonPaddingEmptyStateBinding((ConstraintLayout) rootView,
          binding_btnEnableBluetooth, flRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
