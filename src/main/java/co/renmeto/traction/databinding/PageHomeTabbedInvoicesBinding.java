/*
 * Gives typed access to the page_home_tabbed_invoices layout, whose only bound view is a
 * ThreeCheckablePills under a LinearLayoutCompat root. inflate builds the tree and passes its root
 * to bind, which looks up that one view and throws if it is absent.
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
import co.renmeto.traction.customviews.ThreeCheckablePills;

public final class PageHomeTabbedInvoicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ThreeCheckablePills cgInvoiceFilter;

  private PageHomeTabbedInvoicesBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ThreeCheckablePills cgInvoiceFilter) {
    this.rootView = rootView;
    this.cgInvoiceFilter = cgInvoiceFilter;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PageHomeTabbedInvoicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageHomeTabbedInvoicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the call returns the layout root for bind. With attachToParent
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.page_home_tabbed_invoices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageHomeTabbedInvoicesBinding bind(@NonNull View rootView) {
    // With a single required view there is no labelled block; a miss throws at once with the id's
    // resource name in the message.
    int id = R.id.cg_invoice_filter;
    ThreeCheckablePills cgInvoiceFilter = ViewBindings.findChildViewById(rootView, id);
    if (cgInvoiceFilter == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires a LinearLayoutCompat root.
    return new PageHomeTabbedInvoicesBinding((LinearLayoutCompat) rootView, cgInvoiceFilter);
  }
}
