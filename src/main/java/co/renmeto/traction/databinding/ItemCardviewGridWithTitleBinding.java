/*
 * Wraps the item_cardview_grid_with_title layout, whose root is a MaterialCardView, in typed
 * fields for a recycler and a subtitle text. inflate builds the view tree and passes its root to
 * bind, which looks up each child by id and builds the holder only when all are found. The card
 * field and getRoot both return the root view itself. A missing child makes bind throw an
 * exception that names that child's id.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

import com.google.android.material.card.MaterialCardView;

public final class ItemCardviewGridWithTitleBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final RecyclerView factoryRecycler;

  @NonNull
  public final TextView tvSubtitle;

  private ItemCardviewGridWithTitleBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView card, @NonNull RecyclerView factoryRecycler,
      @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.card = card;
    this.factoryRecycler = factoryRecycler;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardviewGridWithTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardviewGridWithTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only supplies layout params and inflate returns
    // the card itself. The manual addView then attaches it, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_cardview_grid_with_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardviewGridWithTitleBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup. A root that is not a MaterialCardView therefore fails with
    // ClassCastException before any missing child is reported.
    MaterialCardView card = (MaterialCardView) rootView;

    int id;
    missingId: {
      id = R.id.factory_recycler;
      RecyclerView factoryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (factoryRecycler == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      return new ItemCardviewGridWithTitleBinding((MaterialCardView) rootView, card,
          factoryRecycler, tvSubtitle);
    }
    // id still holds the last id tried, which is the first one not found. For example, it is
    // R.id.tv_subtitle when only the recycler exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
