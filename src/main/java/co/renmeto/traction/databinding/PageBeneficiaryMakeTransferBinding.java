/*
 * Binds page_beneficiary_make_transfer: a FrameLayout root with an included toolbar, wrapped as an
 * IncludeToolbarBinding, and a RecyclerView. inflate builds the tree and delegates to bind. bind
 * resolves both children by id and throws a NullPointerException naming the first one missing, so
 * the public fields are never null once an instance exists.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class PageBeneficiaryMakeTransferBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IncludeToolbarBinding customerToolbar;

  @NonNull
  public final RecyclerView factoryRecycler;

  private PageBeneficiaryMakeTransferBinding(@NonNull FrameLayout rootView,
      @NonNull IncludeToolbarBinding customerToolbar, @NonNull RecyclerView factoryRecycler) {
    this.rootView = rootView;
    this.customerToolbar = customerToolbar;
    this.factoryRecycler = factoryRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageBeneficiaryMakeTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageBeneficiaryMakeTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters here; attaching happens below, so the
    // returned view is always the layout's own root.
    View root = inflater.inflate(R.layout.page_beneficiary_make_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageBeneficiaryMakeTransferBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      View customerToolbar = ViewBindings.findChildViewById(rootView, R.id.customer_toolbar);
      if (customerToolbar == null) {
        id = R.id.customer_toolbar;
        break missingId;
      }
      // The toolbar view is wrapped before the recycler is looked up, so a missing recycler
      // discards this nested binding and still throws.
      IncludeToolbarBinding binding_customerToolbar = IncludeToolbarBinding.bind(customerToolbar);
      RecyclerView factoryRecycler = ViewBindings.findChildViewById(rootView, R.id.factory_recycler);
      if (factoryRecycler == null) {
        id = R.id.factory_recycler;
        break missingId;
      }
      // Casting to FrameLayout fails with a ClassCastException if the layout root is of another
      // type.
      return new PageBeneficiaryMakeTransferBinding((FrameLayout) rootView, binding_customerToolbar,
          factoryRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
