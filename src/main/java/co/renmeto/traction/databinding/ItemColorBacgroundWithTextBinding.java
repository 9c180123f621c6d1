/*
 * Binds the item_color_bacground_with_text layout, exposing its ConstraintLayout root twice,
 * through getRoot and as clBackground, alongside an image and two text views. The inflate
 * overloads inflate and optionally attach the layout, then call bind, which checks the three
 * children in order and throws on the first one absent.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class ItemColorBacgroundWithTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself rather than looking up a child, so changes
   * made through it apply to the whole item's root.
   */
  @NonNull
  public final ConstraintLayout clBackground;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final TextView textView31;

  @NonNull
  public final TextView tvText;

  private ItemColorBacgroundWithTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBackground, @NonNull ImageView imageView11,
      @NonNull TextView textView31, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.clBackground = clBackground;
    this.imageView11 = imageView11;
    this.textView31 = textView31;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColorBacgroundWithTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColorBacgroundWithTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_color_bacground_with_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColorBacgroundWithTextBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      // This cast runs before any id is assigned and outside any break, so a root of another type
      // throws ClassCastException at once instead of the missing-view error.
      ConstraintLayout clBackground = (ConstraintLayout) rootView;

      id = R.id.imageView11;
      // A missing imageView11 is reported even if textView31 and tvText are also absent, since
      // lookups stop at the first failure.
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.textView31;
      TextView textView31 = ViewBindings.findChildViewById(rootView, id);
      if (textView31 == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new ItemColorBacgroundWithTextBinding((ConstraintLayout) rootView, clBackground,
          imageView11, textView31, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
