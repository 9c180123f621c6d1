/*
 * Binds the views of the item_selfie_image_selector layout, whose root is a FrameLayout. inflate
 * creates the layout and passes the root to bind. bind looks up item_selfie_image,
 * iv_selfie_image, ll_selfie_image_default and selfie_image_selector in that order. It returns an
 * instance holding all four, or throws at the first one that is missing.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemSelfieImageSelectorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView itemSelfieImage;

  /**
   * Typed to CircleImageView from the de.hdodenhof circleimageview library rather than to a
   * platform ImageView class.
   */
  @NonNull
  public final CircleImageView ivSelfieImage;

  @NonNull
  public final LinearLayout llSelfieImageDefault;

  @NonNull
  public final TextView selfieImageSelector;

  private ItemSelfieImageSelectorBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView itemSelfieImage, @NonNull CircleImageView ivSelfieImage,
      @NonNull LinearLayout llSelfieImageDefault, @NonNull TextView selfieImageSelector) {
    this.rootView = rootView;
    this.itemSelfieImage = itemSelfieImage;
    this.ivSelfieImage = ivSelfieImage;
    this.llSelfieImageDefault = llSelfieImageDefault;
    this.selfieImageSelector = selfieImageSelector;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelfieImageSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so no parent-derived layout params reach the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelfieImageSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the root is added only by the addView below; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_selfie_image_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelfieImageSelectorBinding bind(@NonNull View rootView) {
    int id;
    // A null result breaks to the throw with id still naming that view; for example, a missing
    // ll_selfie_image_default stops the search before selfie_image_selector.
    missingId: {
      id = R.id.item_selfie_image;
      ImageView itemSelfieImage = ViewBindings.findChildViewById(rootView, id);
      if (itemSelfieImage == null) {
        break missingId;
      }

      id = R.id.iv_selfie_image;
      // The generic lookup is checked against CircleImageView on this assignment, so a view of
      // another class with this id throws ClassCastException.
      CircleImageView ivSelfieImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSelfieImage == null) {
        break missingId;
      }

      id = R.id.ll_selfie_image_default;
      LinearLayout llSelfieImageDefault = ViewBindings.findChildViewById(rootView, id);
      if (llSelfieImageDefault == null) {
        break missingId;
      }

      id = R.id.selfie_image_selector;
      TextView selfieImageSelector = ViewBindings.findChildViewById(rootView, id);
      if (selfieImageSelector == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout, or ClassCastException is thrown.
      return new ItemSelfieImageSelectorBinding((FrameLayout) rootView, itemSelfieImage,
          ivSelfieImage, llSelfieImageDefault, selfieImageSelector);
    }
    // The message ends with the full resource name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
