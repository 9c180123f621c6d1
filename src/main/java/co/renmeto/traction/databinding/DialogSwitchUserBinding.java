/*
 * Binds the dialog_switch_user layout, exposing its LinearLayout root and three TextViews. inflate
 * loads the layout and routes the root through bind. bind builds the object only after all three
 * children are found and otherwise throws a NullPointerException carrying the resource name of the
 * missing id.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class DialogSwitchUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView feedback;

  @NonNull
  public final TextView login;

  @NonNull
  public final TextView register;

  private DialogSwitchUserBinding(@NonNull LinearLayout rootView, @NonNull TextView feedback,
      @NonNull TextView login, @NonNull TextView register) {
    this.rootView = rootView;
    this.feedback = feedback;
    this.login = login;
    this.register = register;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSwitchUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the layout detached and without a parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSwitchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflated root as the result; attaching, if asked for, happens below.
    View root = inflater.inflate(R.layout.dialog_switch_user, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSwitchUserBinding bind(@NonNull View rootView) {
    // Looks up each required child view; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.feedback;
      TextView feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.login;
      TextView login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.register;
      TextView register = ViewBindings.findChildViewById(rootView, id);
      if (register == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other type throws ClassCastException.
      return new DialogSwitchUserBinding((LinearLayout) rootView, feedback, login, register);
    }
    // Reached only after a break, with id holding the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
