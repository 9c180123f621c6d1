/*
 * Keeps typed references to the views of the item_profile_header layout: three text views
 * (employeeName, lastLogin, tvEdit), a Group and two guidelines. There are two ways in: inflate
 * builds the layout and hands its root to bind, or bind is called directly on a tree already
 * inflated from that layout. bind finds each child by id. The private constructor runs only after
 * all six are found, so every public field is non-null for the life of the object.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class ItemProfileHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView employeeName;

  @NonNull
  public final Group group2;

  @NonNull
  public final Guideline guideline47;

  @NonNull
  public final Guideline guideline48;

  @NonNull
  public final TextView lastLogin;

  @NonNull
  public final TextView tvEdit;

  /**
   * Reached only from bind, after every lookup has succeeded, so it stores the references as given
   * without checking them again.
   */
  private ItemProfileHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView employeeName, @NonNull Group group2, @NonNull Guideline guideline47,
      @NonNull Guideline guideline48, @NonNull TextView lastLogin, @NonNull TextView tvEdit) {
    this.rootView = rootView;
    this.employeeName = employeeName;
    this.group2 = group2;
    this.guideline47 = guideline47;
    this.guideline48 = guideline48;
    this.lastLogin = lastLogin;
    this.tvEdit = tvEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is fixed to false here so that inflate returns the layout's own root instead
    // of the parent. Passing parent still lets the inflater build fitting layout params for that
    // root. If attachToParent is true, parent must not be null, because it is added by hand below.
    View root = inflater.inflate(R.layout.item_profile_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup. When a lookup returns null and control breaks out of
    // this labeled block, id still holds the first missing view's id. The checks run in field
    // order, so employee_name is reported ahead of any later gap.
    missingId: {
      id = R.id.employee_name;
      TextView employeeName = ViewBindings.findChildViewById(rootView, id);
      if (employeeName == null) {
        break missingId;
      }

      id = R.id.group2;
      Group group2 = ViewBindings.findChildViewById(rootView, id);
      if (group2 == null) {
        break missingId;
      }

      id = R.id.guideline47;
      Guideline guideline47 = ViewBindings.findChildViewById(rootView, id);
      if (guideline47 == null) {
        break missingId;
      }

      id = R.id.guideline48;
      Guideline guideline48 = ViewBindings.findChildViewById(rootView, id);
      if (guideline48 == null) {
        break missingId;
      }

      id = R.id.last_login;
      TextView lastLogin = ViewBindings.findChildViewById(rootView, id);
      if (lastLogin == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with ClassCastException.
      return new ItemProfileHeaderBinding((ConstraintLayout) rootView, employeeName, group2,
          guideline47, guideline48, lastLogin, tvEdit);
    }
    // Converts the numeric id to its full resource name so the exception says which view the
    // layout lacks. For example, if only tv_edit is absent, the message ends with the package's
    // id/tv_edit name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
