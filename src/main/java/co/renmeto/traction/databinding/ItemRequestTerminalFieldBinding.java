/*
 * Binds the item_request_terminal_field layout into one object with a public final field per view;
 * its ConstraintLayout root holds one MaterialButton, one ImageView and seven TextViews. Both
 * inflate overloads create the view tree and pass it to bind. bind can also be called on a root
 * the caller already holds. bind fetches the nine children in a fixed order and hands them to the
 * private constructor, so every instance has all nine fields set.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

import com.google.android.material.button.MaterialButton;

public final class ItemRequestTerminalFieldBinding implements ViewBinding {
  /**
   * The root is exposed only through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnActionField;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView mposName;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvText2;

  @NonNull
  public final TextView tvText3;

  @NonNull
  public final TextView tvTextAmount1;

  @NonNull
  public final TextView tvTextAmount2;

  @NonNull
  public final TextView tvTextAmount3;

  private ItemRequestTerminalFieldBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnActionField, @NonNull ImageView ivIcon,
      @NonNull TextView mposName, @NonNull TextView tvText, @NonNull TextView tvText2,
      @NonNull TextView tvText3, @NonNull TextView tvTextAmount1, @NonNull TextView tvTextAmount2,
      @NonNull TextView tvTextAmount3) {
    this.rootView = rootView;
    this.btnActionField = btnActionField;
    this.ivIcon = ivIcon;
    this.mposName = mposName;
    this.tvText = tvText;
    this.tvText2 = tvText2;
    this.tvText3 = tvText3;
    this.tvTextAmount1 = tvTextAmount1;
    this.tvTextAmount2 = tvTextAmount2;
    this.tvTextAmount3 = tvTextAmount3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRequestTerminalFieldBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent; the returned root is detached and has no layout
    // params derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRequestTerminalFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to inflate. Attaching is done afterwards with addView, so
    // bind always receives the layout's own root rather than the parent. A null parent with
    // attachToParent true fails with NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_request_terminal_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRequestTerminalFieldBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss. For instance, if btn_action_field is
      // present but ivIcon is absent, id stays R.id.ivIcon and the exception names that resource.
      id = R.id.btn_action_field;
      MaterialButton btnActionField = ViewBindings.findChildViewById(rootView, id);
      if (btnActionField == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.mposName;
      TextView mposName = ViewBindings.findChildViewById(rootView, id);
      if (mposName == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvText2;
      TextView tvText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvText2 == null) {
        break missingId;
      }

      id = R.id.tvText3;
      TextView tvText3 = ViewBindings.findChildViewById(rootView, id);
      if (tvText3 == null) {
        break missingId;
      }

      id = R.id.tvTextAmount1;
      TextView tvTextAmount1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTextAmount1 == null) {
        break missingId;
      }

      id = R.id.tvTextAmount2;
      TextView tvTextAmount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTextAmount2 == null) {
        break missingId;
      }

      id = R.id.tvTextAmount3;
      TextView tvTextAmount3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTextAmount3 == null) {
        break missingId;
      }

      // Reached only after all nine views were found; a root that is not a ConstraintLayout fails
      // this cast with ClassCastException.
      return new ItemRequestTerminalFieldBinding((ConstraintLayout) rootView, btnActionField, ivIcon,
          mposName, tvText, tvText2, tvText3, tvTextAmount1, tvTextAmount2, tvTextAmount3);
    }
    // getResourceName turns the failing integer ID into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
