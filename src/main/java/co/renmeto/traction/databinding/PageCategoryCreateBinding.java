/*
 * Gives callers typed handles to the page_category_create layout: a ConstraintLayout root holding
 * a MaterialCardView, a LinearLayoutCompat and four TextViews. The inflate overloads build the
 * tree and pass it to bind. bind looks up the six children in a fixed order and either builds the
 * binding or throws on the first child it cannot find. Every field is final, so a binding is tied
 * to one tree for its lifetime.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

import com.google.android.material.card.MaterialCardView;

/**
 * A view binding class for the page_category_create.xml layout file.
 */
public final class PageCategoryCreateBinding implements ViewBinding {
  /**
   * Returned by getRoot; held privately so callers reach the root only through the ViewBinding
   * contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cvCreateCategory;

  @NonNull
  public final LinearLayoutCompat llAddStock;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvTotalSelected;

  private PageCategoryCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvCreateCategory, @NonNull LinearLayoutCompat llAddStock,
      @NonNull TextView tvBtn, @NonNull TextView tvHeader, @NonNull TextView tvInfo,
      @NonNull TextView tvTotalSelected) {
    this.rootView = rootView;
    this.cvCreateCategory = cvCreateCategory;
    this.llAddStock = llAddStock;
    this.tvBtn = tvBtn;
    this.tvHeader = tvHeader;
    this.tvInfo = tvInfo;
    this.tvTotalSelected = tvTotalSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageCategoryCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root is inflated detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageCategoryCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done by hand, so attachToParent true
    // with a null parent fails on addView.
    View root = inflater.inflate(R.layout.page_category_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageCategoryCreateBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes id before searching, so on a break id names the failing view. Lookups go
    // in this order: if both ll_addStock and tv_info are missing, the error names ll_addStock.
    missingId: {
      id = R.id.cv_createCategory;
      // findChildViewById searches below rootView, not rootView itself.
      MaterialCardView cvCreateCategory = ViewBindings.findChildViewById(rootView, id);
      if (cvCreateCategory == null) {
        break missingId;
      }

      id = R.id.ll_addStock;
      LinearLayoutCompat llAddStock = ViewBindings.findChildViewById(rootView, id);
      if (llAddStock == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_totalSelected;
      TextView tvTotalSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSelected == null) {
        break missingId;
      }

      // Reached only when all six views were found. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new PageCategoryCreateBinding((ConstraintLayout) rootView, cvCreateCategory, llAddStock,
          tvBtn, tvHeader, tvInfo, tvTotalSelected);
    }
    // Resolves the last ID tried into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
