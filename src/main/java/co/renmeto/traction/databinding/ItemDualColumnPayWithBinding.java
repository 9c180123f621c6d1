/*
 * Binds a constraint layout with one barrier, four guidelines, two image views, two linear layouts
 * and seven text views to sixteen typed fields. inflate builds the tree from the layout resource,
 * optionally attaches it to a parent and then calls bind; code that already has the view calls
 * bind directly. bind resolves the children by id one after another and returns a holder only when
 * all sixteen are present. Otherwise it throws a NullPointerException naming the first id that was
 * not found. The holder's fields never change after construction, so it stays tied to a single
 * view tree.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class ItemDualColumnPayWithBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is non-null once the constructor runs, since bind calls it only after
   * all sixteen lookups succeed.
   */
  @NonNull
  public final Barrier barrier6;

  @NonNull
  public final Guideline guideline36;

  @NonNull
  public final Guideline guideline37;

  @NonNull
  public final Guideline guideline66;

  @NonNull
  public final Guideline guideline67;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivPayUsingBank;

  @NonNull
  public final LinearLayout llPayUsingBank;

  @NonNull
  public final LinearLayout llWithBank;

  @NonNull
  public final TextView tvBankInfo;

  @NonNull
  public final TextView tvBankOnlyInfo;

  @NonNull
  public final TextView tvInstruction;

  @NonNull
  public final TextView tvPayWithCard;

  @NonNull
  public final TextView tvPayWithText;

  @NonNull
  public final TextView tvRefNote;

  @NonNull
  public final TextView tvRefNoteBankOnly;

  /**
   * Private, so bind is the only way to create a holder. The argument order must match the order
   * in which bind passes its locals; many parameters share a type, so a swap would compile but
   * point fields at the wrong views.
   */
  private ItemDualColumnPayWithBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier6, @NonNull Guideline guideline36, @NonNull Guideline guideline37,
      @NonNull Guideline guideline66, @NonNull Guideline guideline67, @NonNull ImageView ivIcon,
      @NonNull ImageView ivPayUsingBank, @NonNull LinearLayout llPayUsingBank,
      @NonNull LinearLayout llWithBank, @NonNull TextView tvBankInfo,
      @NonNull TextView tvBankOnlyInfo, @NonNull TextView tvInstruction,
      @NonNull TextView tvPayWithCard, @NonNull TextView tvPayWithText, @NonNull TextView tvRefNote,
      @NonNull TextView tvRefNoteBankOnly) {
    this.rootView = rootView;
    this.barrier6 = barrier6;
    this.guideline36 = guideline36;
    this.guideline37 = guideline37;
    this.guideline66 = guideline66;
    this.guideline67 = guideline67;
    this.ivIcon = ivIcon;
    this.ivPayUsingBank = ivPayUsingBank;
    this.llPayUsingBank = llPayUsingBank;
    this.llWithBank = llWithBank;
    this.tvBankInfo = tvBankInfo;
    this.tvBankOnlyInfo = tvBankOnlyInfo;
    this.tvInstruction = tvInstruction;
    this.tvPayWithCard = tvPayWithCard;
    this.tvPayWithText = tvPayWithText;
    this.tvRefNote = tvRefNote;
    this.tvRefNoteBankOnly = tvRefNoteBankOnly;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDualColumnPayWithBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets default layout params and stays unattached until
    // it is added elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDualColumnPayWithBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from the
    // parent without adding the view. Attaching then happens at most once, through the addView
    // below, and only when asked.
    View root = inflater.inflate(R.layout.item_dual_column_pay_with, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDualColumnPayWithBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error message.
    int id;
    // Order matters only for the message. If tvInstruction and tvRefNote are both absent, the
    // checks stop at tvInstruction, id still holds it, and the thrown message names that id rather
    // than tvRefNote.
    missingId: {
      id = R.id.barrier6;
      Barrier barrier6 = ViewBindings.findChildViewById(rootView, id);
      if (barrier6 == null) {
        break missingId;
      }

      id = R.id.guideline36;
      Guideline guideline36 = ViewBindings.findChildViewById(rootView, id);
      if (guideline36 == null) {
        break missingId;
      }

      id = R.id.guideline37;
      Guideline guideline37 = ViewBindings.findChildViewById(rootView, id);
      if (guideline37 == null) {
        break missingId;
      }

      id = R.id.guideline66;
      Guideline guideline66 = ViewBindings.findChildViewById(rootView, id);
      if (guideline66 == null) {
        break missingId;
      }

      id = R.id.guideline67;
      Guideline guideline67 = ViewBindings.findChildViewById(rootView, id);
      if (guideline67 == null) {
        break missingId;
      }

      // A view with the right id but a different class fails at this assignment with
      // ClassCastException, not with the missing-view error.
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivPayUsingBank;
      ImageView ivPayUsingBank = ViewBindings.findChildViewById(rootView, id);
      if (ivPayUsingBank == null) {
        break missingId;
      }

      id = R.id.llPayUsingBank;
      LinearLayout llPayUsingBank = ViewBindings.findChildViewById(rootView, id);
      if (llPayUsingBank == null) {
        break missingId;
      }

      id = R.id.llWithBank;
      LinearLayout llWithBank = ViewBindings.findChildViewById(rootView, id);
      if (llWithBank == null) {
        break missingId;
      }

      id = R.id.tvBankInfo;
      TextView tvBankInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBankInfo == null) {
        break missingId;
      }

      id = R.id.tvBankOnlyInfo;
      TextView tvBankOnlyInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBankOnlyInfo == null) {
        break missingId;
      }

      id = R.id.tvInstruction;
      TextView tvInstruction = ViewBindings.findChildViewById(rootView, id);
      if (tvInstruction == null) {
        break missingId;
      }

      id = R.id.tvPayWithCard;
      TextView tvPayWithCard = ViewBindings.findChildViewById(rootView, id);
      if (tvPayWithCard == null) {
        break missingId;
      }

      id = R.id.tvPayWithText;
      TextView tvPayWithText = ViewBindings.findChildViewById(rootView, id);
      if (tvPayWithText == null) {
        break missingId;
      }

      id = R.id.tvRefNote;
      TextView tvRefNote = ViewBindings.findChildViewById(rootView, id);
      if (tvRefNote == null) {
        break missingId;
      }

      id = R.id.tvRefNoteBankOnly;
      TextView tvRefNoteBankOnly = ViewBindings.findChildViewById(rootView, id);
      if (tvRefNoteBankOnly == null) {
        break missingId;
      }

      // All locals are non-null here. The root cast to ConstraintLayout is the last check and
      // throws ClassCastException if bind got a root of another type.
      return new ItemDualColumnPayWithBinding((ConstraintLayout) rootView, barrier6, guideline36,
          guideline37, guideline66, guideline67, ivIcon, ivPayUsingBank, llPayUsingBank, llWithBank,
          tvBankInfo, tvBankOnlyInfo, tvInstruction, tvPayWithCard, tvPayWithText, tvRefNote,
          tvRefNoteBankOnly);
    }
    // getResourceName turns the numeric id left by the failed check into its full resource name,
    // which is appended after the fixed prefix of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
