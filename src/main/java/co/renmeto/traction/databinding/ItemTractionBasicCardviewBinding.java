/*
 * Wraps the item_traction_basic_cardview layout, whose MaterialCardView root is the only view
 * exposed; there are no child fields, so bind does no lookups by ID.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.renmeto.traction.R;

import com.google.android.material.card.MaterialCardView;

public final class ItemTractionBasicCardviewBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  private ItemTractionBasicCardviewBinding(@NonNull MaterialCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTractionBasicCardviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTractionBasicCardviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_traction_basic_cardview, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTractionBasicCardviewBinding bind(@NonNull View rootView) {
    // A null root is rejected with a NullPointerException whose message is "rootView" before the
    // cast below runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a MaterialCardView.
    return new ItemTractionBasicCardviewBinding((MaterialCardView) rootView);
  }
}
