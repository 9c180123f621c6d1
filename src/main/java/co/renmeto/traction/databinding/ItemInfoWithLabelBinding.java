/*
 * Binds the item_info_with_label layout: a LinearLayoutCompat root holding two TextViews. inflate
 * creates the tree and passes its root to bind. bind finds both texts by id and builds the
 * binding, or throws a NullPointerException naming the first id it could not find.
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

public final class ItemInfoWithLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView labelInfo;

  @NonNull
  public final TextView labelInfoTitle;

  private ItemInfoWithLabelBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView labelInfo, @NonNull TextView labelInfoTitle) {
    this.rootView = rootView;
    this.labelInfo = labelInfo;
    this.labelInfoTitle = labelInfoTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoWithLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoWithLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params; addView attaches the root,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_info_with_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoWithLabelBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so the first missing one can be reported.
    int id;
    missingId: {
      // label_info is checked before label_info_title, so if both are absent the message names
      // label_info.
      id = R.id.label_info;
      // The lookup searches rootView's descendants, not rootView itself, so the root cannot carry
      // this id.
      TextView labelInfo = ViewBindings.findChildViewById(rootView, id);
      if (labelInfo == null) {
        break missingId;
      }

      id = R.id.label_info_title;
      TextView labelInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelInfoTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayoutCompat; any other root type raises
      // a ClassCastException here.
      return new ItemInfoWithLabelBinding((LinearLayoutCompat) rootView, labelInfo, labelInfoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the full resource name that getResourceName returns
    // for the failing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
