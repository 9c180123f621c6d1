/*
 * Binds the item_btn_action_pos layout, a ConstraintLayout that holds one AppCompatButton exposed
 * as btnActionField. Either inflate overload builds the view tree and passes it to bind, which
 * looks up the button before constructing the binding.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class ItemBtnActionPosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnActionField;

  /**
   * Reached only from bind, after the button lookup has succeeded.
   */
  private ItemBtnActionPosBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnActionField) {
    this.rootView = rootView;
    this.btnActionField = btnActionField;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBtnActionPosBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the view stays detached and gets no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBtnActionPosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id differs from the other button bindings, but the child id looked up below is
    // the same btnActionField.
    View root = inflater.inflate(R.layout.item_btn_action_pos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBtnActionPosBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // There is one lookup, so a break always reports btnActionField as the missing id.
    missingId: {
      id = R.id.btnActionField;
      AppCompatButton btnActionField = ViewBindings.findChildViewById(rootView, id);
      if (btnActionField == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ItemBtnActionPosBinding((ConstraintLayout) rootView, btnActionField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
