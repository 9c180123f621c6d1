/*
 * Gives typed access to the fragment_employee_created_success layout: a LinearLayoutCompat root
 * holding a MaterialButton and a TextView. inflate passes the new root to bind. bind finds both
 * children by id, in order, and throws a NullPointerException naming the first one it cannot find.
 * It then returns a holder whose fields are final.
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

public final class FragmentEmployeeCreatedSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton btnAddAnotherUser;

  @NonNull
  public final TextView textMesageWithName;

  /**
   * The constructor is private; bind is the only place that creates an instance.
   */
  private FragmentEmployeeCreatedSuccessBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton btnAddAnotherUser, @NonNull TextView textMesageWithName) {
    this.rootView = rootView;
    this.btnAddAnotherUser = btnAddAnotherUser;
    this.textMesageWithName = textMesageWithName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmployeeCreatedSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmployeeCreatedSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root rather than the parent.
    // addView does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_employee_created_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmployeeCreatedSuccessBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the view currently being looked up. If btnAddAnotherUser is found but
    // textMesageWithName is not, the break leaves id on textMesageWithName, and its resource name
    // appears in the exception.
    missingId: {
      id = R.id.btnAddAnotherUser;
      MaterialButton btnAddAnotherUser = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAnotherUser == null) {
        break missingId;
      }

      id = R.id.textMesageWithName;
      TextView textMesageWithName = ViewBindings.findChildViewById(rootView, id);
      if (textMesageWithName == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException.
      return new FragmentEmployeeCreatedSuccessBinding((LinearLayoutCompat) rootView,
          btnAddAnotherUser, textMesageWithName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
