/*
 * Binds the item_sale_detail layout, whose root is a MaterialCardView, to an object with one final
 * field per TextView. The inflate overloads build the tree and pass its root to bind, which also
 * serves callers that already hold an inflated root. bind finds eight TextViews by ID in a fixed
 * order. salesHistoryCardItems is the root card itself rather than a child, so that field and
 * getRoot return the same object. Any missing TextView aborts the bind with a NullPointerException
 * that names it.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

import com.google.android.material.card.MaterialCardView;

public final class ItemSaleDetailBinding implements ViewBinding {
  /**
   * Same object as salesHistoryCardItems; getRoot returns it typed as MaterialCardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView labelCustomerName;

  @NonNull
  public final TextView labelCustomerNameValue;

  @NonNull
  public final TextView labelSoldBy;

  @NonNull
  public final TextView labelStoreName;

  @NonNull
  public final TextView labelStoreNameValue;

  @NonNull
  public final TextView salesDetailsLabel;

  /**
   * Set from the root view, not from a child lookup, so it cannot be reported missing.
   */
  @NonNull
  public final MaterialCardView salesHistoryCardItems;

  @NonNull
  public final TextView salesId;

  @NonNull
  public final TextView salesIdValue;

  @NonNull
  public final TextView soldByValue;

  private ItemSaleDetailBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView labelCustomerName, @NonNull TextView labelCustomerNameValue,
      @NonNull TextView labelSoldBy, @NonNull TextView labelStoreName,
      @NonNull TextView labelStoreNameValue, @NonNull TextView salesDetailsLabel,
      @NonNull MaterialCardView salesHistoryCardItems, @NonNull TextView salesId,
      @NonNull TextView salesIdValue, @NonNull TextView soldByValue) {
    this.rootView = rootView;
    this.labelCustomerName = labelCustomerName;
    this.labelCustomerNameValue = labelCustomerNameValue;
    this.labelSoldBy = labelSoldBy;
    this.labelStoreName = labelStoreName;
    this.labelStoreNameValue = labelStoreNameValue;
    this.salesDetailsLabel = salesDetailsLabel;
    this.salesHistoryCardItems = salesHistoryCardItems;
    this.salesId = salesId;
    this.salesIdValue = salesIdValue;
    this.soldByValue = soldByValue;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSaleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the card is returned detached, without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSaleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate never attaches; the parent only supplies layout params. addView attaches afterwards
    // when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_sale_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSaleDetailBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    missingId: {
      // id tracks the lookup in progress. For example, if the first five TextViews resolve but
      // sales_details_label does not, the block exits with id equal to R.id.sales_details_label,
      // and the later sales_id lookups never run.
      id = R.id.label_customer_name;
      TextView labelCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (labelCustomerName == null) {
        break missingId;
      }

      id = R.id.label_customer_name_value;
      TextView labelCustomerNameValue = ViewBindings.findChildViewById(rootView, id);
      if (labelCustomerNameValue == null) {
        break missingId;
      }

      id = R.id.label_sold_by;
      TextView labelSoldBy = ViewBindings.findChildViewById(rootView, id);
      if (labelSoldBy == null) {
        break missingId;
      }

      id = R.id.label_store_name;
      TextView labelStoreName = ViewBindings.findChildViewById(rootView, id);
      if (labelStoreName == null) {
        break missingId;
      }

      id = R.id.label_store_name_value;
      TextView labelStoreNameValue = ViewBindings.findChildViewById(rootView, id);
      if (labelStoreNameValue == null) {
        break missingId;
      }

      id = R.id.sales_details_label;
      TextView salesDetailsLabel = ViewBindings.findChildViewById(rootView, id);
      if (salesDetailsLabel == null) {
        break missingId;
      }

      // This cast does not touch id, so a root that is not a MaterialCardView throws
      // ClassCastException here instead of the missing-view error.
      MaterialCardView salesHistoryCardItems = (MaterialCardView) rootView;

      id = R.id.sales_id;
      TextView salesId = ViewBindings.findChildViewById(rootView, id);
      if (salesId == null) {
        break missingId;
      }

      id = R.id.sales_id_value;
      TextView salesIdValue = ViewBindings.findChildViewById(rootView, id);
      if (salesIdValue == null) {
        break missingId;
      }

      id = R.id.sold_by_value;
      TextView soldByValue = ViewBindings.findChildViewById(rootView, id);
      if (soldByValue == null) {
        break missingId;
      }

      // Reached only with all eight TextViews found; rootView is passed twice, once as the root
      // and once as the card field.
      return new ItemSaleDetailBinding((MaterialCardView) rootView, labelCustomerName,
          labelCustomerNameValue, labelSoldBy, labelStoreName, labelStoreNameValue,
          salesDetailsLabel, salesHistoryCardItems, salesId, salesIdValue, soldByValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
