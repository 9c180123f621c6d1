/*
 * Binds item_dual_solid_button, a ConstraintLayout root with two MaterialButton views and three
 * guidelines. The inflate overloads create the tree and delegate to bind. bind looks up the two
 * buttons and then the guidelines by id, failing with a NullPointerException that names the first
 * missing one. The resulting object exposes all five children through final fields.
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

public final class ItemDualSolidButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnLeft;

  @NonNull
  public final MaterialButton btnRight;

  /**
   * The guidelines only position the buttons, yet bind treats each as required, so removing one
   * from the layout makes binding fail.
   */
  @NonNull
  public final Guideline guideline25;

  @NonNull
  public final Guideline guideline26;

  @NonNull
  public final Guideline guideline95;

  private ItemDualSolidButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnLeft, @NonNull MaterialButton btnRight,
      @NonNull Guideline guideline25, @NonNull Guideline guideline26,
      @NonNull Guideline guideline95) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.guideline25 = guideline25;
    this.guideline26 = guideline26;
    this.guideline95 = guideline95;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDualSolidButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout attributes on the root element are not applied as layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDualSolidButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation; a true attachToParent with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.item_dual_solid_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDualSolidButtonBinding bind(@NonNull View rootView) {
    int id;
    // Buttons are checked before guidelines, so a layout missing both btnRight and guideline25
    // reports btnRight.
    missingId: {
      id = R.id.btnLeft;
      MaterialButton btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btnRight;
      MaterialButton btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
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

      id = R.id.guideline95;
      Guideline guideline95 = ViewBindings.findChildViewById(rootView, id);
      if (guideline95 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; otherwise it throws
      // ClassCastException.
      return new ItemDualSolidButtonBinding((ConstraintLayout) rootView, btnLeft, btnRight,
          guideline25, guideline26, guideline95);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
