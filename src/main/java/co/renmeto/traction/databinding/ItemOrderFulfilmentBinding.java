/*
 * Binds the item_order_fulfilment layout, a ConstraintLayout with two text views, to typed fields.
 * inflate creates the tree and delegates to bind. bind finds both children in order and builds the
 * holder only when both exist; otherwise it throws with the missing id. getRoot returns the root
 * that bind received.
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

public final class ItemOrderFulfilmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Named like an image but typed as a TextView, and bind looks it up as a TextView.
   */
  @NonNull
  public final TextView ivRightChevron;

  @NonNull
  public final TextView textView47;

  private ItemOrderFulfilmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ivRightChevron, @NonNull TextView textView47) {
    this.rootView = rootView;
    this.ivRightChevron = ivRightChevron;
    this.textView47 = textView47;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderFulfilmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, the same as passing null and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderFulfilmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attachToParent true requires a non-null parent
    // for the addView call below.
    View root = inflater.inflate(R.layout.item_order_fulfilment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderFulfilmentBinding bind(@NonNull View rootView) {
    // Keeps the id currently being searched for, so a failed lookup leaves that id here for the
    // error message.
    int id;
    missingId: {
      id = R.id.iv_right_chevron;
      TextView ivRightChevron = ViewBindings.findChildViewById(rootView, R.id.iv_right_chevron);
      if (ivRightChevron == null) {
        break missingId;
      }

      id = R.id.textView47;
      TextView textView47 = ViewBindings.findChildViewById(rootView, R.id.textView47);
      if (textView47 == null) {
        break missingId;
      }

      // Reached only when both children were found; the root must be a ConstraintLayout.
      return new ItemOrderFulfilmentBinding((ConstraintLayout) rootView, ivRightChevron,
          textView47);
    }
    // If iv_right_chevron is missing, the message ends in ":id/iv_right_chevron", the resolved
    // name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
