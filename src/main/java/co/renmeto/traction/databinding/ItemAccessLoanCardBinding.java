/*
 * Binds the item_access_loan_card layout, whose root is a MaterialCardView, to four typed fields:
 * a button, an image and two text views. inflate creates the view tree and delegates to bind, and
 * bind can also be used on a view inflated elsewhere. bind resolves the four children in a fixed
 * order and builds the binding only if every one is found.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ItemAccessLoanCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnGetInstantSettlement;

  @NonNull
  public final ImageView ivInstantSettlement;

  @NonNull
  public final TextView tvDescText;

  @NonNull
  public final TextView tvText;

  private ItemAccessLoanCardBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnGetInstantSettlement, @NonNull ImageView ivInstantSettlement,
      @NonNull TextView tvDescText, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.btnGetInstantSettlement = btnGetInstantSettlement;
    this.ivInstantSettlement = ivInstantSettlement;
    this.tvDescText = tvDescText;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccessLoanCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccessLoanCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so attaching happens exactly once, through addView, when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_access_loan_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccessLoanCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss. For example, if tv_desc_text is
      // absent, id is set to R.id.tv_desc_text, tv_text is never searched, and only that first
      // missing id is reported.
      MaterialButton btnGetInstantSettlement = ViewBindings.findChildViewById(rootView, R.id.btn_get_instant_settlement);
      if (btnGetInstantSettlement == null) {
        id = R.id.btn_get_instant_settlement;
        break missingId;
      }
      ImageView ivInstantSettlement = ViewBindings.findChildViewById(rootView, R.id.iv_instant_settlement);
      if (ivInstantSettlement == null) {
        id = R.id.iv_instant_settlement;
        break missingId;
      }
      TextView tvDescText = ViewBindings.findChildViewById(rootView, R.id.tv_desc_text);
      if (tvDescText == null) {
        id = R.id.tv_desc_text;
        break missingId;
      }
      TextView tvText = ViewBindings.findChildViewById(rootView, R.id.tv_text);
      if (tvText == null) {
        id = R.id.tv_text;
        break missingId;
      }
      // Reached only when all four lookups returned non-null, so every @NonNull field holds a real
      // view. The root cast fails with ClassCastException if the view is not a MaterialCardView.
      return new ItemAccessLoanCardBinding((MaterialCardView) rootView, btnGetInstantSettlement,
          ivInstantSettlement, tvDescText, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
