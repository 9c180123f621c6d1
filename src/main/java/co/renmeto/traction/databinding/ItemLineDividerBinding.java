/*
 * Wraps the single-divider layout in typed references: a LinearLayout root with one child view.
 * inflate hands the new tree to bind, which finds the divider by id or throws with its resource
 * name.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class ItemLineDividerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The divider is typed as a plain View, so any widget with this id satisfies bind.
   */
  @NonNull
  public final View itemDivider;

  /**
   * The constructor is private, so only bind creates instances, after the divider lookup has
   * succeeded.
   */
  private ItemLineDividerBinding(@NonNull LinearLayout rootView, @NonNull View itemDivider) {
    this.rootView = rootView;
    this.itemDivider = itemDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLineDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLineDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams without attaching; a true attachToParent with a null parent
    // throws in addView.
    View root = inflater.inflate(R.layout.item_line_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLineDividerBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id and throw.
    int id;
    missingId: {
      id = R.id.itemDivider;
      // This is the only lookup, so the only possible error names itemDivider. A root of another
      // type fails earlier, at the LinearLayout cast.
      View itemDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemDivider == null) {
        break missingId;
      }

      return new ItemLineDividerBinding((LinearLayout) rootView, itemDivider);
    }
    // getResourceName maps id back to a readable "package:id/itemDivider" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
