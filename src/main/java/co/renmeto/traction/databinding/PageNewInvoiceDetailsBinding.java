/*
 * Holds typed references to the views of the page_new_invoice_details layout so callers need no
 * findViewById calls. Either inflate overload builds the layout and hands its root to bind. bind
 * looks up each required child by id in a fixed order, wraps the included toolbar in its own
 * binding, and passes everything to the private constructor. The result is immutable: every field
 * is final and set once, so it reflects the view tree as it was at bind time. If the layout lacks
 * any of the twenty-one ids, bind throws instead of returning a partly filled binding.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

/**
 * Callers get an instance only from inflate or bind, because the constructor is private.
 */
public final class PageNewInvoiceDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts it to LinearLayout, so the layout's root element must be
   * one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionMenuOption;

  @NonNull
  public final LinearLayout actionSendInvoice;

  @NonNull
  public final LinearLayout amHeader;

  @NonNull
  public final LinearLayout btnRecordPayment;

  @NonNull
  public final LinearLayout btnSend;

  @NonNull
  public final LinearLayout btnUpdateStatus;

  @NonNull
  public final RecyclerView factoryRecycler;

  @NonNull
  public final TextView textView;

  /**
   * Not a View but the binding of the included toolbar layout; its root and children are reached
   * through this object.
   */
  @NonNull
  public final IncludeToolbarBinding toolbar;

  /**
   * A separate AppCompat Toolbar found by its own id, distinct from the included toolbar above.
   */
  @NonNull
  public final Toolbar toolbar2;

  @NonNull
  public final TextView tvAmountDue;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvDueDt;

  @NonNull
  public final TextView tvDueMsg;

  @NonNull
  public final TextView tvInvoiceAmount;

  @NonNull
  public final TextView tvInvoiceDate;

  @NonNull
  public final TextView tvInvoiceNumber;

  @NonNull
  public final TextView tvInvoiceStatus;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView txtSend;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, which is what makes
   * the NonNull marks on the fields hold.
   */
  private PageNewInvoiceDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionMenuOption, @NonNull LinearLayout actionSendInvoice,
      @NonNull LinearLayout amHeader, @NonNull LinearLayout btnRecordPayment,
      @NonNull LinearLayout btnSend, @NonNull LinearLayout btnUpdateStatus,
      @NonNull RecyclerView factoryRecycler, @NonNull TextView textView,
      @NonNull IncludeToolbarBinding toolbar, @NonNull Toolbar toolbar2,
      @NonNull TextView tvAmountDue, @NonNull TextView tvChange, @NonNull TextView tvCustomerName,
      @NonNull TextView tvDueDt, @NonNull TextView tvDueMsg, @NonNull TextView tvInvoiceAmount,
      @NonNull TextView tvInvoiceDate, @NonNull TextView tvInvoiceNumber,
      @NonNull TextView tvInvoiceStatus, @NonNull TextView tvOrderStatus, @NonNull TextView txtSend) {
    this.rootView = rootView;
    this.actionMenuOption = actionMenuOption;
    this.actionSendInvoice = actionSendInvoice;
    this.amHeader = amHeader;
    this.btnRecordPayment = btnRecordPayment;
    this.btnSend = btnSend;
    this.btnUpdateStatus = btnUpdateStatus;
    this.factoryRecycler = factoryRecycler;
    this.textView = textView;
    this.toolbar = toolbar;
    this.toolbar2 = toolbar2;
    this.tvAmountDue = tvAmountDue;
    this.tvChange = tvChange;
    this.tvCustomerName = tvCustomerName;
    this.tvDueDt = tvDueDt;
    this.tvDueMsg = tvDueMsg;
    this.tvInvoiceAmount = tvInvoiceAmount;
    this.tvInvoiceDate = tvInvoiceDate;
    this.tvInvoiceNumber = tvInvoiceNumber;
    this.tvInvoiceStatus = tvInvoiceStatus;
    this.tvOrderStatus = tvOrderStatus;
    this.txtSend = txtSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root object on every call; no new view is created.
    return rootView;
  }

  @NonNull
  public static PageNewInvoiceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build LayoutParams from, so layout_
    // attributes on the root element are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageNewInvoiceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given: the parent is used only to
    // build the root's LayoutParams, and attaching is left to the step below.
    View root = inflater.inflate(R.layout.page_new_invoice_details, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so if bind throws, the root is already inside parent.
    return bind(root);
  }

  /**
   * Works on any already inflated tree whose root is a LinearLayout holding all the required ids.
   * A child that has a right id but the wrong type surfaces as a ClassCastException from the typed
   * lookup, not as the missing-view error.
   */
  @NonNull
  public static PageNewInvoiceDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss, so only one id is reported even when
      // several are absent. For example, if actionMenuOption is found but action_send_invoice is
      // not, id still holds R.id.action_send_invoice when the block is left.
      id = R.id.actionMenuOption;
      ImageView actionMenuOption = ViewBindings.findChildViewById(rootView, id);
      if (actionMenuOption == null) {
        break missingId;
      }

      id = R.id.action_send_invoice;
      LinearLayout actionSendInvoice = ViewBindings.findChildViewById(rootView, id);
      if (actionSendInvoice == null) {
        break missingId;
      }

      id = R.id.am_header;
      LinearLayout amHeader = ViewBindings.findChildViewById(rootView, id);
      if (amHeader == null) {
        break missingId;
      }

      id = R.id.btn_record_payment;
      LinearLayout btnRecordPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnRecordPayment == null) {
        break missingId;
      }

      id = R.id.btn_send;
      LinearLayout btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btn_update_status;
      LinearLayout btnUpdateStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateStatus == null) {
        break missingId;
      }

      id = R.id.factoryRecycler;
      RecyclerView factoryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (factoryRecycler == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The include is fetched as a plain View because only its id matters here; the next step
      // turns it into a nested binding.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Built only after the null check, so the nested bind never receives a missing view from
      // this layout.
      IncludeToolbarBinding binding_toolbar = IncludeToolbarBinding.bind(toolbar);

      id = R.id.toolbar2;
      Toolbar toolbar2 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar2 == null) {
        break missingId;
      }

      id = R.id.tvAmountDue;
      TextView tvAmountDue = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountDue == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tvCustomerName;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_due_dt;
      TextView tvDueDt = ViewBindings.findChildViewById(rootView, id);
      if (tvDueDt == null) {
        break missingId;
      }

      id = R.id.tv_due_msg;
      TextView tvDueMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvDueMsg == null) {
        break missingId;
      }

      id = R.id.tvInvoiceAmount;
      TextView tvInvoiceAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceAmount == null) {
        break missingId;
      }

      id = R.id.tvInvoiceDate;
      TextView tvInvoiceDate = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceDate == null) {
        break missingId;
      }

      id = R.id.tv_invoice_number;
      TextView tvInvoiceNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceNumber == null) {
        break missingId;
      }

      id = R.id.tv_invoice_status;
      TextView tvInvoiceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceStatus == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.txtSend;
      TextView txtSend = ViewBindings.findChildViewById(rootView, id);
      if (txtSend == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a missing id is reported before a
      // wrong root type would raise ClassCastException.
      return new PageNewInvoiceDetailsBinding((LinearLayout) rootView, actionMenuOption,
          actionSendInvoice, amHeader, btnRecordPayment, btnSend, btnUpdateStatus, factoryRecycler,
          textView, binding_toolbar, toolbar2, tvAmountDue, tvChange, tvCustomerName, tvDueDt,
          tvDueMsg, tvInvoiceAmount, tvInvoiceDate, tvInvoiceNumber, tvInvoiceStatus, tvOrderStatus,
          txtSend);
    }
    // Turns the numeric id into its resource name for the message, for example
    // co.renmeto.traction:id/tv_due_dt.
    String missingId = rootView.getResources().getResourceName(id);
    // For any absent view, callers see a NullPointerException carrying the resource name rather
    // than the raw number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
