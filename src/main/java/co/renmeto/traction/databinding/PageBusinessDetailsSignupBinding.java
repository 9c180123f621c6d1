/*
 * Binds page_business_details_signup. Its ConstraintLayout root holds an AppCompatSpinner inside a
 * FrameLayout, three TextInputEditText fields, three TextInputLayout fields and three TextViews.
 * Both inflate overloads create the tree and hand it to bind, which checks all eleven children by
 * id in field order. bind either returns an instance whose eleven public fields are all non-null
 * or throws a NullPointerException naming the first id that was absent, so no partly filled
 * binding is ever returned.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class PageBusinessDetailsSignupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatSpinner bizCategorySpinner;

  @NonNull
  public final TextInputEditText bizDesc;

  @NonNull
  public final TextInputLayout bizDescLabel;

  @NonNull
  public final TextInputEditText bizName;

  @NonNull
  public final TextInputLayout bizNameLabel;

  @NonNull
  public final FrameLayout flBizCategory;

  @NonNull
  public final TextInputEditText refCode;

  @NonNull
  public final TextView textFieldHint;

  @NonNull
  public final TextInputLayout tilRefCode;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final TextView txtSubHeader;

  private PageBusinessDetailsSignupBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatSpinner bizCategorySpinner, @NonNull TextInputEditText bizDesc,
      @NonNull TextInputLayout bizDescLabel, @NonNull TextInputEditText bizName,
      @NonNull TextInputLayout bizNameLabel, @NonNull FrameLayout flBizCategory,
      @NonNull TextInputEditText refCode, @NonNull TextView textFieldHint,
      @NonNull TextInputLayout tilRefCode, @NonNull TextView txtHeader,
      @NonNull TextView txtSubHeader) {
    this.rootView = rootView;
    this.bizCategorySpinner = bizCategorySpinner;
    this.bizDesc = bizDesc;
    this.bizDescLabel = bizDescLabel;
    this.bizName = bizName;
    this.bizNameLabel = bizNameLabel;
    this.flBizCategory = flBizCategory;
    this.refCode = refCode;
    this.textFieldHint = textFieldHint;
    this.tilRefCode = tilRefCode;
    this.txtHeader = txtHeader;
    this.txtSubHeader = txtSubHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageBusinessDetailsSignupBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching, so the root gets no layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageBusinessDetailsSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, because the inflated root, not
    // the parent, must reach bind; a non-null parent still supplies its layout parameter rules.
    View root = inflater.inflate(R.layout.page_business_details_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageBusinessDetailsSignupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Ids are looked up among rootView's descendants only, and the order here decides which id
      // is reported when several are missing: with both bizDesc and txtHeader absent, the message
      // names biz_desc.
      AppCompatSpinner bizCategorySpinner = ViewBindings.findChildViewById(rootView, R.id.biz_category_spinner);
      if (bizCategorySpinner == null) {
        id = R.id.biz_category_spinner;
        break missingId;
      }
      TextInputEditText bizDesc = ViewBindings.findChildViewById(rootView, R.id.biz_desc);
      if (bizDesc == null) {
        id = R.id.biz_desc;
        break missingId;
      }
      TextInputLayout bizDescLabel = ViewBindings.findChildViewById(rootView, R.id.biz_desc_label);
      if (bizDescLabel == null) {
        id = R.id.biz_desc_label;
        break missingId;
      }
      TextInputEditText bizName = ViewBindings.findChildViewById(rootView, R.id.biz_name);
      if (bizName == null) {
        id = R.id.biz_name;
        break missingId;
      }
      TextInputLayout bizNameLabel = ViewBindings.findChildViewById(rootView, R.id.biz_name_label);
      if (bizNameLabel == null) {
        id = R.id.biz_name_label;
        break missingId;
      }
      FrameLayout flBizCategory = ViewBindings.findChildViewById(rootView, R.id.flBizCategory);
      if (flBizCategory == null) {
        id = R.id.flBizCategory;
        break missingId;
      }
      TextInputEditText refCode = ViewBindings.findChildViewById(rootView, R.id.refCode);
      if (refCode == null) {
        id = R.id.refCode;
        break missingId;
      }
      TextView textFieldHint = ViewBindings.findChildViewById(rootView, R.id.textFieldHint);
      if (textFieldHint == null) {
        id = R.id.textFieldHint;
        break missingId;
      }
      TextInputLayout tilRefCode = ViewBindings.findChildViewById(rootView, R.id.tilRefCode);
      if (tilRefCode == null) {
        id = R.id.tilRefCode;
        break missingId;
      }
      // Each lookup uses the exact R.id name, so renaming an id in the layout stops compilation
      // here until this lookup, its error branch and its field are updated together.
      TextView txtHeader = ViewBindings.findChildViewById(rootView, R.id.txtHeader);
      if (txtHeader == null) {
        id = R.id.txtHeader;
        break missingId;
      }
      TextView txtSubHeader = ViewBindings.findChildViewById(rootView, R.id.txtSubHeader);
      if (txtSubHeader == null) {
        id = R.id.txtSubHeader;
        break missingId;
      }
      // The cast requires a ConstraintLayout root. Arguments follow the constructor's parameter
      // order, and because bizDesc, bizName and refCode share a type, as do bizDescLabel,
      // bizNameLabel and tilRefCode, swapping two of them would still compile.
      return new PageBusinessDetailsSignupBinding((ConstraintLayout) rootView, bizCategorySpinner,
          bizDesc, bizDescLabel, bizName, bizNameLabel, flBizCategory, refCode, textFieldHint,
          tilRefCode, txtHeader, txtSubHeader);
    }
    // getResourceName gives the id's full "package:type/entry" name, which concat appends to the
    // fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
