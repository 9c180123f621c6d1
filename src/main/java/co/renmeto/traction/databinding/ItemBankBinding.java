/*
 * Binds the item_bank layout, whose root is a CardView, and exposes typed references to its three
 * text views, its ImageView and its FrameLayout and LinearLayoutCompat children plus
 * placeholderTxt. A caller inflates through either overload or passes an existing view to bind.
 * bind finds all seven children and only then calls the private constructor, so a returned binding
 * never has an unresolved field.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class ItemBankBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView bankAcctName;

  @NonNull
  public final TextView bankAcctNumber;

  @NonNull
  public final TextView bankName;

  @NonNull
  public final FrameLayout imgGrpPlaceholder;

  @NonNull
  public final ImageView ivBankIcon;

  @NonNull
  public final LinearLayoutCompat placeholder;

  @NonNull
  public final TextView placeholderTxt;

  /**
   * Receives only views that bind has already confirmed are non-null.
   */
  private ItemBankBinding(@NonNull CardView rootView, @NonNull TextView bankAcctName,
      @NonNull TextView bankAcctNumber, @NonNull TextView bankName,
      @NonNull FrameLayout imgGrpPlaceholder, @NonNull ImageView ivBankIcon,
      @NonNull LinearLayoutCompat placeholder, @NonNull TextView placeholderTxt) {
    this.rootView = rootView;
    this.bankAcctName = bankAcctName;
    this.bankAcctNumber = bankAcctNumber;
    this.bankName = bankName;
    this.imgGrpPlaceholder = imgGrpPlaceholder;
    this.ivBankIcon = ivBankIcon;
    this.placeholder = placeholder;
    this.placeholderTxt = placeholderTxt;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBankBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload leaves the CardView detached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view manually below keeps attachment in one place. A true
    // flag combined with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBankBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // Lookups run from bank_acct_name through placeholderTxt in the order written, and the first
    // null stops the rest.
    missingId: {
      id = R.id.bank_acct_name;
      TextView bankAcctName = ViewBindings.findChildViewById(rootView, id);
      if (bankAcctName == null) {
        break missingId;
      }

      id = R.id.bank_acct_number;
      TextView bankAcctNumber = ViewBindings.findChildViewById(rootView, id);
      if (bankAcctNumber == null) {
        break missingId;
      }

      id = R.id.bank_name;
      TextView bankName = ViewBindings.findChildViewById(rootView, id);
      if (bankName == null) {
        break missingId;
      }

      id = R.id.imgGrpPlaceholder;
      FrameLayout imgGrpPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (imgGrpPlaceholder == null) {
        break missingId;
      }

      id = R.id.iv_bank_icon;
      ImageView ivBankIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBankIcon == null) {
        break missingId;
      }

      id = R.id.placeholder;
      LinearLayoutCompat placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.placeholderTxt;
      TextView placeholderTxt = ViewBindings.findChildViewById(rootView, id);
      if (placeholderTxt == null) {
        break missingId;
      }

      // The root is cast to CardView. If the layout's root type changes, this throws
      // ClassCastException before any field can be used.
      return new ItemBankBinding((CardView) rootView, bankAcctName, bankAcctNumber, bankName,
          imgGrpPlaceholder, ivBankIcon, placeholder, placeholderTxt);
    }
    // Example: with iv_bank_icon absent, the four earlier lookups succeed and id is
    // R.id.iv_bank_icon at the break. getResourceName renders it in the package:type/entry form
    // that appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
