/*
 * Holds typed references to the views of the item_dashboard_report_table layout, so callers read
 * fields instead of calling findViewById. Either inflate overload inflates that layout and hands
 * its root to bind. bind looks up twenty-three child views in a fixed order and builds the object
 * only if all of them are present. Otherwise it throws a NullPointerException naming the first id
 * it could not find. The root must be a LinearLayoutCompat, because bind casts it when
 * constructing, and every field is final, so a built instance never changes what it refers to.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class ItemDashboardReportTableBinding implements ViewBinding {
  /**
   * The inflated layout's top view; it is kept private and exposed through getRoot, while the
   * child views are public final fields.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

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

  @NonNull
  public final RecyclerView itemRecycler;

  @NonNull
  public final LinearLayoutCompat llSubTitle;

  @NonNull
  public final LinearLayout llSwitch;

  @NonNull
  public final LinearLayoutCompat llViewMore;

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
  public final TextView tvTableTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewMore;

  /**
   * Private so instances come only from bind, which passes views it has already checked for null;
   * the constructor itself does no checks and only stores each reference.
   */
  private ItemDashboardReportTableBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Barrier barrier7, @NonNull MaterialCardView cdChart,
      @NonNull RadioGroup dashboardReportRG, @NonNull Guideline guideline74,
      @NonNull Guideline guideline75, @NonNull Guideline guideline76,
      @NonNull HorizontalScrollView horiScrollDashboardReport, @NonNull RecyclerView itemRecycler,
      @NonNull LinearLayoutCompat llSubTitle, @NonNull LinearLayout llSwitch,
      @NonNull LinearLayoutCompat llViewMore, @NonNull RadioButton rb1Month,
      @NonNull RadioButton rb1Week, @NonNull RadioButton rb1Year, @NonNull RadioButton rb3Month,
      @NonNull RadioButton rb6Month, @NonNull RadioButton rbMax,
      @NonNull SwitchMaterial switchValVol, @NonNull TextView tvSubtitleHeader,
      @NonNull TextView tvSubtitleValue, @NonNull TextView tvTableTitle, @NonNull TextView tvTitle,
      @NonNull TextView tvViewMore) {
    this.rootView = rootView;
    this.barrier7 = barrier7;
    this.cdChart = cdChart;
    this.dashboardReportRG = dashboardReportRG;
    this.guideline74 = guideline74;
    this.guideline75 = guideline75;
    this.guideline76 = guideline76;
    this.horiScrollDashboardReport = horiScrollDashboardReport;
    this.itemRecycler = itemRecycler;
    this.llSubTitle = llSubTitle;
    this.llSwitch = llSwitch;
    this.llViewMore = llViewMore;
    this.rb1Month = rb1Month;
    this.rb1Week = rb1Week;
    this.rb1Year = rb1Year;
    this.rb3Month = rb3Month;
    this.rb6Month = rb6Month;
    this.rbMax = rbMax;
    this.switchValVol = switchValVol;
    this.tvSubtitleHeader = tvSubtitleHeader;
    this.tvSubtitleValue = tvSubtitleValue;
    this.tvTableTitle = tvTableTitle;
    this.tvTitle = tvTitle;
    this.tvViewMore = tvViewMore;
  }

  /**
   * Returns the root view given to bind, typed as LinearLayoutCompat rather than the plain View
   * that ViewBinding declares.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static ItemDashboardReportTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always uses attachToRoot false, so the parent only supplies matching layout params
   * and attaching is done by addView. A true attachToParent needs a non-null parent, because
   * parent.addView is called with no check.
   */
  @NonNull
  public static ItemDashboardReportTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which bind
    // needs because it casts that view to LinearLayoutCompat.
    View root = inflater.inflate(R.layout.item_dashboard_report_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing view throws only once the root is already inside the
    // parent.
    return bind(root);
  }

  /**
   * Looks up each required child of rootView with ViewBindings.findChildViewById, storing the id
   * being searched in id before each lookup, and returns a binding only when all twenty-three are
   * found.
   */
  @NonNull
  public static ItemDashboardReportTableBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in 'id'.
    int id;
    // The checks run in field order, so the error names only the first absent id. For example, if
    // both rb_1_week and tv_title were missing, the lookup of rb_1_week fails first and the block
    // is left there, so tv_title is never searched for.
    missingId: {
      id = R.id.barrier7;
      Barrier barrier7 = ViewBindings.findChildViewById(rootView, id);
      if (barrier7 == null) {
        break missingId;
      }

      id = R.id.cd_chart;
      MaterialCardView cdChart = ViewBindings.findChildViewById(rootView, id);
      if (cdChart == null) {
        break missingId;
      }

      id = R.id.dashboard_report_RG;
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

      id = R.id.hori_scrollDashboard_report;
      HorizontalScrollView horiScrollDashboardReport = ViewBindings.findChildViewById(rootView, id);
      if (horiScrollDashboardReport == null) {
        break missingId;
      }

      id = R.id.itemRecycler;
      RecyclerView itemRecycler = ViewBindings.findChildViewById(rootView, id);
      if (itemRecycler == null) {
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

      id = R.id.ll_view_more;
      LinearLayoutCompat llViewMore = ViewBindings.findChildViewById(rootView, id);
      if (llViewMore == null) {
        break missingId;
      }

      id = R.id.rb_1_month;
      RadioButton rb1Month = ViewBindings.findChildViewById(rootView, id);
      if (rb1Month == null) {
        break missingId;
      }

      id = R.id.rb_1_week;
      RadioButton rb1Week = ViewBindings.findChildViewById(rootView, id);
      if (rb1Week == null) {
        break missingId;
      }

      id = R.id.rb_1_year;
      RadioButton rb1Year = ViewBindings.findChildViewById(rootView, id);
      if (rb1Year == null) {
        break missingId;
      }

      id = R.id.rb_3_month;
      RadioButton rb3Month = ViewBindings.findChildViewById(rootView, id);
      if (rb3Month == null) {
        break missingId;
      }

      id = R.id.rb_6_month;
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

      id = R.id.tv_subtitle_header;
      TextView tvSubtitleHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleHeader == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_value;
      TextView tvSubtitleValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleValue == null) {
        break missingId;
      }

      id = R.id.tv_table_title;
      TextView tvTableTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTableTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_view_more;
      TextView tvViewMore = ViewBindings.findChildViewById(rootView, id);
      if (tvViewMore == null) {
        break missingId;
      }

      // The root cast comes last, after all lookups; a root that is not a LinearLayoutCompat
      // passes every check and then throws ClassCastException here rather than the missing-view
      // exception.
      return new ItemDashboardReportTableBinding((LinearLayoutCompat) rootView, barrier7, cdChart,
          dashboardReportRG, guideline74, guideline75, guideline76, horiScrollDashboardReport,
          itemRecycler, llSubTitle, llSwitch, llViewMore, rb1Month, rb1Week, rb1Year, rb3Month,
          rb6Month, rbMax, switchValVol, tvSubtitleHeader, tvSubtitleValue, tvTableTitle, tvTitle,
          tvViewMore);
    }
    // The int id is turned back into its full name, such as "co.renmeto.traction:id/rb_max",
    // for the message. An id unknown to these Resources throws Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a binding with a null field, so the @NonNull
    // annotations on the fields hold for every instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
