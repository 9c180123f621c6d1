/*
 * Inflates the bottom_sheet_medplus_loan layout, or binds a view already inflated from it, and
 * exposes its LinearLayoutCompat root and one TextView. bind throws when that view's ID is absent
 * under the root.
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

public final class BottomSheetMedplusLoanBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Bound from R.id.tvBack, a different ID from the tv_back that BaseSignupBinding uses for its
   * own tvBack field.
   */
  @NonNull
  public final TextView tvBack;

  private BottomSheetMedplusLoanBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView tvBack) {
    this.rootView = rootView;
    this.tvBack = tvBack;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetMedplusLoanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, since the root is attached by calling
   * addView on it.
   */
  @NonNull
  public static BottomSheetMedplusLoanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_medplus_loan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetMedplusLoanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      return new BottomSheetMedplusLoanBinding((LinearLayoutCompat) rootView, tvBack);
    }
    // With a single required ID, id can only be R.id.tvBack here, so the message always names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
