/*
 * Binds the item_register_amount layout: the btnOpenCloseRegister button, two guidelines and two
 * text views (textView25 and tvAmount) under a ConstraintLayout root. inflate builds the layout
 * and feeds its root to bind. bind finds each view by id and returns a binding only when all five
 * are present, otherwise it throws with the first missing name.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class ItemRegisterAmountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnOpenCloseRegister;

  @NonNull
  public final Guideline guideline43;

  @NonNull
  public final Guideline guideline44;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView tvAmount;

  private ItemRegisterAmountBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnOpenCloseRegister, @NonNull Guideline guideline43,
      @NonNull Guideline guideline44, @NonNull TextView textView25, @NonNull TextView tvAmount) {
    this.rootView = rootView;
    this.btnOpenCloseRegister = btnOpenCloseRegister;
    this.guideline43 = guideline43;
    this.guideline44 = guideline44;
    this.textView25 = textView25;
    this.tvAmount = tvAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRegisterAmountBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is left unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRegisterAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the layout's root. Any attachment happens
    // in the next step, and that step needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_register_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRegisterAmountBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null, and because id is assigned before each search it names that
    // view. For example, with guideline44 missing, the loop never reaches textView25 or tv_amount.
    missingId: {
      id = R.id.btn_open_close_register;
      Button btnOpenCloseRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenCloseRegister == null) {
        break missingId;
      }

      // The guidelines are looked up like the other views, so a layout without them fails to bind.
      id = R.id.guideline43;
      Guideline guideline43 = ViewBindings.findChildViewById(rootView, id);
      if (guideline43 == null) {
        break missingId;
      }

      id = R.id.guideline44;
      Guideline guideline44 = ViewBindings.findChildViewById(rootView, id);
      if (guideline44 == null) {
        break missingId;
      }

      id = R.id.textView25;
      TextView textView25 = ViewBindings.findChildViewById(rootView, id);
      if (textView25 == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      // Expects the layout root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new ItemRegisterAmountBinding((ConstraintLayout) rootView, btnOpenCloseRegister,
          guideline43, guideline44, textView25, tvAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the leftover id into the name shown in the exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
