/*
 * Gives typed access to the page_home_wallets layout, holding one BasicTractionCard under a
 * FrameLayout root. inflate builds the tree and passes its root to bind, which returns the binding
 * or throws when bt_card is not found.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;
import co.renmeto.traction.customviews.BasicTractionCard;

public final class PageHomeWalletsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BasicTractionCard btCard;

  private PageHomeWalletsBinding(@NonNull FrameLayout rootView, @NonNull BasicTractionCard btCard) {
    this.rootView = rootView;
    this.btCard = btCard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageHomeWalletsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageHomeWalletsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflated layout root, not parent, reaches bind. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.page_home_wallets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageHomeWalletsBinding bind(@NonNull View rootView) {
    int id = R.id.bt_card;
    BasicTractionCard btCard = ViewBindings.findChildViewById(rootView, id);
    // No binding is returned with a null card; the exception names the missing id instead.
    if (btCard == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires a FrameLayout root.
    return new PageHomeWalletsBinding((FrameLayout) rootView, btCard);
  }
}
