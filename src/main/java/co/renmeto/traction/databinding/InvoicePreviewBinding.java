/*
 * Wraps the invoice_preview layout, exposing its root ConstraintLayout and the factory_recycler
 * RecyclerView. Both inflate overloads end in bind, which looks the RecyclerView up under the root
 * once and stores it, so callers use the field instead of repeated lookups. A missing view ends in
 * a NullPointerException that names the id.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class InvoicePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView factoryRecycler;

  private InvoicePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView factoryRecycler) {
    this.rootView = rootView;
    this.factoryRecycler = factoryRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoicePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoicePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.invoice_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoicePreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      RecyclerView factoryRecycler = ViewBindings.findChildViewById(rootView, R.id.factory_recycler);
      if (factoryRecycler == null) {
        id = R.id.factory_recycler;
        break missingId;
      }

      return new InvoicePreviewBinding((ConstraintLayout) rootView, factoryRecycler);
    }
    // Reached only through the break above. getResourceName turns the numeric id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
