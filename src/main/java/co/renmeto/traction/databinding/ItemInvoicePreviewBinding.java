/*
 * Wraps the invoice preview item layout, holding direct references to fourteen required child
 * views plus the root ConstraintLayout. An instance comes either from inflate, which builds the
 * view tree and then hands its root to bind, or from bind alone when the tree already exists. bind
 * looks each id up under the root in a fixed order and stops at the first absent one. Any instance
 * that exists therefore has every field non-null. The fields are final and set once, so they
 * describe the tree as it was when bind ran.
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

public final class ItemInvoicePreviewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it already typed as ConstraintLayout
   * so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accentBg;

  @NonNull
  public final TextView companyName;

  /**
   * Declared as AppCompatTextView, so a view under this id of another class makes the lookup in
   * bind throw ClassCastException rather than being reported as missing.
   */
  @NonNull
  public final AppCompatTextView invoiceAmount;

  @NonNull
  public final ImageView invoiceCompanyImg;

  @NonNull
  public final TextView invoiceDate;

  /**
   * A nested ConstraintLayout inside the root, separate from rootView, found by its own id like
   * the other children.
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
   * Private, so only bind can create an instance, and it does so only after every argument has
   * passed its null check.
   */
  private ItemInvoicePreviewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView accentBg,
      @NonNull TextView companyName, @NonNull AppCompatTextView invoiceAmount,
      @NonNull ImageView invoiceCompanyImg, @NonNull TextView invoiceDate,
      @NonNull ConstraintLayout invoiceDetailsLayout, @NonNull TextView invoiceDueDate,
      @NonNull TextView invoiceInfo, @NonNull TextView invoiceNumber,
      @NonNull TextView invoiceNumberTxt, @NonNull TextView payNow, @NonNull TextView textView21,
      @NonNull TextView textView27, @NonNull TextView viewInvoice) {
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

  /**
   * Passes no parent, so the inflater has no container to turn the root's layout_ XML attributes
   * into LayoutParams; those are left for whatever container later receives the view.
   */
  @NonNull
  public static ItemInvoicePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvoicePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and the view is added by hand below. Attaching during
    // inflation would make inflate return the parent instead of the item root that bind needs. The
    // parent is still passed so the root's layout_ attributes become LayoutParams suited to that
    // parent.
    View root = inflater.inflate(R.layout.item_invoice_preview, parent, false);
    // A true flag requires a non-null parent; with a null parent the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's top ConstraintLayout. The cast when constructing throws
   * ClassCastException for any other root type, but only after all fourteen child lookups have
   * succeeded.
   */
  @NonNull
  public static ItemInvoicePreviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is overwritten before each lookup, so after a break it still holds the id that failed.
      // For example, if accentBg is found but companyName is not, the error names companyName and
      // no later id is searched.
      id = R.id.accentBg;
      TextView accentBg = ViewBindings.findChildViewById(rootView, id);
      if (accentBg == null) {
        break missingId;
      }

      id = R.id.companyName;
      TextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.invoiceAmount;
      AppCompatTextView invoiceAmount = ViewBindings.findChildViewById(rootView, id);
      if (invoiceAmount == null) {
        break missingId;
      }

      id = R.id.invoiceCompanyImg;
      ImageView invoiceCompanyImg = ViewBindings.findChildViewById(rootView, id);
      if (invoiceCompanyImg == null) {
        break missingId;
      }

      id = R.id.invoiceDate;
      TextView invoiceDate = ViewBindings.findChildViewById(rootView, id);
      if (invoiceDate == null) {
        break missingId;
      }

      id = R.id.invoiceDetailsLayout;
      ConstraintLayout invoiceDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (invoiceDetailsLayout == null) {
        break missingId;
      }

      id = R.id.invoiceDueDate;
      TextView invoiceDueDate = ViewBindings.findChildViewById(rootView, id);
      if (invoiceDueDate == null) {
        break missingId;
      }

      id = R.id.invoiceInfo;
      TextView invoiceInfo = ViewBindings.findChildViewById(rootView, id);
      if (invoiceInfo == null) {
        break missingId;
      }

      id = R.id.invoiceNumber;
      TextView invoiceNumber = ViewBindings.findChildViewById(rootView, id);
      if (invoiceNumber == null) {
        break missingId;
      }

      // The layout id is invoice_number_txt while the field is invoiceNumberTxt, so renaming the
      // id in the layout means changing this reference, not the field.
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

      id = R.id.viewInvoice;
      TextView viewInvoice = ViewBindings.findChildViewById(rootView, id);
      if (viewInvoice == null) {
        break missingId;
      }

      return new ItemInvoicePreviewBinding((ConstraintLayout) rootView, accentBg, companyName,
          invoiceAmount, invoiceCompanyImg, invoiceDate, invoiceDetailsLayout, invoiceDueDate,
          invoiceInfo, invoiceNumber, invoiceNumberTxt, payNow, textView21, textView27, viewInvoice);
    }
    // Turns the numeric id into its full resource name so the message is readable; this runs only
    // on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
