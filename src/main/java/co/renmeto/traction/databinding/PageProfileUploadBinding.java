/*
 * Binds the page_profile_upload layout, with a LinearLayout root, to four views: a
 * CircleImageView, two text views and an AppCompat Toolbar. inflate creates the tree and calls
 * bind. bind finds each view by id in order and throws, naming the id, at the first one that is
 * missing.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class PageProfileUploadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView profileImg;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView20;

  /**
   * This is the androidx.appcompat Toolbar, not the platform Toolbar used by the print-label and
   * product-list bindings, so it has the type that setSupportActionBar expects.
   */
  @NonNull
  public final Toolbar toolbar2;

  private PageProfileUploadBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView profileImg, @NonNull TextView textView16,
      @NonNull TextView textView20, @NonNull Toolbar toolbar2) {
    this.rootView = rootView;
    this.profileImg = profileImg;
    this.textView16 = textView16;
    this.textView20 = textView20;
    this.toolbar2 = toolbar2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageProfileUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageProfileUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.page_profile_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageProfileUploadBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.profile_img;
      // The result is typed as CircleImageView, so a view under profile_img of an unrelated class
      // fails with ClassCastException here instead of returning null.
      CircleImageView profileImg = ViewBindings.findChildViewById(rootView, id);
      if (profileImg == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.toolbar2;
      Toolbar toolbar2 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar2 == null) {
        break missingId;
      }

      // Reached only when all four views were found; the root must be a LinearLayout for the cast
      // to succeed.
      return new PageProfileUploadBinding((LinearLayout) rootView, profileImg, textView16,
          textView20, toolbar2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
