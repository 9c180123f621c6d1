/*
 * Wraps the profile settings card layout in typed references: a MaterialCardView root, a
 * RecyclerView, an edit ImageView, two LinearLayouts and a title TextView. Both inflate overloads
 * create the view tree and pass it to bind. bind looks up the five children one at a time,
 * updating id before each lookup. The first null result jumps to the error path, so a returned
 * binding always has all five references set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

import com.google.android.material.card.MaterialCardView;

public final class ItemLayoutSettingProfileBinding implements ViewBinding {
  /**
   * The root is cast from the view given to bind; if the layout's root element is not a
   * MaterialCardView, binding throws ClassCastException.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final RecyclerView factoryRecycler;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llTitlte;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so instances come only from bind, which checks each argument for
   * null first.
   */
  private ItemLayoutSettingProfileBinding(@NonNull MaterialCardView rootView,
      @NonNull RecyclerView factoryRecycler, @NonNull ImageView imgEdit,
      @NonNull LinearLayout llEdit, @NonNull LinearLayout llTitlte, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.factoryRecycler = factoryRecycler;
    this.imgEdit = imgEdit;
    this.llEdit = llEdit;
    this.llTitlte = llTitlte;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutSettingProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no LayoutParams are built from the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutSettingProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build LayoutParams, and the add is done below when
    // asked for. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_layout_setting_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutSettingProfileBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id and throw.
    int id;
    missingId: {
      id = R.id.factoryRecycler;
      // The five lookups run in this order and stop at the first failure. For example, if both
      // img_edit and tv_title are missing, only img_edit is reported.
      RecyclerView factoryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (factoryRecycler == null) {
        break missingId;
      }

      id = R.id.img_edit;
      ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      // The id ll_titlte and the field llTitlte keep the same spelling; renaming one without the
      // other breaks this lookup.
      id = R.id.ll_titlte;
      LinearLayout llTitlte = ViewBindings.findChildViewById(rootView, id);
      if (llTitlte == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemLayoutSettingProfileBinding((MaterialCardView) rootView, factoryRecycler,
          imgEdit, llEdit, llTitlte, tvTitle);
    }
    // id holds whichever lookup failed last. A missing ll_edit gives "Missing required view with
    // ID: " followed by its "package:id/ll_edit" name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
