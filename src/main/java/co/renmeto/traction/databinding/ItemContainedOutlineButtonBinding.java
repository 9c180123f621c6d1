/*
 * Binds the item_contained_outline_button layout: a MaterialButton and two guidelines in a
 * ConstraintLayout root. The inflate overloads inflate and optionally attach the layout, then bind
 * looks up the button and both guidelines in that order and throws for the first one absent, so a
 * binding exists only when all three are present.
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

public final class ItemContainedOutlineButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnActionField;

  /**
   * Required by bind just like the button, so removing either guideline from the layout makes bind
   * throw.
   */
  @NonNull
  public final Guideline guideline25;

  @NonNull
  public final Guideline guideline26;

  private ItemContainedOutlineButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnActionField, @NonNull Guideline guideline25,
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
  public static ItemContainedOutlineButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContainedOutlineButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is asked not to attach, so the returned view is the layout's own root; addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.item_contained_outline_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContainedOutlineButtonBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.btnActionField;
      MaterialButton btnActionField = ViewBindings.findChildViewById(rootView, id);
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

      return new ItemContainedOutlineButtonBinding((ConstraintLayout) rootView, btnActionField,
          guideline25, guideline26);
    }
    // Reached only through a break, with id holding the ID of the lookup that failed, e.g.
    // R.id.guideline26 when only the second guideline is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
