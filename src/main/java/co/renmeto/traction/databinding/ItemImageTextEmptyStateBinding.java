/*
 * Wraps the item_image_text_empty_state layout: a LinearLayoutCompat root with an
 * AppCompatImageView and a TextView. inflate builds the tree and passes its root to bind. bind
 * looks up the image and the text by id and fails with a NullPointerException naming the first
 * absent one. llEmptyState is not searched for: it is the root view, so llEmptyState and getRoot()
 * refer to the same object.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class ItemImageTextEmptyStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivEmptyState;

  @NonNull
  public final LinearLayoutCompat llEmptyState;

  @NonNull
  public final TextView tvEmptyState;

  private ItemImageTextEmptyStateBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivEmptyState, @NonNull LinearLayoutCompat llEmptyState,
      @NonNull TextView tvEmptyState) {
    this.rootView = rootView;
    this.ivEmptyState = ivEmptyState;
    this.llEmptyState = llEmptyState;
    this.tvEmptyState = tvEmptyState;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageTextEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageTextEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets a non-null parent set layout params without adding the root; addView
    // then attaches it, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_image_text_empty_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageTextEmptyStateBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so the first missing one can be reported.
    int id;
    missingId: {
      id = R.id.iv_empty_state;
      AppCompatImageView ivEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyState == null) {
        break missingId;
      }

      // llEmptyState is taken by casting the root, not by a child search, so it needs no
      // missing-id check; the cast needs the root to be a LinearLayoutCompat.
      LinearLayoutCompat llEmptyState = (LinearLayoutCompat) rootView;

      id = R.id.tv_empty_state;
      // If the image is found but this text is absent, id now holds tv_empty_state, so the
      // exception names the text view.
      TextView tvEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyState == null) {
        break missingId;
      }

      // The root is cast again here; both references end up as the same LinearLayoutCompat
      // instance.
      return new ItemImageTextEmptyStateBinding((LinearLayoutCompat) rootView, ivEmptyState,
          llEmptyState, tvEmptyState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
