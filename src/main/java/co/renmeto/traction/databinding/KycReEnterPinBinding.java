/*
 * Holds typed references to the views of the kyc_re_enter_pin layout, so callers use fields
 * instead of repeated id lookups. Both inflate methods inflate that layout and end in bind, and
 * bind can also wrap a root that was already inflated. bind looks up five children by id in a
 * fixed order and builds the instance only when every one is found; otherwise it throws a
 * NullPointerException that names the missing id. The root is cast to LinearLayoutCompat, so the
 * layout's root must be that type.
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

public final class KycReEnterPinBinding implements ViewBinding {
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

  private KycReEnterPinBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton btnAction, @NonNull LinearLayoutCompat llInfo,
      @NonNull TextView tvCreatePin, @NonNull TextView tvDescription, @NonNull TextView tvEnterPin) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.llInfo = llInfo;
    this.tvCreatePin = tvCreatePin;
    this.tvDescription = tvDescription;
    this.tvEnterPin = tvEnterPin;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static KycReEnterPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KycReEnterPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can give the root layout
    // params that suit the parent without adding it. Adding happens below only on request, so a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.kyc_re_enter_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KycReEnterPinBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup and is not changed by the break. After the block it holds the
    // first id that was not found. For example, if btnAction and llInfo exist but tvCreatePin does
    // not, the message ends in tvCreatePin's resource name.
    missingId: {
      id = R.id.btnAction;
      MaterialButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.ll_info;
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

      return new KycReEnterPinBinding((LinearLayoutCompat) rootView, btnAction, llInfo, tvCreatePin,
          tvDescription, tvEnterPin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
