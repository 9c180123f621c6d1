/*
 * Binds the views of the item_three_column_invoice_image_text layout to typed fields: four
 * guidelines, a logo image and three text views under a ConstraintLayout root. Both inflate
 * methods inflate the layout and then hand its root to bind, and a caller holding an already
 * inflated root can call bind directly. bind looks each child up by ID in a fixed order and builds
 * the object only when every one is found; otherwise it throws a NullPointerException naming the
 * first absent ID. All fields are final, so a binding keeps pointing at the views of the one root
 * it was built from.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class ItemThreeColumnInvoiceImageTextBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; bind casts the passed root to
   * ConstraintLayout, so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline53;

  @NonNull
  public final Guideline guideline54;

  @NonNull
  public final Guideline guideline55;

  @NonNull
  public final Guideline guideline56;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvCenterText;

  @NonNull
  public final TextView tvEndLabel;

  @NonNull
  public final TextView tvEndText;

  private ItemThreeColumnInvoiceImageTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline53, @NonNull Guideline guideline54,
      @NonNull Guideline guideline55, @NonNull Guideline guideline56, @NonNull ImageView ivLogo,
      @NonNull TextView tvCenterText, @NonNull TextView tvEndLabel, @NonNull TextView tvEndText) {
    this.rootView = rootView;
    this.guideline53 = guideline53;
    this.guideline54 = guideline54;
    this.guideline55 = guideline55;
    this.guideline56 = guideline56;
    this.ivLogo = ivLogo;
    this.tvCenterText = tvCenterText;
    this.tvEndLabel = tvEndLabel;
    this.tvEndText = tvEndText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThreeColumnInvoiceImageTextBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThreeColumnInvoiceImageTextBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for that container, while the false
    // flag keeps the inflater from attaching the view itself; attaching is done just below.
    View root = inflater.inflate(R.layout.item_three_column_invoice_image_text, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null or this call
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThreeColumnInvoiceImageTextBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block, skipping the return and landing on the error path
    // below with id still holding the ID that was not found.
    missingId: {
      id = R.id.guideline53;
      Guideline guideline53 = ViewBindings.findChildViewById(rootView, id);
      if (guideline53 == null) {
        break missingId;
      }

      id = R.id.guideline54;
      Guideline guideline54 = ViewBindings.findChildViewById(rootView, id);
      if (guideline54 == null) {
        break missingId;
      }

      id = R.id.guideline55;
      Guideline guideline55 = ViewBindings.findChildViewById(rootView, id);
      if (guideline55 == null) {
        break missingId;
      }

      id = R.id.guideline56;
      Guideline guideline56 = ViewBindings.findChildViewById(rootView, id);
      if (guideline56 == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tvCenterText;
      TextView tvCenterText = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterText == null) {
        break missingId;
      }

      id = R.id.tvEndLabel;
      TextView tvEndLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEndLabel == null) {
        break missingId;
      }

      id = R.id.tvEndText;
      TextView tvEndText = ViewBindings.findChildViewById(rootView, id);
      if (tvEndText == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded, so every argument is non-null.
      return new ItemThreeColumnInvoiceImageTextBinding((ConstraintLayout) rootView, guideline53,
          guideline54, guideline55, guideline56, ivLogo, tvCenterText, tvEndLabel, tvEndText);
    }
    // Example: if tvCenterText is absent, the four guideline lookups and the ivLogo lookup
    // succeed, id is left at R.id.tvCenterText, and the message names that resource; tvEndLabel
    // and tvEndText are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
