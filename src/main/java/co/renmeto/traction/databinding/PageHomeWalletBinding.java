/*
 * Gives typed access to the page_home_wallet layout. bind finds the single TextView textView3
 * under a ConstraintLayout root, and the inflate overloads create that tree and pass its root to
 * bind.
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

public final class PageHomeWalletBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textView3;

  private PageHomeWalletBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageHomeWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageHomeWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root, not parent, because attach is false. addView then needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.page_home_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageHomeWalletBinding bind(@NonNull View rootView) {
    int id = R.id.textView3;
    TextView textView3 = ViewBindings.findChildViewById(rootView, id);
    // A missing textView3 throws NullPointerException carrying the id's package:type/entry name
    // from getResourceName.
    if (textView3 == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast assumes a ConstraintLayout root.
    return new PageHomeWalletBinding((ConstraintLayout) rootView, textView3);
  }
}
