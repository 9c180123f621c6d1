/*
 * Gives typed access to the page_invoice_create layout, which binds one CardedTwoIconTextButton
 * under a ConstraintLayout root. inflate builds the tree and passes its root to bind, which
 * returns the binding or throws when cd_twoIconText is not found.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;
import co.renmeto.traction.customviews.CardedTwoIconTextButton;

public final class PageInvoiceCreateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardedTwoIconTextButton cdTwoIconText;

  private PageInvoiceCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardedTwoIconTextButton cdTwoIconText) {
    this.rootView = rootView;
    this.cdTwoIconText = cdTwoIconText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageInvoiceCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageInvoiceCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false, so the layout root returns for bind. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.page_invoice_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageInvoiceCreateBinding bind(@NonNull View rootView) {
    int id = R.id.cd_twoIconText;
    CardedTwoIconTextButton cdTwoIconText = ViewBindings.findChildViewById(rootView, id);
    // A missing button throws NullPointerException with the id's resource name, so no binding ever
    // holds a null field.
    if (cdTwoIconText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast needs a ConstraintLayout root.
    return new PageInvoiceCreateBinding((ConstraintLayout) rootView, cdTwoIconText);
  }
}
