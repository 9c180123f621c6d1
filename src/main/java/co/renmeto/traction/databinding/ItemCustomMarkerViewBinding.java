/*
 * Binds the item_custom_marker_view layout, whose root is a RelativeLayout holding a LinearLayout
 * and a TextView. Inflating runs the layout and passes the root to bind, which requires both
 * children by id. bind throws with the first missing id's name if either child is absent.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class ItemCustomMarkerViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llSubTitle;

  @NonNull
  public final TextView tvContent;

  /**
   * Private so bind is the only way to get an instance, which keeps both child fields non-null.
   */
  private ItemCustomMarkerViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llSubTitle, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.llSubTitle = llSubTitle;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomMarkerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomMarkerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns this layout's root rather than parent.
    // Attaching, when requested, is done just below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_custom_marker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomMarkerViewBinding bind(@NonNull View rootView) {
    int id;
    // llSubTitle is checked first, so when both children are absent, only its id appears in the
    // error.
    missingId: {
      id = R.id.llSubTitle;
      LinearLayout llSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (llSubTitle == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Unlike the other bindings here, the root must be a RelativeLayout; any other root type
      // makes this cast throw.
      return new ItemCustomMarkerViewBinding((RelativeLayout) rootView, llSubTitle, tvContent);
    }
    // id names the lookup that failed, because each step sets it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
