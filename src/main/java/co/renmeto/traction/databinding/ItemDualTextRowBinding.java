/*
 * Binds the item_dual_text_row layout, a ConstraintLayout root holding four TextViews: textView46,
 * textView54, tvCompletionDate and tvRegisterationDate. inflate produces the tree and passes its
 * root to bind. bind checks each id in that order and either returns a binding with all four or
 * throws NullPointerException naming the first missing one.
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

public final class ItemDualTextRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textView46;

  @NonNull
  public final TextView textView54;

  @NonNull
  public final TextView tvCompletionDate;

  @NonNull
  public final TextView tvRegisterationDate;

  /**
   * Only bind calls this, and only with four non-null views, so callers may use every field
   * without null checks.
   */
  private ItemDualTextRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textView46, @NonNull TextView textView54,
      @NonNull TextView tvCompletionDate, @NonNull TextView tvRegisterationDate) {
    this.rootView = rootView;
    this.textView46 = textView46;
    this.textView54 = textView54;
    this.tvCompletionDate = tvCompletionDate;
    this.tvRegisterationDate = tvRegisterationDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDualTextRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; attaching happens through addView only when attachToParent is
   * true. That way bind always gets the ConstraintLayout, and a true flag with a null parent fails
   * with NullPointerException.
   */
  @NonNull
  public static ItemDualTextRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dual_text_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDualTextRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.textView46;
      TextView textView46 = ViewBindings.findChildViewById(rootView, id);
      if (textView46 == null) {
        break missingId;
      }

      id = R.id.textView54;
      TextView textView54 = ViewBindings.findChildViewById(rootView, id);
      if (textView54 == null) {
        break missingId;
      }

      id = R.id.tvCompletionDate;
      TextView tvCompletionDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCompletionDate == null) {
        break missingId;
      }

      // tvRegisterationDate is checked last, so it is reported only when the other three were all
      // found.
      id = R.id.tvRegisterationDate;
      TextView tvRegisterationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterationDate == null) {
        break missingId;
      }

      return new ItemDualTextRowBinding((ConstraintLayout) rootView, textView46, textView54,
          tvCompletionDate, tvRegisterationDate);
    }
    // For example, with textView54 missing, the break leaves id at R.id.textView54 and the message
    // ends with its resource name, id/textView54.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
