/*
 * Binds the item_dual_text_with_header layout, a LinearLayoutCompat root holding four TextViews.
 * inflate builds the view tree and hands the root to bind. bind looks up invoiceTermsDueDate,
 * invoiceTermsText, tvLeftHeader and tvRightHeader in that order, then returns a binding over all
 * four or throws on the first absent id.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class ItemDualTextWithHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView invoiceTermsDueDate;

  @NonNull
  public final TextView invoiceTermsText;

  @NonNull
  public final TextView tvLeftHeader;

  @NonNull
  public final TextView tvRightHeader;

  private ItemDualTextWithHeaderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView invoiceTermsDueDate, @NonNull TextView invoiceTermsText,
      @NonNull TextView tvLeftHeader, @NonNull TextView tvRightHeader) {
    this.rootView = rootView;
    this.invoiceTermsDueDate = invoiceTermsDueDate;
    this.invoiceTermsText = invoiceTermsText;
    this.tvLeftHeader = tvLeftHeader;
    this.tvRightHeader = tvRightHeader;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, leaving the returned root detached and without
   * layout params generated by a parent.
   */
  @NonNull
  public static ItemDualTextWithHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater and calling addView separately makes the inflater return the
   * layout's own root even when attaching, and bind must receive that root. attachToParent true
   * requires a non-null parent.
   */
  @NonNull
  public static ItemDualTextWithHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dual_text_with_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDualTextWithHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.invoiceTermsDueDate;
      TextView invoiceTermsDueDate = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTermsDueDate == null) {
        break missingId;
      }

      id = R.id.invoiceTermsText;
      TextView invoiceTermsText = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTermsText == null) {
        break missingId;
      }

      id = R.id.tvLeftHeader;
      TextView tvLeftHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftHeader == null) {
        break missingId;
      }

      id = R.id.tvRightHeader;
      TextView tvRightHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvRightHeader == null) {
        break missingId;
      }

      // bind accepts only a LinearLayoutCompat root; a root of another type throws
      // ClassCastException here, after all four lookups have succeeded.
      return new ItemDualTextWithHeaderBinding((LinearLayoutCompat) rootView, invoiceTermsDueDate,
          invoiceTermsText, tvLeftHeader, tvRightHeader);
    }
    // id still holds the failing lookup, for example R.id.tvLeftHeader when only that view is
    // absent, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
