/*
 * Binds the page_home_payment_method layout, a LinearLayoutCompat root, to a RecyclerView and a
 * nested ItemMediumButtonBinding for the btn_medium view. Both inflate overloads route through
 * bind, which finds btn_medium and then factory_recycler. Either lookup failing throws
 * NullPointerException with that id's resource name.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class PageHomePaymentMethodBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Exposed as a nested binding, so the button layout's own children are reached through
   * btnMedium's fields.
   */
  @NonNull
  public final ItemMediumButtonBinding btnMedium;

  @NonNull
  public final RecyclerView factoryRecycler;

  private PageHomePaymentMethodBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ItemMediumButtonBinding btnMedium, @NonNull RecyclerView factoryRecycler) {
    this.rootView = rootView;
    this.btnMedium = btnMedium;
    this.factoryRecycler = factoryRecycler;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PageHomePaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageHomePaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives suitable layout params while returning the
    // inflated root itself.
    View root = inflater.inflate(R.layout.page_home_payment_method, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageHomePaymentMethodBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the exception below.
    int id;
    missingId: {
      id = R.id.btn_medium;
      View btnMedium = ViewBindings.findChildViewById(rootView, id);
      if (btnMedium == null) {
        break missingId;
      }
      // btn_medium is looked up as a plain View and then wrapped. It is bound before
      // factory_recycler is searched.
      ItemMediumButtonBinding binding_btnMedium = ItemMediumButtonBinding.bind(btnMedium);

      // If both btn_medium and factory_recycler are absent, the earlier break at btn_medium means
      // only btn_medium is named in the exception.
      id = R.id.factory_recycler;
      RecyclerView factoryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (factoryRecycler == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayoutCompat.
      return new PageHomePaymentMethodBinding((LinearLayoutCompat) rootView, binding_btnMedium,
          factoryRecycler);
    }
    // The message is the fixed prefix plus the package:type/entry name, for example one ending in
    // id/factory_recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
