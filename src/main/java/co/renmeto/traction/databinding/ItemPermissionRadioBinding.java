/*
 * Binds R.layout.item_permission_radio: a LinearLayoutCompat root holding a MaterialCheckBox with
 * the item_permission ID and a TextView with the tvTitle ID. inflate creates the views and passes
 * the root to bind, which checks the checkbox first and the title second and builds the binding
 * only when both exist. This layout uses the same checkbox ID as ItemPermissionBinding and adds
 * the title view.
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

import com.google.android.material.checkbox.MaterialCheckBox;

public final class ItemPermissionRadioBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialCheckBox itemPermission;

  /**
   * The title view, looked up after the checkbox.
   */
  @NonNull
  public final TextView tvTitle;

  private ItemPermissionRadioBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialCheckBox itemPermission, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.itemPermission = itemPermission;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPermissionRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPermissionRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the root itself because attachToRoot is false; attaching is left to the
    // step below.
    View root = inflater.inflate(R.layout.item_permission_radio, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPermissionRadioBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // If the checkbox is missing, id stays R.id.item_permission and the title is never searched;
    // if only the title is missing, id is R.id.tvTitle.
    missingId: {
      id = R.id.item_permission;
      MaterialCheckBox itemPermission = ViewBindings.findChildViewById(rootView, id);
      if (itemPermission == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast runs after both lookups; a root of another type throws ClassCastException.
      return new ItemPermissionRadioBinding((LinearLayoutCompat) rootView, itemPermission, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
