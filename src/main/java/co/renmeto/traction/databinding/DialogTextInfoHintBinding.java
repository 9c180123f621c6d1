/*
 * Binds the dialog_text_info_hint layout: a ConstraintLayout root with two guidelines and two
 * TextViews. inflate creates the tree and hands its root to bind. bind finds the four children in
 * order and constructs the binding only if all of them are present. Any absent child stops the
 * lookup and raises a NullPointerException naming that id.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class DialogTextInfoHintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline88;

  @NonNull
  public final Guideline guideline89;

  @NonNull
  public final TextView tvHeadline;

  @NonNull
  public final TextView tvHint;

  private DialogTextInfoHintBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline88, @NonNull Guideline guideline89, @NonNull TextView tvHeadline,
      @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.guideline88 = guideline88;
    this.guideline89 = guideline89;
    this.tvHeadline = tvHeadline;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTextInfoHintBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the result unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTextInfoHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root; the parent, if any, only sets its layout
    // params.
    View root = inflater.inflate(R.layout.dialog_text_info_hint, parent, false);
    if (attachToParent) {
      // Fails with NullPointerException when parent is null but attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTextInfoHintBinding bind(@NonNull View rootView) {
    // Looks up each required child view; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.guideline88;
      Guideline guideline88 = ViewBindings.findChildViewById(rootView, id);
      if (guideline88 == null) {
        break missingId;
      }

      id = R.id.guideline89;
      Guideline guideline89 = ViewBindings.findChildViewById(rootView, id);
      if (guideline89 == null) {
        break missingId;
      }

      // If both guidelines exist but tvHeadline does not, id holds R.id.tvHeadline at the break.
      id = R.id.tvHeadline;
      TextView tvHeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadline == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // Assumes the layout root is a ConstraintLayout; otherwise the cast throws
      // ClassCastException.
      return new DialogTextInfoHintBinding((ConstraintLayout) rootView, guideline88, guideline89,
          tvHeadline, tvHint);
    }
    // Resource name of the first absent child, used as the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
