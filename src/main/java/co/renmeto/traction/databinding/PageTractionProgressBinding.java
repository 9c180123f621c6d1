/*
 * Binds the page_traction_progress layout: a LinearLayout root holding a Lottie animation view and
 * a text view, exposed as final fields. inflate builds the layout and forwards its root to bind,
 * and bind can also be called on an existing tree. bind finds both children by id before
 * constructing the binding, and throws a NullPointerException naming the first id it cannot find.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

import com.airbnb.lottie.LottieAnimationView;

public final class PageTractionProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView focusIndicator;

  @NonNull
  public final TextView tvLoading;

  private PageTractionProgressBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView focusIndicator, @NonNull TextView tvLoading) {
    this.rootView = rootView;
    this.focusIndicator = focusIndicator;
    this.tvLoading = tvLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageTractionProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageTractionProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false, inflate returns the layout root, not parent; parent only supplies
    // layout params here. parent must be non-null when attachToParent is true, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.page_traction_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageTractionProgressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // focus_indicator is looked up before tv_loading, so if both are missing the message names
    // focus_indicator.
    missingId: {
      id = R.id.focus_indicator;
      LottieAnimationView focusIndicator = ViewBindings.findChildViewById(rootView, id);
      if (focusIndicator == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout; any other root type throws
      // ClassCastException rather than the NullPointerException used for missing children.
      return new PageTractionProgressBinding((LinearLayout) rootView, focusIndicator, tvLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
