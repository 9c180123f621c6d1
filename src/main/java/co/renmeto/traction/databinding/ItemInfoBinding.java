/*
 * Gives typed access to the item_info layout: a ConstraintLayout root with a CircleImageView, two
 * TextViews, an ImageView, a LinearLayoutCompat placeholder with its own text, and a FrameLayout
 * group. Both inflate overloads create the view tree and pass its root to bind. bind looks up all
 * seven children by id in a fixed order and builds the binding only if every one is present.
 * Otherwise it throws a NullPointerException that names the first id it could not find. All
 * references are final and stay tied to the tree they were read from.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView employeeImage;

  @NonNull
  public final TextView employeeInfoName;

  @NonNull
  public final TextView employeeInfoStatus;

  @NonNull
  public final ImageView itemSign;

  @NonNull
  public final LinearLayoutCompat placeholder;

  @NonNull
  public final TextView placeholderTxt;

  @NonNull
  public final FrameLayout productImgGrp;

  private ItemInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView employeeImage, @NonNull TextView employeeInfoName,
      @NonNull TextView employeeInfoStatus, @NonNull ImageView itemSign,
      @NonNull LinearLayoutCompat placeholder, @NonNull TextView placeholderTxt,
      @NonNull FrameLayout productImgGrp) {
    this.rootView = rootView;
    this.employeeImage = employeeImage;
    this.employeeInfoName = employeeInfoName;
    this.employeeInfoStatus = employeeInfoStatus;
    this.itemSign = itemSign;
    this.placeholder = placeholder;
    this.placeholderTxt = placeholderTxt;
    this.productImgGrp = productImgGrp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches; a non-null parent only supplies layout params, and addView does
    // the attaching, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so the first missing one can be reported.
    int id;
    missingId: {
      // The id is updated before each lookup, so when the search fails the exception names that
      // view; with employee_info_status and item_sign both absent, it names employee_info_status.
      id = R.id.employee_image;
      CircleImageView employeeImage = ViewBindings.findChildViewById(rootView, id);
      if (employeeImage == null) {
        break missingId;
      }

      id = R.id.employee_info_name;
      TextView employeeInfoName = ViewBindings.findChildViewById(rootView, id);
      if (employeeInfoName == null) {
        break missingId;
      }

      id = R.id.employee_info_status;
      TextView employeeInfoStatus = ViewBindings.findChildViewById(rootView, id);
      if (employeeInfoStatus == null) {
        break missingId;
      }

      id = R.id.item_sign;
      ImageView itemSign = ViewBindings.findChildViewById(rootView, id);
      if (itemSign == null) {
        break missingId;
      }

      id = R.id.placeholder;
      // If a view with this id exists but is not a LinearLayoutCompat, the assignment throws a
      // ClassCastException rather than taking the missing-id path.
      LinearLayoutCompat placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.placeholder_txt;
      TextView placeholderTxt = ViewBindings.findChildViewById(rootView, id);
      if (placeholderTxt == null) {
        break missingId;
      }

      id = R.id.product_img_grp;
      FrameLayout productImgGrp = ViewBindings.findChildViewById(rootView, id);
      if (productImgGrp == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; another root type fails here
      // even after all seven children were found.
      return new ItemInfoBinding((ConstraintLayout) rootView, employeeImage, employeeInfoName,
          employeeInfoStatus, itemSign, placeholder, placeholderTxt, productImgGrp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
