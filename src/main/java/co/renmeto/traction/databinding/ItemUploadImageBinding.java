/*
 * Binds the item_upload_image layout: the root FrameLayout, which is also exposed as llclick, and
 * one TextView found by id. inflate builds the tree and passes the root to bind. bind returns a
 * binding only when that TextView is present.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class ItemUploadImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout llclick;

  @NonNull
  public final TextView txtFileName;

  private ItemUploadImageBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout llclick,
      @NonNull TextView txtFileName) {
    this.rootView = rootView;
    this.llclick = llclick;
    this.txtFileName = txtFileName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUploadImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUploadImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes layout params here. The addView below does the attaching and
    // needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.item_upload_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUploadImageBinding bind(@NonNull View rootView) {
    // llclick is the root cast to FrameLayout, so it is the same view as getRoot(). This cast runs
    // before any lookup, so a root of another type fails before txtFileName is checked.
    FrameLayout llclick = (FrameLayout) rootView;

    // Breaks out with the id of the required view if it is missing.
    int id;
    // txtFileName is the single id lookup, so any failure here always names that one id.
    missingId: {
      id = R.id.txtFileName;
      TextView txtFileName = ViewBindings.findChildViewById(rootView, id);
      if (txtFileName == null) {
        break missingId;
      }

      return new ItemUploadImageBinding((FrameLayout) rootView, llclick, txtFileName);
    }
    // The id name, such as co.renmeto.traction:id/txtFileName, is appended to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
