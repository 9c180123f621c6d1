/*
 * Wraps one inflated dashboard card layout whose root is a MaterialCardView, and exposes its child
 * views as typed, non-null fields, including a LineChart from the MPAndroidChart library. Both
 * inflate overloads inflate the layout resource, optionally attach it to a parent, and pass the
 * root to bind. bind looks up each required child by id in a fixed order. It then either builds
 * the binding through the private constructor or throws, naming the first id it could not find.
 * All fields are final, so a binding stays tied to the one view tree it was built from.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class ItemDashboardLinechartBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; cdChart holds this same object, because bind takes
   * both from the one root view.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Barrier barrier7;

  @NonNull
  public final MaterialCardView cdChart;

  @NonNull
  public final RadioGroup dashboardReportRG;

  @NonNull
  public final Guideline guideline74;

  @NonNull
  public final Guideline guideline75;

  @NonNull
  public final Guideline guideline76;

  @NonNull
  public final HorizontalScrollView horiScrollDashboardReport;

  /**
   * The binding only holds this chart reference and sets no data, axes or styling on it.
   */
  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final LinearLayoutCompat llSubTitle;

  @NonNull
  public final LinearLayout llSwitch;

  @NonNull
  public final RadioButton rb1Month;

  @NonNull
  public final RadioButton rb1Week;

  @NonNull
  public final RadioButton rb1Year;

  @NonNull
  public final RadioButton rb3Month;

  @NonNull
  public final RadioButton rb6Month;

  @NonNull
  public final RadioButton rbMax;

  @NonNull
  public final SwitchMaterial switchValVol;

  @NonNull
  public final TextView tvSubtitleHeader;

  @NonNull
  public final TextView tvSubtitleValue;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewMore;

  /**
   * Private, so bind is the only way to build an instance; it only stores its arguments, each of
   * which bind has already checked for null.
   */
  private ItemDashboardLinechartBinding(@NonNull MaterialCardView rootView,
      @NonNull Barrier barrier7, @NonNull MaterialCardView cdChart,
      @NonNull RadioGroup dashboardReportRG, @NonNull Guideline guideline74,
      @NonNull Guideline guideline75, @NonNull Guideline guideline76,
      @NonNull HorizontalScrollView horiScrollDashboardReport, @NonNull LineChart lineChart,
      @NonNull LinearLayoutCompat llSubTitle, @NonNull LinearLayout llSwitch,
      @NonNull RadioButton rb1Month, @NonNull RadioButton rb1Week, @NonNull RadioButton rb1Year,
      @NonNull RadioButton rb3Month, @NonNull RadioButton rb6Month, @NonNull RadioButton rbMax,
      @NonNull SwitchMaterial switchValVol, @NonNull TextView tvSubtitleHeader,
      @NonNull TextView tvSubtitleValue, @NonNull TextView tvTitle, @NonNull TextView tvViewMore) {
    this.rootView = rootView;
    this.barrier7 = barrier7;
    this.cdChart = cdChart;
    this.dashboardReportRG = dashboardReportRG;
    this.guideline74 = guideline74;
    this.guideline75 = guideline75;
    this.guideline76 = guideline76;
    this.horiScrollDashboardReport = horiScrollDashboardReport;
    this.lineChart = lineChart;
    this.llSubTitle = llSubTitle;
    this.llSwitch = llSwitch;
    this.rb1Month = rb1Month;
    this.rb1Week = rb1Week;
    this.rb1Year = rb1Year;
    this.rb3Month = rb3Month;
    this.rb6Month = rb6Month;
    this.rbMax = rbMax;
    this.switchValVol = switchValVol;
    this.tvSubtitleHeader = tvSubtitleHeader;
    this.tvSubtitleValue = tvSubtitleValue;
    this.tvTitle = tvTitle;
    this.tvViewMore = tvViewMore;
  }

  /**
   * Returns the root that was inflated or passed to bind, typed as MaterialCardView so callers
   * need no cast.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater creates no layout params for the root from its XML attributes.
   */
  @NonNull
  public static ItemDashboardLinechartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root's layout params can be built from it;
   * attaching is left to the explicit addView call.
   */
  @NonNull
  public static ItemDashboardLinechartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so inflate returns the card itself
    // rather than the parent, and bind gets the right root.
    View root = inflater.inflate(R.layout.item_dashboard_linechart, parent, false);
    // parent must be non-null when attachToParent is true, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree built from this layout, not only one made by inflate; the root itself
   * must be a MaterialCardView.
   */
  @NonNull
  public static ItemDashboardLinechartBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // Each step sets id before searching, so on a break id names the view that failed; because
    // checks run in this order, if both guideline75 and tvTitle were missing the message would
    // name guideline75.
    missingId: {
      id = R.id.barrier7;
      // findChildViewById searches the root's descendants and returns null when no view has this
      // id; it is generic, so a view found with the wrong class fails as a ClassCastException on
      // this assignment, not as a null.
      Barrier barrier7 = ViewBindings.findChildViewById(rootView, id);
      if (barrier7 == null) {
        break missingId;
      }

      // cdChart is not looked up by id because it is the root itself, so this cannot miss but
      // throws ClassCastException if the root is another view type.
      MaterialCardView cdChart = (MaterialCardView) rootView;

      id = R.id.dashboard_report_r_g;
      RadioGroup dashboardReportRG = ViewBindings.findChildViewById(rootView, id);
      if (dashboardReportRG == null) {
        break missingId;
      }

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

      id = R.id.hori_scroll_dashboard_report;
      HorizontalScrollView horiScrollDashboardReport = ViewBindings.findChildViewById(rootView, id);
      if (horiScrollDashboardReport == null) {
        break missingId;
      }

      id = R.id.lineChart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.llSubTitle;
      LinearLayoutCompat llSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (llSubTitle == null) {
        break missingId;
      }

      id = R.id.ll_switch;
      LinearLayout llSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llSwitch == null) {
        break missingId;
      }

      // The radio buttons are found by id anywhere under the root, not only inside
      // dashboardReportRG, so they are bound separately from the group.
      id = R.id.rb_1month;
      RadioButton rb1Month = ViewBindings.findChildViewById(rootView, id);
      if (rb1Month == null) {
        break missingId;
      }

      id = R.id.rb_1week;
      RadioButton rb1Week = ViewBindings.findChildViewById(rootView, id);
      if (rb1Week == null) {
        break missingId;
      }

      id = R.id.rb_1year;
      RadioButton rb1Year = ViewBindings.findChildViewById(rootView, id);
      if (rb1Year == null) {
        break missingId;
      }

      id = R.id.rb_3month;
      RadioButton rb3Month = ViewBindings.findChildViewById(rootView, id);
      if (rb3Month == null) {
        break missingId;
      }

      id = R.id.rb_6month;
      RadioButton rb6Month = ViewBindings.findChildViewById(rootView, id);
      if (rb6Month == null) {
        break missingId;
      }

      id = R.id.rb_max;
      RadioButton rbMax = ViewBindings.findChildViewById(rootView, id);
      if (rbMax == null) {
        break missingId;
      }

      id = R.id.switch_val_vol;
      SwitchMaterial switchValVol = ViewBindings.findChildViewById(rootView, id);
      if (switchValVol == null) {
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

      // Reached only after every lookup succeeded, so every constructor argument is non-null.
      return new ItemDashboardLinechartBinding((MaterialCardView) rootView, barrier7, cdChart,
          dashboardReportRG, guideline74, guideline75, guideline76, horiScrollDashboardReport,
          lineChart, llSubTitle, llSwitch, rb1Month, rb1Week, rb1Year, rb3Month, rb6Month, rbMax,
          switchValVol, tvSubtitleHeader, tvSubtitleValue, tvTitle, tvViewMore);
    }
    // getResourceName gives the full package:type/entry name of the failing id, so the message
    // identifies the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, rather than returning null, means callers never receive a binding with a
    // missing field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
