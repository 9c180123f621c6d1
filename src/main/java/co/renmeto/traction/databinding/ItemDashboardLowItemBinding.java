/*
 * Binds a dashboard card layout whose root is a CardView to typed, non-null fields, the main child
 * being a RecyclerView. inflate inflates the layout and hands the root to bind. bind checks each
 * required child by id in order and either builds the binding or throws, naming the first missing
 * id.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class ItemDashboardLowItemBinding implements ViewBinding {
  /**
   * getRoot returns this; cdChart refers to the same object, since bind passes the root for both.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Barrier barrier7;

  @NonNull
  public final CardView cdChart;

  @NonNull
  public final Guideline guideline74;

  @NonNull
  public final Guideline guideline75;

  @NonNull
  public final Guideline guideline76;

  @NonNull
  public final RecyclerView itemRecycler;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewMore;

  private ItemDashboardLowItemBinding(@NonNull CardView rootView, @NonNull Barrier barrier7,
      @NonNull CardView cdChart, @NonNull Guideline guideline74, @NonNull Guideline guideline75,
      @NonNull Guideline guideline76, @NonNull RecyclerView itemRecycler,
      @NonNull TextView tvTitle, @NonNull TextView tvViewMore) {
    this.rootView = rootView;
    this.barrier7 = barrier7;
    this.cdChart = cdChart;
    this.guideline74 = guideline74;
    this.guideline75 = guideline75;
    this.guideline76 = guideline76;
    this.itemRecycler = itemRecycler;
    this.tvTitle = tvTitle;
    this.tvViewMore = tvViewMore;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardLowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardLowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the call returns the card rather than the parent, which bind
    // needs as its root.
    View root = inflater.inflate(R.layout.item_dashboard_low_item, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardLowItemBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // Checks run in this fixed order, so if both item_recycler and tvViewMore were missing the
    // message would name item_recycler.
    missingId: {
      id = R.id.barrier7;
      Barrier barrier7 = ViewBindings.findChildViewById(rootView, id);
      if (barrier7 == null) {
        break missingId;
      }

      // The root serves as cdChart, so no lookup is needed; the cast throws ClassCastException if
      // the root is not a CardView.
      CardView cdChart = (CardView) rootView;

      id = R.id.guideline74;
      Guideline guideline74 = ViewBindings.findChildViewById(rootView, id);
      if (guideline74 == null) {
        break missingId;
      }

      id = R.id.guideline75;
      Guideline guideline75 = ViewBindings.findChildViewById(rootView, id);
      if (guideline75 == null) {
        break missingId;
      }

      id = R.id.guideline76;
      Guideline guideline76 = ViewBindings.findChildViewById(rootView, id);
      if (guideline76 == null) {
        break missingId;
      }

      id = R.id.item_recycler;
      // Only the reference is found here; no adapter or layout manager is set on the RecyclerView.
      RecyclerView itemRecycler = ViewBindings.findChildViewById(rootView, id);
      if (itemRecycler == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvViewMore;
      TextView tvViewMore = ViewBindings.findChildViewById(rootView, id);
      if (tvViewMore == null) {
        break missingId;
      }

      return new ItemDashboardLowItemBinding((CardView) rootView, barrier7, cdChart, guideline74,
          guideline75, guideline76, itemRecycler, tvTitle, tvViewMore);
    }
    // The full resource name of the id that broke out of the block becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
