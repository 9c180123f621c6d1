/*
 * Wraps the nav_header layout in a typed binding: an included circular image and text placeholder
 * plus two text views, under a ConstraintLayout root. Inflating goes through inflate, which may
 * attach the root to the given container and then calls bind. bind finds each child by id, wraps
 * the included one in its own binding, and returns the binding only when all three are present.
 * Otherwise it throws a NullPointerException with the missing view's resource name.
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

public final class NavHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludeCircularImageTextPlaceholderBinding inclHeaderCil;

  @NonNull
  public final TextView tractionBusinessName;

  @NonNull
  public final TextView tractionUserRole;

  private NavHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeCircularImageTextPlaceholderBinding inclHeaderCil,
      @NonNull TextView tractionBusinessName, @NonNull TextView tractionUserRole) {
    this.rootView = rootView;
    this.inclHeaderCil = inclHeaderCil;
    this.tractionBusinessName = tractionBusinessName;
    this.tractionUserRole = tractionUserRole;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Here the container is named root and the flag attachToRoot, but they behave like the parent
   * and attachToParent arguments elsewhere. The container supplies layout params, and addView runs
   * only when the flag is true, so a null container cannot be combined with true.
   */
  @NonNull
  public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    View view = inflater.inflate(R.layout.nav_header, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static NavHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup. When a lookup fails, the break carries that id to the message
    // below. For example, a missing tractionUserRole yields a message ending in its resource name.
    missingId: {
      id = R.id.incl_header_cil;
      View inclHeaderCil = ViewBindings.findChildViewById(rootView, id);
      if (inclHeaderCil == null) {
        break missingId;
      }
      // The included view is wrapped only after it is found. The resulting binding is what the
      // inclHeaderCil field exposes.
      IncludeCircularImageTextPlaceholderBinding binding_inclHeaderCil = IncludeCircularImageTextPlaceholderBinding.bind(inclHeaderCil);

      id = R.id.tractionBusinessName;
      TextView tractionBusinessName = ViewBindings.findChildViewById(rootView, id);
      if (tractionBusinessName == null) {
        break missingId;
      }

      id = R.id.tractionUserRole;
      TextView tractionUserRole = ViewBindings.findChildViewById(rootView, id);
      if (tractionUserRole == null) {
        break missingId;
      }

      return new NavHeaderBinding((ConstraintLayout) rootView, binding_inclHeaderCil,
          tractionBusinessName, tractionUserRole);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
