/*
 * Binds the page_role_create form: a ConstraintLayout root holding text inputs, a yes/no radio
 * group, two cards, a RecyclerView, a confirm button, a text, a plain view and an included layout.
 * inflate produces the tree, and bind resolves fourteen ids in a fixed order, wrapping the include
 * in an ItemCategoryBinding. The finished object gives callers typed access to each bound widget.
 * A single absent id aborts the whole bind with an exception naming it.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class PageRoleCreateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final TextInputEditText edtSelectStore;

  @NonNull
  public final RecyclerView factoryRecycler;

  /**
   * Nested binding for the include_select_store layout, so the included layout's views are reached
   * through this object, not through this class's own fields.
   */
  @NonNull
  public final ItemCategoryBinding includeSelectStore;

  @NonNull
  public final TextInputEditText itemField;

  @NonNull
  public final TextInputLayout itemFieldHint;

  /**
   * rdNo and rdYes are each found by their own id beneath the root. bind does not check that they
   * sit inside rdgLocation.
   */
  @NonNull
  public final AppCompatRadioButton rdNo;

  @NonNull
  public final AppCompatRadioButton rdYes;

  @NonNull
  public final RadioGroup rdgLocation;

  /**
   * Typed as MaterialCardView. The lookup under R.id.rvCategoryName is assigned to that type, so a
   * view of another class under that id fails with ClassCastException.
   */
  @NonNull
  public final MaterialCardView rvCategoryName;

  @NonNull
  public final MaterialCardView rvRecyclerView;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextInputLayout tvSelectStore;

  /**
   * Typed as a plain View, so any view class with id view2 satisfies the lookup.
   */
  @NonNull
  public final View view2;

  private PageRoleCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnConfirm, @NonNull TextInputEditText edtSelectStore,
      @NonNull RecyclerView factoryRecycler, @NonNull ItemCategoryBinding includeSelectStore,
      @NonNull TextInputEditText itemField, @NonNull TextInputLayout itemFieldHint,
      @NonNull AppCompatRadioButton rdNo, @NonNull AppCompatRadioButton rdYes,
      @NonNull RadioGroup rdgLocation, @NonNull MaterialCardView rvCategoryName,
      @NonNull MaterialCardView rvRecyclerView, @NonNull TextView tvInfo,
      @NonNull TextInputLayout tvSelectStore, @NonNull View view2) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.edtSelectStore = edtSelectStore;
    this.factoryRecycler = factoryRecycler;
    this.includeSelectStore = includeSelectStore;
    this.itemField = itemField;
    this.itemFieldHint = itemFieldHint;
    this.rdNo = rdNo;
    this.rdYes = rdYes;
    this.rdgLocation = rdgLocation;
    this.rvCategoryName = rvCategoryName;
    this.rvRecyclerView = rvRecyclerView;
    this.tvInfo = tvInfo;
    this.tvSelectStore = tvSelectStore;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageRoleCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageRoleCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the inflated ConstraintLayout for bind. With
    // attachToParent true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.page_role_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageRoleCreateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The labeled block carries the current id to the throw on the first failed lookup. For
    // example, if only rd_yes is absent, the seven lookups from btn_confirm through rd_no succeed,
    // and id is R.id.rd_yes when the break happens.
    missingId: {
      id = R.id.btn_confirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.edt_select_store;
      TextInputEditText edtSelectStore = ViewBindings.findChildViewById(rootView, id);
      if (edtSelectStore == null) {
        break missingId;
      }

      id = R.id.factoryRecycler;
      RecyclerView factoryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (factoryRecycler == null) {
        break missingId;
      }

      id = R.id.include_select_store;
      // Looked up as a plain View because only the ItemCategoryBinding built from it is kept.
      View includeSelectStore = ViewBindings.findChildViewById(rootView, id);
      if (includeSelectStore == null) {
        break missingId;
      }
      // The nested bind runs mid-sequence. A view absent inside the include throws from
      // ItemCategoryBinding.bind before item_field and the later ids are checked.
      ItemCategoryBinding binding_includeSelectStore = ItemCategoryBinding.bind(includeSelectStore);

      id = R.id.item_field;
      TextInputEditText itemField = ViewBindings.findChildViewById(rootView, id);
      if (itemField == null) {
        break missingId;
      }

      id = R.id.item_field_hint;
      TextInputLayout itemFieldHint = ViewBindings.findChildViewById(rootView, id);
      if (itemFieldHint == null) {
        break missingId;
      }

      id = R.id.rd_no;
      AppCompatRadioButton rdNo = ViewBindings.findChildViewById(rootView, id);
      if (rdNo == null) {
        break missingId;
      }

      id = R.id.rd_yes;
      AppCompatRadioButton rdYes = ViewBindings.findChildViewById(rootView, id);
      if (rdYes == null) {
        break missingId;
      }

      id = R.id.rdg_location;
      RadioGroup rdgLocation = ViewBindings.findChildViewById(rootView, id);
      if (rdgLocation == null) {
        break missingId;
      }

      id = R.id.rvCategoryName;
      MaterialCardView rvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (rvCategoryName == null) {
        break missingId;
      }

      id = R.id.rvRecyclerView;
      MaterialCardView rvRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rvRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_select_store;
      TextInputLayout tvSelectStore = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectStore == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The root is cast only after all fourteen lookups succeed, so a wrong root type shows up as
      // ClassCastException, not as a missing-id error.
      return new PageRoleCreateBinding((ConstraintLayout) rootView, btnConfirm, edtSelectStore,
          factoryRecycler, binding_includeSelectStore, itemField, itemFieldHint, rdNo, rdYes,
          rdgLocation, rvCategoryName, rvRecyclerView, tvInfo, tvSelectStore, view2);
    }
    // getResourceName turns the failed id into its full package:type/entry name, giving a message
    // such as one ending in id/rd_yes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
