/*
 * Wraps the item_invoice_milestone layout, whose root is a LinearLayoutCompat with no bound
 * children. inflate creates the view and passes it to bind, which only checks it and casts it.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import co.renmeto.traction.R;

import java.util.Objects;

/**
 * Builds a {@link ItemInvoiceMilestoneBinding} instance for an xml layout.
 */
public final class ItemInvoiceMilestoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  private ItemInvoiceMilestoneBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvoiceMilestoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvoiceMilestoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As with the other bindings, the call returns the root itself because it never attaches;
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.item_invoice_milestone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvoiceMilestoneBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only validation, and it throws
    // NullPointerException with the message rootView.
    Objects.requireNonNull(rootView, "rootView");
    // A root of any other type throws ClassCastException at this cast.
    return new ItemInvoiceMilestoneBinding((LinearLayoutCompat) rootView);
  }
}
