/*
 * Binds the item_bene_name_field layout, a ConstraintLayout that holds three TextViews exposed as
 * beneficiaryAvatar, beneficiaryName and tvAccountNumberBankName. Both inflate overloads create
 * the view tree and pass it to bind. bind resolves all three children and then calls the private
 * constructor, so callers never receive a binding with a missing view.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class ItemBeneNameFieldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView beneficiaryAvatar;

  @NonNull
  public final TextView beneficiaryName;

  @NonNull
  public final TextView tvAccountNumberBankName;

  /**
   * Stores views that bind has already verified are non-null.
   */
  private ItemBeneNameFieldBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView beneficiaryAvatar, @NonNull TextView beneficiaryName,
      @NonNull TextView tvAccountNumberBankName) {
    this.rootView = rootView;
    this.beneficiaryAvatar = beneficiaryAvatar;
    this.beneficiaryName = beneficiaryName;
    this.tvAccountNumberBankName = tvAccountNumberBankName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBeneNameFieldBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is neither attached nor given parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBeneNameFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. The explicit addView below runs only for a true
    // flag and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_bene_name_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBeneNameFieldBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // Lookups go in the order beneficiaryAvatar, beneficiaryName, tvAccountNumberBankName.
    // Example: if beneficiaryName is absent, beneficiaryAvatar is found first, the second lookup
    // breaks, and the message names beneficiaryName.
    missingId: {
      id = R.id.beneficiaryAvatar;
      TextView beneficiaryAvatar = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryAvatar == null) {
        break missingId;
      }

      id = R.id.beneficiaryName;
      TextView beneficiaryName = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryName == null) {
        break missingId;
      }

      id = R.id.tvAccountNumberBankName;
      TextView tvAccountNumberBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNumberBankName == null) {
        break missingId;
      }

      // If the layout's root is not a ConstraintLayout, this cast throws ClassCastException.
      return new ItemBeneNameFieldBinding((ConstraintLayout) rootView, beneficiaryAvatar,
          beneficiaryName, tvAccountNumberBankName);
    }
    // The id of the failed lookup is turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
