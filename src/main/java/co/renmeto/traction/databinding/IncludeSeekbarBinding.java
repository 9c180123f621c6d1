/*
 * Binds R.layout.include_seekbar, whose root is itself a SeekBar. Both inflate overloads end in
 * bind, which looks up no children, so seekBar and getRoot() return the same object.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.renmeto.traction.R;

public final class IncludeSeekbarBinding implements ViewBinding {
  @NonNull
  private final SeekBar rootView;

  @NonNull
  public final SeekBar seekBar;

  private IncludeSeekbarBinding(@NonNull SeekBar rootView, @NonNull SeekBar seekBar) {
    this.rootView = rootView;
    this.seekBar = seekBar;
  }

  @Override
  @NonNull
  public SeekBar getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSeekbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params, and attachment happens below when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.include_seekbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSeekbarBinding bind(@NonNull View rootView) {
    // With no child ids to resolve, a null root is the only failure checked, and it is reported
    // under the name rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    SeekBar seekBar = (SeekBar) rootView;

    return new IncludeSeekbarBinding((SeekBar) rootView, seekBar);
  }
}
