/*
 * Binds the page_transaction_sucessful layout: a ScrollView root, one LinearLayoutCompat container
 * and seven text views, each kept in a public final field. An instance comes from inflate, which
 * builds the layout and passes its root to bind, or from bind on a tree that already exists. bind
 * resolves all eight children by id in a fixed order before the private constructor runs. So
 * either every field is non-null, or no instance is made and a NullPointerException names the
 * missing id.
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

public final class PageTransactionSucessfulBinding implements ViewBinding {
  /**
   * getRoot returns this view. bind casts the incoming view to ScrollView, so passing a view of
   * another type throws ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayoutCompat llTransfer;

  @NonNull
  public final TextView tvDataAmount;

  @NonNull
  public final TextView tvDateAndTime;

  @NonNull
  public final TextView tvPaidAmount;

  @NonNull
  public final TextView tvPaymentSuccess;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvServiceProvider;

  @NonNull
  public final TextView tvTransactionId;

  private PageTransactionSucessfulBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayoutCompat llTransfer, @NonNull TextView tvDataAmount,
      @NonNull TextView tvDateAndTime, @NonNull TextView tvPaidAmount,
      @NonNull TextView tvPaymentSuccess, @NonNull TextView tvPhoneNumber,
      @NonNull TextView tvServiceProvider, @NonNull TextView tvTransactionId) {
    this.rootView = rootView;
    this.llTransfer = llTransfer;
    this.tvDataAmount = tvDataAmount;
    this.tvDateAndTime = tvDateAndTime;
    this.tvPaidAmount = tvPaidAmount;
    this.tvPaymentSuccess = tvPaymentSuccess;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvServiceProvider = tvServiceProvider;
    this.tvTransactionId = tvTransactionId;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PageTransactionSucessfulBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageTransactionSucessfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the inflater returns the layout's own root, which is what bind needs;
    // parent is used only to produce matching layout params. The manual addView below needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.page_transaction_sucessful, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageTransactionSucessfulBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each lookup, so after any break it still holds the id that failed. The
    // search checks llTransfer first and tvTransactionId last, and reports only the first absent
    // view even when several are missing.
    missingId: {
      id = R.id.llTransfer;
      LinearLayoutCompat llTransfer = ViewBindings.findChildViewById(rootView, id);
      if (llTransfer == null) {
        break missingId;
      }

      id = R.id.tvDataAmount;
      TextView tvDataAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDataAmount == null) {
        break missingId;
      }

      id = R.id.tvDateAndTime;
      TextView tvDateAndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateAndTime == null) {
        break missingId;
      }

      id = R.id.tvPaidAmount;
      TextView tvPaidAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPaidAmount == null) {
        break missingId;
      }

      id = R.id.tvPaymentSuccess;
      TextView tvPaymentSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentSuccess == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvServiceProvider;
      TextView tvServiceProvider = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceProvider == null) {
        break missingId;
      }

      id = R.id.tvTransactionId;
      TextView tvTransactionId = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionId == null) {
        break missingId;
      }

      return new PageTransactionSucessfulBinding((ScrollView) rootView, llTransfer, tvDataAmount,
          tvDateAndTime, tvPaidAmount, tvPaymentSuccess, tvPhoneNumber, tvServiceProvider,
          tvTransactionId);
    }
    // Reached only on the failure path: resolves the numeric id to its resource name so the
    // exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
