/*
 * Binds the item_empty_state layout, a LinearLayoutCompat root holding an AppCompatImageView and a
 * TextView. inflate builds the views and passes the root to bind. bind resolves ivEmptyState and
 * then tvEmptyStateText, and returns a binding with both or throws NullPointerException naming the
 * first id not found.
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

public final class ItemEmptyStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivEmptyState;

  @NonNull
  public final TextView tvEmptyStateText;

  private ItemEmptyStateBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivEmptyState, @NonNull TextView tvEmptyStateText) {
    this.rootView = rootView;
    this.ivEmptyState = ivEmptyState;
    this.tvEmptyStateText = tvEmptyStateText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no container layout params and the caller must add
   * it to a hierarchy itself.
   */
  @NonNull
  public static ItemEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The separate addView keeps the inflater's return value the layout root, which bind needs.
   * Passing true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static ItemEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_empty_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyStateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivEmptyState;
      AppCompatImageView ivEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyState == null) {
        break missingId;
      }

      id = R.id.tvEmptyStateText;
      TextView tvEmptyStateText = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyStateText == null) {
        break missingId;
      }

      // A root of any type other than LinearLayoutCompat throws ClassCastException here.
      return new ItemEmptyStateBinding((LinearLayoutCompat) rootView, ivEmptyState,
          tvEmptyStateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
