/*
 * Wraps the item_label_spinner layout, whose root is a MaterialCardView, and keeps typed
 * references to a title, a guideline, a LinearLayout and a spinner inside it. inflate builds the
 * layout and forwards the root to bind. bind finds each child by ID and only then calls the
 * private constructor. If any ID is absent, no instance is created and a NullPointerException
 * names the first one missing.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

import com.google.android.material.card.MaterialCardView;

public final class ItemLabelSpinnerBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatTextView formSpinnerTitle;

  @NonNull
  public final Guideline guideline68;

  @NonNull
  public final LinearLayout llSpinner;

  @NonNull
  public final AppCompatSpinner spinner;

  private ItemLabelSpinnerBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatTextView formSpinnerTitle, @NonNull Guideline guideline68,
      @NonNull LinearLayout llSpinner, @NonNull AppCompatSpinner spinner) {
    this.rootView = rootView;
    this.formSpinnerTitle = formSpinnerTitle;
    this.guideline68 = guideline68;
    this.llSpinner = llSpinner;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLabelSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with a null parent and no attachment; the returned root has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLabelSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with attachToRoot false lets the parent supply layout params
    // while inflate still returns the card itself rather than the parent.
    View root = inflater.inflate(R.layout.item_label_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLabelSpinnerBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run in field order, and id is set before each one, so the break target
    // always knows which lookup failed. For example, a missing ll_spinner leaves id as
    // R.id.ll_spinner even though the title and guideline were found.
    missingId: {
      id = R.id.form_spinner_title;
      AppCompatTextView formSpinnerTitle = ViewBindings.findChildViewById(rootView, id);
      if (formSpinnerTitle == null) {
        break missingId;
      }

      id = R.id.guideline68;
      Guideline guideline68 = ViewBindings.findChildViewById(rootView, id);
      if (guideline68 == null) {
        break missingId;
      }

      id = R.id.ll_spinner;
      LinearLayout llSpinner = ViewBindings.findChildViewById(rootView, id);
      if (llSpinner == null) {
        break missingId;
      }

      id = R.id.spinner;
      AppCompatSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      return new ItemLabelSpinnerBinding((MaterialCardView) rootView, formSpinnerTitle, guideline68,
          llSpinner, spinner);
    }
    // Turns the numeric ID back into its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
