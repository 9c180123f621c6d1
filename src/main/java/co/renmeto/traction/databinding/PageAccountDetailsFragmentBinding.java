/*
 * Binds the page_account_details_fragment layout, whose FrameLayout root holds one included
 * toolbar layout. inflate inflates the layout, optionally attaches it to the parent, and then
 * calls bind. bind finds the include by id and wraps it in IncludeToolbarBinding. If the id is
 * absent, it throws a NullPointerException naming it.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class PageAccountDetailsFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IncludeToolbarBinding customerToolbar;

  private PageAccountDetailsFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull IncludeToolbarBinding customerToolbar) {
    this.rootView = rootView;
    this.customerToolbar = customerToolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageAccountDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageAccountDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.page_account_details_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageAccountDetailsFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single required child, any missing-view error from this method always names
      // customer_toolbar.
      id = R.id.customer_toolbar;
      View customerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customerToolbar == null) {
        break missingId;
      }
      // The field exposes the toolbar include through its own binding, built from the found root
      // of the include.
      IncludeToolbarBinding binding_customerToolbar = IncludeToolbarBinding.bind(customerToolbar);

      return new PageAccountDetailsFragmentBinding((FrameLayout) rootView, binding_customerToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
