/*
 * Wraps the "more items" entry layout in typed references: a ConstraintLayout root with an image
 * and a text. Both inflate overloads create the view tree and delegate to bind. bind looks up the
 * image, then the text, and throws with the resource name of the first missing one, so a returned
 * binding has both references set.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class ItemMoreItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The ImageView and the TextView both come from id lookups below the root; neither is the root
   * itself.
   */
  @NonNull
  public final ImageView moreItemImg;

  @NonNull
  public final TextView moreItemText;

  /**
   * The constructor is private, so instances come only from bind, after both lookups have returned
   * non-null views.
   */
  private ItemMoreItemsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView moreItemImg,
      @NonNull TextView moreItemText) {
    this.rootView = rootView;
    this.moreItemImg = moreItemImg;
    this.moreItemText = moreItemText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no LayoutParams are created from the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams, and attaching happens below only on request; a true
    // attachToParent with a null parent throws.
    View root = inflater.inflate(R.layout.item_more_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreItemsBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id and throw.
    int id;
    missingId: {
      id = R.id.more_item_img;
      // The image is checked first, so if both children are missing the message names
      // more_item_img.
      ImageView moreItemImg = ViewBindings.findChildViewById(rootView, id);
      if (moreItemImg == null) {
        break missingId;
      }

      id = R.id.more_item_text;
      TextView moreItemText = ViewBindings.findChildViewById(rootView, id);
      if (moreItemText == null) {
        break missingId;
      }

      return new ItemMoreItemsBinding((ConstraintLayout) rootView, moreItemImg, moreItemText);
    }
    // With id at R.id.more_item_text, for instance, the message ends in "id/more_item_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
