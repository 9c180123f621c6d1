/*
 * Binds a toolbar layout whose root is an AppCompat Toolbar holding a back ImageView, a save
 * TextView and a title TextView. inflate inflates include_toolbar and passes the root to bind.
 * bind looks up the three children by id and returns a binding once all are present. The root is
 * exposed twice, as getRoot() and as toolbar2.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class IncludeToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView actionBack;

  @NonNull
  public final TextView actionSave;

  /**
   * Assigned from the cast root in bind, so it refers to the same Toolbar as getRoot().
   */
  @NonNull
  public final Toolbar toolbar2;

  @NonNull
  public final TextView toolbarCreateTitle;

  private IncludeToolbarBinding(@NonNull Toolbar rootView, @NonNull ImageView actionBack,
      @NonNull TextView actionSave, @NonNull Toolbar toolbar2,
      @NonNull TextView toolbarCreateTitle) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionSave = actionSave;
    this.toolbar2 = toolbar2;
    this.toolbarCreateTitle = toolbarCreateTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached toolbar with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only and the addView below does the attaching, so bind always
    // gets the Toolbar root; a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.include_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeToolbarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.action_back;
      ImageView actionBack = ViewBindings.findChildViewById(rootView, id);
      if (actionBack == null) {
        break missingId;
      }

      // Checked after action_back, so with both missing the message names action_back.
      id = R.id.action_save;
      TextView actionSave = ViewBindings.findChildViewById(rootView, id);
      if (actionSave == null) {
        break missingId;
      }

      // No lookup here; a root that is not a Toolbar throws ClassCastException at this line,
      // before toolbar_create_title is checked.
      Toolbar toolbar2 = (Toolbar) rootView;

      id = R.id.toolbar_create_title;
      TextView toolbarCreateTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCreateTitle == null) {
        break missingId;
      }

      // All three children exist by now, and the root has already passed the Toolbar cast above.
      return new IncludeToolbarBinding((Toolbar) rootView, actionBack, actionSave, toolbar2,
          toolbarCreateTitle);
    }
    // The message holds the full resource name, for example
    // "co.renmeto.traction:id/action_save".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
