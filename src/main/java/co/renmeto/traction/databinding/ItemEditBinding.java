/*
 * Binds the item_edit layout, a FrameLayout root holding one EditText, itemField. inflate builds
 * the tree and calls bind. bind looks up the EditText by id and returns a binding over it, or
 * throws NullPointerException naming that id.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class ItemEditBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText itemField;

  private ItemEditBinding(@NonNull FrameLayout rootView, @NonNull EditText itemField) {
    this.rootView = rootView;
    this.itemField = itemField;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is added to parent after inflation, so root is the FrameLayout that bind needs.
   * attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ItemEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditBinding bind(@NonNull View rootView) {
    // With only one required view, the failure is raised right at the lookup, and its message
    // names itemField's resource.
    int id = R.id.itemField;
    EditText itemField = ViewBindings.findChildViewById(rootView, id);
    if (itemField == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if rootView is not a FrameLayout.
    return new ItemEditBinding((FrameLayout) rootView, itemField);
  }
}
