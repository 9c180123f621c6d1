/*
 * Binds the item_action layout, a MaterialCardView root with one actionField TextView. Both
 * inflate overloads route through bind. bind finds the text view under the root and fails with a
 * NullPointerException naming action_field if it is absent.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

import com.google.android.material.card.MaterialCardView;

public final class ItemActionBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView actionField;

  private ItemActionBinding(@NonNull MaterialCardView rootView, @NonNull TextView actionField) {
    this.rootView = rootView;
    this.actionField = actionField;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      TextView actionField = ViewBindings.findChildViewById(rootView, R.id.action_field);
      if (actionField == null) {
        id = R.id.action_field;
        break missingId;
      }
      // The cast requires the root to be a MaterialCardView; otherwise ClassCastException is
      // thrown before any binding exists.
      return new ItemActionBinding((MaterialCardView) rootView, actionField);
    }
    // Reachable only when action_field is missing, the single case that sets id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
