/*
 * Binds the item_add_remove_cash layout, a ConstraintLayout holding add and remove cash buttons
 * placed with guideline45 and guideline46. Every inflate path ends in bind. bind finds the four
 * children in order and stores them in final public fields for direct use. It throws a
 * NullPointerException naming the first missing id.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

import com.google.android.material.button.MaterialButton;

public final class ItemAddRemoveCashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAddCash;

  @NonNull
  public final MaterialButton btnRemoveCash;

  @NonNull
  public final Guideline guideline45;

  @NonNull
  public final Guideline guideline46;

  private ItemAddRemoveCashBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAddCash, @NonNull MaterialButton btnRemoveCash,
      @NonNull Guideline guideline45, @NonNull Guideline guideline46) {
    this.rootView = rootView;
    this.btnAddCash = btnAddCash;
    this.btnRemoveCash = btnRemoveCash;
    this.guideline45 = guideline45;
    this.guideline46 = guideline46;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddRemoveCashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddRemoveCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root take layout params from the container,
    // while attaching stays under the attachToParent flag.
    View root = inflater.inflate(R.layout.item_add_remove_cash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddRemoveCashBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The buttons are checked before the guidelines, so a layout missing both btn_remove_cash
      // and guideline46 reports btn_remove_cash.
      MaterialButton btnAddCash = ViewBindings.findChildViewById(rootView, R.id.btn_add_cash);
      if (btnAddCash == null) {
        id = R.id.btn_add_cash;
        break missingId;
      }
      MaterialButton btnRemoveCash = ViewBindings.findChildViewById(rootView, R.id.btn_remove_cash);
      if (btnRemoveCash == null) {
        id = R.id.btn_remove_cash;
        break missingId;
      }
      Guideline guideline45 = ViewBindings.findChildViewById(rootView, R.id.guideline45);
      if (guideline45 == null) {
        id = R.id.guideline45;
        break missingId;
      }
      // Last lookup. Reaching it means the other three were found, and passing it leads straight
      // to the constructor.
      Guideline guideline46 = ViewBindings.findChildViewById(rootView, R.id.guideline46);
      if (guideline46 == null) {
        id = R.id.guideline46;
        break missingId;
      }
      // All four fields are non-null here, which is what their @NonNull annotations rely on.
      return new ItemAddRemoveCashBinding((ConstraintLayout) rootView, btnAddCash, btnRemoveCash,
          guideline45, guideline46);
    }
    // getResourceName gives the package-qualified name, of the form package:id/name, for the id
    // set before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
