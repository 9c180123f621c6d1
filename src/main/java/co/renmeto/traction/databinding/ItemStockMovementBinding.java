/*
 * Binds the item_stock_movement layout, whose LinearLayoutCompat root holds three guidelines, a
 * placeholder LinearLayoutCompat with its text, a CircleImageView, a FrameLayout and four text
 * views. Each inflate overload inflates the layout, optionally attaches it, and funnels into bind.
 * bind requires all eleven child views by id before it builds the object, and the first missing
 * one aborts with an exception naming it. All fields are final and set once in the private
 * constructor.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implementation of {@link ViewBinding} for layout file {@code item_stock_movement.xml}
 */
public final class ItemStockMovementBinding implements ViewBinding {

  /**
   * Returned by getRoot. bind casts the passed root to LinearLayoutCompat, so the layout's top
   * element must be that type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The three guidelines are bound like any other child, so removing any one of them from the
   * layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline33;

  @NonNull
  public final Guideline guideline34;

  @NonNull
  public final Guideline guideline35;

  @NonNull
  public final LinearLayoutCompat placeholder;

  @NonNull
  public final TextView placeholderTxt;

  @NonNull
  public final CircleImageView productImage;

  @NonNull
  public final FrameLayout productImgGrp;

  @NonNull
  public final TextView tvAdjustedUnit;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvReason;

  private ItemStockMovementBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Guideline guideline33, @NonNull Guideline guideline34,
      @NonNull Guideline guideline35, @NonNull LinearLayoutCompat placeholder,
      @NonNull TextView placeholderTxt, @NonNull CircleImageView productImage,
      @NonNull FrameLayout productImgGrp, @NonNull TextView tvAdjustedUnit,
      @NonNull TextView tvDate, @NonNull TextView tvItemName, @NonNull TextView tvReason) {
    this.rootView = rootView;
    this.guideline33 = guideline33;
    this.guideline34 = guideline34;
    this.guideline35 = guideline35;
    this.placeholder = placeholder;
    this.placeholderTxt = placeholderTxt;
    this.productImage = productImage;
    this.productImgGrp = productImgGrp;
    this.tvAdjustedUnit = tvAdjustedUnit;
    this.tvDate = tvDate;
    this.tvItemName = tvItemName;
    this.tvReason = tvReason;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStockMovementBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStockMovementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and lets the parent only supply layout params, so the root
    // returned here is the item rather than the parent. The addView below performs the attach and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_stock_movement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStockMovementBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // The lookups stop at the first absent view. For example, if product_img_grp is missing, the
    // six lookups before it succeed, id ends at R.id.product_img_grp, and tv_adjustedUnit,
    // tv_date, tv_item_name and tv_reason are never searched.
    missingId: {
      id = R.id.guideline33;
      // findChildViewById takes its return type from this assignment. A view of a different class
      // under this id therefore fails with ClassCastException here rather than returning null.
      Guideline guideline33 = ViewBindings.findChildViewById(rootView, id);
      if (guideline33 == null) {
        break missingId;
      }

      id = R.id.guideline34;
      Guideline guideline34 = ViewBindings.findChildViewById(rootView, id);
      if (guideline34 == null) {
        break missingId;
      }

      id = R.id.guideline35;
      Guideline guideline35 = ViewBindings.findChildViewById(rootView, id);
      if (guideline35 == null) {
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
      CircleImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_img_grp;
      FrameLayout productImgGrp = ViewBindings.findChildViewById(rootView, id);
      if (productImgGrp == null) {
        break missingId;
      }

      id = R.id.tv_adjustedUnit;
      TextView tvAdjustedUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvAdjustedUnit == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      // Reached only when all eleven lookups return non-null. The cast fails with
      // ClassCastException if the root is not a LinearLayoutCompat.
      return new ItemStockMovementBinding((LinearLayoutCompat) rootView, guideline33, guideline34,
          guideline35, placeholder, placeholderTxt, productImage, productImgGrp, tvAdjustedUnit,
          tvDate, tvItemName, tvReason);
    }
    // Converts the integer id into its package-qualified resource name so the message is readable.
    // The thrown type is NullPointerException even though no null dereference occurred.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
