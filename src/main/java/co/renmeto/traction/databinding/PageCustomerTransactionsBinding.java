/*
 * Binds the page_customer_transactions layout, pairing its recycler with a nested binding for the
 * view whose id is include. bind finds the recycler and that view, then passes the view to
 * PageHomeHistoryEmptyBinding.bind, so its children are resolved by that binding class. The outer
 * holder stores the recycler and the nested binding.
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

public final class PageCustomerTransactionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView factoryRecycler;

  @NonNull
  public final PageHomeHistoryEmptyBinding include;

  private PageCustomerTransactionsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView factoryRecycler, @NonNull PageHomeHistoryEmptyBinding include) {
    this.rootView = rootView;
    this.factoryRecycler = factoryRecycler;
    this.include = include;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PageCustomerTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageCustomerTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.page_customer_transactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageCustomerTransactionsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.factoryRecycler;
      RecyclerView factoryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (factoryRecycler == null) {
        break missingId;
      }

      id = R.id.include;
      // Looked up as a plain View and handed to the nested binding, which decides which type and
      // children it expects.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Any exception from the nested bind, such as one for its own missing view, propagates out
      // unchanged and bypasses this method's missing-id message.
      PageHomeHistoryEmptyBinding binding_include = PageHomeHistoryEmptyBinding.bind(include);

      // Only the nested binding is stored, not the raw include view, and the cast requires the
      // root to be a LinearLayoutCompat.
      return new PageCustomerTransactionsBinding((LinearLayoutCompat) rootView, factoryRecycler,
          binding_include);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
