/*
 * Binds the item_dual_text_ends layout, a ConstraintLayout holding two TextViews, tvTextStart and
 * tvTextEnd. Either inflate overload builds the layout and calls bind. bind resolves tvTextEnd and
 * then tvTextStart by id and returns a binding that never changes, or throws naming the first one
 * that is absent.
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

public final class ItemDualTextEndsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTextEnd;

  @NonNull
  public final TextView tvTextStart;

  private ItemDualTextEndsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTextEnd,
      @NonNull TextView tvTextStart) {
    this.rootView = rootView;
    this.tvTextEnd = tvTextEnd;
    this.tvTextStart = tvTextStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach; the resulting root carries no layout
   * params derived from a parent.
   */
  @NonNull
  public static ItemDualTextEndsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is added to parent after inflation rather than inside inflate, which keeps the
   * returned view the layout root. A null parent with attachToParent true throws
   * NullPointerException.
   */
  @NonNull
  public static ItemDualTextEndsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dual_text_ends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDualTextEndsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tvTextEnd;
      TextView tvTextEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvTextEnd == null) {
        break missingId;
      }

      id = R.id.tvTextStart;
      TextView tvTextStart = ViewBindings.findChildViewById(rootView, id);
      if (tvTextStart == null) {
        break missingId;
      }

      return new ItemDualTextEndsBinding((ConstraintLayout) rootView, tvTextEnd, tvTextStart);
    }
    // Reached only through a break, so id here is always the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
