/*
 * Binds page_business_category_signup: a ConstraintLayout root with a Spinner and two TextViews,
 * all required. The inflate overloads produce the view tree and call bind. bind finds each child
 * by id in turn and returns a binding only when all three are present; otherwise it throws a
 * NullPointerException carrying the resource name of the first id not found.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class PageBusinessCategorySignupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Spinner bizCategorySpinner;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  private PageBusinessCategorySignupBinding(@NonNull ConstraintLayout rootView,
      @NonNull Spinner bizCategorySpinner, @NonNull TextView textView8,
      @NonNull TextView textView9) {
    this.rootView = rootView;
    this.bizCategorySpinner = bizCategorySpinner;
    this.textView8 = textView8;
    this.textView9 = textView9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageBusinessCategorySignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageBusinessCategorySignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.page_business_category_signup, parent, false);
    // Callers who pass true must also pass a non-null parent, as it is used without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageBusinessCategorySignupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The found view is assigned straight to a Spinner, so a view with this id but an
      // incompatible type fails with a ClassCastException rather than the missing-view error.
      Spinner bizCategorySpinner = ViewBindings.findChildViewById(rootView, R.id.biz_category_spinner);
      if (bizCategorySpinner == null) {
        id = R.id.biz_category_spinner;
        break missingId;
      }
      TextView textView8 = ViewBindings.findChildViewById(rootView, R.id.textView8);
      if (textView8 == null) {
        id = R.id.textView8;
        break missingId;
      }
      TextView textView9 = ViewBindings.findChildViewById(rootView, R.id.textView9);
      if (textView9 == null) {
        id = R.id.textView9;
        break missingId;
      }
      return new PageBusinessCategorySignupBinding((ConstraintLayout) rootView, bizCategorySpinner,
          textView8, textView9);
    }
    // Reached only through a break, so id always holds the value set just before it; for example,
    // if only textView9 is absent, the message ends with "id/textView9".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
