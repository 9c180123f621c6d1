/*
 * Binds the item_invoice_payment_terms layout, whose root is a LinearLayout holding a nested
 * LinearLayout, an ImageView and five TextViews. The inflate overloads build the hierarchy and
 * call bind. bind looks up the seven children in declaration order and returns a binding only when
 * every one is found. Otherwise it throws with the resource name of the first ID that was not
 * found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class ItemInvoicePaymentTermsBinding implements ViewBinding {
  /**
   * The root is not found by ID; it is the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgEdit;

  /**
   * A second LinearLayout, separate from the root, that bind finds by the ll_edit ID.
   */
  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final TextView tvAmountDueDate;

  @NonNull
  public final TextView tvInstallmentAmount;

  @NonNull
  public final TextView tvInstallmentTitle;

  @NonNull
  public final TextView tvPaymentBefore;

  @NonNull
  public final TextView tvReissueReceipt;

  /**
   * Private; bind invokes it only once all seven views are non-null.
   */
  private ItemInvoicePaymentTermsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgEdit, @NonNull LinearLayout llEdit, @NonNull TextView tvAmountDueDate,
      @NonNull TextView tvInstallmentAmount, @NonNull TextView tvInstallmentTitle,
      @NonNull TextView tvPaymentBefore, @NonNull TextView tvReissueReceipt) {
    this.rootView = rootView;
    this.imgEdit = imgEdit;
    this.llEdit = llEdit;
    this.tvAmountDueDate = tvAmountDueDate;
    this.tvInstallmentAmount = tvInstallmentAmount;
    this.tvInstallmentTitle = tvInstallmentTitle;
    this.tvPaymentBefore = tvPaymentBefore;
    this.tvReissueReceipt = tvReissueReceipt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvoicePaymentTermsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent here, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvoicePaymentTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachment goes through the explicit addView,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_invoice_payment_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvoicePaymentTermsBinding bind(@NonNull View rootView) {
    // id keeps the view ID being looked up so a missing view can be reported.
    int id;
    // Order is imgEdit, ll_edit, tvAmountDueDate, tvInstallmentAmount, tvInstallmentTitle,
    // tvPaymentBefore, tvReissueReceipt. The first null result breaks out with id still pointing
    // at that view.
    missingId: {
      id = R.id.imgEdit;
      ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.tvAmountDueDate;
      TextView tvAmountDueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountDueDate == null) {
        break missingId;
      }

      id = R.id.tvInstallmentAmount;
      TextView tvInstallmentAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallmentAmount == null) {
        break missingId;
      }

      id = R.id.tvInstallmentTitle;
      TextView tvInstallmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallmentTitle == null) {
        break missingId;
      }

      id = R.id.tvPaymentBefore;
      TextView tvPaymentBefore = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentBefore == null) {
        break missingId;
      }

      id = R.id.tvReissueReceipt;
      TextView tvReissueReceipt = ViewBindings.findChildViewById(rootView, id);
      if (tvReissueReceipt == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout; a root of another type makes this cast throw
      // ClassCastException.
      return new ItemInvoicePaymentTermsBinding((LinearLayout) rootView, imgEdit, llEdit,
          tvAmountDueDate, tvInstallmentAmount, tvInstallmentTitle, tvPaymentBefore,
          tvReissueReceipt);
    }
    // For example, if the first five lookups succeed and tvPaymentBefore is missing, id is
    // R.id.tvPaymentBefore, and tvReissueReceipt is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
