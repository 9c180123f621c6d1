/*
 * Wraps the item_radio_group layout, whose only bound child is a MaterialCheckBox, despite the
 * layout's name. inflate produces the view tree and bind resolves the check box by id, throwing if
 * it is absent. The resulting object exposes that check box and the LinearLayoutCompat root.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

import com.google.android.material.checkbox.MaterialCheckBox;

public final class ItemRadioGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialCheckBox cbRadioGroup;

  private ItemRadioGroupBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialCheckBox cbRadioGroup) {
    this.rootView = rootView;
    this.cbRadioGroup = cbRadioGroup;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRadioGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRadioGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent goes to the inflater as false so the call returns the inflated root itself.
    // Attaching is then done manually, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_radio_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRadioGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, id can only be cb_radio_group when the error path runs.
      id = R.id.cb_radio_group;
      MaterialCheckBox cbRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (cbRadioGroup == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat or this cast throws ClassCastException.
      return new ItemRadioGroupBinding((LinearLayoutCompat) rootView, cbRadioGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view's resource name goes into the NullPointerException message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
