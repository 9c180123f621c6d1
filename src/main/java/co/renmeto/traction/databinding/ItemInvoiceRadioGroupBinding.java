/*
 * Binds the paid/unpaid choice layout, whose root is itself the RadioGroup holding two
 * RadioButtons. inflate builds the tree and hands it to bind, which checks both buttons by id and
 * then wraps the root.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class ItemInvoiceRadioGroupBinding implements ViewBinding {
  @NonNull
  private final RadioGroup rootView;

  @NonNull
  public final RadioButton rbPaid;

  @NonNull
  public final RadioButton rbUnpaid;

  /**
   * The same object as rootView. bind takes it from casting the root, not from an id lookup, so it
   * can never be reported missing.
   */
  @NonNull
  public final RadioGroup rgType;

  private ItemInvoiceRadioGroupBinding(@NonNull RadioGroup rootView, @NonNull RadioButton rbPaid,
      @NonNull RadioButton rbUnpaid, @NonNull RadioGroup rgType) {
    this.rootView = rootView;
    this.rbPaid = rbPaid;
    this.rbUnpaid = rbUnpaid;
    this.rgType = rgType;
  }

  @Override
  @NonNull
  public RadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvoiceRadioGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds the root by hand so that bind receives the RadioGroup itself rather
   * than the parent. parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ItemInvoiceRadioGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_invoice_radio_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvoiceRadioGroupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rbPaid;
      RadioButton rbPaid = ViewBindings.findChildViewById(rootView, id);
      if (rbPaid == null) {
        break missingId;
      }

      id = R.id.rbUnpaid;
      RadioButton rbUnpaid = ViewBindings.findChildViewById(rootView, id);
      if (rbUnpaid == null) {
        break missingId;
      }

      // The root is cast instead of searched for. If rootView is not a RadioGroup this throws
      // ClassCastException, but only after both buttons were found, so a missing button is
      // reported first.
      RadioGroup rgType = (RadioGroup) rootView;

      return new ItemInvoiceRadioGroupBinding((RadioGroup) rootView, rbPaid, rbUnpaid, rgType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
