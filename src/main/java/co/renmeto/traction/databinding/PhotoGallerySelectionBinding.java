/*
 * Binds the photo_gallery_selection layout: a LinearLayoutCompat root with three text views stored
 * in public final fields. inflate inflates the layout and passes its root to bind, and bind can
 * also be called on an existing tree. bind looks up action_camera, action_image and textView6 in
 * that order, and constructs the binding only when all three are found.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class PhotoGallerySelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView actionCamera;

  @NonNull
  public final TextView actionImage;

  @NonNull
  public final TextView textView6;

  private PhotoGallerySelectionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView actionCamera, @NonNull TextView actionImage, @NonNull TextView textView6) {
    this.rootView = rootView;
    this.actionCamera = actionCamera;
    this.actionImage = actionImage;
    this.textView6 = textView6;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoGallerySelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoGallerySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the root itself for bind. addView below attaches it only
    // on request, and needs a non-null parent then.
    View root = inflater.inflate(R.layout.photo_gallery_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoGallerySelectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so a break leaves it holding the missing view's id. If
    // action_image and textView6 are both absent, only action_image appears in the exception.
    missingId: {
      id = R.id.action_camera;
      TextView actionCamera = ViewBindings.findChildViewById(rootView, id);
      if (actionCamera == null) {
        break missingId;
      }

      id = R.id.action_image;
      TextView actionImage = ViewBindings.findChildViewById(rootView, id);
      if (actionImage == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      // Casting requires the bound view to be a LinearLayoutCompat, otherwise ClassCastException
      // is thrown.
      return new PhotoGallerySelectionBinding((LinearLayoutCompat) rootView, actionCamera,
          actionImage, textView6);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
