/*
 * Binds the transaction layout: a ConstraintLayout root holding a refresh button, a date-range
 * label, a card and a PeriodSpinner from the app's customviews package. inflate inflates
 * include_transaction_layout and forwards the root to bind. bind finds the four children by id in
 * field order and builds the binding only when each one exists. The first absent child stops the
 * search and is named in a NullPointerException.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;
import co.renmeto.traction.customviews.PeriodSpinner;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class IncludeTransactionLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnRefresh;

  @NonNull
  public final TextView dateRangeText;

  @NonNull
  public final MaterialCardView salesHistoryCardItems;

  /**
   * The generic findChildViewById call lets this be typed as PeriodSpinner without an explicit
   * cast; a view of another class under that id throws ClassCastException at the assignment in
   * bind.
   */
  @NonNull
  public final PeriodSpinner spinnerPeriod;

  private IncludeTransactionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnRefresh, @NonNull TextView dateRangeText,
      @NonNull MaterialCardView salesHistoryCardItems, @NonNull PeriodSpinner spinnerPeriod) {
    this.rootView = rootView;
    this.btnRefresh = btnRefresh;
    this.dateRangeText = dateRangeText;
    this.salesHistoryCardItems = salesHistoryCardItems;
    this.spinnerPeriod = spinnerPeriod;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTransactionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload that returns a detached view with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTransactionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params, so the layout root is returned and bound; attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.include_transaction_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTransactionLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.btnRefresh;
      MaterialButton btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      // Reached only after btnRefresh is found, so the exception names the earliest missing view
      // in field order.
      id = R.id.dateRangeText;
      TextView dateRangeText = ViewBindings.findChildViewById(rootView, id);
      if (dateRangeText == null) {
        break missingId;
      }

      // The id uses snake_case while the others use camelCase, so R.id names must be copied
      // exactly as declared.
      id = R.id.sales_history_card_items;
      MaterialCardView salesHistoryCardItems = ViewBindings.findChildViewById(rootView, id);
      if (salesHistoryCardItems == null) {
        break missingId;
      }

      // Last lookup; if every earlier view exists but the spinner does not, the message names
      // spinnerPeriod.
      id = R.id.spinnerPeriod;
      PeriodSpinner spinnerPeriod = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPeriod == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all four lookups succeed; a root of another type
      // throws ClassCastException.
      return new IncludeTransactionLayoutBinding((ConstraintLayout) rootView, btnRefresh,
          dateRangeText, salesHistoryCardItems, spinnerPeriod);
    }
    // The message holds the full resource name, for example
    // "co.renmeto.traction:id/spinnerPeriod".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
