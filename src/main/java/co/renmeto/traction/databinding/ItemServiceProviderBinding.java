/*
 * Binds the views of the item_service_provider layout, whose root is a RelativeLayout. inflate
 * creates the layout and passes the root to bind. bind finds iv_service_provider_logo and then
 * ll_service_provider by id. It returns an instance holding both views, or throws a
 * NullPointerException naming the first one missing.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class ItemServiceProviderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivServiceProviderLogo;

  /**
   * Typed as AppCompatImageView, so bind succeeds only if the view with this id is of that class.
   */
  @NonNull
  public final AppCompatImageView llServiceProvider;

  private ItemServiceProviderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivServiceProviderLogo, @NonNull AppCompatImageView llServiceProvider) {
    this.rootView = rootView;
    this.ivServiceProviderLogo = ivServiceProviderLogo;
    this.llServiceProvider = llServiceProvider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceProviderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; the parent supplies layout params, and addView below needs it to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_service_provider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceProviderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null, leaving id on that view for the message below.
    missingId: {
      id = R.id.iv_service_provider_logo;
      ImageView ivServiceProviderLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceProviderLogo == null) {
        break missingId;
      }

      id = R.id.ll_service_provider;
      // A view with this id that is not an AppCompatImageView throws ClassCastException on this
      // assignment.
      AppCompatImageView llServiceProvider = ViewBindings.findChildViewById(rootView, id);
      if (llServiceProvider == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a RelativeLayout.
      return new ItemServiceProviderBinding((RelativeLayout) rootView, ivServiceProviderLogo,
          llServiceProvider);
    }
    // Reached only by a break; the message names the missing view by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
