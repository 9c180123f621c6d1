/*
 * Binds the item_icon_text_row layout, a LinearLayoutCompat root with an ImageView and a TextView.
 * The root also serves as the rowBg field, so rowBg and getRoot refer to the same
 * LinearLayoutCompat. The icon and label are looked up by id in bind, and both must exist before
 * the binding is built.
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

public final class ItemIconTextRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayoutCompat rowBg;

  @NonNull
  public final TextView tvLabel;

  private ItemIconTextRowBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView ivIcon,
      @NonNull LinearLayoutCompat rowBg, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.rowBg = rowBg;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIconTextRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIconTextRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation stays detached. attachToParent only controls the later addView, for which parent
    // must be non-null.
    View root = inflater.inflate(R.layout.item_icon_text_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIconTextRowBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // This layout's icon id differs from the one used by the horizontal item layouts.
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // rowBg is the root itself, so it needs no id lookup and cannot trigger the missing-view
      // path. A root of another type fails this cast with a ClassCastException.
      LinearLayoutCompat rowBg = (LinearLayoutCompat) rootView;

      // The label is checked after the icon, so a root missing both reports R.id.iv_icon.
      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      return new ItemIconTextRowBinding((LinearLayoutCompat) rootView, ivIcon, rowBg, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
