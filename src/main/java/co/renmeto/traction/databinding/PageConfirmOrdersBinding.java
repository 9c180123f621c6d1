/*
 * Gives callers typed handles to the page_confirm_orders layout: a ConstraintLayout root with
 * toolbar controls, a button, a RecyclerView, a group layout, a divider and an included header
 * section. The inflate overloads build the tree and pass it to bind. bind resolves each child by
 * ID in order. The included header is not kept as a View: its located root is passed to
 * IncludeThreeColumnHeaderBinding.bind, and the nested binding that returns is stored. A missing
 * child aborts the whole bind with a NullPointerException naming the first absent ID.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

/**
 * A view binding class for the page_confirm_orders.xml layout file.
 */
public final class PageConfirmOrdersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionBack;

  @NonNull
  public final TextView actionSave;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final RecyclerView factoryRecycler;

  /**
   * A nested binding rather than a View; reach the header's views through it.
   */
  @NonNull
  public final IncludeThreeColumnHeaderBinding includeHeader;

  @NonNull
  public final LinearLayout saveInvoiceGrp;

  @NonNull
  public final Toolbar toolbar2;

  @NonNull
  public final TextView toolbarCreateTitle;

  /**
   * Plain View type, so any View subclass with the view_divider ID satisfies the lookup.
   */
  @NonNull
  public final View viewDivider;

  private PageConfirmOrdersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionBack, @NonNull TextView actionSave,
      @NonNull AppCompatButton btnConfirm, @NonNull RecyclerView factoryRecycler,
      @NonNull IncludeThreeColumnHeaderBinding includeHeader, @NonNull LinearLayout saveInvoiceGrp,
      @NonNull Toolbar toolbar2, @NonNull TextView toolbarCreateTitle,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionSave = actionSave;
    this.btnConfirm = btnConfirm;
    this.factoryRecycler = factoryRecycler;
    this.includeHeader = includeHeader;
    this.saveInvoiceGrp = saveInvoiceGrp;
    this.toolbar2 = toolbar2;
    this.toolbarCreateTitle = toolbarCreateTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageConfirmOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageConfirmOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. Attaching is done by hand, so attachToParent true with
    // a null parent fails on addView.
    View root = inflater.inflate(R.layout.page_confirm_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageConfirmOrdersBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id first, so a break leaves id naming the missing view. Lookups
    // follow field order, so if both btn_confirm and toolbar2 are absent, btn_confirm is reported.
    missingId: {
      id = R.id.action_back;
      ImageView actionBack = ViewBindings.findChildViewById(rootView, id);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.action_save;
      TextView actionSave = ViewBindings.findChildViewById(rootView, id);
      if (actionSave == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.factory_recycler;
      RecyclerView factoryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (factoryRecycler == null) {
        break missingId;
      }

      id = R.id.include_header;
      // Fetched as a plain View, because only its presence is checked here; typed access comes
      // from the nested bind call below.
      View includeHeader = ViewBindings.findChildViewById(rootView, id);
      if (includeHeader == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups. If a later view such as toolbar2
      // is missing, this object is dropped and the exception names toolbar2. Nothing here catches
      // a failure from this call.
      IncludeThreeColumnHeaderBinding binding_includeHeader = IncludeThreeColumnHeaderBinding.bind(includeHeader);

      id = R.id.save_invoice_grp;
      LinearLayout saveInvoiceGrp = ViewBindings.findChildViewById(rootView, id);
      if (saveInvoiceGrp == null) {
        break missingId;
      }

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

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only when every lookup succeeds. The cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new PageConfirmOrdersBinding((ConstraintLayout) rootView, actionBack, actionSave,
          btnConfirm, factoryRecycler, binding_includeHeader, saveInvoiceGrp, toolbar2,
          toolbarCreateTitle, viewDivider);
    }
    // Resolves the last ID tried into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
