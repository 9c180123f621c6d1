/*
 * Binds item_dual_radio_with_image_text, a LinearLayout root holding two check boxes, two image
 * views, two LinearLayoutCompat containers and two text views. Each check box, icon and text has a
 * first and a second copy: cb1 and cb2, ivIcon and ivIcon2, tvTextRadio and tvTextRadio2. inflate
 * builds the tree and passes it to bind, which collects all eight children by id or throws on the
 * first one it cannot find. The fields are final, so the object only stores the references.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class ItemDualRadioWithImageTextBinding implements ViewBinding {
  /**
   * Declared as the framework LinearLayout, while llAirtime and llData are LinearLayoutCompat;
   * bind's cast must match the root element's class in the layout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Two separate CheckBox widgets, not a RadioGroup, so nothing in this class keeps them mutually
   * exclusive.
   */
  @NonNull
  public final CheckBox cb1;

  @NonNull
  public final CheckBox cb2;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivIcon2;

  @NonNull
  public final LinearLayoutCompat llAirtime;

  @NonNull
  public final LinearLayoutCompat llData;

  @NonNull
  public final TextView tvTextRadio;

  @NonNull
  public final TextView tvTextRadio2;

  private ItemDualRadioWithImageTextBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cb1,
      @NonNull CheckBox cb2, @NonNull ImageView ivIcon, @NonNull ImageView ivIcon2,
      @NonNull LinearLayoutCompat llAirtime, @NonNull LinearLayoutCompat llData,
      @NonNull TextView tvTextRadio, @NonNull TextView tvTextRadio2) {
    this.rootView = rootView;
    this.cb1 = cb1;
    this.cb2 = cb2;
    this.ivIcon = ivIcon;
    this.ivIcon2 = ivIcon2;
    this.llAirtime = llAirtime;
    this.llData = llData;
    this.tvTextRadio = tvTextRadio;
    this.tvTextRadio2 = tvTextRadio2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDualRadioWithImageTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDualRadioWithImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is true it must be
    // non-null, because addView is called on it afterwards.
    View root = inflater.inflate(R.layout.item_dual_radio_with_image_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDualRadioWithImageTextBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. For example, if cb1, cb2 and ivIcon are present but ivIcon2 is
    // missing, the error names ivIcon2 and the containers and text views are never checked.
    missingId: {
      id = R.id.cb1;
      CheckBox cb1 = ViewBindings.findChildViewById(rootView, id);
      if (cb1 == null) {
        break missingId;
      }

      id = R.id.cb2;
      CheckBox cb2 = ViewBindings.findChildViewById(rootView, id);
      if (cb2 == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivIcon2;
      ImageView ivIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon2 == null) {
        break missingId;
      }

      // The resource ids ll_airtime and ll_data map to the fields llAirtime and llData.
      id = R.id.ll_airtime;
      LinearLayoutCompat llAirtime = ViewBindings.findChildViewById(rootView, id);
      if (llAirtime == null) {
        break missingId;
      }

      id = R.id.ll_data;
      LinearLayoutCompat llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.tvTextRadio;
      TextView tvTextRadio = ViewBindings.findChildViewById(rootView, id);
      if (tvTextRadio == null) {
        break missingId;
      }

      id = R.id.tvTextRadio2;
      TextView tvTextRadio2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTextRadio2 == null) {
        break missingId;
      }

      // Reached only when all eight children were found; the cast fails with ClassCastException if
      // the root is not a LinearLayout.
      return new ItemDualRadioWithImageTextBinding((LinearLayout) rootView, cb1, cb2, ivIcon,
          ivIcon2, llAirtime, llData, tvTextRadio, tvTextRadio2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
