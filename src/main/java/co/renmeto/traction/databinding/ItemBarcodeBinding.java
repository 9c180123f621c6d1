/*
 * Binds the item_barcode layout, a ConstraintLayout that holds an AppCompatImageView and an
 * EditText exposed as imageView3 and itemField. Callers inflate through either overload or wrap an
 * existing view with bind. Both paths finish in bind, which finds the two children before
 * constructing the binding.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class ItemBarcodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageView3;

  @NonNull
  public final EditText itemField;

  /**
   * Only reached from bind, after both lookups have succeeded.
   */
  private ItemBarcodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageView3, @NonNull EditText itemField) {
    this.rootView = rootView;
    this.imageView3 = imageView3;
    this.itemField = itemField;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the parent, if given, only supplies layout parameters. When
    // attachToParent is true, parent must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.item_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBarcodeBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // imageView3 is looked up before itemField, so when both are missing the error names
    // imageView3.
    missingId: {
      id = R.id.imageView3;
      AppCompatImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.itemField;
      EditText itemField = ViewBindings.findChildViewById(rootView, id);
      if (itemField == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ItemBarcodeBinding((ConstraintLayout) rootView, imageView3, itemField);
    }
    // At this point id holds the failed lookup's id. It is converted to its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
