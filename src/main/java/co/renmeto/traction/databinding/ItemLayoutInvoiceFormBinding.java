/*
 * Wraps the invoice form card layout in typed references: a MaterialCardView root that holds a
 * RecyclerView and a title TextView. Both inflate overloads end in bind. bind looks up each child
 * by id and throws at the first one that is missing, so a binding only exists once every field is
 * non-null.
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

public final class ItemLayoutInvoiceFormBinding implements ViewBinding {
  /**
   * bind casts the passed root to MaterialCardView, so a layout whose root is of another type
   * throws ClassCastException before any field is set.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final RecyclerView factoryRecycler;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so instances come only from bind, after each child has passed its
   * null check.
   */
  private ItemLayoutInvoiceFormBinding(@NonNull MaterialCardView rootView,
      @NonNull RecyclerView factoryRecycler, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.factoryRecycler = factoryRecycler;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutInvoiceFormBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not turn the root's layout_ attributes into LayoutParams;
    // when the view will go into a ViewGroup, use the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutInvoiceFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can build LayoutParams from
    // it while the add is left to the next step. If attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_layout_invoice_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutInvoiceFormBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id and throw.
    int id;
    missingId: {
      id = R.id.factoryRecycler;
      // Lookups run in this order, and id is updated before each one, so the error path reports
      // exactly the first child that was not found.
      RecyclerView factoryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (factoryRecycler == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemLayoutInvoiceFormBinding((MaterialCardView) rootView, factoryRecycler, tvTitle);
    }
    // id still holds the failed lookup's id. For example, a missing title gives a message ending
    // in "id/tv_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
