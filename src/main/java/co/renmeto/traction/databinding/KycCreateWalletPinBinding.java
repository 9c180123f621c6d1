/*
 * Binds the kyc_create_wallet_pin layout, rooted in a LinearLayoutCompat, to an action button, a
 * nested LinearLayoutCompat and four TextViews. inflate produces the view tree and bind resolves
 * each child by id in a fixed order. The constructor only runs once all six are found, so no
 * public field is ever null.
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

import com.google.android.material.button.MaterialButton;

public final class KycCreateWalletPinBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton btnAction;

  @NonNull
  public final LinearLayoutCompat llInfo;

  @NonNull
  public final TextView tvCreatePin;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvEnterPin;

  @NonNull
  public final TextView tvSkip;

  private KycCreateWalletPinBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton btnAction, @NonNull LinearLayoutCompat llInfo,
      @NonNull TextView tvCreatePin, @NonNull TextView tvDescription, @NonNull TextView tvEnterPin,
      @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.llInfo = llInfo;
    this.tvCreatePin = tvCreatePin;
    this.tvDescription = tvDescription;
    this.tvEnterPin = tvEnterPin;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static KycCreateWalletPinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KycCreateWalletPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent still provides
    // layout params. The manual addView then attaches only on request, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.kyc_create_wallet_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KycCreateWalletPinBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Order matters for error reporting: btnAction is checked first and tvSkip last. If btnAction
    // and tvSkip were both missing, the exception would name btnAction.
    missingId: {
      id = R.id.btnAction;
      MaterialButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      // llInfo is a child found by id and is a different object from the root, even though both
      // are LinearLayoutCompat.
      id = R.id.llInfo;
      LinearLayoutCompat llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.tvCreatePin;
      TextView tvCreatePin = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatePin == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvEnterPin;
      TextView tvEnterPin = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterPin == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayoutCompat; any other type
      // throws ClassCastException.
      return new KycCreateWalletPinBinding((LinearLayoutCompat) rootView, btnAction, llInfo,
          tvCreatePin, tvDescription, tvEnterPin, tvSkip);
    }
    // getResourceName maps the failed id to text like co.renmeto.traction:id/tvEnterPin for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
