/*
 * Binds a layout with one outlined text field under a LinearLayout root: a TextInputEditText held
 * as outlineInput and a TextInputLayout held as textImput. inflate builds
 * R.layout.item_outline_input and defers to bind. bind looks up outline_input first and text_imput
 * second, so when both are absent the error names outline_input, and it creates a binding only
 * once both are found.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ItemOutlineInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText outlineInput;

  /**
   * The TextInputLayout found under the text_imput ID; the editable field is the separately
   * looked-up outlineInput.
   */
  @NonNull
  public final TextInputLayout textImput;

  private ItemOutlineInputBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText outlineInput, @NonNull TextInputLayout textImput) {
    this.rootView = rootView;
    this.outlineInput = outlineInput;
    this.textImput = textImput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOutlineInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOutlineInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root; attaching, if
    // requested, happens below.
    View root = inflater.inflate(R.layout.item_outline_input, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOutlineInputBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.outline_input;
      TextInputEditText outlineInput = ViewBindings.findChildViewById(rootView, id);
      if (outlineInput == null) {
        break missingId;
      }

      id = R.id.text_imput;
      TextInputLayout textImput = ViewBindings.findChildViewById(rootView, id);
      if (textImput == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a LinearLayout throws ClassCastException
      // even after both children were found.
      return new ItemOutlineInputBinding((LinearLayout) rootView, outlineInput, textImput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
