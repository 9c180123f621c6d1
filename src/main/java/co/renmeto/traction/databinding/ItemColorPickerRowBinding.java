/*
 * Binds the item_color_picker_row layout: two indicator images and two text views under a
 * ConstraintLayout root that is also exposed as rowBg. The inflate overloads inflate, optionally
 * attach, then call bind, which looks up the four children in order, throws on the first one
 * absent, and only then casts the root.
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

public final class ItemColorPickerRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkedIndicator;

  @NonNull
  public final TextView colorCode;

  @NonNull
  public final TextView colorName;

  @NonNull
  public final ImageView customIndicator;

  /**
   * Refers to the root itself, the same object getRoot returns, not a separate child.
   */
  @NonNull
  public final ConstraintLayout rowBg;

  private ItemColorPickerRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkedIndicator, @NonNull TextView colorCode,
      @NonNull TextView colorName, @NonNull ImageView customIndicator,
      @NonNull ConstraintLayout rowBg) {
    this.rootView = rootView;
    this.checkedIndicator = checkedIndicator;
    this.colorCode = colorCode;
    this.colorName = colorName;
    this.customIndicator = customIndicator;
    this.rowBg = rowBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColorPickerRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColorPickerRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the result is always the row's own root; with attachToParent
    // true a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_color_picker_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColorPickerRowBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first one missing is reported by its ID.
    int id;
    // Checks run checked_indicator, color_code, color_name, custom_indicator; the exception names
    // the first absent one in that order.
    missingId: {
      id = R.id.checked_indicator;
      ImageView checkedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (checkedIndicator == null) {
        break missingId;
      }

      id = R.id.color_code;
      TextView colorCode = ViewBindings.findChildViewById(rootView, id);
      if (colorCode == null) {
        break missingId;
      }

      id = R.id.color_name;
      TextView colorName = ViewBindings.findChildViewById(rootView, id);
      if (colorName == null) {
        break missingId;
      }

      id = R.id.custom_indicator;
      ImageView customIndicator = ViewBindings.findChildViewById(rootView, id);
      if (customIndicator == null) {
        break missingId;
      }

      // Cast after all lookups, so a missing child is reported before a wrong root type; a root
      // that is not a ConstraintLayout then throws ClassCastException here.
      ConstraintLayout rowBg = (ConstraintLayout) rootView;

      return new ItemColorPickerRowBinding((ConstraintLayout) rootView, checkedIndicator,
          colorCode, colorName, customIndicator, rowBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
