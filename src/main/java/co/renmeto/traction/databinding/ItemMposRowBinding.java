/*
 * Binds the item_mpos_row layout: a ConstraintLayout root holding an action button, two image
 * views, a LinearLayout and two text views. The inflate overloads inflate that layout and pass the
 * result to bind. bind resolves every child by id in a fixed order and then either returns a fully
 * populated binding or throws a NullPointerException naming the first id it could not find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

import com.google.android.material.button.MaterialButton;

public final class ItemMposRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and set once by the private constructor, so a binding always
   * points at the views under the root it was built from.
   */
  @NonNull
  public final MaterialButton btnAction;

  @NonNull
  public final ImageView ivConnectStatus;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  private ItemMposRowBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnAction,
      @NonNull ImageView ivConnectStatus, @NonNull ImageView ivNext,
      @NonNull LinearLayout llAction, @NonNull TextView tvStatus, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.ivConnectStatus = ivConnectStatus;
    this.ivNext = ivNext;
    this.llAction = llAction;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMposRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMposRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params at this point. Adding the root to it happens
    // explicitly below, and only then is a non-null parent required.
    View root = inflater.inflate(R.layout.item_mpos_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMposRowBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_action;
      MaterialButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.ivConnectStatus;
      ImageView ivConnectStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivConnectStatus == null) {
        break missingId;
      }

      id = R.id.ivNext;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.llAction;
      // Each child's findViewById searches that child's whole subtree, so llAction may sit at any
      // depth under the root. If the id occurs more than once, the first match in child order is
      // taken.
      LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast fails with ClassCastException for a
      // root that is not a ConstraintLayout.
      return new ItemMposRowBinding((ConstraintLayout) rootView, btnAction, ivConnectStatus, ivNext,
          llAction, tvStatus, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
