/*
 * Gives typed access to the page_order_details layout, binding one custom
 * CardedThreeIconTextButton under a ConstraintLayout root. inflate builds the layout and calls
 * bind, which looks up that view by id. bind either returns the immutable binding or throws,
 * naming the missing id.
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
import co.renmeto.traction.customviews.CardedThreeIconTextButton;

public final class PageOrderDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the app's own view class, so the layout must place that class at this id or the
   * lookup fails with ClassCastException.
   */
  @NonNull
  public final CardedThreeIconTextButton cdThreeIconText;

  private PageOrderDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardedThreeIconTextButton cdThreeIconText) {
    this.rootView = rootView;
    this.cdThreeIconText = cdThreeIconText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; attaching waits for the addView step, which requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.page_order_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageOrderDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.cd_three_icon_text;
      CardedThreeIconTextButton cdThreeIconText = ViewBindings.findChildViewById(rootView, id);
      if (cdThreeIconText == null) {
        break missingId;
      }

      // The root cast comes after the lookup, so a missing button is reported before a wrong root
      // type.
      return new PageOrderDetailsBinding((ConstraintLayout) rootView, cdThreeIconText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
