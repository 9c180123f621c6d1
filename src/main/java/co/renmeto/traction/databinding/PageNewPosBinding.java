/*
 * Holds typed references to the views of the page_new_pos layout, whose root is a
 * ConstraintLayout. Both inflate overloads inflate the layout and pass its root to bind. bind
 * looks up, in a fixed order, the recycler, two scanner frames, two guidelines, the included
 * PageHomePosEmptyBinding layout and the close-scanner text. It builds the immutable binding only
 * when all are present, and otherwise throws with the first missing id.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class PageNewPosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind takes it from the root itself instead of looking it up by id.
   */
  @NonNull
  public final ConstraintLayout clBase;

  @NonNull
  public final RecyclerView factoryRecycler;

  @NonNull
  public final FrameLayout frameScanner;

  @NonNull
  public final RelativeLayout frameScannerContainer;

  /**
   * Guidelines are bound like any other child and must exist in the layout for bind to succeed.
   */
  @NonNull
  public final Guideline guideline11;

  @NonNull
  public final Guideline guideline12;

  /**
   * Binding of the included layout, not a View; its own views are reached through it.
   */
  @NonNull
  public final PageHomePosEmptyBinding include;

  @NonNull
  public final TextView tvCloseScanner;

  private PageNewPosBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clBase,
      @NonNull RecyclerView factoryRecycler, @NonNull FrameLayout frameScanner,
      @NonNull RelativeLayout frameScannerContainer, @NonNull Guideline guideline11,
      @NonNull Guideline guideline12, @NonNull PageHomePosEmptyBinding include,
      @NonNull TextView tvCloseScanner) {
    this.rootView = rootView;
    this.clBase = clBase;
    this.factoryRecycler = factoryRecycler;
    this.frameScanner = frameScanner;
    this.frameScannerContainer = frameScannerContainer;
    this.guideline11 = guideline11;
    this.guideline12 = guideline12;
    this.include = include;
    this.tvCloseScanner = tvCloseScanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageNewPosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageNewPosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies LayoutParams. Attaching, if asked for, is
    // done by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.page_new_pos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageNewPosBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any missing id could be reported.
      ConstraintLayout clBase = (ConstraintLayout) rootView;

      id = R.id.factoryRecycler;
      // Stops at the first absent id in this order. For example, with frame_scanner missing, id
      // holds R.id.frame_scanner and the later views are never searched.
      RecyclerView factoryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (factoryRecycler == null) {
        break missingId;
      }

      id = R.id.frame_scanner;
      FrameLayout frameScanner = ViewBindings.findChildViewById(rootView, id);
      if (frameScanner == null) {
        break missingId;
      }

      id = R.id.frame_scanner_container;
      RelativeLayout frameScannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameScannerContainer == null) {
        break missingId;
      }

      id = R.id.guideline11;
      Guideline guideline11 = ViewBindings.findChildViewById(rootView, id);
      if (guideline11 == null) {
        break missingId;
      }

      id = R.id.guideline12;
      Guideline guideline12 = ViewBindings.findChildViewById(rootView, id);
      if (guideline12 == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Created only once the included view is known to exist.
      PageHomePosEmptyBinding binding_include = PageHomePosEmptyBinding.bind(include);

      id = R.id.tvCloseScanner;
      TextView tvCloseScanner = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseScanner == null) {
        break missingId;
      }

      // rootView and clBase end up holding the same instance in two fields.
      return new PageNewPosBinding((ConstraintLayout) rootView, clBase, factoryRecycler,
          frameScanner, frameScannerContainer, guideline11, guideline12, binding_include,
          tvCloseScanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
