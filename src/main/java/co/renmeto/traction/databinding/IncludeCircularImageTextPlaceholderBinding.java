/*
 * Binds a FrameLayout-rooted layout holding a circular image view, a placeholder container and a
 * placeholder text view. bind looks them up in that order and stops at the first absent one,
 * throwing a NullPointerException with its resource name. The root is exposed both by getRoot and
 * by the userImgGrp field, which hold the same object.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class IncludeCircularImageTextPlaceholderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView civPhoto;

  @NonNull
  public final LinearLayoutCompat placeholder;

  @NonNull
  public final TextView placeholderTxt;

  /**
   * Alias of rootView, filled from the root instead of by lookup.
   */
  @NonNull
  public final FrameLayout userImgGrp;

  private IncludeCircularImageTextPlaceholderBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView civPhoto, @NonNull LinearLayoutCompat placeholder,
      @NonNull TextView placeholderTxt, @NonNull FrameLayout userImgGrp) {
    this.rootView = rootView;
    this.civPhoto = civPhoto;
    this.placeholder = placeholder;
    this.placeholderTxt = placeholderTxt;
    this.userImgGrp = userImgGrp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCircularImageTextPlaceholderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCircularImageTextPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params; attachment, when requested, is the addView
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.include_circular_image_text_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCircularImageTextPlaceholderBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block and is reported below.
    int id;
    missingId: {
      id = R.id.civPhoto;
      CircleImageView civPhoto = ViewBindings.findChildViewById(rootView, id);
      if (civPhoto == null) {
        break missingId;
      }

      // placeholder and placeholderTxt are each searched from rootView rather than one inside the
      // other.
      id = R.id.placeholder;
      LinearLayoutCompat placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.placeholderTxt;
      TextView placeholderTxt = ViewBindings.findChildViewById(rootView, id);
      if (placeholderTxt == null) {
        break missingId;
      }

      // This cast comes after the three lookups, so a missing child is reported before a wrong
      // root type, which throws a ClassCastException.
      FrameLayout userImgGrp = (FrameLayout) rootView;

      return new IncludeCircularImageTextPlaceholderBinding((FrameLayout) rootView, civPhoto,
          placeholder, placeholderTxt, userImgGrp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
