/*
 * Wraps the card-with-recycler layout, whose root is a MaterialCardView. No child views are bound,
 * so the binding exposes only that root. inflate creates the view, and bind checks it and casts
 * it.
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

public final class IncludeCardWithRecyclerBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  private IncludeCardWithRecyclerBinding(@NonNull MaterialCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCardWithRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCardWithRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_card_with_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCardWithRecyclerBinding bind(@NonNull View rootView) {
    // No id lookups happen here. The only checks are this null test and the cast below, which
    // throws a ClassCastException if the view is not a MaterialCardView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new IncludeCardWithRecyclerBinding((MaterialCardView) rootView);
  }
}
