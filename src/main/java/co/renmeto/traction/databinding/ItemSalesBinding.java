/*
 * Exposes the views of the item_sales layout as typed final fields: a ConstraintLayout root
 * holding a Guideline, two ImageViews, five TextViews and a plain View. The inflate overloads
 * create the layout and delegate to bind. bind looks up all nine children by ID, in the fixed
 * order of its checks, and passes them to the private constructor. A binding therefore exists only
 * when every child was found, and its fields point at the same view objects for its whole life.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class ItemSalesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline24;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView ivPaymentMethod;

  @NonNull
  public final TextView tvPaymentType;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final TextView tvSalesTotalPrice;

  @NonNull
  public final TextView tvSyncStatus;

  @NonNull
  public final TextView tvTimeOfSale;

  /**
   * Typed as plain View, so the lookup accepts any view class that carries this ID.
   */
  @NonNull
  public final View view;

  private ItemSalesBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline24,
      @NonNull ImageView imageView4, @NonNull ImageView ivPaymentMethod,
      @NonNull TextView tvPaymentType, @NonNull TextView tvQty, @NonNull TextView tvSalesTotalPrice,
      @NonNull TextView tvSyncStatus, @NonNull TextView tvTimeOfSale, @NonNull View view) {
    this.rootView = rootView;
    this.guideline24 = guideline24;
    this.imageView4 = imageView4;
    this.ivPaymentMethod = ivPaymentMethod;
    this.tvPaymentType = tvPaymentType;
    this.tvQty = tvQty;
    this.tvSalesTotalPrice = tvSalesTotalPrice;
    this.tvSyncStatus = tvSyncStatus;
    this.tvTimeOfSale = tvTimeOfSale;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSalesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false yields the row itself plus layout params matching the
    // parent. Attaching via addView follows only when attachToParent is true, and then parent must
    // be non-null.
    View root = inflater.inflate(R.layout.item_sales, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSalesBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    missingId: {
      // id is overwritten before each lookup. For example, if guideline24 through
      // tv_sales_total_price resolve but tvSyncStatus is absent, id holds R.id.tvSyncStatus at the
      // break, so the message names tvSyncStatus, and tvTimeOfSale and view are never searched.
      id = R.id.guideline24;
      Guideline guideline24 = ViewBindings.findChildViewById(rootView, id);
      if (guideline24 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.ivPaymentMethod;
      ImageView ivPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (ivPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tvPaymentType;
      TextView tvPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentType == null) {
        break missingId;
      }

      id = R.id.tv_qty;
      TextView tvQty = ViewBindings.findChildViewById(rootView, id);
      if (tvQty == null) {
        break missingId;
      }

      id = R.id.tv_sales_total_price;
      TextView tvSalesTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesTotalPrice == null) {
        break missingId;
      }

      id = R.id.tvSyncStatus;
      TextView tvSyncStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncStatus == null) {
        break missingId;
      }

      id = R.id.tvTimeOfSale;
      TextView tvTimeOfSale = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeOfSale == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // All nine children exist at this point; the cast fails with ClassCastException if the root
      // is not a ConstraintLayout.
      return new ItemSalesBinding((ConstraintLayout) rootView, guideline24, imageView4,
          ivPaymentMethod, tvPaymentType, tvQty, tvSalesTotalPrice, tvSyncStatus, tvTimeOfSale,
          view);
    }
    // Resolves the numeric ID to a package:id/name string so the error states which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
