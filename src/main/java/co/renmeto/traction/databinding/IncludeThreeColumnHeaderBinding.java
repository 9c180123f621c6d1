/*
 * Binds a header row laid out in a ConstraintLayout and exposes two of its text views, tv_counted
 * and tv_expected. inflate produces the view tree and forwards it to bind. bind looks up the two
 * ids in order and builds the instance only when both are found. When one is missing it throws
 * NullPointerException naming that resource.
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

public final class IncludeThreeColumnHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by R.id.tv_counted; bind throws before construction if it is absent, so the field is
   * never null.
   */
  @NonNull
  public final TextView tvCounted;

  @NonNull
  public final TextView tvExpected;

  private IncludeThreeColumnHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCounted, @NonNull TextView tvExpected) {
    this.rootView = rootView;
    this.tvCounted = tvCounted;
    this.tvExpected = tvExpected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeThreeColumnHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload that returns a detached header with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeThreeColumnHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; the explicit addView below attaches the view, and a
    // true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.include_three_column_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeThreeColumnHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.tv_counted;
      TextView tvCounted = ViewBindings.findChildViewById(rootView, id);
      if (tvCounted == null) {
        break missingId;
      }

      // Checked after tv_counted, so with both views missing the message names tv_counted.
      id = R.id.tv_expected;
      TextView tvExpected = ViewBindings.findChildViewById(rootView, id);
      if (tvExpected == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after both lookups pass; a root of another type throws
      // ClassCastException.
      return new IncludeThreeColumnHeaderBinding((ConstraintLayout) rootView, tvCounted,
          tvExpected);
    }
    // Turns the failing numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
