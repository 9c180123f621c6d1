package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

/**
 * The type Item invoice amount binding.
 */
public final class ItemInvoiceAmountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemAmount;

  @NonNull
  public final TextView textView37;

  private ItemInvoiceAmountBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemAmount, @NonNull TextView textView37) {
    this.rootView = rootView;
    this.itemAmount = itemAmount;
    this.textView37 = textView37;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate item invoice amount binding.
   *
   * @param inflater the inflater
   * @return the item invoice amount binding
   */
  @NonNull
  public static ItemInvoiceAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate item invoice amount binding.
   *
   * @param inflater the inflater
   * @param parent   the parent
   * @param attachToParent the attach to parent
   * @return the item invoice amount binding
   */
  @NonNull
  public static ItemInvoiceAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false, so parent only supplies layout parameters. Attaching happens below
    // via addView.
    View root = inflater.inflate(R.layout.item_invoice_amount, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind item invoice amount binding.
   *
   * @param rootView the root view
   * @return the item invoice amount binding
   */
  @NonNull
  public static ItemInvoiceAmountBinding bind(@NonNull View rootView) {
    int id;
    // item_amount is looked up first, then textView37. id holds the last one tried, so a break
    // reports the first view missing.
    missingId: {
      id = R.id.item_amount;
      TextView itemAmount = ViewBindings.findChildViewById(rootView, id);
      if (itemAmount == null) {
        break missingId;
      }

      id = R.id.textView37;
      TextView textView37 = ViewBindings.findChildViewById(rootView, id);
      if (textView37 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemInvoiceAmountBinding((ConstraintLayout) rootView, itemAmount, textView37);
    }
    // This is reached only via break. The message names the id of the view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
