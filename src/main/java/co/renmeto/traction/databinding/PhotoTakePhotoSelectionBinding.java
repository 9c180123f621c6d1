/*
 * Binds the photo_take_photo_selection layout: a LinearLayoutCompat root with one text view
 * exposed as actionPhoto. inflate builds the layout and hands the root to bind. bind finds
 * action_photo by id and throws a NullPointerException naming it when absent, so an instance never
 * holds a null view.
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

public final class PhotoTakePhotoSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView actionPhoto;

  private PhotoTakePhotoSelectionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView actionPhoto) {
    this.rootView = rootView;
    this.actionPhoto = actionPhoto;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoTakePhotoSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoTakePhotoSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the root, not parent. parent only supplies layout params
    // and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.photo_take_photo_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoTakePhotoSelectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id = R.id.action_photo;
    // A single lookup needs no labelled block; the same id feeds both the search and the failure
    // message.
    TextView actionPhoto = ViewBindings.findChildViewById(rootView, id);
    if (actionPhoto == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast fails with ClassCastException if the given view is not a LinearLayoutCompat.
    return new PhotoTakePhotoSelectionBinding((LinearLayoutCompat) rootView, actionPhoto);
  }
}
