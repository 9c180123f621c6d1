/*
 * Wraps the item_label_with_arrow layout, a LinearLayoutCompat with an image, a title and a nested
 * LinearLayoutCompat. inflate creates the views and bind collects the three children by ID into
 * the private constructor. bind can also wrap an existing view. It throws a NullPointerException
 * naming the first required ID it cannot find.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class ItemLabelWithArrowBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView labelInfoImage;

  @NonNull
  public final TextView labelInfoTitle;

  @NonNull
  public final LinearLayoutCompat layoutDropDown;

  private ItemLabelWithArrowBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView labelInfoImage, @NonNull TextView labelInfoTitle,
      @NonNull LinearLayoutCompat layoutDropDown) {
    this.rootView = rootView;
    this.labelInfoImage = labelInfoImage;
    this.labelInfoTitle = labelInfoTitle;
    this.layoutDropDown = layoutDropDown;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLabelWithArrowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLabelWithArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is this layout's root. Passing parent still lets
    // its layout params be applied before the optional addView.
    View root = inflater.inflate(R.layout.item_label_with_arrow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLabelWithArrowBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run image, title, then drop-down. id is reassigned before each one, so after a break
    // it holds the ID that failed, e.g. R.id.layout_drop_down when only the first two exist.
    missingId: {
      id = R.id.label_info_image;
      ImageView labelInfoImage = ViewBindings.findChildViewById(rootView, id);
      if (labelInfoImage == null) {
        break missingId;
      }

      id = R.id.label_info_title;
      TextView labelInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelInfoTitle == null) {
        break missingId;
      }

      id = R.id.layout_drop_down;
      LinearLayoutCompat layoutDropDown = ViewBindings.findChildViewById(rootView, id);
      if (layoutDropDown == null) {
        break missingId;
      }

      return new ItemLabelWithArrowBinding((LinearLayoutCompat) rootView, labelInfoImage,
          labelInfoTitle, layoutDropDown);
    }
    // Resolves the failing numeric ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
