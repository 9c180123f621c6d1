/*
 * Binds the item_record_fulfilment_option layout: a RadioGroup named optGrp and three RadioButtons
 * (yes, partially, no) under a ConstraintLayout root. inflate creates the tree and passes its root
 * to bind. bind looks up all four views by id and builds the binding only when none is missing,
 * otherwise it throws with the missing view's name.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class ItemRecordFulfilmentOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton no;

  @NonNull
  public final RadioGroup optGrp;

  @NonNull
  public final RadioButton partially;

  @NonNull
  public final RadioButton yes;

  private ItemRecordFulfilmentOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton no, @NonNull RadioGroup optGrp, @NonNull RadioButton partially,
      @NonNull RadioButton yes) {
    this.rootView = rootView;
    this.no = no;
    this.optGrp = optGrp;
    this.partially = partially;
    this.yes = yes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordFulfilmentOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the root's layout params are not derived from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordFulfilmentOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attach false makes inflate return the layout root. A supplied parent still shapes
    // the root's layout params, and the addView below needs parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_record_fulfilment_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordFulfilmentOptionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order no, opt_grp, partially, yes, and the first null ends the block. For
    // example, if both opt_grp and yes are absent, id is left at opt_grp and only that view is
    // reported.
    missingId: {
      id = R.id.no;
      RadioButton no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = R.id.opt_grp;
      RadioGroup optGrp = ViewBindings.findChildViewById(rootView, id);
      if (optGrp == null) {
        break missingId;
      }

      id = R.id.partially;
      RadioButton partially = ViewBindings.findChildViewById(rootView, id);
      if (partially == null) {
        break missingId;
      }

      id = R.id.yes;
      RadioButton yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new ItemRecordFulfilmentOptionBinding((ConstraintLayout) rootView, no, optGrp,
          partially, yes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of whichever id was left in id when the block was
    // exited.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
