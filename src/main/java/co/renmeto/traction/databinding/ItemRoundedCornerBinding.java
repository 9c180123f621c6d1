/*
 * Gives typed access to the item_rounded_corner layout: a ConstraintLayout root holding an
 * EditText, an AppCompatImageView and a TextView. Either inflate overload creates the views and
 * routes them through bind. bind resolves each child by ID in turn and builds the binding only
 * when all three exist, throwing otherwise.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class ItemRoundedCornerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText itemField;

  @NonNull
  public final AppCompatImageView ivScanSerial;

  @NonNull
  public final TextView tvFormInfo;

  private ItemRoundedCornerBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText itemField, @NonNull AppCompatImageView ivScanSerial,
      @NonNull TextView tvFormInfo) {
    this.rootView = rootView;
    this.itemField = itemField;
    this.ivScanSerial = ivScanSerial;
    this.tvFormInfo = tvFormInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoundedCornerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, so the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoundedCornerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching later with addView keeps
    // the returned root equal to the inflated layout; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_rounded_corner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoundedCornerBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    missingId: {
      // If itemField is found but ivScanSerial is not, id is left at R.id.ivScanSerial and
      // tvFormInfo is never looked up.
      id = R.id.itemField;
      EditText itemField = ViewBindings.findChildViewById(rootView, id);
      if (itemField == null) {
        break missingId;
      }

      id = R.id.ivScanSerial;
      AppCompatImageView ivScanSerial = ViewBindings.findChildViewById(rootView, id);
      if (ivScanSerial == null) {
        break missingId;
      }

      id = R.id.tvFormInfo;
      TextView tvFormInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFormInfo == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout.
      return new ItemRoundedCornerBinding((ConstraintLayout) rootView, itemField, ivScanSerial,
          tvFormInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
