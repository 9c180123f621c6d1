/*
 * Binds the item_pos_three_column_image_text layout: a ConstraintLayout root with three TextViews.
 * inflate creates the tree and bind resolves the three children in numeric order. The private
 * constructor then stores them in final fields, so a returned binding holds all three.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class ItemPosThreeColumnImageTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three text views share one type and differ only by id, so swapping R.id constants in bind
   * would silently swap which column each field points to.
   */
  @NonNull
  public final TextView tvImage1;

  @NonNull
  public final TextView tvImage2;

  @NonNull
  public final TextView tvImage3;

  private ItemPosThreeColumnImageTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvImage1, @NonNull TextView tvImage2, @NonNull TextView tvImage3) {
    this.rootView = rootView;
    this.tvImage1 = tvImage1;
    this.tvImage2 = tvImage2;
    this.tvImage3 = tvImage3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPosThreeColumnImageTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout_width and layout_height are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPosThreeColumnImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root equal to the layout's ConstraintLayout, which bind casts;
    // addView attaches it when asked.
    View root = inflater.inflate(R.layout.item_pos_three_column_image_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPosThreeColumnImageTextBinding bind(@NonNull View rootView) {
    int id;
    // If tvImage1 and tvImage2 are found but tvImage3 is not, id is left at R.id.tvImage3 when the
    // break fires, and the message names that view.
    missingId: {
      id = R.id.tvImage1;
      TextView tvImage1 = ViewBindings.findChildViewById(rootView, id);
      if (tvImage1 == null) {
        break missingId;
      }

      id = R.id.tvImage2;
      TextView tvImage2 = ViewBindings.findChildViewById(rootView, id);
      if (tvImage2 == null) {
        break missingId;
      }

      id = R.id.tvImage3;
      TextView tvImage3 = ViewBindings.findChildViewById(rootView, id);
      if (tvImage3 == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout passes all three lookups but fails here with
      // ClassCastException.
      return new ItemPosThreeColumnImageTextBinding((ConstraintLayout) rootView, tvImage1, tvImage2,
          tvImage3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
