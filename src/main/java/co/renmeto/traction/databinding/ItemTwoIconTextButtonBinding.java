/*
 * Binds the item_two_icon_text_button layout, whose root is a MaterialCardView, to two buttons and
 * two FrameLayouts found by id. The root is also exposed under a second name. inflate creates the
 * tree and defers to bind, which either returns a complete binding or throws for the first missing
 * child.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ItemTwoIconTextButtonBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnOne;

  @NonNull
  public final MaterialButton btnTwo;

  @NonNull
  public final MaterialCardView clPosChargeButton;

  @NonNull
  public final FrameLayout flIconTextOne;

  @NonNull
  public final FrameLayout flIconTextTwo;

  private ItemTwoIconTextButtonBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnOne, @NonNull MaterialButton btnTwo,
      @NonNull MaterialCardView clPosChargeButton, @NonNull FrameLayout flIconTextOne,
      @NonNull FrameLayout flIconTextTwo) {
    this.rootView = rootView;
    this.btnOne = btnOne;
    this.btnTwo = btnTwo;
    this.clPosChargeButton = clPosChargeButton;
    this.flIconTextOne = flIconTextOne;
    this.flIconTextTwo = flIconTextTwo;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTwoIconTextButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attach, so the root is returned detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTwoIconTextButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent only provides layout params. Attaching is done by the
    // addView below, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_two_icon_text_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTwoIconTextButtonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Only four ids are checked (btnOne, btnTwo, flIconTextOne, flIconTextTwo). The card field
    // comes from the root itself between the second and third check.
    missingId: {
      id = R.id.btnOne;
      MaterialButton btnOne = ViewBindings.findChildViewById(rootView, id);
      if (btnOne == null) {
        break missingId;
      }

      id = R.id.btnTwo;
      MaterialButton btnTwo = ViewBindings.findChildViewById(rootView, id);
      if (btnTwo == null) {
        break missingId;
      }

      // clPosChargeButton is not looked up by id but taken by casting the root. It and getRoot()
      // therefore return the same MaterialCardView, and this step leaves id unchanged and cannot
      // trigger the missing-view path.
      MaterialCardView clPosChargeButton = (MaterialCardView) rootView;

      id = R.id.flIconTextOne;
      FrameLayout flIconTextOne = ViewBindings.findChildViewById(rootView, id);
      if (flIconTextOne == null) {
        break missingId;
      }

      id = R.id.flIconTextTwo;
      FrameLayout flIconTextTwo = ViewBindings.findChildViewById(rootView, id);
      if (flIconTextTwo == null) {
        break missingId;
      }

      // rootView and clPosChargeButton are the same object passed twice.
      return new ItemTwoIconTextButtonBinding((MaterialCardView) rootView, btnOne, btnTwo,
          clPosChargeButton, flIconTextOne, flIconTextTwo);
    }
    // The reported name matches whichever of the four ids was current when the check failed, e.g.
    // co.renmeto.traction:id/flIconTextOne.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
