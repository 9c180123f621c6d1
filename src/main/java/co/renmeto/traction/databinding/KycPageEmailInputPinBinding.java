/*
 * Binds the kyc_page_email_input_pin layout: a LinearLayoutCompat root holding a button, a nested
 * LinearLayoutCompat, an ImageView and three TextViews. inflate creates the tree and hands the
 * root to bind. bind resolves the six children by id in field order and either builds the binding
 * or throws for the first one it cannot find.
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

import com.google.android.material.button.MaterialButton;

public final class KycPageEmailInputPinBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton btnAction;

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

  private KycPageEmailInputPinBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton btnAction, @NonNull LinearLayoutCompat llInfo,
      @NonNull ImageView tvCreatePin, @NonNull TextView tvDescriptionPin,
      @NonNull TextView tvEmail, @NonNull TextView tvResend) {
    this.rootView = rootView;
    this.btnAction = btnAction;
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
  public static KycPageEmailInputPinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and therefore no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KycPageEmailInputPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. parent, if present, only supplies layout params, and the
    // addView below does the attaching, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.kyc_page_email_input_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KycPageEmailInputPinBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Six lookups run from btnAction to tvResend. As an example, with llInfo and tvEmail both
    // missing, the search ends at llInfo and reports it alone.
    missingId: {
      id = R.id.btnAction;
      MaterialButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.llInfo;
      LinearLayoutCompat llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      // tvCreatePin is typed as an ImageView here, not a TextView. A view of an incompatible type
      // under that id would fail with ClassCastException on assignment rather than reach the
      // missing-view path.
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

      // All six children were found non-null, and the root must be a LinearLayoutCompat for this
      // cast to succeed.
      return new KycPageEmailInputPinBinding((LinearLayoutCompat) rootView, btnAction, llInfo,
          tvCreatePin, tvDescriptionPin, tvEmail, tvResend);
    }
    // The message carries the resource name of the failed id, for example
    // co.renmeto.traction:id/tvResend.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
