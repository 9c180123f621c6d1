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

/**
 * The type Item instant settlement card binding.
 */
public final class ItemInstantSettlementCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnGetInstantSettlement;

  @NonNull
  public final ImageView ivInstantSettlement;

  @NonNull
  public final TextView tvText;

  private ItemInstantSettlementCardBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnGetInstantSettlement, @NonNull ImageView ivInstantSettlement,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.btnGetInstantSettlement = btnGetInstantSettlement;
    this.ivInstantSettlement = ivInstantSettlement;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflate item instant settlement card binding.
   *
   * @param inflater the inflater
   * @return the item instant settlement card binding
   */
  @NonNull
  public static ItemInstantSettlementCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate item instant settlement card binding.
   *
   * @param inflater the inflater
   * @param parent   the parent
   * @param attachToParent the attach to parent
   * @return the item instant settlement card binding
   */
  @NonNull
  public static ItemInstantSettlementCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attach set to false, so it only provides layout parameters. addView
    // below attaches the card when asked.
    View root = inflater.inflate(R.layout.item_instant_settlement_card, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind item instant settlement card binding.
   *
   * @param rootView the root view
   * @return the item instant settlement card binding
   */
  @NonNull
  public static ItemInstantSettlementCardBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run button, image, then text. id keeps the one last tried, so the error reports
    // the first view missing in that order.
    missingId: {
      id = R.id.btn_get_instant_settlement;
      // The found view must be a MaterialButton. Another view type under this id throws
      // ClassCastException at this assignment.
      MaterialButton btnGetInstantSettlement = ViewBindings.findChildViewById(rootView, id);
      if (btnGetInstantSettlement == null) {
        break missingId;
      }

      id = R.id.iv_instant_settlement;
      ImageView ivInstantSettlement = ViewBindings.findChildViewById(rootView, id);
      if (ivInstantSettlement == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The root must be a MaterialCardView, or this cast throws ClassCastException.
      return new ItemInstantSettlementCardBinding((MaterialCardView) rootView,
          btnGetInstantSettlement, ivInstantSettlement, tvText);
    }
    // This is reached only through break missingId. id names the view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
