package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.renmeto.traction.R;

/**
 * The type Item input note binding.
 */
public final class ItemInputNoteBinding implements ViewBinding {
  @NonNull
  private final EditText rootView;

  @NonNull
  public final EditText itemNote;

  /**
   * Both arguments are the same object: the root of this layout is the note field itself.
   */
  private ItemInputNoteBinding(@NonNull EditText rootView, @NonNull EditText itemNote) {
    this.rootView = rootView;
    this.itemNote = itemNote;
  }

  @Override
  @NonNull
  public EditText getRoot() {
    return rootView;
  }

  /**
   * Inflate item input note binding.
   *
   * @param inflater the inflater
   * @return the item input note binding
   */
  @NonNull
  public static ItemInputNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate item input note binding.
   *
   * @param inflater the inflater
   * @param parent   the parent
   * @param attachToParent the attach to parent
   * @return the item input note binding
   */
  @NonNull
  public static ItemInputNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_input_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind item input note binding.
   *
   * @param rootView the root view
   * @return the item input note binding
   */
  @NonNull
  public static ItemInputNoteBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is made. A root that is not an EditText throws ClassCastException here.
    EditText itemNote = (EditText) rootView;

    return new ItemInputNoteBinding((EditText) rootView, itemNote);
  }
}
