/*
 * Wraps the item_multi_spinner_drpdown layout, whose root is itself a single TextView, so binding
 * needs no child lookups and can never report a missing id.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.renmeto.traction.R;

public final class ItemMultiSpinnerDrpdownBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The same object as rootView, offered under this name as well as through getRoot.
   */
  @NonNull
  public final TextView text1;

  private ItemMultiSpinnerDrpdownBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultiSpinnerDrpdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultiSpinnerDrpdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_multi_spinner_drpdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultiSpinnerDrpdownBinding bind(@NonNull View rootView) {
    // Besides a bad cast, this is the only failure bind has: a null root throws
    // NullPointerException with the message "rootView", and a root that is not a TextView throws
    // ClassCastException on the next line.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView text1 = (TextView) rootView;

    return new ItemMultiSpinnerDrpdownBinding((TextView) rootView, text1);
  }
}
