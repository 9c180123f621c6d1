/*
 * Binds the item_printing_device_row layout: a Barrier, a Guideline, a MaterialButton, two
 * ImageViews and two TextViews under a ConstraintLayout root. Callers inflate the row or bind an
 * existing tree, then use the public final fields. bind checks all seven children before the
 * private constructor runs, so it never returns a partly filled binding.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

import com.google.android.material.button.MaterialButton;

public final class ItemPrintingDeviceRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier is an undrawn ConstraintLayout helper whose position follows the edge of the views it
   * references; it must still be in the tree for bind to succeed.
   */
  @NonNull
  public final Barrier barrier9;

  /**
   * findChildViewById is generic, so a view with this id that is not a MaterialButton fails with
   * ClassCastException at its assignment in bind, not with the missing-id message.
   */
  @NonNull
  public final MaterialButton btnAction;

  @NonNull
  public final Guideline guideline100;

  @NonNull
  public final ImageView ivConnectStatus;

  @NonNull
  public final ImageView ivPrintIcon;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so only bind creates instances, after every argument has been checked non-null.
   */
  private ItemPrintingDeviceRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier9, @NonNull MaterialButton btnAction,
      @NonNull Guideline guideline100, @NonNull ImageView ivConnectStatus,
      @NonNull ImageView ivPrintIcon, @NonNull TextView tvStatus, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.barrier9 = barrier9;
    this.btnAction = btnAction;
    this.guideline100 = guideline100;
    this.ivConnectStatus = ivConnectStatus;
    this.ivPrintIcon = ivPrintIcon;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrintingDeviceRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is created detached and without the root's XML layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrintingDeviceRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params; with attachToParent true and parent null,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_printing_device_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrintingDeviceRowBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block works as a forward jump. Any break skips the return and lands on the
    // error path, with id still set to the view just searched. For example, it holds
    // R.id.ivConnectStatus if that image is the first one absent.
    missingId: {
      id = R.id.barrier9;
      Barrier barrier9 = ViewBindings.findChildViewById(rootView, id);
      if (barrier9 == null) {
        break missingId;
      }

      id = R.id.btnAction;
      MaterialButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.guideline100;
      Guideline guideline100 = ViewBindings.findChildViewById(rootView, id);
      if (guideline100 == null) {
        break missingId;
      }

      id = R.id.ivConnectStatus;
      ImageView ivConnectStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivConnectStatus == null) {
        break missingId;
      }

      id = R.id.ivPrintIcon;
      ImageView ivPrintIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPrintIcon == null) {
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

      // Requires a ConstraintLayout root; the seven children have already been checked non-null,
      // matching the @NonNull fields.
      return new ItemPrintingDeviceRowBinding((ConstraintLayout) rootView, barrier9, btnAction,
          guideline100, ivConnectStatus, ivPrintIcon, tvStatus, tvTitle);
    }
    // Only reached through a break. getResourceName turns the int into a name such as
    // co.renmeto.traction:id/btnAction, and throws Resources.NotFoundException if the id is
    // unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
