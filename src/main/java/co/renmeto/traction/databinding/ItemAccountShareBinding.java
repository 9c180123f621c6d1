/*
 * Binds the item_account_share layout: a share button, two guidelines, a text view and the root
 * ConstraintLayout, which is exposed both by getRoot and as rowBg. bind resolves the looked-up
 * children in order and throws a NullPointerException naming the first missing id. A layout change
 * that drops or renames one of them therefore fails at bind time rather than when the field is
 * used.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

import com.google.android.material.button.MaterialButton;

public final class ItemAccountShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnShare;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final ConstraintLayout rowBg;

  @NonNull
  public final TextView tvText;

  private ItemAccountShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnShare, @NonNull Guideline guideline7,
      @NonNull Guideline guideline8, @NonNull ConstraintLayout rowBg, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.guideline7 = guideline7;
    this.guideline8 = guideline8;
    this.rowBg = rowBg;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The inflater never attaches, and addView below does
    // so only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_account_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountShareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      MaterialButton btnShare = ViewBindings.findChildViewById(rootView, R.id.btn_share);
      if (btnShare == null) {
        id = R.id.btn_share;
        break missingId;
      }
      // Guidelines are bound too, even though they are only ConstraintLayout helpers, so their ids
      // are required. Removing one from the layout makes bind throw.
      Guideline guideline7 = ViewBindings.findChildViewById(rootView, R.id.guideline7);
      if (guideline7 == null) {
        id = R.id.guideline7;
        break missingId;
      }
      Guideline guideline8 = ViewBindings.findChildViewById(rootView, R.id.guideline8);
      if (guideline8 == null) {
        id = R.id.guideline8;
        break missingId;
      }
      // rowBg is the root itself, cast rather than searched for, so it has no null check and
      // always refers to the same object as rootView. A change to rowBg's appearance applies to
      // the whole item.
      ConstraintLayout rowBg = (ConstraintLayout) rootView;
      TextView tvText = ViewBindings.findChildViewById(rootView, R.id.tv_text);
      if (tvText == null) {
        id = R.id.tv_text;
        break missingId;
      }
      return new ItemAccountShareBinding((ConstraintLayout) rootView, btnShare, guideline7, guideline8,
          rowBg, tvText);
    }
    // For example, if btn_share is absent, nothing else is searched and the message names
    // btn_share.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
