/*
 * Binds a layout whose only view is a FloatingActionButton at the root. bind needs no id lookups:
 * it checks for null, casts, and stores the same button as both the root and fabCreate.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.renmeto.traction.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class IncludeFabBinding implements ViewBinding {
  @NonNull
  private final FloatingActionButton rootView;

  @NonNull
  public final FloatingActionButton fabCreate;

  private IncludeFabBinding(@NonNull FloatingActionButton rootView,
      @NonNull FloatingActionButton fabCreate) {
    this.rootView = rootView;
    this.fabCreate = fabCreate;
  }

  @Override
  @NonNull
  public FloatingActionButton getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeFabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeFabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_fab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeFabBinding bind(@NonNull View rootView) {
    // No lookup would fail first, so this explicit test is the only null check. A non-null view of
    // another type fails at the cast with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as the root, kept under a second name.
    FloatingActionButton fabCreate = (FloatingActionButton) rootView;

    return new IncludeFabBinding((FloatingActionButton) rootView, fabCreate);
  }
}
