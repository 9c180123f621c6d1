/*
 * Binds page_beneficiary_details_fragment to a FrameLayout root holding a MaterialButton, a
 * RecyclerView, and an included toolbar wrapped as an IncludeToolbarBinding. Both inflate
 * overloads end in bind. bind checks the three children in field order and either returns a
 * binding whose fields are all non-null or throws a NullPointerException for the first id it
 * cannot find.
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

import com.google.android.material.button.MaterialButton;

public final class PageBeneficiaryDetailsFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnActionFieldSave;

  @NonNull
  public final IncludeToolbarBinding customerToolbar;

  @NonNull
  public final RecyclerView factoryRecycler;

  private PageBeneficiaryDetailsFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnActionFieldSave, @NonNull IncludeToolbarBinding customerToolbar,
      @NonNull RecyclerView factoryRecycler) {
    this.rootView = rootView;
    this.btnActionFieldSave = btnActionFieldSave;
    this.customerToolbar = customerToolbar;
    this.factoryRecycler = factoryRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageBeneficiaryDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout attributes have no container to resolve
    // against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageBeneficiaryDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.page_beneficiary_details_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageBeneficiaryDetailsFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      MaterialButton btnActionFieldSave = ViewBindings.findChildViewById(rootView, R.id.btn_action_field_save);
      // Checks run in the order the fields are declared, so if both the button and the recycler
      // are absent, only btn_action_field_save is reported.
      if (btnActionFieldSave == null) {
        id = R.id.btn_action_field_save;
        break missingId;
      }
      View customerToolbar = ViewBindings.findChildViewById(rootView, R.id.customer_toolbar);
      if (customerToolbar == null) {
        id = R.id.customer_toolbar;
        break missingId;
      }
      // The toolbar binding is built before the recycler is checked; if the recycler turns out to
      // be missing, this nested binding is simply dropped when the exception is thrown.
      IncludeToolbarBinding binding_customerToolbar = IncludeToolbarBinding.bind(customerToolbar);
      RecyclerView factoryRecycler = ViewBindings.findChildViewById(rootView, R.id.factory_recycler);
      if (factoryRecycler == null) {
        id = R.id.factory_recycler;
        break missingId;
      }
      // rootView has to be a FrameLayout for this cast to succeed; otherwise a ClassCastException
      // is thrown instead of the missing-view error.
      return new PageBeneficiaryDetailsFragmentBinding((FrameLayout) rootView, btnActionFieldSave,
          binding_customerToolbar, factoryRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
