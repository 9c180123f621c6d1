/*
 * Binds the item_new_bluetooth_card layout: a MaterialCardView root with a chip, an image view, a
 * LinearLayout and a title text view beneath it. The inflate overloads feed bind. bind resolves
 * the four children in the order chRefresh, ivProgress, llProgress, tvCardTitle and throws at the
 * first one missing.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;

public final class ItemNewBluetoothCardBinding implements ViewBinding {
  /**
   * Private and returned by getRoot typed as MaterialCardView, so callers need no cast to reach
   * card-specific methods.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Chip chRefresh;

  @NonNull
  public final ImageView ivProgress;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final TextView tvCardTitle;

  private ItemNewBluetoothCardBinding(@NonNull MaterialCardView rootView,
      @NonNull Chip chRefresh, @NonNull ImageView ivProgress, @NonNull LinearLayout llProgress,
      @NonNull TextView tvCardTitle) {
    this.rootView = rootView;
    this.chRefresh = chRefresh;
    this.ivProgress = ivProgress;
    this.llProgress = llProgress;
    this.tvCardTitle = tvCardTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewBluetoothCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewBluetoothCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the root pick up layout params suited
    // to that parent. The explicit addView then attaches it only when asked, and fails if parent
    // is null.
    View root = inflater.inflate(R.layout.item_new_bluetooth_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewBluetoothCardBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.chRefresh;
      // findChildViewById signals no match by returning null rather than throwing. Each null check
      // turns that into the break to the throw at the end.
      Chip chRefresh = ViewBindings.findChildViewById(rootView, id);
      if (chRefresh == null) {
        break missingId;
      }

      id = R.id.ivProgress;
      ImageView ivProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivProgress == null) {
        break missingId;
      }

      id = R.id.llProgress;
      LinearLayout llProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.tvCardTitle;
      TextView tvCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTitle == null) {
        break missingId;
      }

      // The cast requires a MaterialCardView root; any other type throws ClassCastException.
      return new ItemNewBluetoothCardBinding((MaterialCardView) rootView, chRefresh, ivProgress,
          llProgress, tvCardTitle);
    }
    // For example, a missing tvCardTitle gives a message ending in
    // "co.renmeto.traction:id/tvCardTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
