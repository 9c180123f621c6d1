/*
 * Wraps a medium button layout in typed references: a ConstraintLayout root and two Guidelines.
 * inflate builds the tree and calls bind. bind reuses the root as clMediumBtn and then looks up
 * both guidelines, throwing with the name of the first one that is missing.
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

public final class ItemMediumButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clMediumBtn and rootView are the same object; bind assigns the cast root to both.
   */
  @NonNull
  public final ConstraintLayout clMediumBtn;

  /**
   * Only the two guidelines are looked up. If either is absent from the layout, bind throws, even
   * though this class only stores them.
   */
  @NonNull
  public final Guideline guideline69;

  @NonNull
  public final Guideline guideline94;

  /**
   * The constructor is private, so only bind can create instances, after both guideline lookups
   * succeed.
   */
  private ItemMediumButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMediumBtn, @NonNull Guideline guideline69,
      @NonNull Guideline guideline94) {
    this.rootView = rootView;
    this.clMediumBtn = clMediumBtn;
    this.guideline69 = guideline69;
    this.guideline94 = guideline94;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMediumButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form passes no parent, so the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMediumButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so that attachToParent decides; when it is true, the parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.item_medium_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMediumButtonBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id and throw.
    int id;
    missingId: {
      // The cast comes before any id is set, but it cannot reach the error path; a wrong root type
      // throws ClassCastException instead.
      ConstraintLayout clMediumBtn = (ConstraintLayout) rootView;

      id = R.id.guideline69;
      // Each guideline gets its id first, so a failure at either step is reported under the right
      // name, e.g. "id/guideline94" if only the second is gone.
      Guideline guideline69 = ViewBindings.findChildViewById(rootView, id);
      if (guideline69 == null) {
        break missingId;
      }

      id = R.id.guideline94;
      Guideline guideline94 = ViewBindings.findChildViewById(rootView, id);
      if (guideline94 == null) {
        break missingId;
      }

      return new ItemMediumButtonBinding((ConstraintLayout) rootView, clMediumBtn, guideline69,
          guideline94);
    }
    // id is always set by this point, because the only breaks follow the two guideline
    // assignments.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
