/*
 * Wraps the item_input layout: a LinearLayoutCompat root holding a Material TextInputEditText and
 * a TextInputLayout. inflate builds the tree and passes its root to bind. bind finds the two
 * Material views by id and throws a NullPointerException naming the first absent one.
 * itemViewLayout is not looked up: it is the root itself, so itemViewLayout and getRoot() return
 * the same object.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ItemInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextInputEditText itemField;

  @NonNull
  public final TextInputLayout itemFieldHint;

  @NonNull
  public final LinearLayoutCompat itemViewLayout;

  private ItemInputBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextInputEditText itemField, @NonNull TextInputLayout itemFieldHint,
      @NonNull LinearLayoutCompat itemViewLayout) {
    this.rootView = rootView;
    this.itemField = itemField;
    this.itemFieldHint = itemFieldHint;
    this.itemViewLayout = itemViewLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInputBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no layout params from a container and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; a non-null parent only supplies layout params, and addView
    // attaches the root, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInputBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so the first missing one can be reported.
    int id;
    missingId: {
      // item_field is checked before item_field_hint, so if both are absent the message names
      // item_field.
      id = R.id.item_field;
      TextInputEditText itemField = ViewBindings.findChildViewById(rootView, id);
      if (itemField == null) {
        break missingId;
      }

      id = R.id.item_field_hint;
      TextInputLayout itemFieldHint = ViewBindings.findChildViewById(rootView, id);
      if (itemFieldHint == null) {
        break missingId;
      }

      // itemViewLayout comes from casting the root, not from a child search, so it has no
      // missing-id check; the cast needs a LinearLayoutCompat root.
      LinearLayoutCompat itemViewLayout = (LinearLayoutCompat) rootView;

      return new ItemInputBinding((LinearLayoutCompat) rootView, itemField, itemFieldHint,
          itemViewLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
