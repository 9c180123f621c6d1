/*
 * Binds the item_invoice_pay_with layout, with twelve required children under a ConstraintLayout
 * root: a Barrier, two Guidelines, an ImageView, a LinearLayout and seven TextViews. The inflate
 * overloads create the hierarchy and delegate to bind. bind resolves each child by ID in a fixed
 * order and stops at the first absent one. A binding is constructed only when all twelve lookups
 * succeed, so every public field of a returned instance refers to a view found in that root.
 * Otherwise the resource name of the first missing ID is reported in a NullPointerException.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class ItemInvoicePayWithBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Barrier and both Guidelines are required children like the visible views, so bind throws
   * if any of them is removed from the layout.
   */
  @NonNull
  public final Barrier barrier6;

  @NonNull
  public final Guideline guideline36;

  @NonNull
  public final Guideline guideline37;

  @NonNull
  public final ImageView ivIcon;

  /**
   * The nested container is held as its own field and is distinct from the ConstraintLayout root.
   */
  @NonNull
  public final LinearLayout llBankDetails;

  @NonNull
  public final TextView tvBankInfo;

  @NonNull
  public final TextView tvExtraText;

  @NonNull
  public final TextView tvInstruction;

  @NonNull
  public final TextView tvPayWithCard;

  @NonNull
  public final TextView tvPayWithText;

  @NonNull
  public final TextView tvRefNote;

  @NonNull
  public final TextView tvRefText;

  /**
   * Private; the only caller is bind, after all twelve views are found, so no field is ever null.
   */
  private ItemInvoicePayWithBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier6,
      @NonNull Guideline guideline36, @NonNull Guideline guideline37, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llBankDetails, @NonNull TextView tvBankInfo,
      @NonNull TextView tvExtraText, @NonNull TextView tvInstruction,
      @NonNull TextView tvPayWithCard, @NonNull TextView tvPayWithText, @NonNull TextView tvRefNote,
      @NonNull TextView tvRefText) {
    this.rootView = rootView;
    this.barrier6 = barrier6;
    this.guideline36 = guideline36;
    this.guideline37 = guideline37;
    this.ivIcon = ivIcon;
    this.llBankDetails = llBankDetails;
    this.tvBankInfo = tvBankInfo;
    this.tvExtraText = tvExtraText;
    this.tvInstruction = tvInstruction;
    this.tvPayWithCard = tvPayWithCard;
    this.tvPayWithText = tvPayWithText;
    this.tvRefNote = tvRefNote;
    this.tvRefText = tvRefText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and stays unattached.
   */
  @NonNull
  public static ItemInvoicePayWithBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvoicePayWithBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can compute layout params; attaching happens
    // through the addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_invoice_pay_with, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvoicePayWithBinding bind(@NonNull View rootView) {
    // id keeps the view ID being looked up so a missing view can be reported.
    int id;
    // Each step sets id before its lookup, so a break always leaves id at the view that failed.
    // Later lookups are skipped, and only the first missing view is ever reported.
    missingId: {
      id = R.id.barrier6;
      Barrier barrier6 = ViewBindings.findChildViewById(rootView, id);
      if (barrier6 == null) {
        break missingId;
      }

      id = R.id.guideline36;
      Guideline guideline36 = ViewBindings.findChildViewById(rootView, id);
      if (guideline36 == null) {
        break missingId;
      }

      id = R.id.guideline37;
      Guideline guideline37 = ViewBindings.findChildViewById(rootView, id);
      if (guideline37 == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_bank_details;
      // The result is assigned to a LinearLayout, so a view with this ID of an unrelated type
      // raises ClassCastException at this assignment rather than being reported as missing.
      LinearLayout llBankDetails = ViewBindings.findChildViewById(rootView, id);
      if (llBankDetails == null) {
        break missingId;
      }

      id = R.id.tvBankInfo;
      TextView tvBankInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBankInfo == null) {
        break missingId;
      }

      id = R.id.tvExtraText;
      TextView tvExtraText = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraText == null) {
        break missingId;
      }

      id = R.id.tvInstruction;
      TextView tvInstruction = ViewBindings.findChildViewById(rootView, id);
      if (tvInstruction == null) {
        break missingId;
      }

      id = R.id.tvPayWithCard;
      TextView tvPayWithCard = ViewBindings.findChildViewById(rootView, id);
      if (tvPayWithCard == null) {
        break missingId;
      }

      id = R.id.tvPayWithText;
      TextView tvPayWithText = ViewBindings.findChildViewById(rootView, id);
      if (tvPayWithText == null) {
        break missingId;
      }

      id = R.id.tvRefNote;
      TextView tvRefNote = ViewBindings.findChildViewById(rootView, id);
      if (tvRefNote == null) {
        break missingId;
      }

      id = R.id.tvRefText;
      TextView tvRefText = ViewBindings.findChildViewById(rootView, id);
      if (tvRefText == null) {
        break missingId;
      }

      // Assumes the root is a ConstraintLayout; a root of any other type makes this cast throw
      // ClassCastException.
      return new ItemInvoicePayWithBinding((ConstraintLayout) rootView, barrier6, guideline36,
          guideline37, ivIcon, llBankDetails, tvBankInfo, tvExtraText, tvInstruction, tvPayWithCard,
          tvPayWithText, tvRefNote, tvRefText);
    }
    // Example: if barrier6 through tvInstruction are all found but tvPayWithCard is not, id is
    // R.id.tvPayWithCard here, and its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
