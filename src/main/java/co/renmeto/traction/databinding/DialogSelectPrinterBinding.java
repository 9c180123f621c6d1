/*
 * Holds typed references to the views of the dialog_select_printer layout: a ConstraintLayout root
 * plus a refresh button, a divider, four guidelines, a close icon, two ListViews, a progress bar
 * and two text views. inflate loads the layout and passes its root to bind, and bind can also be
 * called on an existing view. bind checks the twelve children in a fixed order and calls the
 * private constructor only once all of them are found, so every public field of a returned binding
 * is non-null. Otherwise it throws a NullPointerException carrying the resource name of the first
 * child it could not find.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class DialogSelectPrinterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnRefreshList;

  @NonNull
  public final View divider;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final ImageView ivCloseDialog;

  @NonNull
  public final ListView newDevices;

  @NonNull
  public final ListView pairedDevices;

  @NonNull
  public final ProgressBar pbRefresh;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private, so bind is the only path that creates an instance, which keeps the rule that every
   * field is found.
   */
  private DialogSelectPrinterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnRefreshList, @NonNull View divider, @NonNull Guideline guideline3,
      @NonNull Guideline guideline4, @NonNull Guideline guideline5, @NonNull Guideline guideline6,
      @NonNull ImageView ivCloseDialog, @NonNull ListView newDevices,
      @NonNull ListView pairedDevices, @NonNull ProgressBar pbRefresh,
      @NonNull TextView tvDialogTitle, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnRefreshList = btnRefreshList;
    this.divider = divider;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.guideline6 = guideline6;
    this.ivCloseDialog = ivCloseDialog;
    this.newDevices = newDevices;
    this.pairedDevices = pairedDevices;
    this.pbRefresh = pbRefresh;
    this.tvDialogTitle = tvDialogTitle;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectPrinterBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form. It inflates the layout detached and with no parent, exactly as
    // inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectPrinterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed deliberately. A non-null parent then only supplies layout params, and
    // because attaching happens separately, bind always receives the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.dialog_select_printer, parent, false);
    if (attachToParent) {
      // parent is @Nullable, yet calling with attachToParent true and a null parent ends in
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectPrinterBinding bind(@NonNull View rootView) {
    // Looks up each required child view; breaks out with the id of the first one missing.
    int id;
    missingId: {
      // id is updated before each lookup. For example, if only tv_status is absent, eleven lookups
      // succeed, id ends as R.id.tv_status, and that name is reported.
      id = R.id.btn_refresh_list;
      Button btnRefreshList = ViewBindings.findChildViewById(rootView, id);
      if (btnRefreshList == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.iv_close_dialog;
      ImageView ivCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDialog == null) {
        break missingId;
      }

      id = R.id.new_devices;
      ListView newDevices = ViewBindings.findChildViewById(rootView, id);
      if (newDevices == null) {
        break missingId;
      }

      id = R.id.paired_devices;
      ListView pairedDevices = ViewBindings.findChildViewById(rootView, id);
      if (pairedDevices == null) {
        break missingId;
      }

      id = R.id.pb_refresh;
      ProgressBar pbRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pbRefresh == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Casting to ConstraintLayout presumes the layout root has that type; otherwise a
      // ClassCastException is thrown.
      return new DialogSelectPrinterBinding((ConstraintLayout) rootView, btnRefreshList, divider,
          guideline3, guideline4, guideline5, guideline6, ivCloseDialog, newDevices, pairedDevices,
          pbRefresh, tvDialogTitle, tvStatus);
    }
    // Reached only by a break out of the labeled block. The numeric id left from the failed lookup
    // is converted to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
