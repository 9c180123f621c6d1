/*
 * Binds the item_confirm_request layout: a LinearLayout root with three text views and an included
 * block that gets its own ItemServiceProviderBinding. bind finds the included view as a plain View
 * and wraps it through ItemServiceProviderBinding.bind before looking up the text views, so the
 * nested binding is built before the remaining checks run. The inflate overloads inflate,
 * optionally attach, then delegate to bind.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class ItemConfirmRequestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding built from the view with ID layout_service_provider_logo, not that view
   * itself.
   */
  @NonNull
  public final ItemServiceProviderBinding layoutServiceProviderLogo;

  @NonNull
  public final AppCompatTextView tvAmount;

  @NonNull
  public final AppCompatTextView tvMobileNumber;

  @NonNull
  public final AppCompatTextView tvServiceProviderName;

  private ItemConfirmRequestBinding(@NonNull LinearLayout rootView,
      @NonNull ItemServiceProviderBinding layoutServiceProviderLogo,
      @NonNull AppCompatTextView tvAmount, @NonNull AppCompatTextView tvMobileNumber,
      @NonNull AppCompatTextView tvServiceProviderName) {
    this.rootView = rootView;
    this.layoutServiceProviderLogo = layoutServiceProviderLogo;
    this.tvAmount = tvAmount;
    this.tvMobileNumber = tvMobileNumber;
    this.tvServiceProviderName = tvServiceProviderName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConfirmRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConfirmRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_confirm_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConfirmRequestBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.layout_service_provider_logo;
      // Looked up as plain View, so any view type carrying this ID passes this check before being
      // handed to the nested bind.
      View layoutServiceProviderLogo = ViewBindings.findChildViewById(rootView, id);
      if (layoutServiceProviderLogo == null) {
        break missingId;
      }
      // Runs before tvAmount is checked, so an exception thrown inside the nested bind propagates
      // from there even when tvAmount or later views are also absent.
      ItemServiceProviderBinding binding_layoutServiceProviderLogo = ItemServiceProviderBinding.bind(layoutServiceProviderLogo);

      id = R.id.tvAmount;
      AppCompatTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvMobileNumber;
      AppCompatTextView tvMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNumber == null) {
        break missingId;
      }

      id = R.id.tvServiceProviderName;
      AppCompatTextView tvServiceProviderName = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceProviderName == null) {
        break missingId;
      }

      return new ItemConfirmRequestBinding((LinearLayout) rootView,
          binding_layoutServiceProviderLogo, tvAmount, tvMobileNumber, tvServiceProviderName);
    }
    // Only failures of this method's own four lookups reach here, with id naming the one not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
