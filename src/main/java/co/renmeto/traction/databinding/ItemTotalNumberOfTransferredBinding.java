/*
 * Binds the item_total_number_of_transferred layout: a LinearLayoutCompat root holding a label
 * text view and a total text view. Both inflate methods inflate the layout and pass the root to
 * bind. bind finds tvLabel, then tvTotal, by ID and throws a NullPointerException naming the first
 * one missing.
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

public final class ItemTotalNumberOfTransferredBinding implements ViewBinding {
  /**
   * bind casts the root to this type only after both children are found, so a missing child is
   * reported before a wrong root type would be.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvTotal;

  private ItemTotalNumberOfTransferredBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView tvLabel, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.tvLabel = tvLabel;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTotalNumberOfTransferredBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root, since no parent is passed and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTotalNumberOfTransferredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; the view is added to it just below, and only when
    // asked.
    View root = inflater.inflate(R.layout.item_total_number_of_transferred, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTotalNumberOfTransferredBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // If tvLabel is absent the block is left at once with id set to R.id.tvLabel, so tvTotal is
    // never looked up.
    missingId: {
      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      return new ItemTotalNumberOfTransferredBinding((LinearLayoutCompat) rootView, tvLabel,
          tvTotal);
    }
    // Turns the numeric ID into its resource name so the exception message is readable, for
    // example naming tvTotal when only that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
