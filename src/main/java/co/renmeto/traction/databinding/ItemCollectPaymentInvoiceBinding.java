/*
 * Binds the item_collect_payment_invoice layout: its ConstraintLayout root plus a guideline, four
 * text views and one plain view, all required. The inflate overloads inflate the layout, attach it
 * when asked, and pass the root to bind, which looks children up in declaration order and throws
 * for the first one absent. The constructor is private, so every instance has all six children
 * resolved.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class ItemCollectPaymentInvoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline24;

  @NonNull
  public final TextView tvInvoiceAmount;

  @NonNull
  public final TextView tvOverdueDate;

  @NonNull
  public final TextView tvOverdueSince;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed only as View, so any widget carrying this ID satisfies the binding; callers needing a
   * subtype must cast it themselves.
   */
  @NonNull
  public final View view;

  private ItemCollectPaymentInvoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline24, @NonNull TextView tvInvoiceAmount,
      @NonNull TextView tvOverdueDate, @NonNull TextView tvOverdueSince,
      @NonNull TextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.guideline24 = guideline24;
    this.tvInvoiceAmount = tvInvoiceAmount;
    this.tvOverdueDate = tvOverdueDate;
    this.tvOverdueSince = tvOverdueSince;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectPaymentInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectPaymentInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams for the root even though it never
    // attaches it here.
    View root = inflater.inflate(R.layout.item_collect_payment_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectPaymentInvoiceBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first one missing is reported by its ID.
    int id;
    // Lookups run guideline24, tvInvoiceAmount, tvOverdueDate, tvOverdueSince, tvTitle, view; when
    // several are absent, only the first in this order is named in the exception.
    missingId: {
      id = R.id.guideline24;
      Guideline guideline24 = ViewBindings.findChildViewById(rootView, id);
      if (guideline24 == null) {
        break missingId;
      }

      id = R.id.tvInvoiceAmount;
      TextView tvInvoiceAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceAmount == null) {
        break missingId;
      }

      id = R.id.tvOverdueDate;
      TextView tvOverdueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOverdueDate == null) {
        break missingId;
      }

      id = R.id.tvOverdueSince;
      TextView tvOverdueSince = ViewBindings.findChildViewById(rootView, id);
      if (tvOverdueSince == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      // Assigned as View, so only an absent ID can fail here; the typed assignments above throw
      // ClassCastException if the view found has another type.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ItemCollectPaymentInvoiceBinding((ConstraintLayout) rootView, guideline24,
          tvInvoiceAmount, tvOverdueDate, tvOverdueSince, tvTitle, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name from getResourceName for the ID that failed, not
    // the raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
