/*
 * Binds the item_curved_background_with_text layout, a ConstraintLayout with one AppCompatTextView
 * and two guidelines. The inflate methods create the view tree and pass its root to bind, which
 * looks up the three required children by id. bind returns a binding only when all three exist and
 * otherwise throws, naming the first missing id.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class ItemCurvedBackgroundWithTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline25;

  @NonNull
  public final Guideline guideline26;

  @NonNull
  public final AppCompatTextView tvText;

  /**
   * Private so bind is the only way to get an instance, and bind calls it only once all three
   * children are found.
   */
  private ItemCurvedBackgroundWithTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline25, @NonNull Guideline guideline26,
      @NonNull AppCompatTextView tvText) {
    this.rootView = rootView;
    this.guideline25 = guideline25;
    this.guideline26 = guideline26;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCurvedBackgroundWithTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCurvedBackgroundWithTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is asked not to attach, so it returns this layout's root for bind. Parent, if
    // given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.item_curved_background_with_text, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCurvedBackgroundWithTextBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order, and the first null breaks out with id set to that view. For
    // example, a missing guideline26 means tvText is never searched for.
    missingId: {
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

      id = R.id.tvText;
      AppCompatTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The root has to be a ConstraintLayout or this cast throws ClassCastException.
      return new ItemCurvedBackgroundWithTextBinding((ConstraintLayout) rootView, guideline25,
          guideline26, tvText);
    }
    // id holds the first id that was not found, and getResourceName turns it into the readable
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
