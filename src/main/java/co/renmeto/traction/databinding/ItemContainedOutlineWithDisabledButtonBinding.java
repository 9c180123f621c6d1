/*
 * Wraps the item_contained_outline_with_disabled_button layout so callers reach its MaterialButton
 * and two guidelines through typed fields instead of repeated id lookups. Callers either inflate
 * the layout, which builds the views and hands the root to bind, or pass a root they already have
 * straight to bind. bind resolves each child by id and runs the private constructor only when all
 * three are found, so every public field of a returned binding is non-null.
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

public final class ItemContainedOutlineWithDisabledButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnActionField;

  @NonNull
  public final Guideline guideline25;

  @NonNull
  public final Guideline guideline26;

  private ItemContainedOutlineWithDisabledButtonBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * Same as calling the three-argument inflate with no parent and false, so the new root is built
   * without a container and is not attached anywhere.
   */
  @NonNull
  public static ItemContainedOutlineWithDisabledButtonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContainedOutlineWithDisabledButtonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed to the inflater because with true it would return parent instead of
    // the layout's root. Giving parent still lets the inflater build layout params that suit it,
    // and attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_contained_outline_with_disabled_button, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContainedOutlineWithDisabledButtonBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, and the first search that returns null breaks out
    // of this labeled block with id still naming that view. Later lookups are skipped, so only the
    // first missing view is ever reported.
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

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException even
      // after every child was found.
      return new ItemContainedOutlineWithDisabledButtonBinding((ConstraintLayout) rootView,
          btnActionField, guideline25, guideline26);
    }
    // This point is reached only through a break. For a layout that has btnActionField and
    // guideline25 but lacks guideline26, id still holds R.id.guideline26 here, and its resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
