/*
 * Wraps the payment terms form layout in typed references: a LinearLayout root, a RecyclerView and
 * a title TextView. inflate creates the view tree and hands it to bind. bind resolves each child
 * by id in a fixed order and throws with the resource name of the first absent child, so no partly
 * filled binding is ever returned.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class ItemLayoutPaymentTermsFormBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout; a different root type in the layout fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView factoryRecycler;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so only bind can create instances, and by then every argument has
   * been checked for null.
   */
  private ItemLayoutPaymentTermsFormBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView factoryRecycler, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.factoryRecycler = factoryRecycler;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutPaymentTermsFormBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent, so the root's layout_ attributes are dropped and the
    // caller must set LayoutParams if it adds the view elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutPaymentTermsFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so that adding to the parent stays optional below; attachToParent true
    // with a null parent fails in addView.
    View root = inflater.inflate(R.layout.item_layout_payment_terms_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutPaymentTermsFormBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id and throw.
    int id;
    missingId: {
      id = R.id.factoryRecycler;
      // The recycler is checked before the title, so if both are missing the message names
      // factoryRecycler.
      RecyclerView factoryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (factoryRecycler == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemLayoutPaymentTermsFormBinding((LinearLayout) rootView, factoryRecycler,
          tvTitle);
    }
    // getResourceName turns the int id held at the break back into its "package:id/name" form for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
