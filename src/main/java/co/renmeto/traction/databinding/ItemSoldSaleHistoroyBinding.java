/*
 * Gives typed access to the views of the item_sold_sale_historoy layout: a MaterialCardView root
 * with four TextViews for items, discount label, discount value and total, a LinearLayout, and an
 * embedded layout under factoryRecycler that gets its own FactoryRecyclerBinding. bind checks the
 * ids in the order added_items_text, amount_layout, factoryRecycler, label_discount,
 * label_discount_value, total_amount. It wraps the embedded view before moving on and throws
 * naming the first id it cannot find.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

import com.google.android.material.card.MaterialCardView;

public final class ItemSoldSaleHistoroyBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    /**
     * Fields take camel-case forms of the snake_case ids, e.g. added_items_text becomes
     * addedItemsText.
     */
    @NonNull
    public final TextView addedItemsText;
    @NonNull
    public final LinearLayout amountLayout;
    /**
     * Holds a nested binding rather than a view; callers reach the embedded layout's views through
     * it.
     */
    @NonNull
    public final FactoryRecyclerBinding factoryRecycler;
    @NonNull
    public final TextView labelDiscount;
    @NonNull
    public final TextView labelDiscountValue;
    @NonNull
    public final TextView totalAmount;

    private ItemSoldSaleHistoroyBinding(@NonNull MaterialCardView rootView,
                                        @NonNull TextView addedItemsText,
                                        @NonNull LinearLayout amountLayout,
                                        @NonNull FactoryRecyclerBinding factoryRecycler,
                                        @NonNull TextView labelDiscount,
                                        @NonNull TextView labelDiscountValue,
                                        @NonNull TextView totalAmount) {
        this.rootView = rootView;
        this.addedItemsText = addedItemsText;
        this.amountLayout = amountLayout;
        this.factoryRecycler = factoryRecycler;
        this.labelDiscount = labelDiscount;
        this.labelDiscountValue = labelDiscountValue;
        this.totalAmount = totalAmount;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSoldSaleHistoroyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSoldSaleHistoroyBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_sold_sale_historoy, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemSoldSaleHistoroyBinding bind(@NonNull View rootView) {

        int id;
        missingId:
        {
            id = R.id.added_items_text;
            TextView addedItemsText = ViewBindings.findChildViewById(rootView, id);
            if (addedItemsText != null) {
                id = R.id.amount_layout;
                LinearLayout amountLayout = ViewBindings.findChildViewById(rootView, id);
                if (amountLayout != null) {
                    id = R.id.factoryRecycler;
                    // The embedded layout is found as a plain View first. Only its presence is
                    // checked here, and its contents are left to FactoryRecyclerBinding.bind.
                    View factoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
                    if (factoryRecyclerView != null) {
                        // This nested bind runs before label_discount and the later ids are
                        // searched, so any exception it raises surfaces ahead of a missing
                        // discount or total view.
                        FactoryRecyclerBinding factoryRecycler =
                                FactoryRecyclerBinding.bind(factoryRecyclerView);
                        // If label_discount is absent, id holds R.id.label_discount when control
                        // leaves the block, and the two TextViews after it are not searched.
                        id = R.id.label_discount;
                        TextView labelDiscount = ViewBindings.findChildViewById(rootView, id);
                        if (labelDiscount != null) {
                            id = R.id.label_discount_value;
                            TextView labelDiscountValue = ViewBindings.findChildViewById(rootView, id);
                            if (labelDiscountValue != null) {
                                id = R.id.total_amount;
                                TextView totalAmount = ViewBindings.findChildViewById(rootView, id);
                                if (totalAmount != null) {
                                    // The root must be a MaterialCardView, or this cast throws
                                    // ClassCastException.
                                    return new ItemSoldSaleHistoroyBinding((MaterialCardView) rootView,
                                            addedItemsText,
                                            amountLayout, factoryRecycler, labelDiscount,
                                            labelDiscountValue, totalAmount);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the stored id into its full resource name, so the message
        // identifies the layout entry rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
