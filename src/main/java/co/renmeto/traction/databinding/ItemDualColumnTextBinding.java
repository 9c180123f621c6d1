/*
 * Wraps the item_dual_column_text layout, whose root is a ConstraintLayout, in an object holding
 * direct references to its four guidelines and twelve text views. Callers either inflate the
 * layout through one of the inflate overloads or hand an already inflated root to bind. Both paths
 * end in bind, which looks up every required child by id and passes them to the private
 * constructor. Once built, the object only stores final references, so it keeps no other state and
 * needs no further call order.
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

public final class ItemDualColumnTextBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns; bind casts the passed view to
   * ConstraintLayout, so a root of another type fails with ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The guidelines are held like any other child even though they only position the text views;
   * each must still be present or bind fails.
   */
  @NonNull
  public final Guideline guideline57;

  @NonNull
  public final Guideline guideline58;

  @NonNull
  public final Guideline guideline59;

  @NonNull
  public final Guideline guideline60;

  @NonNull
  public final TextView textView30;

  @NonNull
  public final TextView textView35;

  @NonNull
  public final TextView textView43;

  @NonNull
  public final TextView textView45;

  @NonNull
  public final TextView textView48;

  @NonNull
  public final TextView tvAmountDue;

  @NonNull
  public final TextView tvDueDate;

  @NonNull
  public final TextView tvInvoiceDate;

  @NonNull
  public final TextView tvInvoiceNo;

  @NonNull
  public final TextView tvLeftLabel;

  @NonNull
  public final TextView tvLeftText;

  @NonNull
  public final TextView tvPaymentTerms;

  /**
   * Private, so bind is the only way to build an instance, which keeps every field non-null.
   */
  private ItemDualColumnTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline57, @NonNull Guideline guideline58, @NonNull Guideline guideline59,
      @NonNull Guideline guideline60, @NonNull TextView textView30, @NonNull TextView textView35,
      @NonNull TextView textView43, @NonNull TextView textView45, @NonNull TextView textView48,
      @NonNull TextView tvAmountDue, @NonNull TextView tvDueDate, @NonNull TextView tvInvoiceDate,
      @NonNull TextView tvInvoiceNo, @NonNull TextView tvLeftLabel, @NonNull TextView tvLeftText,
      @NonNull TextView tvPaymentTerms) {
    this.rootView = rootView;
    this.guideline57 = guideline57;
    this.guideline58 = guideline58;
    this.guideline59 = guideline59;
    this.guideline60 = guideline60;
    this.textView30 = textView30;
    this.textView35 = textView35;
    this.textView43 = textView43;
    this.textView45 = textView45;
    this.textView48 = textView48;
    this.tvAmountDue = tvAmountDue;
    this.tvDueDate = tvDueDate;
    this.tvInvoiceDate = tvInvoiceDate;
    this.tvInvoiceNo = tvInvoiceNo;
    this.tvLeftLabel = tvLeftLabel;
    this.tvLeftText = tvLeftText;
    this.tvPaymentTerms = tvPaymentTerms;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDualColumnTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout attributes on the root element are not turned into
    // layout params until the view is added to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDualColumnTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // always done in the next step, so when attachToParent is true parent must not be null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_dual_column_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDualColumnTextBinding bind(@NonNull View rootView) {
    // id always holds the id currently being checked, so after a break it names the view that was
    // not found.
    int id;
    // Each lookup runs in turn, and a null result breaks out of this labeled block and skips the
    // constructor. For example, if guideline57 and guideline58 are found but guideline59 is not,
    // id still equals R.id.guideline59 when control reaches the throw, and the later ids are never
    // checked.
    missingId: {
      id = R.id.guideline57;
      Guideline guideline57 = ViewBindings.findChildViewById(rootView, id);
      if (guideline57 == null) {
        break missingId;
      }

      id = R.id.guideline58;
      Guideline guideline58 = ViewBindings.findChildViewById(rootView, id);
      if (guideline58 == null) {
        break missingId;
      }

      id = R.id.guideline59;
      Guideline guideline59 = ViewBindings.findChildViewById(rootView, id);
      if (guideline59 == null) {
        break missingId;
      }

      id = R.id.guideline60;
      Guideline guideline60 = ViewBindings.findChildViewById(rootView, id);
      if (guideline60 == null) {
        break missingId;
      }

      id = R.id.textView30;
      TextView textView30 = ViewBindings.findChildViewById(rootView, id);
      if (textView30 == null) {
        break missingId;
      }

      id = R.id.textView35;
      TextView textView35 = ViewBindings.findChildViewById(rootView, id);
      if (textView35 == null) {
        break missingId;
      }

      id = R.id.textView43;
      TextView textView43 = ViewBindings.findChildViewById(rootView, id);
      if (textView43 == null) {
        break missingId;
      }

      id = R.id.textView45;
      TextView textView45 = ViewBindings.findChildViewById(rootView, id);
      if (textView45 == null) {
        break missingId;
      }

      id = R.id.textView48;
      TextView textView48 = ViewBindings.findChildViewById(rootView, id);
      if (textView48 == null) {
        break missingId;
      }

      id = R.id.tvAmountDue;
      TextView tvAmountDue = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountDue == null) {
        break missingId;
      }

      id = R.id.tvDueDate;
      TextView tvDueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDueDate == null) {
        break missingId;
      }

      id = R.id.tvInvoiceDate;
      TextView tvInvoiceDate = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceDate == null) {
        break missingId;
      }

      id = R.id.tvInvoiceNo;
      TextView tvInvoiceNo = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceNo == null) {
        break missingId;
      }

      // The resource ids tv_leftLabel and tv_leftText map to the fields tvLeftLabel and
      // tvLeftText; the underscore forms are the ones the layout must use.
      id = R.id.tv_leftLabel;
      TextView tvLeftLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftLabel == null) {
        break missingId;
      }

      id = R.id.tv_leftText;
      TextView tvLeftText = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftText == null) {
        break missingId;
      }

      id = R.id.tvPaymentTerms;
      TextView tvPaymentTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentTerms == null) {
        break missingId;
      }

      // Reached only when all sixteen children were found.
      return new ItemDualColumnTextBinding((ConstraintLayout) rootView, guideline57, guideline58,
          guideline59, guideline60, textView30, textView35, textView43, textView45, textView48,
          tvAmountDue, tvDueDate, tvInvoiceDate, tvInvoiceNo, tvLeftLabel, tvLeftText,
          tvPaymentTerms);
    }
    // Names the missing view by its resource name rather than the raw int, for example
    // "co.renmeto.traction:id/tvDueDate".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying the resource name, and only the
    // first missing view is reported, so fixing one id may reveal the next.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
