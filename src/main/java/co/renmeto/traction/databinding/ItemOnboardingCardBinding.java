/*
 * Binds the item_onboarding_card layout: a progress card, a RecyclerView, two images, a SeekBar
 * and two text labels under a ConstraintLayout root. Callers inflate the layout or hand an
 * existing root to bind, and both routes share the same checks. bind resolves the seven children
 * one after another and stops at the first one it cannot find, throwing with that id. Only a
 * complete set reaches the constructor, so every public field of a returned holder is set.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

import com.google.android.material.card.MaterialCardView;

public final class ItemOnboardingCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cdProgress;

  @NonNull
  public final RecyclerView factoryRecycler;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView tvCount;

  private ItemOnboardingCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cdProgress, @NonNull RecyclerView factoryRecycler,
      @NonNull ImageView imageView9, @NonNull ImageView ivMore, @NonNull SeekBar seekBar,
      @NonNull TextView textView14, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.cdProgress = cdProgress;
    this.factoryRecycler = factoryRecycler;
    this.imageView9 = imageView9;
    this.ivMore = ivMore;
    this.seekBar = seekBar;
    this.textView14 = textView14;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnboardingCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and does not attach, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnboardingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then attaches by hand when attachToParent is true, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_onboarding_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnboardingCardBinding bind(@NonNull View rootView) {
    // Holds the id of the child now being found; after a break it identifies the one that was
    // missing.
    int id;
    missingId: {
      id = R.id.cdProgress;
      MaterialCardView cdProgress = ViewBindings.findChildViewById(rootView, R.id.cdProgress);
      if (cdProgress == null) {
        break missingId;
      }

      // The resource id is factory_recycler, while the field is factoryRecycler; messages use the
      // resource name.
      id = R.id.factory_recycler;
      RecyclerView factoryRecycler = ViewBindings.findChildViewById(rootView, R.id.factory_recycler);
      if (factoryRecycler == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, R.id.imageView9);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, R.id.ivMore);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.seekBar;
      // The view under seekBar must be a SeekBar, as the assignment casts the lookup result to
      // that type.
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, R.id.seekBar);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, R.id.textView14);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, R.id.tvCount);
      if (tvCount == null) {
        break missingId;
      }

      // Runs only when all seven children exist; the root must be a ConstraintLayout.
      return new ItemOnboardingCardBinding((ConstraintLayout) rootView, cdProgress,
          factoryRecycler, imageView9, ivMore, seekBar, textView14, tvCount);
    }
    // A missing factory_recycler, for example, gives a message ending in ":id/factory_recycler",
    // with getResourceName supplying the package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
