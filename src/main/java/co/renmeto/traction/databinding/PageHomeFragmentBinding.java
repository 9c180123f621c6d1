/*
 * Ties the page_home_fragment layout to typed references for five extended floating action
 * buttons. Callers reach it through inflate, which inflates the layout and then calls bind, or
 * they call bind directly on an existing view. bind looks up the buttons one after another and
 * constructs the binding only when every one is present. The first absent id stops the search and
 * is reported in a NullPointerException.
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

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class PageHomeFragmentBinding implements ViewBinding {
  /**
   * Exposed through getRoot with its concrete ConstraintLayout type. bind's cast fails with
   * ClassCastException for a root of another type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton eFabCallSupport;

  @NonNull
  public final ExtendedFloatingActionButton eFabChatWithUs;

  @NonNull
  public final ExtendedFloatingActionButton eFabHelp;

  @NonNull
  public final ExtendedFloatingActionButton eFabTour;

  @NonNull
  public final ExtendedFloatingActionButton eFabTractionTour;

  private PageHomeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExtendedFloatingActionButton eFabCallSupport,
      @NonNull ExtendedFloatingActionButton eFabChatWithUs,
      @NonNull ExtendedFloatingActionButton eFabHelp,
      @NonNull ExtendedFloatingActionButton eFabTour,
      @NonNull ExtendedFloatingActionButton eFabTractionTour) {
    this.rootView = rootView;
    this.eFabCallSupport = eFabCallSupport;
    this.eFabChatWithUs = eFabChatWithUs;
    this.eFabHelp = eFabHelp;
    this.eFabTour = eFabTour;
    this.eFabTractionTour = eFabTractionTour;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater give the root layout params suited
    // to that parent, while the attach step is left to the code below.
    View root = inflater.inflate(R.layout.page_home_fragment, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageHomeFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.eFabCallSupport;
      // Order matters only for the error message. If eFabHelp and eFabTour are both missing,
      // eFabHelp is reported, because its check comes first and the rest are never looked up.
      ExtendedFloatingActionButton eFabCallSupport = ViewBindings.findChildViewById(rootView, id);
      if (eFabCallSupport == null) {
        break missingId;
      }

      id = R.id.eFabChatWithUs;
      ExtendedFloatingActionButton eFabChatWithUs = ViewBindings.findChildViewById(rootView, id);
      if (eFabChatWithUs == null) {
        break missingId;
      }

      id = R.id.eFabHelp;
      ExtendedFloatingActionButton eFabHelp = ViewBindings.findChildViewById(rootView, id);
      if (eFabHelp == null) {
        break missingId;
      }

      id = R.id.eFabTour;
      ExtendedFloatingActionButton eFabTour = ViewBindings.findChildViewById(rootView, id);
      if (eFabTour == null) {
        break missingId;
      }

      id = R.id.eFabTractionTour;
      ExtendedFloatingActionButton eFabTractionTour = ViewBindings.findChildViewById(rootView, id);
      if (eFabTractionTour == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null views.
      return new PageHomeFragmentBinding((ConstraintLayout) rootView, eFabCallSupport,
          eFabChatWithUs, eFabHelp, eFabTour, eFabTractionTour);
    }
    // The message carries the full resource name, e.g. "co.renmeto.traction:id/eFabHelp".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
