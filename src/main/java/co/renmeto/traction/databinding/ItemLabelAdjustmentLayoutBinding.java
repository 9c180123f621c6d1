/*
 * Binds the item_label_adjustment_layout layout to final references for its children: constraint
 * helpers (one Barrier and four Guidelines), an EditText, an ImageButton, text views and a nested
 * binding for an included layout. bind resolves everything by ID in a fixed order, wraps the
 * include's view in IncludeCircularImageTextPlaceholderBinding as soon as it is found, and throws
 * for the first missing ID. The root appears twice: rootView_ backs getRoot, and the public
 * rootView field holds the same ConstraintLayout. Both inflate overloads end in bind.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class ItemLabelAdjustmentLayoutBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind stores the same object in the public rootView field as well.
     */
    @NonNull
    private final ConstraintLayout rootView_;

    @NonNull
    public final Barrier barrier5;

    @NonNull
    public final ConstraintLayout clAdjustment;

    @NonNull
    public final EditText etUnitPrice;

    @NonNull
    public final Guideline guideline27;

    @NonNull
    public final Guideline guideline28;

    @NonNull
    public final Guideline guideline29;

    @NonNull
    public final Guideline guideline82;

    @NonNull
    public final ImageButton ibRemove;

    @NonNull
    public final IncludeCircularImageTextPlaceholderBinding ivBasketProduct;

    @NonNull
    public final TextView labelInfoText;

    @NonNull
    public final TextView labelInfoTitle;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView tvAddDiscount;

    @NonNull
    public final TextView tvSubName;

    @NonNull
    public final View view3;

    private ItemLabelAdjustmentLayoutBinding(@NonNull ConstraintLayout rootView_, @NonNull Barrier barrier5,
            @NonNull ConstraintLayout clAdjustment, @NonNull EditText etUnitPrice, @NonNull Guideline guideline27,
            @NonNull Guideline guideline28, @NonNull Guideline guideline29, @NonNull Guideline guideline82,
            @NonNull ImageButton ibRemove, @NonNull IncludeCircularImageTextPlaceholderBinding ivBasketProduct,
            @NonNull TextView labelInfoText, @NonNull TextView labelInfoTitle, @NonNull ConstraintLayout rootView,
            @NonNull TextView tvAddDiscount, @NonNull TextView tvSubName, @NonNull View view3) {
        this.rootView_ = rootView_;
        this.barrier5 = barrier5;
        this.clAdjustment = clAdjustment;
        this.etUnitPrice = etUnitPrice;
        this.guideline27 = guideline27;
        this.guideline28 = guideline28;
        this.guideline29 = guideline29;
        this.guideline82 = guideline82;
        this.ibRemove = ibRemove;
        this.ivBasketProduct = ivBasketProduct;
        this.labelInfoText = labelInfoText;
        this.labelInfoTitle = labelInfoTitle;
        this.rootView = rootView;
        this.tvAddDiscount = tvAddDiscount;
        this.tvSubName = tvSubName;
        this.view3 = view3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView_;
    }

    @NonNull
    public static ItemLabelAdjustmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLabelAdjustmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate hands back the layout's root instead of parent.
        // parent is used only for layout params, and it must be non-null if attachToParent is true
        // because addView is called on it.
        View root = inflater.inflate(R.layout.item_label_adjustment_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLabelAdjustmentLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each ID goes into id before its search, so a break from this block leaves the first
        // missing ID in id. The Barrier and Guidelines are checked like any other child, so they
        // must be present for binding to succeed.
        missingId: {
            id = R.id.barrier5;
            Barrier barrier5 = ViewBindings.findChildViewById(rootView, id);
            if (barrier5 == null) {
                break missingId;
            }

            id = R.id.cl_adjustment;
            ConstraintLayout clAdjustment = ViewBindings.findChildViewById(rootView, id);
            if (clAdjustment == null) {
                break missingId;
            }

            id = R.id.et_unit_price;
            EditText etUnitPrice = ViewBindings.findChildViewById(rootView, id);
            if (etUnitPrice == null) {
                break missingId;
            }

            id = R.id.guideline27;
            Guideline guideline27 = ViewBindings.findChildViewById(rootView, id);
            if (guideline27 == null) {
                break missingId;
            }

            id = R.id.guideline28;
            Guideline guideline28 = ViewBindings.findChildViewById(rootView, id);
            if (guideline28 == null) {
                break missingId;
            }

            id = R.id.guideline29;
            Guideline guideline29 = ViewBindings.findChildViewById(rootView, id);
            if (guideline29 == null) {
                break missingId;
            }

            id = R.id.guideline82;
            Guideline guideline82 = ViewBindings.findChildViewById(rootView, id);
            if (guideline82 == null) {
                break missingId;
            }

            id = R.id.ib_remove;
            ImageButton ibRemove = ViewBindings.findChildViewById(rootView, id);
            if (ibRemove == null) {
                break missingId;
            }

            id = R.id.iv_basket_product;
            // Fetched as a plain View, so its class is not checked here; it is then handed to the
            // nested binding's bind.
            View ivBasketProduct = ViewBindings.findChildViewById(rootView, id);
            if (ivBasketProduct == null) {
                break missingId;
            }
            // The nested bind runs at once, before label_info_text is checked, so anything it
            // raises surfaces ahead of the remaining lookups.
            IncludeCircularImageTextPlaceholderBinding ivBasketProductBinding = IncludeCircularImageTextPlaceholderBinding.bind(ivBasketProduct);

            id = R.id.label_info_text;
            TextView labelInfoText = ViewBindings.findChildViewById(rootView, id);
            if (labelInfoText == null) {
                break missingId;
            }

            id = R.id.label_info_title;
            TextView labelInfoTitle = ViewBindings.findChildViewById(rootView, id);
            if (labelInfoTitle == null) {
                break missingId;
            }

            // Not a lookup: the root is cast here, mid-sequence, so a root that is not a
            // ConstraintLayout throws ClassCastException before tv_add_discount, tvSubName and
            // view3 are checked.
            ConstraintLayout rootView1 = (ConstraintLayout) rootView;

            id = R.id.tv_add_discount;
            TextView tvAddDiscount = ViewBindings.findChildViewById(rootView, id);
            if (tvAddDiscount == null) {
                break missingId;
            }

            // Unlike the other IDs, this one is the camel-case R.id.tvSubName, and the field name
            // matches it unchanged.
            id = R.id.tvSubName;
            TextView tvSubName = ViewBindings.findChildViewById(rootView, id);
            if (tvSubName == null) {
                break missingId;
            }

            id = R.id.view3;
            View view3 = ViewBindings.findChildViewById(rootView, id);
            if (view3 == null) {
                break missingId;
            }

            // rootView is cast again for rootView_, while rootView1 fills the public rootView
            // field, so both fields point at one object.
            return new ItemLabelAdjustmentLayoutBinding((ConstraintLayout) rootView, barrier5, clAdjustment,
                    etUnitPrice, guideline27, guideline28, guideline29, guideline82, ibRemove, ivBasketProductBinding,
                    labelInfoText, labelInfoTitle, rootView1, tvAddDiscount, tvSubName, view3);
        }
        // Resolves the failing ID to its package:type/entry name, so the message names the first
        // view that was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
