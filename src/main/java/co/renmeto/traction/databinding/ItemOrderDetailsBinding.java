/*
 * Gives typed access to the item_order_details layout: layout helpers, three text labels, a nested
 * binding for the included ivOrderHolder view, and the root itself. bind finds each child in order
 * and stops at the first absent id with an exception. The included view is wrapped by passing it
 * to IncludeCircularImageTextPlaceholderBinding.bind. The root is stored twice, once in the
 * private rootView_ behind getRoot and once in the public rootView field, and both refer to the
 * same ConstraintLayout.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class ItemOrderDetailsBinding implements ViewBinding {
  /**
   * The value returned by getRoot; the underscore keeps it apart from the public rootView field.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final Barrier barrier5;

  @NonNull
  public final Guideline guideline27;

  @NonNull
  public final Guideline guideline28;

  @NonNull
  public final Guideline guideline29;

  /**
   * Holder for the included layout, so its children are reached through this binding and not
   * through this class.
   */
  @NonNull
  public final IncludeCircularImageTextPlaceholderBinding ivOrderHolder;

  /**
   * The same object as rootView_, because bind passes the cast root for both constructor
   * arguments.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemPrice;

  @NonNull
  public final TextView tvItemQty;

  private ItemOrderDetailsBinding(@NonNull ConstraintLayout rootView_, @NonNull Barrier barrier5,
      @NonNull Guideline guideline27, @NonNull Guideline guideline28, @NonNull Guideline guideline29,
      @NonNull IncludeCircularImageTextPlaceholderBinding ivOrderHolder,
      @NonNull ConstraintLayout rootView, @NonNull TextView tvItemName,
      @NonNull TextView tvItemPrice, @NonNull TextView tvItemQty) {
    this.rootView_ = rootView_;
    this.barrier5 = barrier5;
    this.guideline27 = guideline27;
    this.guideline28 = guideline28;
    this.guideline29 = guideline29;
    this.ivOrderHolder = ivOrderHolder;
    this.rootView = rootView;
    this.tvItemName = tvItemName;
    this.tvItemPrice = tvItemPrice;
    this.tvItemQty = tvItemQty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attached by hand below only when requested; in that case parent must be non-null.
    View root = inflater.inflate(R.layout.item_order_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailsBinding bind(@NonNull View rootView) {
    // Set before each id-based lookup, so the exception names the view whose lookup failed.
    int id;
    missingId: {
      id = R.id.barrier5;
      Barrier barrier5 = ViewBindings.findChildViewById(rootView, R.id.barrier5);
      if (barrier5 == null) {
        break missingId;
      }

      id = R.id.guideline27;
      Guideline guideline27 = ViewBindings.findChildViewById(rootView, R.id.guideline27);
      if (guideline27 == null) {
        break missingId;
      }

      id = R.id.guideline28;
      Guideline guideline28 = ViewBindings.findChildViewById(rootView, R.id.guideline28);
      if (guideline28 == null) {
        break missingId;
      }

      id = R.id.guideline29;
      Guideline guideline29 = ViewBindings.findChildViewById(rootView, R.id.guideline29);
      if (guideline29 == null) {
        break missingId;
      }

      id = R.id.ivOrderHolder;
      // Looked up as a plain View, because it is handed on to the included layout's own binding
      // below.
      View ivOrderHolder = ViewBindings.findChildViewById(rootView, R.id.ivOrderHolder);
      if (ivOrderHolder == null) {
        break missingId;
      }
      // Runs only after the included root was found; any checks on its children happen inside
      // IncludeCircularImageTextPlaceholderBinding.bind.
      IncludeCircularImageTextPlaceholderBinding binding_ivOrderHolder = IncludeCircularImageTextPlaceholderBinding.bind(ivOrderHolder);

      // The root needs no lookup, since it is the view passed in; it only needs the cast to
      // ConstraintLayout.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, R.id.tv_item_name);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_item_price;
      TextView tvItemPrice = ViewBindings.findChildViewById(rootView, R.id.tv_item_price);
      if (tvItemPrice == null) {
        break missingId;
      }

      id = R.id.tv_item_qty;
      TextView tvItemQty = ViewBindings.findChildViewById(rootView, R.id.tv_item_qty);
      if (tvItemQty == null) {
        break missingId;
      }

      // The first argument and rootView_ are the same cast root, which fills both the getRoot
      // field and the public rootView field.
      return new ItemOrderDetailsBinding((ConstraintLayout) rootView, barrier5, guideline27,
          guideline28, guideline29, binding_ivOrderHolder, rootView_, tvItemName, tvItemPrice,
          tvItemQty);
    }
    // For example, a missing tv_item_qty gives a message ending in ":id/tv_item_qty".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
