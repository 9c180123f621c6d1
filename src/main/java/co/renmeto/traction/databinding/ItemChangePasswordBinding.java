/*
 * Wraps the item_change_password layout, whose root is a MaterialCardView, in typed fields for an
 * image and a text. inflate builds the tree and passes it to bind, which looks up both children by
 * id and throws a NullPointerException naming the first one absent.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

import com.google.android.material.card.MaterialCardView;

public final class ItemChangePasswordBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView itemSign;

  @NonNull
  public final TextView settingActionText;

  private ItemChangePasswordBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView itemSign, @NonNull TextView settingActionText) {
    this.rootView = rootView;
    this.itemSign = itemSign;
    this.settingActionText = settingActionText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the card is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the card. The manual addView requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChangePasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, the error path knows which view was
      // not found.
      id = R.id.item_sign;
      ImageView itemSign = ViewBindings.findChildViewById(rootView, id);
      if (itemSign == null) {
        break missingId;
      }

      id = R.id.setting_action_text;
      TextView settingActionText = ViewBindings.findChildViewById(rootView, id);
      if (settingActionText == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView only after both children are found.
      return new ItemChangePasswordBinding((MaterialCardView) rootView, itemSign, settingActionText);
    }
    // If item_sign is present but setting_action_text is not, id is R.id.setting_action_text here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
