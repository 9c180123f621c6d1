/*
 * Gives callers typed handles to the page_business_usecase layout's root, four AppCompatCheckBox
 * views and three TextViews, so they need no repeated ID lookups. Both inflate overloads build the
 * view tree and pass it to bind. bind also works on a tree inflated elsewhere: it resolves every
 * child by ID and builds the binding through the private constructor. All fields are final and set
 * once, so a binding always points at one tree in which all seven children were found.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

/**
 * A view binding class for the page_business_usecase.xml layout file.
 */
public final class PageBusinessUsecaseBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it with the narrower ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbInvoicing;

  @NonNull
  public final AppCompatCheckBox cbLoans;

  @NonNull
  public final AppCompatCheckBox cbOnlineOrders;

  @NonNull
  public final AppCompatCheckBox cbPointOfSale;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final TextView txtHint;

  @NonNull
  public final TextView txtSubHeader;

  private PageBusinessUsecaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox cbInvoicing, @NonNull AppCompatCheckBox cbLoans,
      @NonNull AppCompatCheckBox cbOnlineOrders, @NonNull AppCompatCheckBox cbPointOfSale,
      @NonNull TextView txtHeader, @NonNull TextView txtHint, @NonNull TextView txtSubHeader) {
    this.rootView = rootView;
    this.cbInvoicing = cbInvoicing;
    this.cbLoans = cbLoans;
    this.cbOnlineOrders = cbOnlineOrders;
    this.cbPointOfSale = cbPointOfSale;
    this.txtHeader = txtHeader;
    this.txtHint = txtHint;
    this.txtSubHeader = txtSubHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageBusinessUsecaseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated detached, without layout params taken from a
    // container, and the caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageBusinessUsecaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // done by hand below, so attachToParent true with a null parent fails on addView.
    View root = inflater.inflate(R.layout.page_business_usecase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageBusinessUsecaseBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first view
    // not found. Lookups run in field order: if both cb_invoicing and txtHint are absent, the
    // error names cb_invoicing.
    missingId: {
      id = R.id.cb_invoicing;
      // findChildViewById searches the descendants of rootView, not rootView itself.
      AppCompatCheckBox cbInvoicing = ViewBindings.findChildViewById(rootView, id);
      if (cbInvoicing == null) {
        break missingId;
      }

      id = R.id.cb_loans;
      AppCompatCheckBox cbLoans = ViewBindings.findChildViewById(rootView, id);
      if (cbLoans == null) {
        break missingId;
      }

      id = R.id.cb_onlineOrders;
      AppCompatCheckBox cbOnlineOrders = ViewBindings.findChildViewById(rootView, id);
      if (cbOnlineOrders == null) {
        break missingId;
      }

      id = R.id.cb_pointOfSale;
      AppCompatCheckBox cbPointOfSale = ViewBindings.findChildViewById(rootView, id);
      if (cbPointOfSale == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.txtHint;
      TextView txtHint = ViewBindings.findChildViewById(rootView, id);
      if (txtHint == null) {
        break missingId;
      }

      id = R.id.txt_subHeader;
      TextView txtSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtSubHeader == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new PageBusinessUsecaseBinding((ConstraintLayout) rootView, cbInvoicing, cbLoans,
          cbOnlineOrders, cbPointOfSale, txtHeader, txtHint, txtSubHeader);
    }
    // Converts the numeric ID into its full resource name, so the exception message says which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
