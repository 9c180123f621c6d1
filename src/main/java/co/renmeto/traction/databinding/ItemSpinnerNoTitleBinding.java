/*
 * Binds the item_spinner_no_title layout to its views. inflate builds the layout and hands its
 * root to bind. bind looks up the spinner and the hint text by id and fails with the missing id's
 * resource name if either is absent. The root must be a LinearLayout, because bind casts it.
 * Callers then reach the two views as fields and the root through getRoot.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

/**
 * Binding for item_spinner_no_title: a LinearLayout root with a hint text and a spinner.
 */
public final class ItemSpinnerNoTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatSpinner formSpinner;

  @NonNull
  public final TextView textFieldHint;

  private ItemSpinnerNoTitleBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatSpinner formSpinner, @NonNull TextView textFieldHint) {
    this.rootView = rootView;
    this.formSpinner = formSpinner;
    this.textFieldHint = textFieldHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerNoTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerNoTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root. The root is added to parent below only when
    // attachToParent is true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_spinner_no_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerNoTitleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so a break out of this block leaves id naming the view
    // that was not found, for the message below.
    missingId: {
      id = R.id.form_spinner;
      AppCompatSpinner formSpinner = ViewBindings.findChildViewById(rootView, id);
      if (formSpinner == null) {
        break missingId;
      }

      id = R.id.text_field_hint;
      TextView textFieldHint = ViewBindings.findChildViewById(rootView, id);
      if (textFieldHint == null) {
        break missingId;
      }

      return new ItemSpinnerNoTitleBinding((LinearLayout) rootView, formSpinner, textFieldHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
