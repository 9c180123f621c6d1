/*
 * Wraps the include_two_column_header layout and holds a direct reference to its one tv_counted
 * TextView. Callers either use one of the two inflate methods, which both end in bind, or pass an
 * existing view to bind. bind finds the child under the root and throws a NullPointerException
 * naming the id if the child is absent.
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

public final class IncludeTwoColumnHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCounted;

  private IncludeTwoColumnHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCounted) {
    this.rootView = rootView;
    this.tvCounted = tvCounted;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTwoColumnHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTwoColumnHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so the inflater uses parent only to build layout params.
    // Attaching, when asked for, is done by addView below, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.include_two_column_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTwoColumnHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      TextView tvCounted = ViewBindings.findChildViewById(rootView, R.id.tv_counted);
      if (tvCounted == null) {
        id = R.id.tv_counted;
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new IncludeTwoColumnHeaderBinding((ConstraintLayout) rootView, tvCounted);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
