/*
 * Binds the outgoing_incoming_transfer layout: a RecyclerView, an included spinner layout and a
 * plain divider-style View under a ConstraintLayout root. Callers inflate through one of the
 * inflate methods or pass an existing root to bind. bind resolves the three children by id in
 * order and wraps the spinner include in its own binding. If any child is missing, bind throws a
 * NullPointerException naming it, so a returned binding always has all fields set.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class OutgoingIncomingTransferBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView factoryRecycler;

  @NonNull
  public final ItemSpinnerNoTitleBinding includeSpinner;

  /**
   * Typed only as View, so nothing beyond the View API is available without a cast.
   */
  @NonNull
  public final View viewLine;

  private OutgoingIncomingTransferBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView factoryRecycler,
      @NonNull ItemSpinnerNoTitleBinding includeSpinner, @NonNull View viewLine) {
    this.rootView = rootView;
    this.factoryRecycler = factoryRecycler;
    this.includeSpinner = includeSpinner;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OutgoingIncomingTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutgoingIncomingTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the parent only shapes layout params. The explicit addView below handles
    // attaching, and only when asked.
    View root = inflater.inflate(R.layout.outgoing_incoming_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutgoingIncomingTransferBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.factoryRecycler;
      RecyclerView factoryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (factoryRecycler == null) {
        break missingId;
      }

      id = R.id.include_spinner;
      // The include is first found as a plain View. It is wrapped in ItemSpinnerNoTitleBinding on
      // the next step only when it exists.
      View includeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (includeSpinner == null) {
        break missingId;
      }
      ItemSpinnerNoTitleBinding binding_includeSpinner = ItemSpinnerNoTitleBinding.bind(includeSpinner);

      // Checked last, so it is reported only when factoryRecycler and include_spinner were both
      // found.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new OutgoingIncomingTransferBinding((ConstraintLayout) rootView, factoryRecycler,
          binding_includeSpinner, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
