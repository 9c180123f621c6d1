/*
 * Binds the item_new_invoice_preview layout: a ConstraintLayout root with fourteen required
 * descendants. These are eleven TextViews, an AppCompatTextView, an ImageView and a nested
 * ConstraintLayout. The inflate overloads inflate that layout and hand the root to bind, which
 * resolves the fourteen ids in a fixed order and builds the binding only when all of them are
 * found. Every field is final and checked before construction, so code holding a binding can use
 * any field without null checks. If the root lacks any one of these ids, bind throws instead of
 * returning a partial binding.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class ItemNewInvoicePreviewBinding implements ViewBinding {
  /**
   * This is the outer root returned by getRoot. It is a different object from
   * invoiceDetailsLayout, which is found by searching below the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accentBg;

  @NonNull
  public final TextView companyName;

  /**
   * Declared as AppCompatTextView rather than TextView, so the view with this id must be an
   * AppCompatTextView or a subclass. The generic result of findChildViewById is cast on
   * assignment, and any other type throws ClassCastException there.
   */
  @NonNull
  public final AppCompatTextView invoiceAmount;

  @NonNull
  public final ImageView invoiceCompanyImg;

  @NonNull
  public final TextView invoiceDate;

  /**
   * A ConstraintLayout nested below the root; unlike the root, it is located by id search.
   */
  @NonNull
  public final ConstraintLayout invoiceDetailsLayout;

  @NonNull
  public final TextView invoiceDueDate;

  @NonNull
  public final TextView invoiceInfo;

  @NonNull
  public final TextView invoiceNumber;

  @NonNull
  public final TextView invoiceNumberTxt;

  @NonNull
  public final TextView payNow;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView viewInvoice;

  /**
   * Takes fourteen views in the same order as the lookups in bind. Because most of them share the
   * TextView type, the compiler would not catch two of them being passed in swapped positions.
   */
  private ItemNewInvoicePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accentBg, @NonNull TextView companyName,
      @NonNull AppCompatTextView invoiceAmount, @NonNull ImageView invoiceCompanyImg,
      @NonNull TextView invoiceDate, @NonNull ConstraintLayout invoiceDetailsLayout,
      @NonNull TextView invoiceDueDate, @NonNull TextView invoiceInfo,
      @NonNull TextView invoiceNumber, @NonNull TextView invoiceNumberTxt,
      @NonNull TextView payNow, @NonNull TextView textView21, @NonNull TextView textView27,
      @NonNull TextView viewInvoice) {
    this.rootView = rootView;
    this.accentBg = accentBg;
    this.companyName = companyName;
    this.invoiceAmount = invoiceAmount;
    this.invoiceCompanyImg = invoiceCompanyImg;
    this.invoiceDate = invoiceDate;
    this.invoiceDetailsLayout = invoiceDetailsLayout;
    this.invoiceDueDate = invoiceDueDate;
    this.invoiceInfo = invoiceInfo;
    this.invoiceNumber = invoiceNumber;
    this.invoiceNumberTxt = invoiceNumberTxt;
    this.payNow = payNow;
    this.textView21 = textView21;
    this.textView27 = textView27;
    this.viewInvoice = viewInvoice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewInvoicePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewInvoicePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only shapes the root's layout params here. The root is attached by the
    // explicit addView below when attachToParent is true, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.item_new_invoice_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewInvoicePreviewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run top to bottom and stop at the first null. When several ids are missing, only
      // the earliest in this sequence is reported, starting with accent_bg.
      id = R.id.accent_bg;
      TextView accentBg = ViewBindings.findChildViewById(rootView, id);
      if (accentBg == null) {
        break missingId;
      }

      id = R.id.company_name;
      TextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.invoice_amount;
      AppCompatTextView invoiceAmount = ViewBindings.findChildViewById(rootView, id);
      if (invoiceAmount == null) {
        break missingId;
      }

      id = R.id.invoice_company_img;
      ImageView invoiceCompanyImg = ViewBindings.findChildViewById(rootView, id);
      if (invoiceCompanyImg == null) {
        break missingId;
      }

      id = R.id.invoice_date;
      TextView invoiceDate = ViewBindings.findChildViewById(rootView, id);
      if (invoiceDate == null) {
        break missingId;
      }

      id = R.id.invoice_details_layout;
      // findChildViewById calls findViewById on each direct child of the root, which searches that
      // child's whole subtree. A view nested inside another container is therefore still found
      // from the root.
      ConstraintLayout invoiceDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (invoiceDetailsLayout == null) {
        break missingId;
      }

      id = R.id.invoice_due_date;
      TextView invoiceDueDate = ViewBindings.findChildViewById(rootView, id);
      if (invoiceDueDate == null) {
        break missingId;
      }

      id = R.id.invoice_info;
      TextView invoiceInfo = ViewBindings.findChildViewById(rootView, id);
      if (invoiceInfo == null) {
        break missingId;
      }

      id = R.id.invoice_number;
      TextView invoiceNumber = ViewBindings.findChildViewById(rootView, id);
      if (invoiceNumber == null) {
        break missingId;
      }

      id = R.id.invoice_number_txt;
      TextView invoiceNumberTxt = ViewBindings.findChildViewById(rootView, id);
      if (invoiceNumberTxt == null) {
        break missingId;
      }

      id = R.id.pay_now;
      TextView payNow = ViewBindings.findChildViewById(rootView, id);
      if (payNow == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.textView27;
      TextView textView27 = ViewBindings.findChildViewById(rootView, id);
      if (textView27 == null) {
        break missingId;
      }

      id = R.id.view_invoice;
      TextView viewInvoice = ViewBindings.findChildViewById(rootView, id);
      if (viewInvoice == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. The root cast throws ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new ItemNewInvoicePreviewBinding((ConstraintLayout) rootView, accentBg, companyName,
          invoiceAmount, invoiceCompanyImg, invoiceDate, invoiceDetailsLayout, invoiceDueDate,
          invoiceInfo, invoiceNumber, invoiceNumberTxt, payNow, textView21, textView27, viewInvoice);
    }
    // The id is turned into its full resource name, so the message reads like "Missing required
    // view with ID: co.renmeto.traction:id/pay_now".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
