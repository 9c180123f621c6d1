/*
 * Holds typed references to the views of the item_fixed_account layout, rooted at a
 * ConstraintLayout, including a Barrier and a Guideline that are looked up like the text views.
 * The ivLogo entry is not a plain view: bind finds the included view by id and wraps it in an
 * IncludeCircularImageTextPlaceholderBinding, so callers reach its inner views through that nested
 * binding. Instances come only from inflate or bind, since the constructor is private.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class ItemFixedAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier8;

  @NonNull
  public final Guideline guideline87;

  @NonNull
  public final IncludeCircularImageTextPlaceholderBinding ivLogo;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private ItemFixedAccountBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier8,
      @NonNull Guideline guideline87, @NonNull IncludeCircularImageTextPlaceholderBinding ivLogo,
      @NonNull TextView tvRight, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.barrier8 = barrier8;
    this.guideline87 = guideline87;
    this.ivLogo = ivLogo;
    this.tvRight = tvRight;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFixedAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFixedAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the root gets layout parameters from parent. Attachment, when
    // asked for, happens through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_fixed_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFixedAccountBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Lookups run in declaration order, and id is updated before each one, so after a break it
    // holds exactly the id that came back null. For example, if barrier8 and guideline87 exist but
    // ivLogo does not, the message names ivLogo and tvRight is never searched for.
    missingId: {
      id = R.id.barrier8;
      Barrier barrier8 = ViewBindings.findChildViewById(rootView, id);
      if (barrier8 == null) {
        break missingId;
      }

      id = R.id.guideline87;
      Guideline guideline87 = ViewBindings.findChildViewById(rootView, id);
      if (guideline87 == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      View ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }
      // The nested bind runs only after the null check above, so it always receives a found view,
      // which it takes as its own root.
      IncludeCircularImageTextPlaceholderBinding binding_ivLogo = IncludeCircularImageTextPlaceholderBinding.bind(ivLogo);

      id = R.id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the inflated or supplied root is a ConstraintLayout. Any other root type
      // fails here with a ClassCastException, even after every lookup has succeeded.
      return new ItemFixedAccountBinding((ConstraintLayout) rootView, barrier8, guideline87,
          binding_ivLogo, tvRight, tvSubtitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
