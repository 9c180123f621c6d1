/*
 * Gives callers typed handles to the page_complete_your_profile layout: a LinearLayoutCompat root
 * with a TextView actionSave, a Toolbar customerToolbar and a FrameLayout frameContainer. The
 * inflate overloads build the tree and pass it to bind. bind finds the three children in order and
 * either builds the binding or throws naming the first missing one.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

/**
 * A view binding class for the page_complete_your_profile.xml layout file.
 */
public final class PageCompleteYourProfileBinding implements ViewBinding {
  /**
   * Returned by getRoot with the LinearLayoutCompat type, matching the cast in bind.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView actionSave;

  @NonNull
  public final Toolbar customerToolbar;

  @NonNull
  public final FrameLayout frameContainer;

  private PageCompleteYourProfileBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView actionSave, @NonNull Toolbar customerToolbar,
      @NonNull FrameLayout frameContainer) {
    this.rootView = rootView;
    this.actionSave = actionSave;
    this.customerToolbar = customerToolbar;
    this.frameContainer = frameContainer;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PageCompleteYourProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageCompleteYourProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The manual addView below means attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.page_complete_your_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageCompleteYourProfileBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each search, so after a break it holds the ID of the view that was not
    // found. Lookups run action_save, customer_toolbar, frame_container, so the earliest missing
    // one is reported.
    missingId: {
      id = R.id.action_save;
      TextView actionSave = ViewBindings.findChildViewById(rootView, id);
      if (actionSave == null) {
        break missingId;
      }

      id = R.id.customer_toolbar;
      // The lookup is typed to the androidx Toolbar; if the view found is of another class, the
      // assignment throws ClassCastException.
      Toolbar customerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customerToolbar == null) {
        break missingId;
      }

      id = R.id.frame_container;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The cast fails if the layout root is not a
      // LinearLayoutCompat.
      return new PageCompleteYourProfileBinding((LinearLayoutCompat) rootView, actionSave,
          customerToolbar, frameContainer);
    }
    // Turns the numeric ID into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
