/*
 * Binds the item_btn_action_wide layout, a ConstraintLayout that holds an AppCompatButton and two
 * Guidelines exposed as btnActionField, guideline25 and guideline26. Callers inflate through
 * either overload or wrap an existing view with bind. Both paths end in bind, which resolves the
 * three children before the private constructor stores them.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class ItemBtnActionWideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnActionField;

  @NonNull
  public final Guideline guideline25;

  @NonNull
  public final Guideline guideline26;

  /**
   * Only bind calls this, with all three views already checked for null.
   */
  private ItemBtnActionWideBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnActionField, @NonNull Guideline guideline25,
      @NonNull Guideline guideline26) {
    this.rootView = rootView;
    this.btnActionField = btnActionField;
    this.guideline25 = guideline25;
    this.guideline26 = guideline26;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBtnActionWideBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBtnActionWideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. When attachToParent is true, parent must be non-null because addView is
    // then called on it.
    View root = inflater.inflate(R.layout.item_btn_action_wide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBtnActionWideBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // Guidelines are looked up by id like any other child, so a layout without them fails here
    // even though they draw nothing. Example: with guideline26 absent, the button and guideline25
    // are found and the error names guideline26.
    missingId: {
      id = R.id.btnActionField;
      AppCompatButton btnActionField = ViewBindings.findChildViewById(rootView, id);
      if (btnActionField == null) {
        break missingId;
      }

      id = R.id.guideline25;
      Guideline guideline25 = ViewBindings.findChildViewById(rootView, id);
      if (guideline25 == null) {
        break missingId;
      }

      id = R.id.guideline26;
      Guideline guideline26 = ViewBindings.findChildViewById(rootView, id);
      if (guideline26 == null) {
        break missingId;
      }

      // If the layout's root is not a ConstraintLayout, this cast throws ClassCastException.
      return new ItemBtnActionWideBinding((ConstraintLayout) rootView, btnActionField, guideline25,
          guideline26);
    }
    // The id of the failed lookup becomes its resource name, and the exception is thrown without
    // any binding being returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
