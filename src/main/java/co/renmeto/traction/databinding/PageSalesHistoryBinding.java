/*
 * Binds page_sales_history: a LinearLayoutCompat root with a refresh button, a date range text, a
 * card, a PeriodSpinner and an included search layout wrapped as IncludeSearchDualFiltersBinding.
 * bind checks ids in order and throws naming the first one absent. rlHistory needs no lookup
 * because bind assigns the root itself to it. getRoot and rlHistory therefore return the same
 * object.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;
import co.renmeto.traction.customviews.PeriodSpinner;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class PageSalesHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton btnRefresh;

  @NonNull
  public final TextView dateRangeText;

  /**
   * Same object as the one getRoot returns. bind assigns rootView here without any id lookup.
   */
  @NonNull
  public final LinearLayoutCompat rlHistory;

  @NonNull
  public final MaterialCardView salesHistoryCardItems;

  /**
   * Nested binding built from the view with id search_view, so the search layout's inner views are
   * reached through this object.
   */
  @NonNull
  public final IncludeSearchDualFiltersBinding searchView;

  /**
   * The app's own PeriodSpinner class. The lookup's generic result is cast to it on assignment, so
   * a view of another class under spinner_period fails with ClassCastException.
   */
  @NonNull
  public final PeriodSpinner spinnerPeriod;

  private PageSalesHistoryBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton btnRefresh, @NonNull TextView dateRangeText,
      @NonNull LinearLayoutCompat rlHistory, @NonNull MaterialCardView salesHistoryCardItems,
      @NonNull IncludeSearchDualFiltersBinding searchView, @NonNull PeriodSpinner spinnerPeriod) {
    this.rootView = rootView;
    this.btnRefresh = btnRefresh;
    this.dateRangeText = dateRangeText;
    this.rlHistory = rlHistory;
    this.salesHistoryCardItems = salesHistoryCardItems;
    this.searchView = searchView;
    this.spinnerPeriod = spinnerPeriod;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PageSalesHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageSalesHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the inflated LinearLayoutCompat for bind. With
    // attachToParent true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.page_sales_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageSalesHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each failed lookup breaks out with id set to the view just searched. If btn_refresh and
    // spinner_period are both absent, the message names btn_refresh, since it is checked first.
    missingId: {
      id = R.id.btn_refresh;
      MaterialButton btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.date_range_text;
      TextView dateRangeText = ViewBindings.findChildViewById(rootView, id);
      if (dateRangeText == null) {
        break missingId;
      }

      // This cast runs between lookups, so a root that is not a LinearLayoutCompat throws
      // ClassCastException before sales_history_card_items and later ids are checked. id is left
      // as R.id.date_range_text here, because no lookup is done.
      LinearLayoutCompat rlHistory = (LinearLayoutCompat) rootView;

      id = R.id.sales_history_card_items;
      MaterialCardView salesHistoryCardItems = ViewBindings.findChildViewById(rootView, id);
      if (salesHistoryCardItems == null) {
        break missingId;
      }

      id = R.id.search_view;
      View searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }
      // Called after the null check, so the nested bind never receives null. A view absent inside
      // the include throws from IncludeSearchDualFiltersBinding.bind before spinner_period is
      // checked.
      IncludeSearchDualFiltersBinding binding_searchView = IncludeSearchDualFiltersBinding.bind(searchView);

      id = R.id.spinner_period;
      PeriodSpinner spinnerPeriod = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPeriod == null) {
        break missingId;
      }

      // rootView is passed both as the root and, through rlHistory, as a field, so both refer to
      // one view.
      return new PageSalesHistoryBinding((LinearLayoutCompat) rootView, btnRefresh, dateRangeText,
          rlHistory, salesHistoryCardItems, binding_searchView, spinnerPeriod);
    }
    // getResourceName turns the failed id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
