/*
 * Binds the item_info_with_label_right layout: a LinearLayoutCompat root with a TextView label and
 * an EditText input. inflate creates the tree and passes its root to bind. bind finds both
 * children by id and builds the binding, or throws a NullPointerException naming the first id it
 * could not find.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class ItemInfoWithLabelRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final EditText labelInput;

  private ItemInfoWithLabelRightBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView label, @NonNull EditText labelInput) {
    this.rootView = rootView;
    this.label = label;
    this.labelInput = labelInput;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoWithLabelRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoWithLabelRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a non-null parent only sets layout params; addView attaches the
    // root, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_info_with_label_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoWithLabelRightBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so the first missing one can be reported.
    int id;
    missingId: {
      // label is checked first, so with label and label_input both absent the message names label.
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.label_input;
      // If the view with label_input is not an EditText, the assignment throws a
      // ClassCastException instead of reaching the missing-id path.
      EditText labelInput = ViewBindings.findChildViewById(rootView, id);
      if (labelInput == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayoutCompat.
      return new ItemInfoWithLabelRightBinding((LinearLayoutCompat) rootView, label, labelInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the resource name of whichever id last failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
