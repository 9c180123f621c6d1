/*
 * Binds the factory_recycler layout, whose root is the RecyclerView itself. So getRoot and
 * factoryRecycler return the same object. bind only checks for null and casts; it does not search
 * by id.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.renmeto.traction.R;

public final class FactoryRecyclerBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView factoryRecycler;

  private FactoryRecyclerBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView factoryRecycler) {
    this.rootView = rootView;
    this.factoryRecycler = factoryRecycler;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FactoryRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FactoryRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the RecyclerView itself. addView then attaches it
    // when attachToParent is true, and that requires parent to be non-null.
    View root = inflater.inflate(R.layout.factory_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any non-null view is accepted up to the cast. A root that is not a RecyclerView throws
   * ClassCastException.
   */
  @NonNull
  public static FactoryRecyclerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView factoryRecycler = (RecyclerView) rootView;

    return new FactoryRecyclerBinding((RecyclerView) rootView, factoryRecycler);
  }
}
