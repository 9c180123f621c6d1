/*
 * Maps the item_kyc_bank layout, whose root is a CardView, to final references for sixteen child
 * views: image and text views, a FrameLayout, two kinds of linear layout and three
 * ConstraintLayout rows. An instance comes only from bind, called either directly with an already
 * inflated view or through the inflate overloads, which inflate item_kyc_bank and hand its root to
 * bind. bind looks each child up by ID in field order, stops at the first one that is absent and
 * throws with that ID's name, so a returned binding always holds every view.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class ItemKycBankBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which narrows the return type to CardView.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final FrameLayout imgGrpPlaceholder;

    @NonNull
    public final ImageView ivBankIcon;

    @NonNull
    public final ImageView ivCopyIcon;

    @NonNull
    public final LinearLayout llBankLogo;

    @NonNull
    public final LinearLayoutCompat placeholder;

    @NonNull
    public final TextView placeholderTxt;

    @NonNull
    public final ConstraintLayout rowBg;

    @NonNull
    public final ConstraintLayout rowBg2;

    @NonNull
    public final ConstraintLayout rowBg3;

    @NonNull
    public final TextView tvAccNumber;

    @NonNull
    public final TextView tvAccNumberLabel;

    @NonNull
    public final TextView tvAccountName;

    @NonNull
    public final TextView tvBankName;

    @NonNull
    public final TextView tvBankNameLabel;

    @NonNull
    public final TextView tvBankaccNameLabel;

    @NonNull
    public final TextView tvChangeAccDetails;

    /**
     * Private, so bind is the one path to an instance, and every field is assigned a view that
     * bind has already null-checked.
     */
    private ItemKycBankBinding(@NonNull CardView rootView, @NonNull FrameLayout imgGrpPlaceholder,
            @NonNull ImageView ivBankIcon, @NonNull ImageView ivCopyIcon, @NonNull LinearLayout llBankLogo,
            @NonNull LinearLayoutCompat placeholder, @NonNull TextView placeholderTxt,
            @NonNull ConstraintLayout rowBg, @NonNull ConstraintLayout rowBg2, @NonNull ConstraintLayout rowBg3,
            @NonNull TextView tvAccNumber, @NonNull TextView tvAccNumberLabel, @NonNull TextView tvAccountName,
            @NonNull TextView tvBankName, @NonNull TextView tvBankNameLabel, @NonNull TextView tvBankaccNameLabel,
            @NonNull TextView tvChangeAccDetails) {
        this.rootView = rootView;
        this.imgGrpPlaceholder = imgGrpPlaceholder;
        this.ivBankIcon = ivBankIcon;
        this.ivCopyIcon = ivCopyIcon;
        this.llBankLogo = llBankLogo;
        this.placeholder = placeholder;
        this.placeholderTxt = placeholderTxt;
        this.rowBg = rowBg;
        this.rowBg2 = rowBg2;
        this.rowBg3 = rowBg3;
        this.tvAccNumber = tvAccNumber;
        this.tvAccNumberLabel = tvAccNumberLabel;
        this.tvAccountName = tvAccountName;
        this.tvBankName = tvBankName;
        this.tvBankNameLabel = tvBankNameLabel;
        this.tvBankaccNameLabel = tvBankaccNameLabel;
        this.tvChangeAccDetails = tvChangeAccDetails;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemKycBankBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root receives no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemKycBankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent with attachToRoot false lets parent generate layout params
        // while still returning the card itself. With true, inflate would return parent instead of
        // the card.
        View root = inflater.inflate(R.layout.item_kyc_bank, parent, false);
        // parent must be non-null whenever attachToParent is true, because addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemKycBankBinding bind(@NonNull View rootView) {
        int id;
        // The block label lets any failed lookup jump straight to the error path below with id
        // still set to the ID that failed. For example, if only row_bg2 is absent, the seven
        // lookups before it succeed, the break fires there, and the message names row_bg2.
        missingId: {
            id = R.id.img_grp_placeholder;
            // Only descendants are searched, not rootView itself, so the ID must sit on a child of
            // the card.
            FrameLayout imgGrpPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (imgGrpPlaceholder == null) {
                break missingId;
            }

            id = R.id.iv_bank_icon;
            ImageView ivBankIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivBankIcon == null) {
                break missingId;
            }

            id = R.id.iv_copy_icon;
            ImageView ivCopyIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivCopyIcon == null) {
                break missingId;
            }

            id = R.id.ll_bank_logo;
            LinearLayout llBankLogo = ViewBindings.findChildViewById(rootView, id);
            if (llBankLogo == null) {
                break missingId;
            }

            id = R.id.placeholder;
            // findChildViewById is generic, so its result is cast to the variable's type here. A
            // view that has this ID but is not a LinearLayoutCompat fails with a
            // ClassCastException instead of the missing-ID error.
            LinearLayoutCompat placeholder = ViewBindings.findChildViewById(rootView, id);
            if (placeholder == null) {
                break missingId;
            }

            id = R.id.placeholder_txt;
            TextView placeholderTxt = ViewBindings.findChildViewById(rootView, id);
            if (placeholderTxt == null) {
                break missingId;
            }

            id = R.id.row_bg;
            ConstraintLayout rowBg = ViewBindings.findChildViewById(rootView, id);
            if (rowBg == null) {
                break missingId;
            }

            id = R.id.row_bg2;
            ConstraintLayout rowBg2 = ViewBindings.findChildViewById(rootView, id);
            if (rowBg2 == null) {
                break missingId;
            }

            id = R.id.row_bg3;
            ConstraintLayout rowBg3 = ViewBindings.findChildViewById(rootView, id);
            if (rowBg3 == null) {
                break missingId;
            }

            id = R.id.tv_acc_number;
            TextView tvAccNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvAccNumber == null) {
                break missingId;
            }

            id = R.id.tv_acc_number_label;
            TextView tvAccNumberLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvAccNumberLabel == null) {
                break missingId;
            }

            id = R.id.tv_account_name;
            TextView tvAccountName = ViewBindings.findChildViewById(rootView, id);
            if (tvAccountName == null) {
                break missingId;
            }

            id = R.id.tv_bank_name;
            TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
            if (tvBankName == null) {
                break missingId;
            }

            id = R.id.tv_bank_name_label;
            TextView tvBankNameLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvBankNameLabel == null) {
                break missingId;
            }

            id = R.id.tv_bankacc_name_label;
            TextView tvBankaccNameLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvBankaccNameLabel == null) {
                break missingId;
            }

            id = R.id.tv_change_acc_details;
            TextView tvChangeAccDetails = ViewBindings.findChildViewById(rootView, id);
            if (tvChangeAccDetails == null) {
                break missingId;
            }

            // Casting the root to CardView assumes the bound view is the layout's root; any other
            // type of view ends in a ClassCastException.
            return new ItemKycBankBinding((CardView) rootView, imgGrpPlaceholder, ivBankIcon, ivCopyIcon, llBankLogo,
                    placeholder, placeholderTxt, rowBg, rowBg2, rowBg3, tvAccNumber, tvAccNumberLabel, tvAccountName,
                    tvBankName, tvBankNameLabel, tvBankaccNameLabel, tvChangeAccDetails);
        }
        // This line is reached only through a break, so id holds the ID of the first missing view;
        // getResourceName renders it as package:type/entry for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
