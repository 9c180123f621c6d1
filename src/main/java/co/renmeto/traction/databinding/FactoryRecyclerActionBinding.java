/*
 * Binds the factory_recycler_action layout: a LinearLayoutCompat root that must contain a
 * RecyclerView with id factoryRecycler. Inflating passes the new root to bind. bind either returns
 * the holder or throws a NullPointerException naming the missing id.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class FactoryRecyclerActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView factoryRecycler;

  private FactoryRecyclerActionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView factoryRecycler) {
    this.rootView = rootView;
    this.factoryRecycler = factoryRecycler;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FactoryRecyclerActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FactoryRecyclerActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the LinearLayoutCompat root, not the
    // parent. Attaching is a separate addView call, which requires a non-null parent.
    View root = inflater.inflate(R.layout.factory_recycler_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FactoryRecyclerActionBinding bind(@NonNull View rootView) {
    int id;
    // There is only one required child, so the error path can only report factoryRecycler.
    missingId: {
      id = R.id.factoryRecycler;
      RecyclerView factoryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (factoryRecycler == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayoutCompat; otherwise it throws
      // ClassCastException.
      return new FactoryRecyclerActionBinding((LinearLayoutCompat) rootView, factoryRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
