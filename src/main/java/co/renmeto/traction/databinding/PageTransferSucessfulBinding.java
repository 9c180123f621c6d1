/*
 * Binds the page_transfer_sucessful layout: a ScrollView root, one LinearLayoutCompat and eight
 * text views, each kept in a public final field. Callers get an instance through inflate, which
 * inflates the layout and hands the root to bind, or by calling bind on an existing view tree.
 * bind finds all nine children by id in field order before the private constructor runs, so a
 * returned instance has no null fields; otherwise a NullPointerException names the first id not
 * found. The root itself is not looked up but cast, so it must be a ScrollView.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class PageTransferSucessfulBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView customerProfile;

  @NonNull
  public final TextView lblTransfer;

  @NonNull
  public final LinearLayoutCompat llTransfer;

  @NonNull
  public final TextView tvAccountNumber;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTransactionId;

  private PageTransferSucessfulBinding(@NonNull ScrollView rootView,
      @NonNull TextView customerProfile, @NonNull TextView lblTransfer,
      @NonNull LinearLayoutCompat llTransfer, @NonNull TextView tvAccountNumber,
      @NonNull TextView tvAmount, @NonNull TextView tvBankName, @NonNull TextView tvDateTime,
      @NonNull TextView tvName, @NonNull TextView tvTransactionId) {
    this.rootView = rootView;
    this.customerProfile = customerProfile;
    this.lblTransfer = lblTransfer;
    this.llTransfer = llTransfer;
    this.tvAccountNumber = tvAccountNumber;
    this.tvAmount = tvAmount;
    this.tvBankName = tvBankName;
    this.tvDateTime = tvDateTime;
    this.tvName = tvName;
    this.tvTransactionId = tvTransactionId;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PageTransferSucessfulBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageTransferSucessfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the inflated root instead of parent, and parent only shapes
    // the layout params. Attaching happens below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.page_transfer_sucessful, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageTransferSucessfulBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The ids here mix snake_case, such as lbl_transfer, with camelCase, such as llTransfer, and
    // each must match the id used in the layout exactly or the lookup returns null. Lookup starts
    // with customer_profile and ends with tvTransactionId; the first miss breaks out with id still
    // set to it.
    missingId: {
      id = R.id.customer_profile;
      TextView customerProfile = ViewBindings.findChildViewById(rootView, id);
      if (customerProfile == null) {
        break missingId;
      }

      id = R.id.lbl_transfer;
      TextView lblTransfer = ViewBindings.findChildViewById(rootView, id);
      if (lblTransfer == null) {
        break missingId;
      }

      id = R.id.llTransfer;
      LinearLayoutCompat llTransfer = ViewBindings.findChildViewById(rootView, id);
      if (llTransfer == null) {
        break missingId;
      }

      id = R.id.tv_account_number;
      TextView tvAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNumber == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_bank_name;
      TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tv_date_time;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTransactionId;
      TextView tvTransactionId = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionId == null) {
        break missingId;
      }

      return new PageTransferSucessfulBinding((ScrollView) rootView, customerProfile, lblTransfer,
          llTransfer, tvAccountNumber, tvAmount, tvBankName, tvDateTime, tvName, tvTransactionId);
    }
    // Reached only through a break: converts the failing id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
