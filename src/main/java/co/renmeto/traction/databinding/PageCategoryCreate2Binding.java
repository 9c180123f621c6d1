/*
 * Wraps the page_category_create_2 layout: a ConstraintLayout root with one required child, the
 * FrameLayout flBBtn. inflate builds the tree and passes it to bind. bind finds flBBtn and throws
 * with its resource name if the view is absent; otherwise it constructs the binding.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

/**
 * A view binding class for the page_category_create_2.xml layout file.
 */
public final class PageCategoryCreate2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flBBtn;

  private PageCategoryCreate2Binding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flBBtn) {
    this.rootView = rootView;
    this.flBBtn = flBBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageCategoryCreate2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and the caller must add it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageCategoryCreate2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. Attaching happens by hand below, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.page_category_create_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageCategoryCreate2Binding bind(@NonNull View rootView) {
    int id;
    // id is set before the lookup, so after the break it still holds flBBtn's ID for the message
    // below.
    missingId: {
      id = R.id.flBBtn;
      // Searches beneath rootView only; a root view carrying that ID would not count.
      FrameLayout flBBtn = ViewBindings.findChildViewById(rootView, id);
      if (flBBtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new PageCategoryCreate2Binding((ConstraintLayout) rootView, flBBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
