/*
 * Binds the item_product_combo_item layout, rooted in a ConstraintLayout, to typed references for
 * six child views: two text views, an image view, a barrier and two guidelines. Both inflate
 * overloads funnel into bind, which resolves every ID before building the holder, and getRoot
 * returns the root for the caller to display. If any one ID is absent, bind throws and no holder
 * is built.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class ItemProductComboItemBinding implements ViewBinding {
  /**
   * Top view of this item, returned by getRoot with its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The barrier and both guidelines are views with IDs, so bind treats them as required like the
   * visible children and fails if the layout drops any of them.
   */
  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final TextView etComboQty;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline23;

  @NonNull
  public final ImageView removeComboItem;

  @NonNull
  public final TextView selectComboItem;

  /**
   * Reached only from bind once all six lookups have succeeded.
   */
  private ItemProductComboItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier2, @NonNull TextView etComboQty, @NonNull Guideline guideline2,
      @NonNull Guideline guideline23, @NonNull ImageView removeComboItem,
      @NonNull TextView selectComboItem) {
    this.rootView = rootView;
    this.barrier2 = barrier2;
    this.etComboQty = etComboQty;
    this.guideline2 = guideline2;
    this.guideline23 = guideline23;
    this.removeComboItem = removeComboItem;
    this.selectComboItem = selectComboItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductComboItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductComboItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here and done manually below, so bind receives the item root and
    // not the container.
    View root = inflater.inflate(R.layout.item_product_combo_item, parent, false);
    // A null parent with attachToParent set to true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductComboItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // id always holds the ID being checked, so a break here carries the missing ID down to the
    // error message. barrier2 is checked first, so it is the one named whenever it is absent,
    // whatever else is missing.
    missingId: {
      id = R.id.barrier2;
      Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.etComboQty;
      TextView etComboQty = ViewBindings.findChildViewById(rootView, id);
      if (etComboQty == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline23;
      Guideline guideline23 = ViewBindings.findChildViewById(rootView, id);
      if (guideline23 == null) {
        break missingId;
      }

      id = R.id.removeComboItem;
      ImageView removeComboItem = ViewBindings.findChildViewById(rootView, id);
      if (removeComboItem == null) {
        break missingId;
      }

      id = R.id.selectComboItem;
      TextView selectComboItem = ViewBindings.findChildViewById(rootView, id);
      if (selectComboItem == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ItemProductComboItemBinding((ConstraintLayout) rootView, barrier2, etComboQty,
          guideline2, guideline23, removeComboItem, selectComboItem);
    }
    // Resolves the numeric ID to its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
