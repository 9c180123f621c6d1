/*
 * Gives typed access to the single image view in the item_circular_image layout, obtained through
 * bind either directly or after an inflate overload has inflated and optionally attached the
 * layout.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemCircularImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeableImageView ivCircular;

  private ItemCircularImageBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeableImageView ivCircular) {
    this.rootView = rootView;
    this.ivCircular = ivCircular;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCircularImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCircularImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately by addView, so the returned root is the layout itself; a null
    // parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.item_circular_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCircularImageBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first one missing is reported by its ID.
    int id;
    // Only one lookup exists, so a failure here always reports R.id.ivCircular.
    missingId: {
      id = R.id.ivCircular;
      ShapeableImageView ivCircular = ViewBindings.findChildViewById(rootView, id);
      if (ivCircular == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other type throws ClassCastException instead of the
      // missing-view error.
      return new ItemCircularImageBinding((FrameLayout) rootView, ivCircular);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
