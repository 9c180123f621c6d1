/*
 * Binds the item_switch layout, a LinearLayout root with an AppCompatToggleButton and a text view.
 * Every inflation path reaches bind. bind resolves both children by id, toggle first, and builds
 * the binding only after both are found; a missing child ends in an exception naming its id.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

/**
 * Implementation of {@link ViewBinding} for layout file {@code item_switch.xml}
 */
public final class ItemSwitchBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatToggleButton itemSwitch;

  @NonNull
  public final TextView tvSwitchText;

  private ItemSwitchBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatToggleButton itemSwitch, @NonNull TextView tvSwitchText) {
    this.rootView = rootView;
    this.itemSwitch = itemSwitch;
    this.tvSwitchText = tvSwitchText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attaching is requested, so the returned root is the item
    // itself. Attaching with attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSwitchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // If item_switch is missing, id keeps R.id.item_switch and tv_switch_text is never looked for.
    // If only tv_switch_text is missing, the message names that id.
    missingId: {
      id = R.id.item_switch;
      AppCompatToggleButton itemSwitch = ViewBindings.findChildViewById(rootView, id);
      if (itemSwitch == null) {
        break missingId;
      }

      id = R.id.tv_switch_text;
      TextView tvSwitchText = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchText == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new ItemSwitchBinding((LinearLayout) rootView, itemSwitch, tvSwitchText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
