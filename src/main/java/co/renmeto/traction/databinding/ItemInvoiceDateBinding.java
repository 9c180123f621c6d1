/*
 * Binds the item_invoice_date layout: a LinearLayoutCompat root holding a Material text-input
 * container and its edit field. bind looks up the two children by id, and only then calls the
 * private constructor. The inflate methods produce the root and hand it to bind. The binding
 * exposes the root twice, through getRoot and through the itemViewLayout field.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Builds a {@link ItemInvoiceDateBinding} instance for an xml layout.
 */
public final class ItemInvoiceDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextInputLayout dateInputHint;

  @NonNull
  public final TextInputEditText invoiceDateTxt;

  /**
   * Refers to the same object as rootView, not a separate child.
   */
  @NonNull
  public final LinearLayoutCompat itemViewLayout;

  private ItemInvoiceDateBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextInputLayout dateInputHint, @NonNull TextInputEditText invoiceDateTxt,
      @NonNull LinearLayoutCompat itemViewLayout) {
    this.rootView = rootView;
    this.dateInputHint = dateInputHint;
    this.invoiceDateTxt = invoiceDateTxt;
    this.itemViewLayout = itemViewLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvoiceDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvoiceDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The call never attaches, so it returns the inflated root itself; attaching happens below
    // when requested.
    View root = inflater.inflate(R.layout.item_invoice_date, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvoiceDateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    missingId: {
      // The hint container is checked before the edit field, so if both are missing only
      // date_input_hint is reported.
      id = R.id.date_input_hint;
      TextInputLayout dateInputHint = ViewBindings.findChildViewById(rootView, id);
      if (dateInputHint == null) {
        break missingId;
      }

      id = R.id.invoice_date_txt;
      TextInputEditText invoiceDateTxt = ViewBindings.findChildViewById(rootView, id);
      if (invoiceDateTxt == null) {
        break missingId;
      }

      // itemViewLayout is the root view itself, so it is taken by casting rather than by a child
      // lookup, and it cannot be missing.
      LinearLayoutCompat itemViewLayout = (LinearLayoutCompat) rootView;

      return new ItemInvoiceDateBinding((LinearLayoutCompat) rootView, dateInputHint,
          invoiceDateTxt, itemViewLayout);
    }
    // Reached only through a break, so id always holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
