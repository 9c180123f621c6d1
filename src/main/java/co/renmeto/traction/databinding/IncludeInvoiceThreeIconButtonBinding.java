/*
 * Binds the invoice action card: a MaterialCardView root with two guidelines and the text views
 * tvRecordPayment, tvSend and tvShare. bind resolves them in declaration order, guidelines first
 * and then text views. The first absent id aborts binding with a NullPointerException naming it.
 * Instances only hold the references and expose the card through getRoot.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

import com.google.android.material.card.MaterialCardView;

public final class IncludeInvoiceThreeIconButtonBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Both guidelines are bound even though they draw nothing, so a layout without them cannot be
   * bound.
   */
  @NonNull
  public final Guideline guideline42;

  @NonNull
  public final Guideline guideline83;

  @NonNull
  public final TextView tvRecordPayment;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvShare;

  private IncludeInvoiceThreeIconButtonBinding(@NonNull MaterialCardView rootView,
      @NonNull Guideline guideline42, @NonNull Guideline guideline83,
      @NonNull TextView tvRecordPayment, @NonNull TextView tvSend, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.guideline42 = guideline42;
    this.guideline83 = guideline83;
    this.tvRecordPayment = tvRecordPayment;
    this.tvSend = tvSend;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeInvoiceThreeIconButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeInvoiceThreeIconButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is the separate step below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.include_invoice_three_icon_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeInvoiceThreeIconButtonBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block and is reported below.
    int id;
    missingId: {
      // Lookups run in this fixed order. For example, if both guideline83 and tvSend are missing,
      // the error names guideline83.
      id = R.id.guideline42;
      Guideline guideline42 = ViewBindings.findChildViewById(rootView, id);
      if (guideline42 == null) {
        break missingId;
      }

      id = R.id.guideline83;
      Guideline guideline83 = ViewBindings.findChildViewById(rootView, id);
      if (guideline83 == null) {
        break missingId;
      }

      id = R.id.tvRecordPayment;
      TextView tvRecordPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordPayment == null) {
        break missingId;
      }

      id = R.id.tvSend;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // The root cast comes last, so a wrong root type shows up as a ClassCastException only when
      // all five children were found.
      return new IncludeInvoiceThreeIconButtonBinding((MaterialCardView) rootView, guideline42,
          guideline83, tvRecordPayment, tvSend, tvShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
