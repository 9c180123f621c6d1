/*
 * Binds a layout whose LinearLayoutCompat root holds one MaterialCheckBox. inflate builds
 * R.layout.item_permission and passes the root to bind, which looks up the item_permission ID and
 * constructs the binding only if it is found. When it is absent, the thrown message names
 * item_permission, the only ID checked.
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

public final class ItemPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The one child held; its ID is item_permission.
   */
  @NonNull
  public final MaterialCheckBox itemPermission;

  private ItemPermissionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialCheckBox itemPermission) {
    this.rootView = rootView;
    this.itemPermission = itemPermission;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is the layout root; a parent only supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.item_permission, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPermissionBinding bind(@NonNull View rootView) {
    // Looks up the required child view; a missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.item_permission;
      MaterialCheckBox itemPermission = ViewBindings.findChildViewById(rootView, id);
      if (itemPermission == null) {
        break missingId;
      }

      // Casting a root that is not a LinearLayoutCompat throws ClassCastException.
      return new ItemPermissionBinding((LinearLayoutCompat) rootView, itemPermission);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
