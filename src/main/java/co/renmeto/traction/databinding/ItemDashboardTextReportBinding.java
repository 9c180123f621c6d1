/*
 * Binds the item_dashboard_text_report layout, whose root is a CardView, to typed fields for its
 * barrier, three guidelines and four TextViews. inflate hands the inflated root to bind, which
 * searches for the child ids in order and throws a NullPointerException naming the first one that
 * is absent. cdChart is not looked up: it is the root itself, so it and getRoot() return the same
 * CardView object.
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

public final class ItemDashboardTextReportBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Barrier barrier7;

  /**
   * The same object as rootView, since bind assigns the root to it; changes made through either
   * reference affect one view.
   */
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
   * Private so only bind constructs instances after its checks; the root arrives twice, once as
   * rootView and once as cdChart.
   */
  private ItemDashboardTextReportBinding(@NonNull CardView rootView, @NonNull Barrier barrier7,
      @NonNull CardView cdChart, @NonNull Guideline guideline74, @NonNull Guideline guideline75,
      @NonNull Guideline guideline76, @NonNull TextView tvSubtitleHeader,
      @NonNull TextView tvSubtitleValue, @NonNull TextView tvTitle, @NonNull TextView tvViewMore) {
    this.rootView = rootView;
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
  public static ItemDashboardTextReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since addView is called on it unchecked.
   * Inflating with attachToRoot false keeps the returned view the CardView root that bind casts.
   */
  @NonNull
  public static ItemDashboardTextReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dashboard_text_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardTextReportBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in 'id'.
    int id;
    // Order of checks: barrier7, then the root cast, then guideline74 to guideline76, then the
    // four TextViews. For example, a missing guideline75 stops the search there, the text views
    // are not checked, and the message names guideline75.
    missingId: {
      id = R.id.barrier7;
      Barrier barrier7 = ViewBindings.findChildViewById(rootView, id);
      if (barrier7 == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups, so a root that is not a CardView throws
      // ClassCastException here, before any later missing id could be reported.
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

      return new ItemDashboardTextReportBinding((CardView) rootView, barrier7, cdChart,
          guideline74, guideline75, guideline76, tvSubtitleHeader, tvSubtitleValue, tvTitle,
          tvViewMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reaching this line means a required child was absent. The exception carries the resource
    // name of the id last stored, and no binding with a null field is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
