/*
 * Gives typed access to the five child views of the item_dual_text_amount_with_header layout, a
 * CircleImageView and four TextViews under a LinearLayoutCompat root. inflate builds the tree and
 * delegates to bind. bind resolves each id in field order and either wraps the views in a binding
 * that never changes or throws, naming the first absent id.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemDualTextAmountWithHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CircleImageView ivAccountStatus;

  @NonNull
  public final TextView tvAccountNumber;

  @NonNull
  public final TextView tvAccountNumberLabel;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountLabel;

  private ItemDualTextAmountWithHeaderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CircleImageView ivAccountStatus, @NonNull TextView tvAccountNumber,
      @NonNull TextView tvAccountNumberLabel, @NonNull TextView tvAmount,
      @NonNull TextView tvAmountLabel) {
    this.rootView = rootView;
    this.ivAccountStatus = ivAccountStatus;
    this.tvAccountNumber = tvAccountNumber;
    this.tvAccountNumberLabel = tvAccountNumberLabel;
    this.tvAmount = tvAmount;
    this.tvAmountLabel = tvAmountLabel;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static ItemDualTextAmountWithHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is honoured by a separate addView rather than by the inflater, which keeps root
   * pointing at the layout's own root for bind. A true flag needs a non-null parent, or addView
   * throws NullPointerException.
   */
  @NonNull
  public static ItemDualTextAmountWithHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dual_text_amount_with_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDualTextAmountWithHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // ivAccountStatus is checked first, so its absence is reported even when some of the text
      // views are missing too.
      id = R.id.ivAccountStatus;
      CircleImageView ivAccountStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountStatus == null) {
        break missingId;
      }

      id = R.id.tvAccountNumber;
      TextView tvAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNumber == null) {
        break missingId;
      }

      id = R.id.tvAccountNumberLabel;
      TextView tvAccountNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNumberLabel == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvAmountLabel;
      TextView tvAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountLabel == null) {
        break missingId;
      }

      // The cast means bind only accepts a LinearLayoutCompat root; a view of another type throws
      // ClassCastException.
      return new ItemDualTextAmountWithHeaderBinding((LinearLayoutCompat) rootView, ivAccountStatus,
          tvAccountNumber, tvAccountNumberLabel, tvAmount, tvAmountLabel);
    }
    // The message carries the resolved resource name, for instance ending in id/tvAmount when only
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
