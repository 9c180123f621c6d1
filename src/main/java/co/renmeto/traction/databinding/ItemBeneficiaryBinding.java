/*
 * Binds the item_beneficiary layout, a ConstraintLayout that holds three TextViews and a
 * LinearLayout exposed as beneficiaryAvatar, beneficiaryName, tvSubtitle and llTagNew. Either
 * inflate overload builds the view tree and hands it to bind. bind checks all four children before
 * the private constructor stores them. The binding keeps these references for the life of the
 * object and does not change which views they point to.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class ItemBeneficiaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView beneficiaryAvatar;

  @NonNull
  public final TextView beneficiaryName;

  @NonNull
  public final LinearLayout llTagNew;

  @NonNull
  public final TextView tvSubtitle;

  /**
   * Called only by bind, after each of the four lookups has returned a view.
   */
  private ItemBeneficiaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView beneficiaryAvatar, @NonNull TextView beneficiaryName,
      @NonNull LinearLayout llTagNew, @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.beneficiaryAvatar = beneficiaryAvatar;
    this.beneficiaryName = beneficiaryName;
    this.llTagNew = llTagNew;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBeneficiaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBeneficiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. When attachToParent is true, parent must be
    // non-null for the addView call below.
    View root = inflater.inflate(R.layout.item_beneficiary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBeneficiaryBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // Lookups follow the order beneficiaryAvatar, beneficiaryName, llTagNew, tvSubtitle. Example:
    // if llTagNew and tvSubtitle are both missing, the break happens at llTagNew, so only that id
    // is reported.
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

      id = R.id.llTagNew;
      LinearLayout llTagNew = ViewBindings.findChildViewById(rootView, id);
      if (llTagNew == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout. A different root type throws ClassCastException.
      return new ItemBeneficiaryBinding((ConstraintLayout) rootView, beneficiaryAvatar,
          beneficiaryName, llTagNew, tvSubtitle);
    }
    // Only a break leads here, so id is always the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
