/*
 * Gives typed access to the dialog_successfully_category layout: a LinearLayoutCompat root holding
 * one ImageView and two TextViews. inflate creates the view tree and passes it to bind. bind finds
 * the three children in order and builds the binding only when all of them exist; otherwise it
 * throws a NullPointerException naming the first absent id.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class DialogSuccessfullyCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView icImage;

  @NonNull
  public final TextView tvAppriciate;

  @NonNull
  public final TextView tvSmallText;

  private DialogSuccessfullyCategoryBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView icImage, @NonNull TextView tvAppriciate, @NonNull TextView tvSmallText) {
    this.rootView = rootView;
    this.icImage = icImage;
    this.tvAppriciate = tvAppriciate;
    this.tvSmallText = tvSmallText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSuccessfullyCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSuccessfullyCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not the parent, reaches bind. Attaching
    // is done next if requested.
    View root = inflater.inflate(R.layout.dialog_successfully_category, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSuccessfullyCategoryBinding bind(@NonNull View rootView) {
    // Looks up each required child view; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.icImage;
      ImageView icImage = ViewBindings.findChildViewById(rootView, id);
      if (icImage == null) {
        break missingId;
      }

      // If icImage was found but tvAppriciate is not, id holds R.id.tvAppriciate at the break, and
      // that name goes into the message.
      id = R.id.tvAppriciate;
      TextView tvAppriciate = ViewBindings.findChildViewById(rootView, id);
      if (tvAppriciate == null) {
        break missingId;
      }

      id = R.id.tvSmallText;
      TextView tvSmallText = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallText == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException.
      return new DialogSuccessfullyCategoryBinding((LinearLayoutCompat) rootView, icImage,
          tvAppriciate, tvSmallText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
