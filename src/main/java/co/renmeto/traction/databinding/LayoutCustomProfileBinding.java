/*
 * Binds the layout_custom_profile layout to typed fields: a close-tip image and a demo text, under
 * a LinearLayout root. Either inflate method inflates the layout and hands the root to bind, which
 * resolves both children by id before constructing the binding. If either child is absent, bind
 * throws a NullPointerException carrying that child's resource name instead of returning a partly
 * filled binding.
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

public final class LayoutCustomProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCloseTip;

  @NonNull
  public final TextView tvDemo;

  private LayoutCustomProfileBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCloseTip,
      @NonNull TextView tvDemo) {
    this.rootView = rootView;
    this.ivCloseTip = ivCloseTip;
    this.tvDemo = tvDemo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_custom_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomProfileBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order, ivCloseTip first. If both children are missing, only
    // ivCloseTip is reported, because the first failed lookup leaves the block at once.
    missingId: {
      id = R.id.ivCloseTip;
      ImageView ivCloseTip = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseTip == null) {
        break missingId;
      }

      id = R.id.tvDemo;
      TextView tvDemo = ViewBindings.findChildViewById(rootView, id);
      if (tvDemo == null) {
        break missingId;
      }

      // The cast happens only after both children are found. A root that is not a LinearLayout
      // therefore fails here with a ClassCastException rather than the missing-id error.
      return new LayoutCustomProfileBinding((LinearLayout) rootView, ivCloseTip, tvDemo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
