/*
 * Wraps the item_layout_customer_form layout, a MaterialCardView holding a RecyclerView and two
 * TextViews. inflate builds the views and bind finds the three children by ID before calling the
 * private constructor. The binding only holds references: it sets no adapter or layout manager on
 * factoryRecycler. A missing child makes bind throw a NullPointerException naming that ID.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

import com.google.android.material.card.MaterialCardView;

public final class ItemLayoutCustomerFormBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final RecyclerView factoryRecycler;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewAll;

  private ItemLayoutCustomerFormBinding(@NonNull MaterialCardView rootView,
      @NonNull RecyclerView factoryRecycler, @NonNull TextView tvTitle, @NonNull TextView tvViewAll) {
    this.rootView = rootView;
    this.factoryRecycler = factoryRecycler;
    this.tvTitle = tvTitle;
    this.tvViewAll = tvViewAll;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutCustomerFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the card is returned detached, without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutCustomerFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the card itself; adding it to parent is a separate
    // step below.
    View root = inflater.inflate(R.layout.item_layout_customer_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutCustomerFormBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is factory_recycler, tv_title, tv_view_all. A missing RecyclerView is reported
    // even when both TextViews are also missing, because the block stops at the first null.
    missingId: {
      id = R.id.factory_recycler;
      RecyclerView factoryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (factoryRecycler == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_view_all;
      TextView tvViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAll == null) {
        break missingId;
      }

      return new ItemLayoutCustomerFormBinding((MaterialCardView) rootView, factoryRecycler,
          tvTitle, tvViewAll);
    }
    // Only reached through a break, with id set to the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
