/*
 * Wraps the item_checkable_button layout, a FrameLayout holding one checked text view, in a typed
 * field. inflate builds the tree and bind finds that single child by id, throwing if it is absent.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class ItemCheckableButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatCheckedTextView employeeStatus;

  private ItemCheckableButtonBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatCheckedTextView employeeStatus) {
    this.rootView = rootView;
    this.employeeStatus = employeeStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckableButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckableButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the FrameLayout itself is returned. addView attaches it on request and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_checkable_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckableButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so any failure reported below always names employee_status.
      id = R.id.employee_status;
      AppCompatCheckedTextView employeeStatus = ViewBindings.findChildViewById(rootView, id);
      if (employeeStatus == null) {
        break missingId;
      }

      // The root cast to FrameLayout runs only after the child lookup succeeds.
      return new ItemCheckableButtonBinding((FrameLayout) rootView, employeeStatus);
    }
    // getResourceName gives the id's package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
