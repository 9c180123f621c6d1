/*
 * Binds the views of the page_home_pos layout, whose root must be a FrameLayout, to typed final
 * fields so callers can reach them without doing their own lookups. Either inflate overload builds
 * the view tree and passes it to bind. You can also call bind directly on a tree that is already
 * inflated. bind finds every required view by id and fails on the first one that is absent. The
 * view with id include is wrapped in a nested PageHomePosEmptyBinding, so its own children are
 * checked and exposed through that object rather than through fields here.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

/**
 * Instances come only from bind, and every field is set once in the constructor and never
 * reassigned afterwards.
 */
public final class PageHomePosBinding implements ViewBinding {
  /**
   * The root of the bound tree, kept private and returned by getRoot with its FrameLayout type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView actionBack;

  @NonNull
  public final ImageView actionPosCalculator;

  @NonNull
  public final ImageView actionPosScan;

  @NonNull
  public final AppCompatButton btnCharge;

  @NonNull
  public final AppCompatButton btnRegisterClosed;

  @NonNull
  public final ConstraintLayout clBase;

  @NonNull
  public final EditText etPosSearchProduct;

  @NonNull
  public final RecyclerView factoryRecycler;

  @NonNull
  public final FrameLayout flCharge;

  @NonNull
  public final FrameLayout frameScanner;

  @NonNull
  public final RelativeLayout frameScannerContainer;

  /**
   * bind treats the four guideline ids like any other required view, so a layout without one of
   * them fails to bind.
   */
  @NonNull
  public final Guideline guideline11;

  @NonNull
  public final Guideline guideline12;

  @NonNull
  public final Guideline guideline13;

  @NonNull
  public final Guideline guideline14;

  @NonNull
  public final AppCompatImageButton ibAddItem;

  @NonNull
  public final AppCompatImageButton ibSwitchUser;

  /**
   * Not a view but the binding of the view with id include; reach its root through
   * include.getRoot() and its children through that binding's own fields.
   */
  @NonNull
  public final PageHomePosEmptyBinding include;

  @NonNull
  public final Toolbar toolbar2;

  @NonNull
  public final TextView toolbarCreateTitle;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView tvClearSale;

  @NonNull
  public final TextView tvCloseScanner;

  /**
   * Private so that an instance only exists after bind has found every view non-null; the argument
   * order must match the call at the end of bind.
   */
  private PageHomePosBinding(@NonNull FrameLayout rootView, @NonNull ImageView actionBack,
      @NonNull ImageView actionPosCalculator, @NonNull ImageView actionPosScan,
      @NonNull AppCompatButton btnCharge, @NonNull AppCompatButton btnRegisterClosed,
      @NonNull ConstraintLayout clBase, @NonNull EditText etPosSearchProduct,
      @NonNull RecyclerView factoryRecycler, @NonNull FrameLayout flCharge,
      @NonNull FrameLayout frameScanner, @NonNull RelativeLayout frameScannerContainer,
      @NonNull Guideline guideline11, @NonNull Guideline guideline12, @NonNull Guideline guideline13,
      @NonNull Guideline guideline14, @NonNull AppCompatImageButton ibAddItem,
      @NonNull AppCompatImageButton ibSwitchUser, @NonNull PageHomePosEmptyBinding include,
      @NonNull Toolbar toolbar2, @NonNull TextView toolbarCreateTitle,
      @NonNull ConstraintLayout topLayout, @NonNull TextView tvClearSale,
      @NonNull TextView tvCloseScanner) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionPosCalculator = actionPosCalculator;
    this.actionPosScan = actionPosScan;
    this.btnCharge = btnCharge;
    this.btnRegisterClosed = btnRegisterClosed;
    this.clBase = clBase;
    this.etPosSearchProduct = etPosSearchProduct;
    this.factoryRecycler = factoryRecycler;
    this.flCharge = flCharge;
    this.frameScanner = frameScanner;
    this.frameScannerContainer = frameScannerContainer;
    this.guideline11 = guideline11;
    this.guideline12 = guideline12;
    this.guideline13 = guideline13;
    this.guideline14 = guideline14;
    this.ibAddItem = ibAddItem;
    this.ibSwitchUser = ibSwitchUser;
    this.include = include;
    this.toolbar2 = toolbar2;
    this.toolbarCreateTitle = toolbarCreateTitle;
    this.topLayout = topLayout;
    this.tvClearSale = tvClearSale;
    this.tvCloseScanner = tvCloseScanner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the root gets no layout params from a container and
   * the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static PageHomePosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageHomePosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build matching layout params. attachToRoot is
    // always false so inflate returns the layout root rather than parent, which is the view bind
    // must search.
    View root = inflater.inflate(R.layout.page_home_pos, parent, false);
    // A true attachToParent needs a non-null parent; with null, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageHomePosBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its resource name.
    int id;
    // The labeled block lets each failed lookup break straight to the throw below while id still
    // holds the id being looked up. For example, if btn_charge is the first missing view, four
    // lookups succeed, id is set to R.id.btn_charge, the check fails, and the exception names
    // btn_charge.
    missingId: {
      id = R.id.actionBack;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // the first match it reaches, so a duplicated id binds whichever copy comes first.
      ImageView actionBack = ViewBindings.findChildViewById(rootView, id);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.actionPosCalculator;
      ImageView actionPosCalculator = ViewBindings.findChildViewById(rootView, id);
      if (actionPosCalculator == null) {
        break missingId;
      }

      id = R.id.actionPosScan;
      ImageView actionPosScan = ViewBindings.findChildViewById(rootView, id);
      if (actionPosScan == null) {
        break missingId;
      }

      id = R.id.btn_charge;
      AppCompatButton btnCharge = ViewBindings.findChildViewById(rootView, id);
      if (btnCharge == null) {
        break missingId;
      }

      id = R.id.btn_register_closed;
      AppCompatButton btnRegisterClosed = ViewBindings.findChildViewById(rootView, id);
      if (btnRegisterClosed == null) {
        break missingId;
      }

      id = R.id.cl_base;
      ConstraintLayout clBase = ViewBindings.findChildViewById(rootView, id);
      if (clBase == null) {
        break missingId;
      }

      id = R.id.et_pos_search_product;
      EditText etPosSearchProduct = ViewBindings.findChildViewById(rootView, id);
      if (etPosSearchProduct == null) {
        break missingId;
      }

      id = R.id.factoryRecycler;
      RecyclerView factoryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (factoryRecycler == null) {
        break missingId;
      }

      id = R.id.fl_charge;
      FrameLayout flCharge = ViewBindings.findChildViewById(rootView, id);
      if (flCharge == null) {
        break missingId;
      }

      id = R.id.frame_scanner;
      FrameLayout frameScanner = ViewBindings.findChildViewById(rootView, id);
      if (frameScanner == null) {
        break missingId;
      }

      id = R.id.frame_scanner_container;
      RelativeLayout frameScannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameScannerContainer == null) {
        break missingId;
      }

      id = R.id.guideline11;
      Guideline guideline11 = ViewBindings.findChildViewById(rootView, id);
      if (guideline11 == null) {
        break missingId;
      }

      id = R.id.guideline12;
      Guideline guideline12 = ViewBindings.findChildViewById(rootView, id);
      if (guideline12 == null) {
        break missingId;
      }

      id = R.id.guideline13;
      Guideline guideline13 = ViewBindings.findChildViewById(rootView, id);
      if (guideline13 == null) {
        break missingId;
      }

      id = R.id.guideline14;
      Guideline guideline14 = ViewBindings.findChildViewById(rootView, id);
      if (guideline14 == null) {
        break missingId;
      }

      id = R.id.ib_add_item;
      AppCompatImageButton ibAddItem = ViewBindings.findChildViewById(rootView, id);
      if (ibAddItem == null) {
        break missingId;
      }

      id = R.id.ib_switch_user;
      AppCompatImageButton ibSwitchUser = ViewBindings.findChildViewById(rootView, id);
      if (ibSwitchUser == null) {
        break missingId;
      }

      id = R.id.include;
      // Fetched as a plain View because its concrete type is checked by the nested bind, not here.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. If a child inside include is missing,
      // PageHomePosEmptyBinding throws its own exception, and later ids such as toolbar2 are never
      // checked.
      PageHomePosEmptyBinding binding_include = PageHomePosEmptyBinding.bind(include);

      id = R.id.toolbar2;
      Toolbar toolbar2 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar2 == null) {
        break missingId;
      }

      id = R.id.toolbar_create_title;
      TextView toolbarCreateTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCreateTitle == null) {
        break missingId;
      }

      id = R.id.top_layout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_clear_sale;
      TextView tvClearSale = ViewBindings.findChildViewById(rootView, id);
      if (tvClearSale == null) {
        break missingId;
      }

      id = R.id.tv_close_scanner;
      TextView tvCloseScanner = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseScanner == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here, after every lookup has passed.
      return new PageHomePosBinding((FrameLayout) rootView, actionBack, actionPosCalculator,
          actionPosScan, btnCharge, btnRegisterClosed, clBase, etPosSearchProduct, factoryRecycler,
          flCharge, frameScanner, frameScannerContainer, guideline11, guideline12, guideline13,
          guideline14, ibAddItem, ibSwitchUser, binding_include, toolbar2, toolbarCreateTitle,
          topLayout, tvClearSale, tvCloseScanner);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name for the message, and throws Resources.NotFoundException if these
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
