/*
 * Binds the page_create_employee layout to a typed holder of its FrameLayout root and one required
 * Toolbar. The inflate overloads build the view tree and pass its root to bind. bind finds the
 * toolbar by id and, if it is absent, throws with the toolbar's resource name.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class PageCreateEmployeeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Toolbar toolbar2;

  private PageCreateEmployeeBinding(@NonNull FrameLayout rootView, @NonNull Toolbar toolbar2) {
    this.rootView = rootView;
    this.toolbar2 = toolbar2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageCreateEmployeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageCreateEmployeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, but a non-null parent still lets the inflater build layout params for
    // the root. The explicit addView below attaches the root only when asked, so parent must be
    // non-null whenever attachToParent is true, or that call throws NullPointerException.
    View root = inflater.inflate(R.layout.page_create_employee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageCreateEmployeeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.toolbar2;
      Toolbar toolbar2 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar2 == null) {
        break missingId;
      }

      return new PageCreateEmployeeBinding((FrameLayout) rootView, toolbar2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
