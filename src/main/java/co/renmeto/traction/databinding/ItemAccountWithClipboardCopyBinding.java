/*
 * Binds the item_account_with_clipboard_copy layout: a ConstraintLayout row with two
 * label-and-value text view pairs, a copy icon and two guidelines. Callers inflate it or pass an
 * existing view to bind. bind looks up seven children in declaration order, reuses the root as
 * rowBg, and builds the binding only when all seven are found. The fields are final, so one
 * binding stays tied to the view tree it was built from.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class ItemAccountWithClipboardCopyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final ImageView ivCopyClipboard;

  @NonNull
  public final ConstraintLayout rowBg;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvLabelBankName;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final TextView tvValueBankName;

  private ItemAccountWithClipboardCopyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline7, @NonNull Guideline guideline8,
      @NonNull ImageView ivCopyClipboard, @NonNull ConstraintLayout rowBg,
      @NonNull TextView tvLabel, @NonNull TextView tvLabelBankName, @NonNull TextView tvValue,
      @NonNull TextView tvValueBankName) {
    this.rootView = rootView;
    this.guideline7 = guideline7;
    this.guideline8 = guideline8;
    this.ivCopyClipboard = ivCopyClipboard;
    this.rowBg = rowBg;
    this.tvLabel = tvLabel;
    this.tvLabelBankName = tvLabelBankName;
    this.tvValue = tvValue;
    this.tvValueBankName = tvValueBankName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountWithClipboardCopyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountWithClipboardCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and the inflater does not attach. addView below
    // attaches only on request, and it needs a non-null parent then.
    View root = inflater.inflate(R.layout.item_account_with_clipboard_copy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountWithClipboardCopyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Seven lookups follow, each setting id and breaking out on a miss. With guideline8 absent,
      // for instance, only guideline7 has been found and the message names guideline8.
      Guideline guideline7 = ViewBindings.findChildViewById(rootView, R.id.guideline7);
      if (guideline7 == null) {
        id = R.id.guideline7;
        break missingId;
      }
      Guideline guideline8 = ViewBindings.findChildViewById(rootView, R.id.guideline8);
      if (guideline8 == null) {
        id = R.id.guideline8;
        break missingId;
      }
      ImageView ivCopyClipboard = ViewBindings.findChildViewById(rootView, R.id.iv_copy_clipboard);
      if (ivCopyClipboard == null) {
        id = R.id.iv_copy_clipboard;
        break missingId;
      }
      // Not searched. rowBg is the same object as the root, so it adds no failure case, and its
      // place before tvLabel does not affect which id is reported.
      ConstraintLayout rowBg = (ConstraintLayout) rootView;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, R.id.tv_label);
      if (tvLabel == null) {
        id = R.id.tv_label;
        break missingId;
      }
      TextView tvLabelBankName = ViewBindings.findChildViewById(rootView, R.id.tv_label_bank_name);
      if (tvLabelBankName == null) {
        id = R.id.tv_label_bank_name;
        break missingId;
      }
      TextView tvValue = ViewBindings.findChildViewById(rootView, R.id.tv_value);
      if (tvValue == null) {
        id = R.id.tv_value;
        break missingId;
      }
      TextView tvValueBankName = ViewBindings.findChildViewById(rootView, R.id.tv_value_bank_name);
      if (tvValueBankName == null) {
        id = R.id.tv_value_bank_name;
        break missingId;
      }
      // rootView and rowBg are passed the same reference, so getRoot() and rowBg return one view.
      return new ItemAccountWithClipboardCopyBinding((ConstraintLayout) rootView, guideline7,
          guideline8, ivCopyClipboard, rowBg, tvLabel, tvLabelBankName, tvValue, tvValueBankName);
    }
    // The thrown message is the literal prefix followed by the full resource name of the missing
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
