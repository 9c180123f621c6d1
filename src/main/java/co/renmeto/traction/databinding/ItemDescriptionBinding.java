/*
 * Binds the item_description layout, a ConstraintLayout root with one required TextView stored as
 * textView62. bind finds that child by R.id.textView62 or throws a NullPointerException naming the
 * id, and only then casts the root.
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

public final class ItemDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textView62;

  private ItemDescriptionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView62) {
    this.rootView = rootView;
    this.textView62 = textView62;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only supplies layout params at inflation; attachToParent true also
   * needs it non-null for addView.
   */
  @NonNull
  public static ItemDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDescriptionBinding bind(@NonNull View rootView) {
    int id = R.id.textView62;
    TextView textView62 = ViewBindings.findChildViewById(rootView, id);
    // A null result from the lookup means the child is absent, so the binding is never built with
    // a null textView62.
    if (textView62 == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ItemDescriptionBinding((ConstraintLayout) rootView, textView62);
  }
}
