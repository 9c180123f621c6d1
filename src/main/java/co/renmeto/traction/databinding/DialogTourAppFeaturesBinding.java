/*
 * Gives typed access to the views of the dialog_tour_app_features layout: a close icon, a logo, a
 * ViewPager2, previous and next buttons, and three Guideline constraints. Both inflate overloads
 * inflate the layout and pass its root to bind; a caller can also call bind directly on a root it
 * already has. bind looks up each required child by id, one after another, and stops at the first
 * one that is missing. It then throws with that id's resource name. When every view is found, it
 * casts the root to ConstraintLayout and builds a holder whose fields are all final.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import co.renmeto.traction.R;

import com.google.android.material.button.MaterialButton;

/**
 * The constructor is private, so the only way to get an instance is through bind or inflate, which
 * runs bind.
 */
public final class DialogTourAppFeaturesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final MaterialButton btnPrevious;

  @NonNull
  public final Guideline guideline111;

  @NonNull
  public final Guideline guideline88;

  @NonNull
  public final Guideline guideline89;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ViewPager2 pagerTourDialog;

  private DialogTourAppFeaturesBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnNext, @NonNull MaterialButton btnPrevious,
      @NonNull Guideline guideline111, @NonNull Guideline guideline88,
      @NonNull Guideline guideline89, @NonNull ImageView ivClose, @NonNull ImageView ivLogo,
      @NonNull ViewPager2 pagerTourDialog) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.guideline111 = guideline111;
    this.guideline88 = guideline88;
    this.guideline89 = guideline89;
    this.ivClose = ivClose;
    this.ivLogo = ivLogo;
    this.pagerTourDialog = pagerTourDialog;
  }

  /**
   * Returns the layout's top-level ConstraintLayout, which is the view to place in a dialog or
   * container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a container and stays detached.
   */
  @NonNull
  public static DialogTourAppFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTourAppFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true LayoutInflater returns the parent
    // rather than the layout root, and bind would search the wrong view. The parent still supplies
    // layout params. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_tour_app_features, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTourAppFeaturesBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it naming the first missing view. For
    // example, if btnNext is found but btnPrevious is not, the exception reports btnPrevious's
    // resource name.
    missingId: {
      id = R.id.btnNext;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPrevious;
      MaterialButton btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.guideline111;
      Guideline guideline111 = ViewBindings.findChildViewById(rootView, id);
      if (guideline111 == null) {
        break missingId;
      }

      id = R.id.guideline88;
      Guideline guideline88 = ViewBindings.findChildViewById(rootView, id);
      if (guideline88 == null) {
        break missingId;
      }

      id = R.id.guideline89;
      Guideline guideline89 = ViewBindings.findChildViewById(rootView, id);
      if (guideline89 == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.pagerTourDialog;
      ViewPager2 pagerTourDialog = ViewBindings.findChildViewById(rootView, id);
      if (pagerTourDialog == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new DialogTourAppFeaturesBinding((ConstraintLayout) rootView, btnNext, btnPrevious,
          guideline111, guideline88, guideline89, ivClose, ivLogo, pagerTourDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
