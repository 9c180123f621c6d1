/*
 * Holds typed references to the four TextViews of the item_account_name layout: accountName,
 * goBack, textView13 and textView7. The static inflate methods build the view tree and hand it to
 * bind. bind searches for each child by id in that order and keeps the results in final fields. It
 * fails with a NullPointerException that names the first id it could not find.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class ItemAccountNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountName;

  @NonNull
  public final TextView goBack;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView7;

  private ItemAccountNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountName, @NonNull TextView goBack, @NonNull TextView textView13,
      @NonNull TextView textView7) {
    this.rootView = rootView;
    this.accountName = accountName;
    this.goBack = goBack;
    this.textView13 = textView13;
    this.textView7 = textView7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching. The caller then has to add
    // getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_account_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountNameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      TextView accountName = ViewBindings.findChildViewById(rootView, R.id.account_name);
      if (accountName == null) {
        id = R.id.account_name;
        break missingId;
      }
      TextView goBack = ViewBindings.findChildViewById(rootView, R.id.go_back);
      if (goBack == null) {
        id = R.id.go_back;
        break missingId;
      }
      TextView textView13 = ViewBindings.findChildViewById(rootView, R.id.textView13);
      if (textView13 == null) {
        id = R.id.textView13;
        break missingId;
      }
      // A miss here means the first three views were all found. id becomes R.id.textView7, and the
      // break skips the constructor call.
      TextView textView7 = ViewBindings.findChildViewById(rootView, R.id.textView7);
      if (textView7 == null) {
        id = R.id.textView7;
        break missingId;
      }
      return new ItemAccountNameBinding((ConstraintLayout) rootView, accountName, goBack, textView13,
          textView7);
    }
    // id is always assigned before this point, since every break follows an assignment and the
    // label block otherwise returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
