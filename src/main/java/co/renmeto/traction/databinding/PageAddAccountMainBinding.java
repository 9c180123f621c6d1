/*
 * Binds the page_add_account_main layout, whose ConstraintLayout root holds one StepView. inflate
 * inflates the layout and delegates to bind. bind finds the StepView by id and returns the
 * binding. If no child with that id exists, it throws a NullPointerException naming stepView.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

import com.shuhart.stepview.StepView;

public final class PageAddAccountMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StepView stepView;

  private PageAddAccountMainBinding(@NonNull ConstraintLayout rootView, @NonNull StepView stepView) {
    this.rootView = rootView;
    this.stepView = stepView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageAddAccountMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageAddAccountMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.page_add_account_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageAddAccountMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The found view is assigned as a StepView without an explicit cast. If the view with this
      // id has another type, the failure surfaces at this assignment.
      id = R.id.stepView;
      StepView stepView = ViewBindings.findChildViewById(rootView, id);
      if (stepView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after the StepView lookup succeeds.
      return new PageAddAccountMainBinding((ConstraintLayout) rootView, stepView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
