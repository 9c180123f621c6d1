/*
 * Binds the item_tabbed_radio_group layout, a LinearLayoutCompat root holding a RadioGroup and two
 * MaterialRadioButtons. bind fetches first_tab, rg_tab and second_tab in that order and builds the
 * binding only when all three exist. Otherwise it throws, naming the first missing id.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

import com.google.android.material.radiobutton.MaterialRadioButton;

/**
 * Implementation of {@link ViewBinding} for layout file {@code item_tabbed_radio_group.xml}
 */
public final class ItemTabbedRadioGroupBinding implements ViewBinding {

  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialRadioButton firstTab;

  /**
   * Looked up by id from the root like the two buttons; bind searches the buttons from the root,
   * not from inside this group.
   */
  @NonNull
  public final RadioGroup rgTab;

  @NonNull
  public final MaterialRadioButton secondTab;

  private ItemTabbedRadioGroupBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialRadioButton firstTab, @NonNull RadioGroup rgTab,
      @NonNull MaterialRadioButton secondTab) {
    this.rootView = rootView;
    this.firstTab = firstTab;
    this.rgTab = rgTab;
    this.secondTab = secondTab;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabbedRadioGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabbedRadioGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent only lends layout params. The following addView attaches
    // on request and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_tabbed_radio_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabbedRadioGroupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // For example, with second_tab missing, first_tab and rg_tab are found, id ends at
    // R.id.second_tab, and the message names that id.
    missingId: {
      id = R.id.first_tab;
      MaterialRadioButton firstTab = ViewBindings.findChildViewById(rootView, id);
      if (firstTab == null) {
        break missingId;
      }

      id = R.id.rg_tab;
      RadioGroup rgTab = ViewBindings.findChildViewById(rootView, id);
      if (rgTab == null) {
        break missingId;
      }

      id = R.id.second_tab;
      MaterialRadioButton secondTab = ViewBindings.findChildViewById(rootView, id);
      if (secondTab == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayoutCompat.
      return new ItemTabbedRadioGroupBinding((LinearLayoutCompat) rootView, firstTab, rgTab,
          secondTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
