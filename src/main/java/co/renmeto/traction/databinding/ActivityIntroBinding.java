/*
 * Inflates the activity_intro layout, or wraps a view already inflated from it, and returns the
 * ConstraintLayout root together with typed references to four child views. Both inflate overloads
 * end in bind. bind looks up every required ID under the root and throws on the first one absent,
 * so a returned binding never has an unset field.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class ActivityIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView introDetails;

  @NonNull
  public final TextView introHeader;

  @NonNull
  public final AppCompatImageView introImage;

  @NonNull
  public final LinearLayoutCompat llIntroBottom;

  private ActivityIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView introDetails, @NonNull TextView introHeader,
      @NonNull AppCompatImageView introImage, @NonNull LinearLayoutCompat llIntroBottom) {
    this.rootView = rootView;
    this.introDetails = introDetails;
    this.introHeader = introHeader;
    this.introImage = introImage;
    this.llIntroBottom = llIntroBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to the inflater with attach set to false lets the root take layout params from
   * that parent. addView then attaches the root only when asked, and a true flag with a null
   * parent throws NullPointerException there.
   */
  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID into id before the lookup. A null result breaks out of this labelled
    // block past the return, so id is left on the view that was not found.
    missingId: {
      id = R.id.intro_details;
      TextView introDetails = ViewBindings.findChildViewById(rootView, id);
      if (introDetails == null) {
        break missingId;
      }

      id = R.id.intro_header;
      TextView introHeader = ViewBindings.findChildViewById(rootView, id);
      if (introHeader == null) {
        break missingId;
      }

      id = R.id.intro_image;
      AppCompatImageView introImage = ViewBindings.findChildViewById(rootView, id);
      if (introImage == null) {
        break missingId;
      }

      id = R.id.llIntroBottom;
      LinearLayoutCompat llIntroBottom = ViewBindings.findChildViewById(rootView, id);
      if (llIntroBottom == null) {
        break missingId;
      }

      return new ActivityIntroBinding((ConstraintLayout) rootView, introDetails, introHeader,
          introImage, llIntroBottom);
    }
    // Example: if intro_details is found but intro_header is not, id is R.id.intro_header, so the
    // message carries its full resource name and intro_image is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
