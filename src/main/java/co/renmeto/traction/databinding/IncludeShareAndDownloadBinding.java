/*
 * Inflates or wraps the share-and-download card layout and exposes its two buttons and the card
 * itself as typed fields. Both inflate overloads funnel into bind, and bind can also wrap a view
 * that is already inflated. bind looks up each child by id and builds the instance only once every
 * required view is found. The card root doubles as clPosChargeButton, so that field and getRoot()
 * return one object.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class IncludeShareAndDownloadBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnDownload;

  @NonNull
  public final MaterialButton btnShare;

  /**
   * Holds the same object as rootView, because bind assigns it from the cast root rather than from
   * an id lookup.
   */
  @NonNull
  public final MaterialCardView clPosChargeButton;

  private IncludeShareAndDownloadBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnDownload, @NonNull MaterialButton btnShare,
      @NonNull MaterialCardView clPosChargeButton) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.btnShare = btnShare;
    this.clPosChargeButton = clPosChargeButton;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeShareAndDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view comes back detached and without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeShareAndDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so parent only supplies layout params and the inflater
    // returns the layout's own root; attaching by hand below keeps bind from receiving the parent
    // instead. A true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.include_share_and_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeShareAndDownloadBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.btnDownload;
      MaterialButton btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btnShare;
      MaterialButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      // No lookup is needed here, so this view can never be reported missing; a root that is not a
      // MaterialCardView throws ClassCastException instead.
      MaterialCardView clPosChargeButton = (MaterialCardView) rootView;

      return new IncludeShareAndDownloadBinding((MaterialCardView) rootView, btnDownload, btnShare,
          clPosChargeButton);
    }
    // The message holds the full resource name, for example "co.renmeto.traction:id/btnShare".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
