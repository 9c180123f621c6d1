/*
 * Binds the item_text_icon_end layout, a ConstraintLayout root with one image view and one text
 * view. The inflate overloads produce the root and pass it to bind. bind resolves iv_icon, then
 * tv_text_start, and throws naming the first one that is absent.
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

/**
 * Implementation of {@link ViewBinding} for layout file {@code item_text_icon_end.xml}
 */
public final class ItemTextIconEndBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTextStart;

  private ItemTextIconEndBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvTextStart) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvTextStart = tvTextStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextIconEndBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, so no container layout params are applied and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextIconEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the root, not the parent, goes to bind. Attaching afterwards
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_text_icon_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextIconEndBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // If iv_icon is missing, id stays at R.id.iv_icon and tv_text_start is never looked up. If
    // only tv_text_start is missing, the message names that id.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_text_start;
      TextView tvTextStart = ViewBindings.findChildViewById(rootView, id);
      if (tvTextStart == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemTextIconEndBinding((ConstraintLayout) rootView, ivIcon, tvTextStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
