/*
 * Wraps the item_cardview_title_with_grid layout, whose root is a LinearLayoutCompat, in typed
 * fields for a recycler and a subtitle text. inflate produces the tree and passes its root to
 * bind, which finds each child by id in a fixed order and throws if one is absent.
 * llServiceProvider is not looked up: it is the root view cast again, so it and getRoot return the
 * same object.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class ItemCardviewTitleWithGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView factoryRecycler;

  @NonNull
  public final LinearLayoutCompat llServiceProvider;

  @NonNull
  public final TextView tvSubtitle;

  private ItemCardviewTitleWithGridBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView factoryRecycler, @NonNull LinearLayoutCompat llServiceProvider,
      @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.factoryRecycler = factoryRecycler;
    this.llServiceProvider = llServiceProvider;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardviewTitleWithGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardviewTitleWithGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets it supply layout params. The view is added only on
    // request, and that path requires a non-null parent.
    View root = inflater.inflate(R.layout.item_cardview_title_with_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardviewTitleWithGridBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.factory_recycler;
      // findChildViewById returns null rather than throwing when no descendant has the id, and the
      // break below relies on that.
      RecyclerView factoryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (factoryRecycler == null) {
        break missingId;
      }

      // This cast comes after the first lookup. A root lacking factory_recycler reports the
      // missing id before a wrong root type could raise ClassCastException.
      LinearLayoutCompat llServiceProvider = (LinearLayoutCompat) rootView;

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      return new ItemCardviewTitleWithGridBinding((LinearLayoutCompat) rootView, factoryRecycler,
          llServiceProvider, tvSubtitle);
    }
    // id is reassigned just before each lookup, so after a break it names the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
