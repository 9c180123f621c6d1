/*
 * Binds the item_btn_action layout, a ConstraintLayout that holds one AppCompatButton exposed as
 * btnActionField. Both inflate overloads build the view tree and pass it to bind, which finds the
 * button before constructing the binding.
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

public final class ItemBtnActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnActionField;

  /**
   * Only bind calls this, with a button that has already been found.
   */
  private ItemBtnActionBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemBtnActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBtnActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent only when attachToParent is true, and that case needs parent to
    // be non-null.
    View root = inflater.inflate(R.layout.item_btn_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBtnActionBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // There is a single lookup, so any break means btnActionField is missing from this layout.
    missingId: {
      id = R.id.btnActionField;
      AppCompatButton btnActionField = ViewBindings.findChildViewById(rootView, id);
      if (btnActionField == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemBtnActionBinding((ConstraintLayout) rootView, btnActionField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
