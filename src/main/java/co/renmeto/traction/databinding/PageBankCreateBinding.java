/*
 * Inflates the page_bank_create layout, or wraps one already inflated, and exposes its root
 * FrameLayout and its one required RecyclerView as fields. Both inflate overloads end in bind,
 * which looks the RecyclerView up by id before building the object, so every instance holds
 * non-null views and a missing view ends in an exception instead.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class PageBankCreateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView factoryRecycler;

  private PageBankCreateBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView factoryRecycler) {
    this.rootView = rootView;
    this.factoryRecycler = factoryRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageBankCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageBankCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout parameters,
    // while attaching is done by hand so that the inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.page_bank_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageBankCreateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      RecyclerView factoryRecycler = ViewBindings.findChildViewById(rootView, R.id.factory_recycler);
      if (factoryRecycler == null) {
        id = R.id.factory_recycler;
        break missingId;
      }
      return new PageBankCreateBinding((FrameLayout) rootView, factoryRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
