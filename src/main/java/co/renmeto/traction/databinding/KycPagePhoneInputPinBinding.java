/*
 * Binds the kyc_page_phone_input_pin layout: a LinearLayoutCompat root holding a nested
 * LinearLayoutCompat, an ImageView and three TextViews. inflate produces the view tree and
 * delegates to bind, which finds the five children by id in order. bind either returns a complete
 * binding or throws naming the first child that was absent.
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

public final class KycPagePhoneInputPinBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llInfo;

  @NonNull
  public final ImageView tvCreatePin;

  @NonNull
  public final TextView tvDescriptionPin;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvResend;

  private KycPagePhoneInputPinBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llInfo, @NonNull ImageView tvCreatePin,
      @NonNull TextView tvDescriptionPin, @NonNull TextView tvEmail, @NonNull TextView tvResend) {
    this.rootView = rootView;
    this.llInfo = llInfo;
    this.tvCreatePin = tvCreatePin;
    this.tvDescriptionPin = tvDescriptionPin;
    this.tvEmail = tvEmail;
    this.tvResend = tvResend;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static KycPagePhoneInputPinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KycPagePhoneInputPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so a non-null parent only shapes layout params. addView
    // below attaches only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.kyc_page_phone_input_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KycPagePhoneInputPinBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Five lookups run from llInfo to tvResend. If tvDescriptionPin and tvResend were both
    // missing, only tvDescriptionPin would be named.
    missingId: {
      id = R.id.llInfo;
      LinearLayoutCompat llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      // tvCreatePin is bound as an ImageView, so the view under this id must be an ImageView or
      // the assignment throws ClassCastException.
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

      id = R.id.tvResend;
      TextView tvResend = ViewBindings.findChildViewById(rootView, id);
      if (tvResend == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The root itself must be a LinearLayoutCompat
      // for the cast to succeed.
      return new KycPagePhoneInputPinBinding((LinearLayoutCompat) rootView, llInfo, tvCreatePin,
          tvDescriptionPin, tvEmail, tvResend);
    }
    // The message uses the readable resource name of the failed id, such as
    // co.renmeto.traction:id/llInfo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
