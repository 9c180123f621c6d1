/*
 * Binds the item_transfer_order layout, a ConstraintLayout root with thirteen children: a
 * LinearLayoutCompat, four guidelines, an image, a plain View and seven text views. Both inflate
 * overloads inflate the layout and pass its root to bind. bind looks the children up in the order
 * the fields are declared and builds the binding only if every one is present. The first absent ID
 * ends the search and is reported by resource name in a NullPointerException.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class ItemTransferOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as LinearLayoutCompat, so the view found under card_list must be of that class or the
   * assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat cardList;

  @NonNull
  public final Guideline guideline70;

  @NonNull
  public final Guideline guideline71;

  @NonNull
  public final Guideline guideline72;

  @NonNull
  public final Guideline guideline73;

  @NonNull
  public final ImageView imageView6;

  /**
   * Typed as plain View, so any view class with ID line_copy_3 satisfies the lookup; only its
   * presence is checked.
   */
  @NonNull
  public final View lineCopy3;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final TextView textView44;

  @NonNull
  public final TextView textView49;

  @NonNull
  public final TextView tvFromValue;

  @NonNull
  public final TextView tvOrderName;

  @NonNull
  public final TextView tvStatusValue;

  @NonNull
  public final TextView tvToValue;

  /**
   * Takes the views in the same order bind looks them up; bind has already checked each one for
   * null before this runs.
   */
  private ItemTransferOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat cardList, @NonNull Guideline guideline70,
      @NonNull Guideline guideline71, @NonNull Guideline guideline72,
      @NonNull Guideline guideline73, @NonNull ImageView imageView6, @NonNull View lineCopy3,
      @NonNull TextView textView33, @NonNull TextView textView44, @NonNull TextView textView49,
      @NonNull TextView tvFromValue, @NonNull TextView tvOrderName, @NonNull TextView tvStatusValue,
      @NonNull TextView tvToValue) {
    this.rootView = rootView;
    this.cardList = cardList;
    this.guideline70 = guideline70;
    this.guideline71 = guideline71;
    this.guideline72 = guideline72;
    this.guideline73 = guideline73;
    this.imageView6 = imageView6;
    this.lineCopy3 = lineCopy3;
    this.textView33 = textView33;
    this.textView44 = textView44;
    this.textView49 = textView49;
    this.tvFromValue = tvFromValue;
    this.tvOrderName = tvOrderName;
    this.tvStatusValue = tvStatusValue;
    this.tvToValue = tvToValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransferOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransferOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent, if given, only supplies layout params for the
    // root.
    View root = inflater.inflate(R.layout.item_transfer_order, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, and then a null parent throws a
      // NullPointerException before bind is reached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransferOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Each of the thirteen lookups below sets id first, so a break leaves id at the exact view
    // that was not found.
    missingId: {
      id = R.id.card_list;
      LinearLayoutCompat cardList = ViewBindings.findChildViewById(rootView, id);
      if (cardList == null) {
        break missingId;
      }

      id = R.id.guideline70;
      Guideline guideline70 = ViewBindings.findChildViewById(rootView, id);
      if (guideline70 == null) {
        break missingId;
      }

      id = R.id.guideline71;
      Guideline guideline71 = ViewBindings.findChildViewById(rootView, id);
      if (guideline71 == null) {
        break missingId;
      }

      id = R.id.guideline72;
      Guideline guideline72 = ViewBindings.findChildViewById(rootView, id);
      if (guideline72 == null) {
        break missingId;
      }

      id = R.id.guideline73;
      Guideline guideline73 = ViewBindings.findChildViewById(rootView, id);
      if (guideline73 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      // The resource ID is snake case while the field is lineCopy3, so a failure here names
      // line_copy_3 in the message.
      id = R.id.line_copy_3;
      View lineCopy3 = ViewBindings.findChildViewById(rootView, id);
      if (lineCopy3 == null) {
        break missingId;
      }

      id = R.id.textView33;
      TextView textView33 = ViewBindings.findChildViewById(rootView, id);
      if (textView33 == null) {
        break missingId;
      }

      id = R.id.textView44;
      TextView textView44 = ViewBindings.findChildViewById(rootView, id);
      if (textView44 == null) {
        break missingId;
      }

      id = R.id.textView49;
      TextView textView49 = ViewBindings.findChildViewById(rootView, id);
      if (textView49 == null) {
        break missingId;
      }

      id = R.id.tvFromValue;
      TextView tvFromValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFromValue == null) {
        break missingId;
      }

      id = R.id.tvOrderName;
      TextView tvOrderName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderName == null) {
        break missingId;
      }

      id = R.id.tvStatusValue;
      TextView tvStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusValue == null) {
        break missingId;
      }

      id = R.id.tvToValue;
      TextView tvToValue = ViewBindings.findChildViewById(rootView, id);
      if (tvToValue == null) {
        break missingId;
      }

      // Reached only after all thirteen views were found; the cast to ConstraintLayout happens
      // here, after the lookups.
      return new ItemTransferOrderBinding((ConstraintLayout) rootView, cardList, guideline70,
          guideline71, guideline72, guideline73, imageView6, lineCopy3, textView33, textView44,
          textView49, tvFromValue, tvOrderName, tvStatusValue, tvToValue);
    }
    // Example: if textView44 is missing, card_list through textView33 are found, id stops at
    // R.id.textView44, and the message names that resource while the five views after it are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
