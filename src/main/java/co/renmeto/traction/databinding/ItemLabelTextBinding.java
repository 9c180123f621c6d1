/*
 * Wraps the item_label_text layout, a LinearLayoutCompat holding two TextViews. inflate builds the
 * view and bind finds both TextViews by ID before constructing the binding. A missing view ends in
 * a NullPointerException, so no instance is created.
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

public final class ItemLabelTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvLabelText;

  @NonNull
  public final TextView tvLabelTitle;

  private ItemLabelTextBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView tvLabelText, @NonNull TextView tvLabelTitle) {
    this.rootView = rootView;
    this.tvLabelText = tvLabelText;
    this.tvLabelTitle = tvLabelTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLabelTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLabelTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's root; adding to parent is a
    // separate step.
    View root = inflater.inflate(R.layout.item_label_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLabelTextBinding bind(@NonNull View rootView) {
    int id;
    // tv_label_text is looked up before tv_label_title. If both are missing, the message names
    // tv_label_text, because the block stops at the first failure.
    missingId: {
      id = R.id.tv_label_text;
      TextView tvLabelText = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelText == null) {
        break missingId;
      }

      id = R.id.tv_label_title;
      TextView tvLabelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTitle == null) {
        break missingId;
      }

      return new ItemLabelTextBinding((LinearLayoutCompat) rootView, tvLabelText, tvLabelTitle);
    }
    // Runs only after a break, with id holding the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
