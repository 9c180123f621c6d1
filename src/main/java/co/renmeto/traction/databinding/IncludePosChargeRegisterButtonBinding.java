/*
 * Binds the charge and register button card, exposing seven views found beneath the root plus the
 * MaterialCardView root. Inflation builds R.layout.include_pos_charge_register_button and then
 * goes through bind, which resolves each child id in turn and stops at the first one missing. The
 * root is exposed twice, through getRoot() and through clPosChargeButton, and both refer to the
 * same card. btnCharge is typed as a LinearLayoutCompat container, not as a button widget, so a
 * layout that changes its element type must also change this field.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class IncludePosChargeRegisterButtonBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayoutCompat btnCharge;

  @NonNull
  public final MaterialButton btnOpenTicket;

  @NonNull
  public final AppCompatButton btnRegisterClosed;

  @NonNull
  public final MaterialButton btnSaveTicket;

  /**
   * This is the same object as rootView, because bind fills it by casting the root instead of
   * searching the children.
   */
  @NonNull
  public final MaterialCardView clPosChargeButton;

  @NonNull
  public final FrameLayout flTicket;

  @NonNull
  public final TextView tvQtyLabel;

  @NonNull
  public final TextView tvTotalPrice;

  private IncludePosChargeRegisterButtonBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayoutCompat btnCharge, @NonNull MaterialButton btnOpenTicket,
      @NonNull AppCompatButton btnRegisterClosed, @NonNull MaterialButton btnSaveTicket,
      @NonNull MaterialCardView clPosChargeButton, @NonNull FrameLayout flTicket,
      @NonNull TextView tvQtyLabel, @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.btnCharge = btnCharge;
    this.btnOpenTicket = btnOpenTicket;
    this.btnRegisterClosed = btnRegisterClosed;
    this.btnSaveTicket = btnSaveTicket;
    this.clPosChargeButton = clPosChargeButton;
    this.flTicket = flTicket;
    this.tvQtyLabel = tvQtyLabel;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePosChargeRegisterButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePosChargeRegisterButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater still receives parent so it can create matching layout params, but attachment
    // is left to the explicit addView below.
    View root = inflater.inflate(R.layout.include_pos_charge_register_button, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePosChargeRegisterButtonBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order btn_charge, btn_open_ticket, btn_register_closed, btn_save_ticket,
    // fl_ticket, tv_qty_label, tv_total_price, and only the first missing one in that order is
    // reported, even when several are absent.
    missingId: {
      id = R.id.btn_charge;
      LinearLayoutCompat btnCharge = ViewBindings.findChildViewById(rootView, id);
      if (btnCharge == null) {
        break missingId;
      }

      id = R.id.btn_open_ticket;
      MaterialButton btnOpenTicket = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenTicket == null) {
        break missingId;
      }

      id = R.id.btn_register_closed;
      AppCompatButton btnRegisterClosed = ViewBindings.findChildViewById(rootView, id);
      if (btnRegisterClosed == null) {
        break missingId;
      }

      id = R.id.btn_save_ticket;
      MaterialButton btnSaveTicket = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveTicket == null) {
        break missingId;
      }

      // No lookup happens here, so id still holds btn_save_ticket. A root that is not a
      // MaterialCardView fails with ClassCastException, not with the missing-view message.
      MaterialCardView clPosChargeButton = (MaterialCardView) rootView;

      id = R.id.fl_ticket;
      FrameLayout flTicket = ViewBindings.findChildViewById(rootView, id);
      if (flTicket == null) {
        break missingId;
      }

      id = R.id.tv_qty_label;
      TextView tvQtyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyLabel == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // The rootView argument and clPosChargeButton both come from the same cast root.
      return new IncludePosChargeRegisterButtonBinding((MaterialCardView) rootView, btnCharge,
          btnOpenTicket, btnRegisterClosed, btnSaveTicket, clPosChargeButton, flTicket, tvQtyLabel,
          tvTotalPrice);
    }
    // getResourceName turns the numeric id that triggered the break into its readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
