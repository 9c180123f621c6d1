/*
 * Gives typed access to the fragment_transaction_details layout: a MaterialCardView, a
 * RecyclerView, and two included sub-layouts, each wrapped in its own binding. bind finds each
 * child by id, in order. Each included view is passed straight to that layout's own bind before
 * the next lookup runs. The root ConstraintLayout is exposed twice, as getRoot and as
 * transactionFragmentContainer.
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

import com.google.android.material.card.MaterialCardView;

public final class FragmentTransactionDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cdTransactionDetails;

  @NonNull
  public final RecyclerView factoryRecycler;

  /**
   * This field holds the binding object for the included layout rather than a View; the included
   * layout's views are reached through it.
   */
  @NonNull
  public final IncludeToolbarBinding inclToolbar;

  @NonNull
  public final IncludeShareAndDownloadBinding shareAndDownload;

  /**
   * This is the same object as rootView, because bind assigns the root to it directly.
   */
  @NonNull
  public final ConstraintLayout transactionFragmentContainer;

  private FragmentTransactionDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cdTransactionDetails, @NonNull RecyclerView factoryRecycler,
      @NonNull IncludeToolbarBinding inclToolbar,
      @NonNull IncludeShareAndDownloadBinding shareAndDownload,
      @NonNull ConstraintLayout transactionFragmentContainer) {
    this.rootView = rootView;
    this.cdTransactionDetails = cdTransactionDetails;
    this.factoryRecycler = factoryRecycler;
    this.inclToolbar = inclToolbar;
    this.shareAndDownload = shareAndDownload;
    this.transactionFragmentContainer = transactionFragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects. Attaching
    // happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_transaction_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cdTransactionDetails;
      MaterialCardView cdTransactionDetails = ViewBindings.findChildViewById(rootView, id);
      if (cdTransactionDetails == null) {
        break missingId;
      }

      id = R.id.factoryRecycler;
      RecyclerView factoryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (factoryRecycler == null) {
        break missingId;
      }

      id = R.id.inclToolbar;
      // The included layout is found as a plain View because its own binding class wraps it on the
      // next step.
      View inclToolbar = ViewBindings.findChildViewById(rootView, id);
      if (inclToolbar == null) {
        break missingId;
      }
      // If IncludeToolbarBinding.bind throws, the exception leaves this method directly. It skips
      // the remaining lookups and the missing-id message below.
      IncludeToolbarBinding binding_inclToolbar = IncludeToolbarBinding.bind(inclToolbar);

      id = R.id.shareAndDownload;
      View shareAndDownload = ViewBindings.findChildViewById(rootView, id);
      if (shareAndDownload == null) {
        break missingId;
      }
      // shareAndDownload is bound only after inclToolbar has been found and bound successfully.
      IncludeShareAndDownloadBinding binding_shareAndDownload = IncludeShareAndDownloadBinding.bind(shareAndDownload);

      // No search is done for this field. The layout root serves as the container, so the root is
      // reused.
      ConstraintLayout transactionFragmentContainer = (ConstraintLayout) rootView;

      return new FragmentTransactionDetailsBinding((ConstraintLayout) rootView,
          cdTransactionDetails, factoryRecycler, binding_inclToolbar, binding_shareAndDownload,
          transactionFragmentContainer);
    }
    // id still holds the id being looked up when the break happened. For example, a missing
    // inclToolbar makes the message report inclToolbar's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
