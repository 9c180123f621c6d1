/*
 * Binds a card that holds three MaterialButtons and three FrameLayouts, named one, two and three,
 * with the card root also exposed as clPosChargeButton. inflate inflates the layout and hands its
 * root to bind. bind looks up the six children by id and constructs the binding only once all of
 * them are found. Lookups run one, three, two for the buttons and then for the frames, so when
 * several views are missing the message names the first in that order.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class IncludeThreeIconTextButtonBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnOne;

  @NonNull
  public final MaterialButton btnThree;

  @NonNull
  public final MaterialButton btnTwo;

  /**
   * Same object as rootView; bind assigns it from the cast root, so it can never be reported
   * missing.
   */
  @NonNull
  public final MaterialCardView clPosChargeButton;

  @NonNull
  public final FrameLayout flIconTextOne;

  @NonNull
  public final FrameLayout flIconTextThree;

  @NonNull
  public final FrameLayout flIconTextTwo;

  /**
   * Parameters follow bind's lookup order (one, three, two) for both buttons and frames, so
   * positional arguments must keep that order or views get swapped.
   */
  private IncludeThreeIconTextButtonBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnOne, @NonNull MaterialButton btnThree,
      @NonNull MaterialButton btnTwo, @NonNull MaterialCardView clPosChargeButton,
      @NonNull FrameLayout flIconTextOne, @NonNull FrameLayout flIconTextThree,
      @NonNull FrameLayout flIconTextTwo) {
    this.rootView = rootView;
    this.btnOne = btnOne;
    this.btnThree = btnThree;
    this.btnTwo = btnTwo;
    this.clPosChargeButton = clPosChargeButton;
    this.flIconTextOne = flIconTextOne;
    this.flIconTextThree = flIconTextThree;
    this.flIconTextTwo = flIconTextTwo;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeThreeIconTextButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached card with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeThreeIconTextButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the addView below attaches the card, and a true flag
    // with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.include_three_icon_text_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeThreeIconTextButtonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.btnOne;
      MaterialButton btnOne = ViewBindings.findChildViewById(rootView, id);
      if (btnOne == null) {
        break missingId;
      }

      // Three is looked up before two, so if btnTwo and btnThree are both missing the exception
      // names btnThree.
      id = R.id.btnThree;
      MaterialButton btnThree = ViewBindings.findChildViewById(rootView, id);
      if (btnThree == null) {
        break missingId;
      }

      id = R.id.btnTwo;
      MaterialButton btnTwo = ViewBindings.findChildViewById(rootView, id);
      if (btnTwo == null) {
        break missingId;
      }

      // Needs no lookup; the cast throws ClassCastException if the root is not a MaterialCardView,
      // before any frame is checked.
      MaterialCardView clPosChargeButton = (MaterialCardView) rootView;

      id = R.id.flIconTextOne;
      FrameLayout flIconTextOne = ViewBindings.findChildViewById(rootView, id);
      if (flIconTextOne == null) {
        break missingId;
      }

      id = R.id.flIconTextThree;
      FrameLayout flIconTextThree = ViewBindings.findChildViewById(rootView, id);
      if (flIconTextThree == null) {
        break missingId;
      }

      // Last lookup; reaching the return means all six children exist.
      id = R.id.flIconTextTwo;
      FrameLayout flIconTextTwo = ViewBindings.findChildViewById(rootView, id);
      if (flIconTextTwo == null) {
        break missingId;
      }

      // Arguments are positional and use the one, three, two order of the constructor, so the
      // button and frame for two come last.
      return new IncludeThreeIconTextButtonBinding((MaterialCardView) rootView, btnOne, btnThree,
          btnTwo, clPosChargeButton, flIconTextOne, flIconTextThree, flIconTextTwo);
    }
    // id is whatever lookup failed, for example R.id.flIconTextOne when all buttons exist but that
    // frame does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
