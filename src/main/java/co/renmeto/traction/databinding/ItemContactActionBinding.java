/*
 * Binds the item_contact_action layout: a text input field, its TextInputLayout, and the
 * LinearLayoutCompat root, exposed through getRoot and again as itemViewLayout. The inflate
 * overloads inflate and optionally attach the layout before handing it to bind, which requires
 * both input views and throws naming the first one absent.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ItemContactActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextInputEditText contactName;

  @NonNull
  public final TextInputLayout invoiceContactHint;

  /**
   * The root itself rather than a child found by ID, so it can never be reported missing.
   */
  @NonNull
  public final LinearLayoutCompat itemViewLayout;

  private ItemContactActionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextInputEditText contactName, @NonNull TextInputLayout invoiceContactHint,
      @NonNull LinearLayoutCompat itemViewLayout) {
    this.rootView = rootView;
    this.contactName = contactName;
    this.invoiceContactHint = invoiceContactHint;
    this.itemViewLayout = itemViewLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; parent only supplies LayoutParams, and attachToParent true with
    // a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_contact_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactActionBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.contact_name;
      // The edit text is looked up before its layout, so if both are absent the exception names
      // contact_name.
      TextInputEditText contactName = ViewBindings.findChildViewById(rootView, id);
      if (contactName == null) {
        break missingId;
      }

      id = R.id.invoice_contact_hint;
      TextInputLayout invoiceContactHint = ViewBindings.findChildViewById(rootView, id);
      if (invoiceContactHint == null) {
        break missingId;
      }

      // Cast after both lookups; a root of another type gets past the missing-view checks and then
      // throws ClassCastException here.
      LinearLayoutCompat itemViewLayout = (LinearLayoutCompat) rootView;

      return new ItemContactActionBinding((LinearLayoutCompat) rootView, contactName,
          invoiceContactHint, itemViewLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
