/*
 * Inflates the welcome intro layout and keeps typed references to its views, so callers reach them
 * without their own lookups. Both inflate overloads inflate the layout unattached, add the root to
 * the parent only when asked, and pass the root to bind. bind finds each required child by id in a
 * fixed order and builds the instance through the private constructor. The action button is
 * wrapped in its own ItemContainedOutlineButtonBinding by that class's bind. When a required child
 * is absent, bind throws a NullPointerException naming the first missing id, so a partly filled
 * binding is never returned.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

import xyz.danoz.recyclerviewfastscroller.vertical.VerticalRecyclerViewFastScroller;

public final class FragmentWelcomeIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItemContainedOutlineButtonBinding btnAction;

  @NonNull
  public final ConstraintLayout clRecycler;

  @NonNull
  public final RecyclerView factoryRecycler;

  @NonNull
  public final VerticalRecyclerViewFastScroller fastScroller;

  @NonNull
  public final Guideline guideline105;

  @NonNull
  public final Guideline guideline110;

  @NonNull
  public final AppCompatImageView ivHeader;

  @NonNull
  public final TextView tvTitle;

  private FragmentWelcomeIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemContainedOutlineButtonBinding btnAction,
      @NonNull ConstraintLayout clRecycler, @NonNull RecyclerView factoryRecycler,
      @NonNull VerticalRecyclerViewFastScroller fastScroller, @NonNull Guideline guideline105,
      @NonNull Guideline guideline110, @NonNull AppCompatImageView ivHeader,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.clRecycler = clRecycler;
    this.factoryRecycler = factoryRecycler;
    this.fastScroller = fastScroller;
    this.guideline105 = guideline105;
    this.guideline110 = guideline110;
    this.ivHeader = ivHeader;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelcomeIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not resolved against any container, and the
    // caller must add the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelcomeIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root.
    // Attaching happens in the separate step below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_welcome_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelcomeIntroBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block and is reported below.
    int id;
    missingId: {
      id = R.id.btnAction;
      View btnAction = ViewBindings.findChildViewById(rootView, id);
      // A null here skips the whole branch with id still set to the button's id, so the exception
      // below names btnAction.
      if (btnAction != null) {
        // A required view missing inside the included button fails in that class's bind, before
        // any remaining view of this layout is checked.
        ItemContainedOutlineButtonBinding binding_btnAction = ItemContainedOutlineButtonBinding.bind(btnAction);
        id = R.id.clRecycler;
        ConstraintLayout clRecycler = ViewBindings.findChildViewById(rootView, id);
        if (clRecycler == null) {
          break missingId;
        }

        id = R.id.factory_recycler;
        RecyclerView factoryRecycler = ViewBindings.findChildViewById(rootView, id);
        if (factoryRecycler == null) {
          break missingId;
        }

        id = R.id.fast_scroller;
        VerticalRecyclerViewFastScroller fastScroller = ViewBindings.findChildViewById(rootView, id);
        if (fastScroller == null) {
          break missingId;
        }

        id = R.id.guideline105;
        Guideline guideline105 = ViewBindings.findChildViewById(rootView, id);
        if (guideline105 == null) {
          break missingId;
        }

        id = R.id.guideline110;
        Guideline guideline110 = ViewBindings.findChildViewById(rootView, id);
        if (guideline110 == null) {
          break missingId;
        }

        id = R.id.ivHeader;
        AppCompatImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
        if (ivHeader == null) {
          break missingId;
        }

        id = R.id.tvTitle;
        TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvTitle == null) {
          break missingId;
        }

        // rootView must be a ConstraintLayout. Any other view type ends in a ClassCastException
        // instead of the missing-view error.
        return new FragmentWelcomeIntroBinding((ConstraintLayout) rootView, binding_btnAction,
            clRecycler, factoryRecycler, fastScroller, guideline105, guideline110, ivHeader,
            tvTitle);
      }
    }
    // Turns the numeric id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
