/*
 * Binds the item_icon_text_horizontal_card layout, rooted at a MaterialCardView, and exposes an
 * ImageButton, an ImageView and a TextView as final fields. inflate creates the tree and passes
 * its root to bind. bind resolves the three children in the order ibRemove, ivIcon, tvText and
 * builds the binding only after all three resolve; otherwise it throws with the name of the id
 * that failed.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

import com.google.android.material.card.MaterialCardView;

public final class ItemIconTextHorizontalCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageButton ibRemove;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvText;

  private ItemIconTextHorizontalCardBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageButton ibRemove, @NonNull ImageView ivIcon, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ibRemove = ibRemove;
    this.ivIcon = ivIcon;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIconTextHorizontalCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIconTextHorizontalCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root; the later addView does so only on request. Passing a null
    // parent with attachToParent true therefore fails with a NullPointerException at that call.
    View root = inflater.inflate(R.layout.item_icon_text_horizontal_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIconTextHorizontalCardBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Because ibRemove is searched first, a card lacking both the button and the icon is reported
    // as missing ibRemove, and ivIcon is never looked up.
    missingId: {
      id = R.id.ibRemove;
      ImageButton ibRemove = ViewBindings.findChildViewById(rootView, id);
      if (ibRemove == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The root must be a MaterialCardView for this cast. Successful lookups do not guarantee
      // that, so any other root type throws a ClassCastException here.
      return new ItemIconTextHorizontalCardBinding((MaterialCardView) rootView, ibRemove, ivIcon,
          tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
