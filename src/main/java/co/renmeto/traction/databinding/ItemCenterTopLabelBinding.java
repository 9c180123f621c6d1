/*
 * Wraps the item_center_top_label layout, a LinearLayoutCompat, in typed fields for a
 * copy-to-clipboard icon, a title and text pair, and two nested LinearLayoutCompat groups,
 * llOpenCatalog and llShareCatalog. inflate builds the tree and passes its root to bind. bind
 * looks up five children by id in a fixed order and constructs the holder only when every one is
 * found. Otherwise bind throws a NullPointerException whose message names the first missing id.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class ItemCenterTopLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivCopyClipboard;

  @NonNull
  public final TextView labelInfoText;

  @NonNull
  public final TextView labelInfoTitle;

  @NonNull
  public final LinearLayoutCompat llOpenCatalog;

  @NonNull
  public final LinearLayoutCompat llShareCatalog;

  private ItemCenterTopLabelBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivCopyClipboard, @NonNull TextView labelInfoText,
      @NonNull TextView labelInfoTitle, @NonNull LinearLayoutCompat llOpenCatalog,
      @NonNull LinearLayoutCompat llShareCatalog) {
    this.rootView = rootView;
    this.ivCopyClipboard = ivCopyClipboard;
    this.labelInfoText = labelInfoText;
    this.labelInfoTitle = labelInfoTitle;
    this.llOpenCatalog = llOpenCatalog;
    this.llShareCatalog = llShareCatalog;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCenterTopLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach returns the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCenterTopLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the root itself is returned. The explicit addView attaches it when
    // asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_center_top_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCenterTopLabelBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still
    // holding the id that failed.
    missingId: {
      id = R.id.iv_copy_clipboard;
      // findChildViewById searches below rootView and returns null when nothing has the id, rather
      // than throwing.
      ImageView ivCopyClipboard = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyClipboard == null) {
        break missingId;
      }

      id = R.id.label_info_text;
      TextView labelInfoText = ViewBindings.findChildViewById(rootView, id);
      if (labelInfoText == null) {
        break missingId;
      }

      id = R.id.label_info_title;
      TextView labelInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelInfoTitle == null) {
        break missingId;
      }

      id = R.id.ll_open_catalog;
      // Both nested groups are bound by id; getRoot returns the outer layout, which is a different
      // object from either.
      LinearLayoutCompat llOpenCatalog = ViewBindings.findChildViewById(rootView, id);
      if (llOpenCatalog == null) {
        break missingId;
      }

      id = R.id.ll_share_catalog;
      LinearLayoutCompat llShareCatalog = ViewBindings.findChildViewById(rootView, id);
      if (llShareCatalog == null) {
        break missingId;
      }

      // The root cast to LinearLayoutCompat happens only after all five lookups succeed.
      return new ItemCenterTopLabelBinding((LinearLayoutCompat) rootView, ivCopyClipboard,
          labelInfoText, labelInfoTitle, llOpenCatalog, llShareCatalog);
    }
    // For example, if label_info_title is missing, the earlier two lookups succeed, id is left at
    // R.id.label_info_title, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
