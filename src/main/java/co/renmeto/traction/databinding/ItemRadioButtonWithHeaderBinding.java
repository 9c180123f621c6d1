/*
 * Binds the item_radio_button_with_header layout: a RadioGroup holding yes and no buttons, plus a
 * header text view. inflate creates the view tree and delegates to bind. bind either returns a
 * binding whose four public fields are all non-null or throws naming the first view it could not
 * find.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class ItemRadioButtonWithHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RadioGroup itemRadioGroup;

  @NonNull
  public final RadioButton rbBtnNo;

  @NonNull
  public final RadioButton rbBtnYes;

  @NonNull
  public final TextView tvHeaderText;

  private ItemRadioButtonWithHeaderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RadioGroup itemRadioGroup, @NonNull RadioButton rbBtnNo,
      @NonNull RadioButton rbBtnYes, @NonNull TextView tvHeaderText) {
    this.rootView = rootView;
    this.itemRadioGroup = itemRadioGroup;
    this.rbBtnNo = rbBtnNo;
    this.rbBtnYes = rbBtnYes;
    this.tvHeaderText = tvHeaderText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRadioButtonWithHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root has no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRadioButtonWithHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the returned view is the layout root that bind needs.
    // The parent, when given, is used only for layout params until the explicit addView call, and
    // that call fails if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.item_radio_button_with_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRadioButtonWithHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. Because id is
    // reassigned before each lookup, it carries the id that was not found: if rb_btn_no is
    // missing, the search stops there and rb_btn_yes is never looked up.
    missingId: {
      id = R.id.item_radio_group;
      RadioGroup itemRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemRadioGroup == null) {
        break missingId;
      }

      id = R.id.rb_btn_no;
      RadioButton rbBtnNo = ViewBindings.findChildViewById(rootView, id);
      if (rbBtnNo == null) {
        break missingId;
      }

      id = R.id.rb_btn_yes;
      RadioButton rbBtnYes = ViewBindings.findChildViewById(rootView, id);
      if (rbBtnYes == null) {
        break missingId;
      }

      id = R.id.tv_header_text;
      TextView tvHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderText == null) {
        break missingId;
      }

      // Casting to LinearLayoutCompat ties this binding to a layout whose root is that type;
      // another root type throws ClassCastException.
      return new ItemRadioButtonWithHeaderBinding((LinearLayoutCompat) rootView, itemRadioGroup,
          rbBtnNo, rbBtnYes, tvHeaderText);
    }
    // getResourceName gives a readable name for the exception message in place of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
