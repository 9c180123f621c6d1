/*
 * Binds a single-view layout whose root is a FloatingActionButton. bind does no child lookups:
 * after a null check it casts the root and stores that button twice, as getRoot's result and as
 * fabDone.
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

public final class IncludeFabDoneBinding implements ViewBinding {
  @NonNull
  private final FloatingActionButton rootView;

  @NonNull
  public final FloatingActionButton fabDone;

  private IncludeFabDoneBinding(@NonNull FloatingActionButton rootView,
      @NonNull FloatingActionButton fabDone) {
    this.rootView = rootView;
    this.fabDone = fabDone;
  }

  @Override
  @NonNull
  public FloatingActionButton getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeFabDoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeFabDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_fab_done, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeFabDoneBinding bind(@NonNull View rootView) {
    // This is the only null check, since no id lookup runs. A view that is not a
    // FloatingActionButton fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // fabDone and rootView refer to the same button, so changes through either name affect one
    // view.
    FloatingActionButton fabDone = (FloatingActionButton) rootView;

    return new IncludeFabDoneBinding((FloatingActionButton) rootView, fabDone);
  }
}
