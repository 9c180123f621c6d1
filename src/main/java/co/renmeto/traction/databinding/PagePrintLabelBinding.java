/*
 * Turns the page_print_label layout into an object with typed, non-null references to twenty-four
 * of its views: image and text views, three check boxes, linear layouts, a nested
 * ConstraintLayout, two toolbars, four guidelines and a plain divider view. inflate builds the
 * view tree and passes it to bind, which looks up every child by id in declaration order and
 * builds the binding only after all are found. The included toolbar layout is wrapped in its own
 * IncludeToolbarBinding. The first missing view ends the lookup with a NullPointerException naming
 * its id, so no partly filled binding is returned.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class PagePrintLabelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView actionCallImg;

  @NonNull
  public final ImageView actionMsgImg;

  @NonNull
  public final TextView actionSave;

  /**
   * cbShowName, cbShowPrice and cbShowSku must each be a CheckBox in the layout. A view of another
   * type under these ids fails the assignment in bind with ClassCastException, not the
   * missing-view error.
   */
  @NonNull
  public final CheckBox cbShowName;

  @NonNull
  public final CheckBox cbShowPrice;

  @NonNull
  public final CheckBox cbShowSku;

  @NonNull
  public final ConstraintLayout clLabel;

  /**
   * customerToolbar is a Toolbar found directly in this layout, while toolbar below is an included
   * layout wrapped in its own binding; they come from two distinct ids.
   */
  @NonNull
  public final Toolbar customerToolbar;

  /**
   * The four guidelines are checked like any other view, so removing one from the layout makes
   * bind throw.
   */
  @NonNull
  public final Guideline guideline38;

  @NonNull
  public final Guideline guideline39;

  @NonNull
  public final Guideline guideline40;

  @NonNull
  public final Guideline guideline41;

  @NonNull
  public final ImageView ivBarcode;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout llSaveAsImage;

  @NonNull
  public final LinearLayout llSendToPrinter;

  /**
   * Binding of the included toolbar layout rather than a View; its inner views are reached through
   * it.
   */
  @NonNull
  public final IncludeToolbarBinding toolbar;

  @NonNull
  public final TextView tvBarcode;

  @NonNull
  public final TextView tvNoBarcode;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvSaveAsImage;

  @NonNull
  public final TextView tvSendToPrinter;

  /**
   * Typed as plain View because bind looks it up with no narrower type, so any view class under
   * view_devider satisfies it.
   */
  @NonNull
  public final View viewDevider;

  private PagePrintLabelBinding(@NonNull FrameLayout rootView, @NonNull ImageView actionCallImg,
      @NonNull ImageView actionMsgImg, @NonNull TextView actionSave, @NonNull CheckBox cbShowName,
      @NonNull CheckBox cbShowPrice, @NonNull CheckBox cbShowSku, @NonNull ConstraintLayout clLabel,
      @NonNull Toolbar customerToolbar, @NonNull Guideline guideline38,
      @NonNull Guideline guideline39, @NonNull Guideline guideline40, @NonNull Guideline guideline41,
      @NonNull ImageView ivBarcode, @NonNull LinearLayout linearLayout3,
      @NonNull LinearLayout llSaveAsImage, @NonNull LinearLayout llSendToPrinter,
      @NonNull IncludeToolbarBinding toolbar, @NonNull TextView tvBarcode,
      @NonNull TextView tvNoBarcode, @NonNull TextView tvPrice, @NonNull TextView tvProductName,
      @NonNull TextView tvSaveAsImage, @NonNull TextView tvSendToPrinter,
      @NonNull View viewDevider) {
    this.rootView = rootView;
    this.actionCallImg = actionCallImg;
    this.actionMsgImg = actionMsgImg;
    this.actionSave = actionSave;
    this.cbShowName = cbShowName;
    this.cbShowPrice = cbShowPrice;
    this.cbShowSku = cbShowSku;
    this.clLabel = clLabel;
    this.customerToolbar = customerToolbar;
    this.guideline38 = guideline38;
    this.guideline39 = guideline39;
    this.guideline40 = guideline40;
    this.guideline41 = guideline41;
    this.ivBarcode = ivBarcode;
    this.linearLayout3 = linearLayout3;
    this.llSaveAsImage = llSaveAsImage;
    this.llSendToPrinter = llSendToPrinter;
    this.toolbar = toolbar;
    this.tvBarcode = tvBarcode;
    this.tvNoBarcode = tvNoBarcode;
    this.tvPrice = tvPrice;
    this.tvProductName = tvProductName;
    this.tvSaveAsImage = tvSaveAsImage;
    this.tvSendToPrinter = tvSendToPrinter;
    this.viewDevider = viewDevider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagePrintLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent: the view gets no parent layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagePrintLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes false even when attachToRoot is true, so bind receives the layout's own root. The
    // parent, if given, only lends layout parameters and is attached below, so passing true needs
    // a non-null root.
    View view = inflater.inflate(R.layout.page_print_label, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static PagePrintLabelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks follow field order. For example, a layout missing both guideline40 and tvPrice passes
    // the first ten lookups, stops at guideline40, and reports only that id.
    missingId: {
      id = R.id.actionCallImg;
      ImageView actionCallImg = ViewBindings.findChildViewById(rootView, id);
      if (actionCallImg == null) {
        break missingId;
      }

      id = R.id.actionMsgImg;
      ImageView actionMsgImg = ViewBindings.findChildViewById(rootView, id);
      if (actionMsgImg == null) {
        break missingId;
      }

      id = R.id.actionSave;
      TextView actionSave = ViewBindings.findChildViewById(rootView, id);
      if (actionSave == null) {
        break missingId;
      }

      id = R.id.cbShowName;
      CheckBox cbShowName = ViewBindings.findChildViewById(rootView, id);
      if (cbShowName == null) {
        break missingId;
      }

      id = R.id.cbShowPrice;
      CheckBox cbShowPrice = ViewBindings.findChildViewById(rootView, id);
      if (cbShowPrice == null) {
        break missingId;
      }

      id = R.id.cbShowSku;
      CheckBox cbShowSku = ViewBindings.findChildViewById(rootView, id);
      if (cbShowSku == null) {
        break missingId;
      }

      // clLabel is looked up as a ConstraintLayout found under the FrameLayout root, so both
      // layout types sit in one tree.
      id = R.id.clLabel;
      ConstraintLayout clLabel = ViewBindings.findChildViewById(rootView, id);
      if (clLabel == null) {
        break missingId;
      }

      // Layout ids here mix snake case and camel case. customer_toolbar, tv_barcode,
      // tv_no_barcode, tv_save_as_image, tv_send_to_printer and view_devider are exposed as
      // camel-case fields.
      id = R.id.customer_toolbar;
      Toolbar customerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customerToolbar == null) {
        break missingId;
      }

      id = R.id.guideline38;
      Guideline guideline38 = ViewBindings.findChildViewById(rootView, id);
      if (guideline38 == null) {
        break missingId;
      }

      id = R.id.guideline39;
      Guideline guideline39 = ViewBindings.findChildViewById(rootView, id);
      if (guideline39 == null) {
        break missingId;
      }

      id = R.id.guideline40;
      Guideline guideline40 = ViewBindings.findChildViewById(rootView, id);
      if (guideline40 == null) {
        break missingId;
      }

      id = R.id.guideline41;
      Guideline guideline41 = ViewBindings.findChildViewById(rootView, id);
      if (guideline41 == null) {
        break missingId;
      }

      id = R.id.ivBarcode;
      ImageView ivBarcode = ViewBindings.findChildViewById(rootView, id);
      if (ivBarcode == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.llSaveAsImage;
      LinearLayout llSaveAsImage = ViewBindings.findChildViewById(rootView, id);
      if (llSaveAsImage == null) {
        break missingId;
      }

      id = R.id.llSendToPrinter;
      LinearLayout llSendToPrinter = ViewBindings.findChildViewById(rootView, id);
      if (llSendToPrinter == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View because only its binding, not the view itself, is stored.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind throws for the included layout's own missing views, so such a failure
      // appears before tv_barcode and the later ids are checked.
      IncludeToolbarBinding binding_toolbar = IncludeToolbarBinding.bind(toolbar);

      id = R.id.tv_barcode;
      TextView tvBarcode = ViewBindings.findChildViewById(rootView, id);
      if (tvBarcode == null) {
        break missingId;
      }

      id = R.id.tv_no_barcode;
      TextView tvNoBarcode = ViewBindings.findChildViewById(rootView, id);
      if (tvNoBarcode == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_save_as_image;
      TextView tvSaveAsImage = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveAsImage == null) {
        break missingId;
      }

      id = R.id.tv_send_to_printer;
      TextView tvSendToPrinter = ViewBindings.findChildViewById(rootView, id);
      if (tvSendToPrinter == null) {
        break missingId;
      }

      // Last check; passing it means all twenty-four lookups succeeded.
      id = R.id.view_devider;
      View viewDevider = ViewBindings.findChildViewById(rootView, id);
      if (viewDevider == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a FrameLayout; any other root fails here
      // with ClassCastException.
      return new PagePrintLabelBinding((FrameLayout) rootView, actionCallImg, actionMsgImg,
          actionSave, cbShowName, cbShowPrice, cbShowSku, clLabel, customerToolbar, guideline38,
          guideline39, guideline40, guideline41, ivBarcode, linearLayout3, llSaveAsImage,
          llSendToPrinter, binding_toolbar, tvBarcode, tvNoBarcode, tvPrice, tvProductName,
          tvSaveAsImage, tvSendToPrinter, viewDevider);
    }
    // getResourceName gives the package:type/entry name of the id left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
