/*
 * Turns the page_pos_tabbed_main layout into an object with typed, non-null references to a
 * toolbar, a title, a search EditText, four ImageView actions and the fl_charge FrameLayout.
 * inflate produces the view tree and hands it to bind, which looks up the eight children by id in
 * a fixed order. Only when every one is found does bind build the binding around the
 * ConstraintLayout root. The first missing id aborts the lookup with a NullPointerException
 * carrying that id's resource name, so no partly filled binding is returned.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class PagePosTabbedMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionBack;

  @NonNull
  public final ImageView actionPosCalculator;

  @NonNull
  public final ImageView actionPosMenu;

  @NonNull
  public final ImageView actionPosScan;

  @NonNull
  public final EditText etSearchPos;

  /**
   * Camel-case field for the layout id fl_charge, the only snake-case id among this layout's bound
   * views.
   */
  @NonNull
  public final FrameLayout flCharge;

  @NonNull
  public final Toolbar toolbar2;

  @NonNull
  public final TextView toolbarCreateTitle;

  private PagePosTabbedMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionBack, @NonNull ImageView actionPosCalculator,
      @NonNull ImageView actionPosMenu, @NonNull ImageView actionPosScan,
      @NonNull EditText etSearchPos, @NonNull FrameLayout flCharge, @NonNull Toolbar toolbar2,
      @NonNull TextView toolbarCreateTitle) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionPosCalculator = actionPosCalculator;
    this.actionPosMenu = actionPosMenu;
    this.actionPosScan = actionPosScan;
    this.etSearchPos = etSearchPos;
    this.flCharge = flCharge;
    this.toolbar2 = toolbar2;
    this.toolbarCreateTitle = toolbarCreateTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagePosTabbedMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached view: null root and attachToRoot false, so no parent layout
    // parameters are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagePosTabbedMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with attachToRoot false, so the returned view is the layout's own root. The parent,
    // if given, only lends layout parameters and is attached below, so passing true needs a
    // non-null root.
    View view = inflater.inflate(R.layout.page_pos_tabbed_main, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static PagePosTabbedMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.actionBack;
      ImageView actionBack = ViewBindings.findChildViewById(rootView, id);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.actionPosCalculator;
      ImageView actionPosCalculator = ViewBindings.findChildViewById(rootView, id);
      if (actionPosCalculator == null) {
        break missingId;
      }

      id = R.id.actionPosMenu;
      ImageView actionPosMenu = ViewBindings.findChildViewById(rootView, id);
      if (actionPosMenu == null) {
        break missingId;
      }

      id = R.id.actionPosScan;
      ImageView actionPosScan = ViewBindings.findChildViewById(rootView, id);
      if (actionPosScan == null) {
        break missingId;
      }

      id = R.id.etSearchPos;
      // The view under this id must be an EditText; any other view type fails at this assignment
      // with ClassCastException, not with the missing-view error.
      EditText etSearchPos = ViewBindings.findChildViewById(rootView, id);
      if (etSearchPos == null) {
        break missingId;
      }

      id = R.id.fl_charge;
      FrameLayout flCharge = ViewBindings.findChildViewById(rootView, id);
      if (flCharge == null) {
        break missingId;
      }

      id = R.id.toolbar2;
      Toolbar toolbar2 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar2 == null) {
        break missingId;
      }

      id = R.id.toolbarCreateTitle;
      TextView toolbarCreateTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCreateTitle == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast requires the layout's root element
      // to be a ConstraintLayout.
      return new PagePosTabbedMainBinding((ConstraintLayout) rootView, actionBack,
          actionPosCalculator, actionPosMenu, actionPosScan, etSearchPos, flCharge, toolbar2,
          toolbarCreateTitle);
    }
    // If etSearchPos and toolbar2 are both absent, the checks stop at etSearchPos. The message
    // then names only that id, in getResourceName's package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
