/*
 * Binds the kyc_page_input_pin layout: a LinearLayoutCompat root with two nested
 * LinearLayoutCompats, an ImageView and four TextViews. inflate builds the tree and calls bind.
 * bind resolves the seven children by id one after another and constructs the binding only after
 * every lookup succeeds.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class KycPageInputPinBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat linSignIn;

  @NonNull
  public final LinearLayoutCompat llInfo;

  @NonNull
  public final ImageView tvCreatePin;

  @NonNull
  public final TextView tvDescriptionPin;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvResend;

  private KycPageInputPinBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat linSignIn, @NonNull LinearLayoutCompat llInfo,
      @NonNull ImageView tvCreatePin, @NonNull TextView tvDescriptionPin,
      @NonNull TextView tvEmail, @NonNull TextView tvRegister, @NonNull TextView tvResend) {
    this.rootView = rootView;
    this.linSignIn = linSignIn;
    this.llInfo = llInfo;
    this.tvCreatePin = tvCreatePin;
    this.tvDescriptionPin = tvDescriptionPin;
    this.tvEmail = tvEmail;
    this.tvRegister = tvRegister;
    this.tvResend = tvResend;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static KycPageInputPinBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root comes back detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KycPageInputPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent only contributes layout params. The explicit addView
    // handles attaching and needs parent to be non-null in that case.
    View root = inflater.inflate(R.layout.kyc_page_input_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KycPageInputPinBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Seven children are checked in field order. The first null result stops the search, so only
    // one missing id is ever reported.
    missingId: {
      // linSignIn is checked before llInfo, so a layout missing both reports linSignIn.
      id = R.id.linSignIn;
      LinearLayoutCompat linSignIn = ViewBindings.findChildViewById(rootView, id);
      if (linSignIn == null) {
        break missingId;
      }

      id = R.id.llInfo;
      LinearLayoutCompat llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      // As in the other KYC pin pages, tvCreatePin resolves to an ImageView.
      id = R.id.tvCreatePin;
      ImageView tvCreatePin = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatePin == null) {
        break missingId;
      }

      id = R.id.tvDescriptionPin;
      TextView tvDescriptionPin = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionPin == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvRegister;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tvResend;
      TextView tvResend = ViewBindings.findChildViewById(rootView, id);
      if (tvResend == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat. A layout whose top element is another type throws
      // ClassCastException here even with all children present.
      return new KycPageInputPinBinding((LinearLayoutCompat) rootView, linSignIn, llInfo,
          tvCreatePin, tvDescriptionPin, tvEmail, tvRegister, tvResend);
    }
    // The failed id is turned into its resource name, e.g. co.renmeto.traction:id/tvRegister, and
    // placed in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
