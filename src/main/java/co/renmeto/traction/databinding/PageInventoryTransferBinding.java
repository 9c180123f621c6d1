/*
 * Gives typed access to the page_inventory_transfer layout: a Toolbar, an ImageView, a TextView
 * and a RadioGroup under a FrameLayout root. inflate builds the tree and passes its root to bind.
 * bind resolves the four views in order and throws a NullPointerException naming the first id not
 * found.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class PageInventoryTransferBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView actionBack;

  @NonNull
  public final RadioGroup inventoryTransferRG;

  @NonNull
  public final Toolbar toolbar2;

  @NonNull
  public final TextView toolbarCreateTitle;

  private PageInventoryTransferBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView actionBack, @NonNull RadioGroup inventoryTransferRG,
      @NonNull Toolbar toolbar2, @NonNull TextView toolbarCreateTitle) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.inventoryTransferRG = inventoryTransferRG;
    this.toolbar2 = toolbar2;
    this.toolbarCreateTitle = toolbarCreateTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageInventoryTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageInventoryTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the layout root comes back for bind. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.page_inventory_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageInventoryTransferBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // id is set before each lookup, so a break leaves it on the view that failed. For example, if
    // action_back and inventory_transfer_RG resolve but toolbar2 does not, the third check breaks,
    // id holds R.id.toolbar2, and toolbar_create_title is never searched.
    missingId: {
      id = R.id.action_back;
      ImageView actionBack = ViewBindings.findChildViewById(rootView, id);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.inventory_transfer_RG;
      RadioGroup inventoryTransferRG = ViewBindings.findChildViewById(rootView, id);
      if (inventoryTransferRG == null) {
        break missingId;
      }

      id = R.id.toolbar2;
      Toolbar toolbar2 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar2 == null) {
        break missingId;
      }

      id = R.id.toolbar_create_title;
      TextView toolbarCreateTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCreateTitle == null) {
        break missingId;
      }

      // Reached only after all four views resolve; the cast needs a FrameLayout root.
      return new PageInventoryTransferBinding((FrameLayout) rootView, actionBack,
          inventoryTransferRG, toolbar2, toolbarCreateTitle);
    }
    // getResourceName maps the int id to its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
