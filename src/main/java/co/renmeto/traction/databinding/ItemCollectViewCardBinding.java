/*
 * Binds the item_collect_view_card layout, whose MaterialCardView root holds one RecyclerView;
 * inflate inflates and optionally attaches the layout, then bind resolves the list by ID and
 * builds the binding.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

import com.google.android.material.card.MaterialCardView;

public final class ItemCollectViewCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Only the view is exposed; no adapter or layout manager is set here, so the caller must supply
   * them.
   */
  @NonNull
  public final RecyclerView factoryRecycler;

  private ItemCollectViewCardBinding(@NonNull MaterialCardView rootView,
      @NonNull RecyclerView factoryRecycler) {
    this.rootView = rootView;
    this.factoryRecycler = factoryRecycler;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectViewCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectViewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment goes through addView below so the returned root is the card itself;
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_collect_view_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectViewCardBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.factoryRecycler;
      RecyclerView factoryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (factoryRecycler == null) {
        break missingId;
      }

      // The root must be a MaterialCardView, otherwise the cast throws ClassCastException rather
      // than reaching the missing-view error.
      return new ItemCollectViewCardBinding((MaterialCardView) rootView, factoryRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
