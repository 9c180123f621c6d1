/*
 * Binds the item_text_drawable_field layout, whose MaterialCardView root holds two text views and
 * an image view. Every path follows the same chain: inflate, optionally addView, then bind. bind
 * resolves action_field, imageView10 and sub_text in order and throws naming the first one that is
 * absent.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

import com.google.android.material.card.MaterialCardView;

/**
 * Implementation of {@link ViewBinding} for layout file {@code item_text_drawable_field.xml}
 */
public final class ItemTextDrawableFieldBinding implements ViewBinding {

  /**
   * Returned by getRoot. bind casts the passed root to MaterialCardView, so the layout's top
   * element must be a card view.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView actionField;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final TextView subText;

  private ItemTextDrawableFieldBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView actionField, @NonNull ImageView imageView10, @NonNull TextView subText) {
    this.rootView = rootView;
    this.actionField = actionField;
    this.imageView10 = imageView10;
    this.subText = subText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextDrawableFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextDrawableFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even if attaching is requested, so the parent only supplies layout
    // params. The explicit addView below needs a non-null parent when attaching.
    View root = inflater.inflate(R.layout.item_text_drawable_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextDrawableFieldBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // For example, if imageView10 is missing, action_field is found, id stays at R.id.imageView10,
    // and sub_text is never searched.
    missingId: {
      id = R.id.action_field;
      TextView actionField = ViewBindings.findChildViewById(rootView, id);
      if (actionField == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.sub_text;
      TextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      return new ItemTextDrawableFieldBinding((MaterialCardView) rootView, actionField,
          imageView10, subText);
    }
    // Converts the integer id into its full resource name, so the message identifies which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
