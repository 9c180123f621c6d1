/*
 * Binds the item_image_field_start layout: a FrameLayout root holding one ImageView found by the
 * id item_payment_image. inflate creates the tree and passes its root to bind. bind looks up the
 * image and returns the binding, or throws a NullPointerException naming that id when the image is
 * absent.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class ItemImageFieldStartBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView itemPaymentImage;

  private ItemImageFieldStartBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView itemPaymentImage) {
    this.rootView = rootView;
    this.itemPaymentImage = itemPaymentImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageFieldStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageFieldStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a non-null parent only supplies the root's layout params; addView
    // below adds the root, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_image_field_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageFieldStartBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.item_payment_image;
      // The search covers rootView's children, not rootView itself, so the id must sit on a
      // descendant.
      ImageView itemPaymentImage = ViewBindings.findChildViewById(rootView, id);
      if (itemPaymentImage == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a FrameLayout.
      return new ItemImageFieldStartBinding((FrameLayout) rootView, itemPaymentImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
