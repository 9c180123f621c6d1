/*
 * Binds a dashboard card layout whose root is a CardView to typed, non-null fields, including a
 * PieChart and a HorizontalBarChart from MPAndroidChart and five label TextViews. inflate inflates
 * the layout, optionally adds it to a parent, and passes the root to bind. bind resolves every
 * required child by id in a fixed order and builds the binding through the private constructor
 * only when all are found. Otherwise it throws with the resource name of the first id it could not
 * find.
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

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.PieChart;

public final class ItemDashboardPiechartBinding implements ViewBinding {
  /**
   * Same object as cdChart; bind passes the root view for both.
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
  public final Guideline guideline77;

  /**
   * The binding holds both chart references but sets no data or styling on either.
   */
  @NonNull
  public final HorizontalBarChart horizontalChart;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final TextView tvLabel1;

  @NonNull
  public final TextView tvLabel2;

  @NonNull
  public final TextView tvLabel3;

  @NonNull
  public final TextView tvLabel4;

  @NonNull
  public final TextView tvLabel5;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewMore;

  /**
   * Typed as plain View, so any view class carrying this id is accepted and this field has no cast
   * risk.
   */
  @NonNull
  public final View view3;

  private ItemDashboardPiechartBinding(@NonNull CardView rootView, @NonNull Barrier barrier7,
      @NonNull CardView cdChart, @NonNull Guideline guideline74, @NonNull Guideline guideline75,
      @NonNull Guideline guideline76, @NonNull Guideline guideline77,
      @NonNull HorizontalBarChart horizontalChart, @NonNull PieChart pieChart,
      @NonNull TextView tvLabel1, @NonNull TextView tvLabel2, @NonNull TextView tvLabel3,
      @NonNull TextView tvLabel4, @NonNull TextView tvLabel5, @NonNull TextView tvTitle,
      @NonNull TextView tvViewMore, @NonNull View view3) {
    this.rootView = rootView;
    this.barrier7 = barrier7;
    this.cdChart = cdChart;
    this.guideline74 = guideline74;
    this.guideline75 = guideline75;
    this.guideline76 = guideline76;
    this.guideline77 = guideline77;
    this.horizontalChart = horizontalChart;
    this.pieChart = pieChart;
    this.tvLabel1 = tvLabel1;
    this.tvLabel2 = tvLabel2;
    this.tvLabel3 = tvLabel3;
    this.tvLabel4 = tvLabel4;
    this.tvLabel5 = tvLabel5;
    this.tvTitle = tvTitle;
    this.tvViewMore = tvViewMore;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardPiechartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardPiechartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the card itself; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.item_dashboard_piechart, parent, false);
    // parent must be non-null when attachToParent is true, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardPiechartBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // Checks run in this order, so if both guideline77 and tvLabel3 were missing the message would
    // name guideline77, the earlier one.
    missingId: {
      id = R.id.barrier7;
      Barrier barrier7 = ViewBindings.findChildViewById(rootView, id);
      if (barrier7 == null) {
        break missingId;
      }

      // The root itself serves as cdChart, so nothing is searched for it; the cast throws
      // ClassCastException if the root is not a CardView.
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

      id = R.id.guideline77;
      Guideline guideline77 = ViewBindings.findChildViewById(rootView, id);
      if (guideline77 == null) {
        break missingId;
      }

      id = R.id.horizontal_chart;
      // findChildViewById is generic, so a view with this id but another class fails as a
      // ClassCastException on this assignment, not as a missing view.
      HorizontalBarChart horizontalChart = ViewBindings.findChildViewById(rootView, id);
      if (horizontalChart == null) {
        break missingId;
      }

      id = R.id.pie_chart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      // Each of the five labels is required on its own, so a layout missing any one of them makes
      // bind throw.
      id = R.id.tvLabel1;
      TextView tvLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel1 == null) {
        break missingId;
      }

      id = R.id.tvLabel2;
      TextView tvLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel2 == null) {
        break missingId;
      }

      id = R.id.tvLabel3;
      TextView tvLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel3 == null) {
        break missingId;
      }

      id = R.id.tvLabel4;
      TextView tvLabel4 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel4 == null) {
        break missingId;
      }

      id = R.id.tvLabel5;
      TextView tvLabel5 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel5 == null) {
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

      id = R.id.view3;
      // Because the target type is View, this lookup can only fail by the id being absent.
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so all constructor arguments are non-null.
      return new ItemDashboardPiechartBinding((CardView) rootView, barrier7, cdChart, guideline74,
          guideline75, guideline76, guideline77, horizontalChart, pieChart, tvLabel1, tvLabel2,
          tvLabel3, tvLabel4, tvLabel5, tvTitle, tvViewMore, view3);
    }
    // getResourceName turns the failing id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
