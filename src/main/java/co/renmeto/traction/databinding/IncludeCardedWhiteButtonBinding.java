/*
 * Binds the carded white button layout: a MaterialCardView root holding one MaterialButton. bind
 * looks up the button by id and exposes the root twice, once through getRoot and once as
 * clCardedButton, which are the same object. If the button is absent, construction fails with a
 * NullPointerException naming the button's id.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class IncludeCardedWhiteButtonBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnChargeOnly;

  /**
   * Same object as rootView. It is taken from the root instead of being looked up, so it has no
   * missing-id case.
   */
  @NonNull
  public final MaterialCardView clCardedButton;

  private IncludeCardedWhiteButtonBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnChargeOnly, @NonNull MaterialCardView clCardedButton) {
    this.rootView = rootView;
    this.btnChargeOnly = btnChargeOnly;
    this.clCardedButton = clCardedButton;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCardedWhiteButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCardedWhiteButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is the separate addView call below.
    View root = inflater.inflate(R.layout.include_carded_white_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCardedWhiteButtonBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block and is reported below.
    int id;
    missingId: {
      id = R.id.btnChargeOnly;
      MaterialButton btnChargeOnly = ViewBindings.findChildViewById(rootView, id);
      if (btnChargeOnly == null) {
        break missingId;
      }

      // No lookup for this field: casting the root supplies it and also requires the root to be a
      // MaterialCardView.
      MaterialCardView clCardedButton = (MaterialCardView) rootView;

      return new IncludeCardedWhiteButtonBinding((MaterialCardView) rootView, btnChargeOnly,
          clCardedButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
