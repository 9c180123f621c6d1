package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

/**
 * The type Item invoice add new item binding.
 */
public final class ItemInvoiceAddNewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageView3;

  @NonNull
  public final TextView invoiceAddItemText;

  @NonNull
  public final Space space;

  private ItemInvoiceAddNewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageView3, @NonNull TextView invoiceAddItemText,
      @NonNull Space space) {
    this.rootView = rootView;
    this.imageView3 = imageView3;
    this.invoiceAddItemText = invoiceAddItemText;
    this.space = space;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate item invoice add new item binding.
   *
   * @param inflater the inflater
   * @return the item invoice add new item binding
   */
  @NonNull
  public static ItemInvoiceAddNewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate item invoice add new item binding.
   *
   * @param inflater the inflater
   * @param parent   the parent
   * @param attachToParent the attach to parent
   * @return the item invoice add new item binding
   */
  @NonNull
  public static ItemInvoiceAddNewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. parent only supplies layout parameters, and addView
    // attaches when attachToParent is true.
    View root = inflater.inflate(R.layout.item_invoice_add_new_item, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind item invoice add new item binding.
   *
   * @param rootView the root view
   * @return the item invoice add new item binding
   */
  @NonNull
  public static ItemInvoiceAddNewItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run imageView3, invoice_add_item_text, space. id is set before each one, so the
    // error names the first missing view in that order.
    missingId: {
      id = R.id.imageView3;
      AppCompatImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.invoice_add_item_text;
      TextView invoiceAddItemText = ViewBindings.findChildViewById(rootView, id);
      if (invoiceAddItemText == null) {
        break missingId;
      }

      id = R.id.space;
      // The Space is required like the visible views. A layout without it makes bind throw.
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // This throws ClassCastException if the root is not a ConstraintLayout, even when all three
      // children were found.
      return new ItemInvoiceAddNewItemBinding((ConstraintLayout) rootView, imageView3,
          invoiceAddItemText, space);
    }
    // This is reached only through break missingId. id names the view that was absent under
    // rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
