/*
 * Binds the item_transfer_form_field layout, a LinearLayoutCompat root holding a CircleImageView
 * for account status and text views for account number and balance. The inflate methods produce
 * the root and pass it to bind. bind resolves the image first, then the two text views, and throws
 * a NullPointerException naming the first ID it cannot find.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemTransferFormFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The image view is typed as CircleImageView, so the view found under iv_account_status must be
   * of that class or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final CircleImageView ivAccountStatus;

  @NonNull
  public final TextView tvAccountNumber;

  @NonNull
  public final TextView tvBalance;

  private ItemTransferFormFieldBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CircleImageView ivAccountStatus, @NonNull TextView tvAccountNumber,
      @NonNull TextView tvBalance) {
    this.rootView = rootView;
    this.ivAccountStatus = ivAccountStatus;
    this.tvAccountNumber = tvAccountNumber;
    this.tvBalance = tvBalance;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransferFormFieldBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransferFormFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params here; attaching is decided by the flag below.
    View root = inflater.inflate(R.layout.item_transfer_form_field, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransferFormFieldBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      // The layout ID is in snake case while the field is camel case, so a failure here reports
      // iv_account_status in the message, not ivAccountStatus.
      id = R.id.iv_account_status;
      CircleImageView ivAccountStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountStatus == null) {
        break missingId;
      }

      id = R.id.tvAccountNumber;
      TextView tvAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNumber == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      // Built only when the image and both text views were found; the root is cast to
      // LinearLayoutCompat at this point.
      return new ItemTransferFormFieldBinding((LinearLayoutCompat) rootView, ivAccountStatus,
          tvAccountNumber, tvBalance);
    }
    // Example: if tvBalance is missing, the first two lookups pass, id is left at R.id.tvBalance,
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
