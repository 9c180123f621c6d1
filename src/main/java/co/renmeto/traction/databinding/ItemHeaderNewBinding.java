/*
 * Binds the item_header_new layout, whose root is a single TextView exposed twice, as getRoot and
 * as the header field, both pointing at the same instance.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.renmeto.traction.R;

public final class ItemHeaderNewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView header;

  private ItemHeaderNewBinding(@NonNull TextView rootView, @NonNull TextView header) {
    this.rootView = rootView;
    this.header = header;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_header_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderNewBinding bind(@NonNull View rootView) {
    // Needed because the annotation does not stop a null at runtime and a cast of null would pass.
    // Without it, the result would be a binding with null fields instead of an immediate error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The header is the root itself rather than a child found by id, so there is no missing-view
    // path. A root that is not a TextView throws a ClassCastException.
    TextView header = (TextView) rootView;

    return new ItemHeaderNewBinding((TextView) rootView, header);
  }
}
