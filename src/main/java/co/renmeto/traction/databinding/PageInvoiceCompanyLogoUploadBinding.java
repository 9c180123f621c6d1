/*
 * Gives typed access to the page_invoice_company_logo_upload layout: an ImageView and an
 * AppCompatButton under a LinearLayout root. inflate builds the tree and hands its root to bind,
 * which finds both views and throws naming the first id it cannot find.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class PageInvoiceCompanyLogoUploadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView companyImg;

  @NonNull
  public final AppCompatButton uploadImage;

  private PageInvoiceCompanyLogoUploadBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView companyImg, @NonNull AppCompatButton uploadImage) {
    this.rootView = rootView;
    this.companyImg = companyImg;
    this.uploadImage = uploadImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageInvoiceCompanyLogoUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageInvoiceCompanyLogoUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the inflated root, not parent, reaches bind. attachToParent true
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.page_invoice_company_logo_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageInvoiceCompanyLogoUploadBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Each lookup first stores its id, so breaking out leaves id on the missing view. For example,
    // if company_img is absent the block exits at once and upload_image is never searched.
    missingId: {
      id = R.id.company_img;
      ImageView companyImg = ViewBindings.findChildViewById(rootView, id);
      if (companyImg == null) {
        break missingId;
      }

      id = R.id.upload_image;
      AppCompatButton uploadImage = ViewBindings.findChildViewById(rootView, id);
      if (uploadImage == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new PageInvoiceCompanyLogoUploadBinding((LinearLayout) rootView, companyImg,
          uploadImage);
    }
    // The message carries the resource name, such as the entry for upload_image when only that
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
