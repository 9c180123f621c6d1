/*
 * Wraps the page_create_pin layout, which has a LinearLayoutCompat root, in a typed holder of its
 * cancel button, info container and two text views. Both inflate overloads end in bind. bind looks
 * up the four children in a fixed order and returns the holder only when all of them exist;
 * otherwise it throws with the id of the first one that is absent.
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

public final class PageCreatePinBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton btnCancelField;

  @NonNull
  public final LinearLayoutCompat llInfo;

  @NonNull
  public final TextView tvCreatePin;

  @NonNull
  public final TextView tvDescriptionPin;

  private PageCreatePinBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton btnCancelField, @NonNull LinearLayoutCompat llInfo,
      @NonNull TextView tvCreatePin, @NonNull TextView tvDescriptionPin) {
    this.rootView = rootView;
    this.btnCancelField = btnCancelField;
    this.llInfo = llInfo;
    this.tvCreatePin = tvCreatePin;
    this.tvDescriptionPin = tvDescriptionPin;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PageCreatePinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageCreatePinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.page_create_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageCreatePinBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each lookup stores its id before searching, so a break out of this labeled block leaves id
    // on the first missing view. For example, with both btn_cancel_field and ll_info absent, only
    // btn_cancel_field is reported.
    missingId: {
      id = R.id.btn_cancel_field;
      // findChildViewById searches below rootView, so the root itself never counts as a match. A
      // view with this id but a different class fails the assignment with a ClassCastException
      // instead of taking the missing-id path.
      MaterialButton btnCancelField = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelField == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayoutCompat llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.tv_create_pin;
      TextView tvCreatePin = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatePin == null) {
        break missingId;
      }

      id = R.id.tv_description_pin;
      TextView tvDescriptionPin = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionPin == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast requires the inflated root to be a
      // LinearLayoutCompat.
      return new PageCreatePinBinding((LinearLayoutCompat) rootView, btnCancelField, llInfo,
          tvCreatePin, tvDescriptionPin);
    }
    // The label and this local are both named missingId without conflict, because Java keeps
    // labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
