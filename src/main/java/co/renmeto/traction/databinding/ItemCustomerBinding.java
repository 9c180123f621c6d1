/*
 * Binds the item_customer layout, a ConstraintLayout with four TextViews. Both inflate paths end
 * in bind, which searches the root for each TextView in turn and builds the binding only when all
 * four are present. If one is missing, bind throws a NullPointerException carrying the resource
 * name of the first absent id.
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

public final class ItemCustomerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView customerAmount;

  @NonNull
  public final TextView customerName;

  @NonNull
  public final TextView customerProfile;

  @NonNull
  public final TextView tvSubtext;

  /**
   * Private, so the four TextView fields are filled only by bind after each lookup has succeeded.
   */
  private ItemCustomerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView customerAmount, @NonNull TextView customerName,
      @NonNull TextView customerProfile, @NonNull TextView tvSubtext) {
    this.rootView = rootView;
    this.customerAmount = customerAmount;
    this.customerName = customerName;
    this.customerProfile = customerProfile;
    this.tvSubtext = tvSubtext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the root with no parent and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning parent, so bind gets this layout's root.
    // Parent still supplies the layout params for that root.
    View root = inflater.inflate(R.layout.item_customer, parent, false);
    // attachToParent true with a null parent fails at addView, so a parent is required whenever
    // attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run in field order and stop at the first one that returns null. If
    // customerProfile is absent, tvSubtext is never searched for, and customerProfile is the id
    // reported.
    missingId: {
      id = R.id.customerAmount;
      TextView customerAmount = ViewBindings.findChildViewById(rootView, id);
      if (customerAmount == null) {
        break missingId;
      }

      id = R.id.customerName;
      TextView customerName = ViewBindings.findChildViewById(rootView, id);
      if (customerName == null) {
        break missingId;
      }

      id = R.id.customerProfile;
      TextView customerProfile = ViewBindings.findChildViewById(rootView, id);
      if (customerProfile == null) {
        break missingId;
      }

      id = R.id.tvSubtext;
      TextView tvSubtext = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtext == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ItemCustomerBinding((ConstraintLayout) rootView, customerAmount, customerName,
          customerProfile, tvSubtext);
    }
    // Only a break reaches here, so id is the first required view not found, and its resource name
    // completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
