/*
 * Wraps the item_category_product layout, a LinearLayout row, in typed fields for a checkbox, a
 * ConstraintLayout, a placeholder group with its own text, a circular image inside a FrameLayout,
 * and a name text. inflate builds the tree and passes the root to bind. bind finds seven children
 * by id in the order the fields are declared and builds the holder only once all are present. The
 * class sets no visibility or content; it only hands out the views. A missing child ends binding
 * with a NullPointerException naming that id, and later ids are not searched.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemCategoryProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbInCategory;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final LinearLayoutCompat placeholder;

  @NonNull
  public final TextView placeholderTxt;

  /**
   * CircleImageView comes from the de.hdodenhof circleimageview library and is an ImageView
   * subclass that draws its image clipped to a circle.
   */
  @NonNull
  public final CircleImageView productImage;

  @NonNull
  public final FrameLayout productImgGrp;

  @NonNull
  public final TextView productName;

  private ItemCategoryProductBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox cbInCategory, @NonNull ConstraintLayout cl,
      @NonNull LinearLayoutCompat placeholder, @NonNull TextView placeholderTxt,
      @NonNull CircleImageView productImage, @NonNull FrameLayout productImgGrp,
      @NonNull TextView productName) {
    this.rootView = rootView;
    this.cbInCategory = cbInCategory;
    this.cl = cl;
    this.placeholder = placeholder;
    this.placeholderTxt = placeholderTxt;
    this.productImage = productImage;
    this.productImgGrp = productImgGrp;
    this.productName = productName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, returning a detached row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the row rather than the parent. addView
    // then attaches it on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_category_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryProductBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order, and the first null breaks out with id still set. For example, a
    // layout missing both placeholder and product_name reports only placeholder.
    missingId: {
      id = R.id.cb_in_category;
      AppCompatCheckBox cbInCategory = ViewBindings.findChildViewById(rootView, id);
      if (cbInCategory == null) {
        break missingId;
      }

      id = R.id.cl;
      // The nested ConstraintLayout is found by id like any child. It is separate from the root,
      // which is a LinearLayout.
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.placeholder;
      LinearLayoutCompat placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.placeholder_txt;
      TextView placeholderTxt = ViewBindings.findChildViewById(rootView, id);
      if (placeholderTxt == null) {
        break missingId;
      }

      id = R.id.product_image;
      // The found view is cast to CircleImageView on assignment, so a plain ImageView with this id
      // would raise ClassCastException instead of the missing-id error.
      CircleImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_img_grp;
      FrameLayout productImgGrp = ViewBindings.findChildViewById(rootView, id);
      if (productImgGrp == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      // The root cast to LinearLayout runs only after all seven lookups have succeeded.
      return new ItemCategoryProductBinding((LinearLayout) rootView, cbInCategory, cl, placeholder,
          placeholderTxt, productImage, productImgGrp, productName);
    }
    // getResourceName turns the failing numeric id back into its resource name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
