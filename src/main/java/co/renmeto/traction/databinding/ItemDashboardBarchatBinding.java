/*
 * Binds the item_dashboard_barchat layout, whose root is a CardView holding a BarChart from the
 * charting library, four TextViews, a barrier and three guidelines. The inflate methods build the
 * tree and pass its root to bind. bind looks up each required child by id, takes the card straight
 * from the root, and throws naming the first absent id. The cdChart field and getRoot() return the
 * same CardView object, so changes through either one affect the same view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

import com.github.mikephil.charting.charts.BarChart;

/**
 * The root and ten child fields are final and set once. cdChart is not a separate child view but
 * the root under another name.
 */
public final class ItemDashboardBarchatBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final BarChart barChart;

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
  public final TextView tvSubtitleHeader;

  @NonNull
  public final TextView tvSubtitleValue;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewMore;

  /**
   * Private so bind is the only way to get an instance, and bind calls it only after every
   * searched child has been found.
   */
  private ItemDashboardBarchatBinding(@NonNull CardView rootView, @NonNull BarChart barChart,
      @NonNull Barrier barrier7, @NonNull CardView cdChart, @NonNull Guideline guideline74,
      @NonNull Guideline guideline75, @NonNull Guideline guideline76,
      @NonNull TextView tvSubtitleHeader, @NonNull TextView tvSubtitleValue,
      @NonNull TextView tvTitle, @NonNull TextView tvViewMore) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.barrier7 = barrier7;
    this.cdChart = cdChart;
    this.guideline74 = guideline74;
    this.guideline75 = guideline75;
    this.guideline76 = guideline76;
    this.tvSubtitleHeader = tvSubtitleHeader;
    this.tvSubtitleValue = tvSubtitleValue;
    this.tvTitle = tvTitle;
    this.tvViewMore = tvViewMore;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardBarchatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardBarchatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never requested from the inflater, since it would then return parent and the
    // root cast in bind would see the wrong view. Parent is passed only for the root's layout
    // params.
    View root = inflater.inflate(R.layout.item_dashboard_barchat, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardBarchatBinding bind(@NonNull View rootView) {
    int id;
    // Each searched step sets id before its lookup, so a break leaves id naming the missing view
    // and skips the rest.
    missingId: {
      id = R.id.barChart;
      BarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.barrier7;
      Barrier barrier7 = ViewBindings.findChildViewById(rootView, id);
      if (barrier7 == null) {
        break missingId;
      }

      // The card is the layout's root view itself.
      CardView cdChart = (CardView) rootView;

      // The card step neither searches nor updates id, so it cannot fail. If guideline74 is
      // missing, id moves straight from barrier7 to guideline74 and that is the name reported.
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

      id = R.id.tvSubtitleHeader;
      TextView tvSubtitleHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleHeader == null) {
        break missingId;
      }

      id = R.id.tvSubtitleValue;
      TextView tvSubtitleValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleValue == null) {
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

      // The root is cast to CardView and passed twice, once as the root and once as cdChart. A
      // layout with any other root type throws here, or already at the earlier cast for cdChart.
      return new ItemDashboardBarchatBinding((CardView) rootView, barChart, barrier7, cdChart,
          guideline74, guideline75, guideline76, tvSubtitleHeader, tvSubtitleValue, tvTitle,
          tvViewMore);
    }
    // id still holds the first id whose lookup returned null, and its resource name is placed in
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
