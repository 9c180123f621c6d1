/*
 * Holds the two EditText fields of the item_dual_input_field layout together with its
 * LinearLayoutCompat root. Both inflate overloads end in bind, which requires field2 and fieldOne
 * to be present. If either is absent, bind throws a NullPointerException naming the missing id.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class ItemDualInputFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final EditText field2;

  @NonNull
  public final EditText fieldOne;

  /**
   * Private; instances come only from bind, after both fields have been found.
   */
  private ItemDualInputFieldBinding(@NonNull LinearLayoutCompat rootView, @NonNull EditText field2,
      @NonNull EditText fieldOne) {
    this.rootView = rootView;
    this.field2 = field2;
    this.fieldOne = fieldOne;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDualInputFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDualInputFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since the view is added to it after
    // inflation.
    View root = inflater.inflate(R.layout.item_dual_input_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDualInputFieldBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // field2 is checked first, so if both fields are missing the error names field2.
      id = R.id.field2;
      EditText field2 = ViewBindings.findChildViewById(rootView, id);
      if (field2 == null) {
        break missingId;
      }

      id = R.id.fieldOne;
      EditText fieldOne = ViewBindings.findChildViewById(rootView, id);
      if (fieldOne == null) {
        break missingId;
      }

      // Casting the root to LinearLayoutCompat fails with ClassCastException if the layout's root
      // type differs.
      return new ItemDualInputFieldBinding((LinearLayoutCompat) rootView, field2, fieldOne);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
