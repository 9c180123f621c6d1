/*
 * Binds the item_amount_rounded_corner layout, a ConstraintLayout that holds a single EditText
 * exposed as etField. Both inflate overloads build the view tree and pass it to bind, which
 * performs the one lookup and constructs the binding.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class ItemAmountRoundedCornerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etField;

  private ItemAmountRoundedCornerBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etField) {
    this.rootView = rootView;
    this.etField = etField;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAmountRoundedCornerBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAmountRoundedCornerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added with addView only when attachToParent is true, and that case needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_amount_rounded_corner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAmountRoundedCornerBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // There is only one lookup here, so a break always means etField was absent and id equals
    // R.id.etField.
    missingId: {
      id = R.id.etField;
      EditText etField = ViewBindings.findChildViewById(rootView, id);
      if (etField == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemAmountRoundedCornerBinding((ConstraintLayout) rootView, etField);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception text is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
