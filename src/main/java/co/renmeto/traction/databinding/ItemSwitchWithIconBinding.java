/*
 * Binds the item_switch_with_icon layout, a ConstraintLayout root holding an included
 * outline-button layout, a toggle button, two image views, a text view and a plain View. bind
 * looks these up in that order. It wraps the include in its own ItemSingleOutlineButtonBinding
 * before the rest are searched, and the first absent view aborts with an exception naming its id.
 * The inflate overloads only inflate, optionally attach, and call bind.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

/**
 * Implementation of {@link ViewBinding} for layout file {@code item_switch_with_icon.xml}
 */
public final class ItemSwitchWithIconBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the included layout as its own binding rather than as a raw View, so its inner views are
   * reached through this field.
   */
  @NonNull
  public final ItemSingleOutlineButtonBinding includeOutlineBtn;

  @NonNull
  public final AppCompatToggleButton itemSwitch;

  @NonNull
  public final ImageView ivInfoIcon;

  @NonNull
  public final ImageView ivSwitchIcon;

  @NonNull
  public final TextView tvSwitchText;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vLine;

  private ItemSwitchWithIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemSingleOutlineButtonBinding includeOutlineBtn,
      @NonNull AppCompatToggleButton itemSwitch, @NonNull ImageView ivInfoIcon,
      @NonNull ImageView ivSwitchIcon, @NonNull TextView tvSwitchText, @NonNull View vLine) {
    this.rootView = rootView;
    this.includeOutlineBtn = includeOutlineBtn;
    this.itemSwitch = itemSwitch;
    this.ivInfoIcon = ivInfoIcon;
    this.ivSwitchIcon = ivSwitchIcon;
    this.tvSwitchText = tvSwitchText;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSwitchWithIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSwitchWithIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent only supplies layout params. The addView below attaches on
    // request and needs a non-null parent then.
    View root = inflater.inflate(R.layout.item_switch_with_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSwitchWithIconBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // For example, if iv_switch_icon is missing, the include, item_switch and iv_info_icon are
    // found first. id is then left at R.id.iv_switch_icon, and tv_switch_text and v_line are never
    // searched.
    missingId: {
      id = R.id.include_outline_btn;
      View includeOutlineBtn = ViewBindings.findChildViewById(rootView, id);
      if (includeOutlineBtn == null) {
        break missingId;
      }
      // The nested bind runs before item_switch is looked up. Anything it does with the include
      // happens before the remaining five children are checked.
      ItemSingleOutlineButtonBinding binding_includeOutlineBtn = ItemSingleOutlineButtonBinding.bind(includeOutlineBtn);

      id = R.id.item_switch;
      AppCompatToggleButton itemSwitch = ViewBindings.findChildViewById(rootView, id);
      if (itemSwitch == null) {
        break missingId;
      }

      id = R.id.iv_info_icon;
      ImageView ivInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoIcon == null) {
        break missingId;
      }

      id = R.id.iv_switch_icon;
      ImageView ivSwitchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchIcon == null) {
        break missingId;
      }

      id = R.id.tv_switch_text;
      TextView tvSwitchText = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchText == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The cast requires a ConstraintLayout root.
      return new ItemSwitchWithIconBinding((ConstraintLayout) rootView, binding_includeOutlineBtn,
          itemSwitch, ivInfoIcon, ivSwitchIcon, tvSwitchText, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
