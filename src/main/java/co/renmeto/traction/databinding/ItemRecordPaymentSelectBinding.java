/*
 * Binds the item_record_payment_select layout, which has a single bound child, the text view
 * textView39, under a ConstraintLayout root. inflate creates the layout and calls bind. bind finds
 * textView39 by id and returns the binding, or throws if the view is missing.
 */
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

public final class ItemRecordPaymentSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textView39;

  private ItemRecordPaymentSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textView39) {
    this.rootView = rootView;
    this.textView39 = textView39;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordPaymentSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached with no parent, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordPaymentSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so inflate returns this layout's root, and attachment happens afterwards
    // only if requested. That later addView needs a non-null parent.
    View root = inflater.inflate(R.layout.item_record_payment_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordPaymentSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There is one lookup, so a failure always reports textView39.
      id = R.id.textView39;
      TextView textView39 = ViewBindings.findChildViewById(rootView, id);
      if (textView39 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemRecordPaymentSelectBinding((ConstraintLayout) rootView, textView39);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view by resource name instead of by numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
