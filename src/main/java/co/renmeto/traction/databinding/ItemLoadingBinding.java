/*
 * Wraps the loading row layout in typed references: a LinearLayoutCompat root with a progress
 * image and a progress text. Both inflate overloads route into bind. bind looks up the image, then
 * the text, and throws with the name of the first missing one. llProgress is not looked up: it is
 * the cast root, so it and getRoot return the same object.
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

public final class ItemLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * ivProgress and tvProgress are the only children that bind checks; if either is missing, no
   * binding is returned.
   */
  @NonNull
  public final ImageView ivProgress;

  /**
   * This field refers to the same object as rootView, not a separate nested layout.
   */
  @NonNull
  public final LinearLayoutCompat llProgress;

  @NonNull
  public final TextView tvProgress;

  /**
   * The constructor is private, so instances come only from bind, with every argument already
   * non-null.
   */
  private ItemLoadingBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView ivProgress,
      @NonNull LinearLayoutCompat llProgress, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.ivProgress = ivProgress;
    this.llProgress = llProgress;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent overload drops the root's layout_ attributes, because no container exists to
    // create LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is deferred so that attachToParent can decide; when it is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.item_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoadingBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id and throw.
    int id;
    missingId: {
      id = R.id.iv_progress;
      ImageView ivProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivProgress == null) {
        break missingId;
      }

      // The root stands in for llProgress, so no lookup or null check is needed and id keeps the
      // value R.id.iv_progress.
      LinearLayoutCompat llProgress = (LinearLayoutCompat) rootView;

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      return new ItemLoadingBinding((LinearLayoutCompat) rootView, ivProgress, llProgress,
          tvProgress);
    }
    // At this point id names the child whose lookup returned null, for example "id/tv_progress"
    // when only the text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
