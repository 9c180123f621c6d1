/*
 * Binds the page_add_account layout: five EditText fields code1 to code5, a further EditText
 * called dummyField, an action button, a LinearLayoutCompat and a text view, under a
 * ConstraintLayout root. Both inflate methods inflate the layout and pass the root to bind,
 * attaching it first only when asked. bind resolves all nine children by id in declaration order
 * and constructs the binding only if each is found. The first missing one produces a
 * NullPointerException carrying its resource name.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class PageAddAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * code1 through code5 are separate fields, each matched to its own id. The binding does not link
   * them or enforce any order of entry.
   */
  @NonNull
  public final EditText code1;

  @NonNull
  public final EditText code2;

  @NonNull
  public final EditText code3;

  @NonNull
  public final EditText code4;

  @NonNull
  public final EditText code5;

  /**
   * Bound like the other inputs and required by bind, so the layout must contain an EditText with
   * id dummyField.
   */
  @NonNull
  public final EditText dummyField;

  @NonNull
  public final AppCompatButton itemBtnAction;

  @NonNull
  public final LinearLayoutCompat linearLayout;

  @NonNull
  public final TextView textView38;

  private PageAddAccountBinding(@NonNull ConstraintLayout rootView, @NonNull EditText code1,
      @NonNull EditText code2, @NonNull EditText code3, @NonNull EditText code4,
      @NonNull EditText code5, @NonNull EditText dummyField,
      @NonNull AppCompatButton itemBtnAction,
      @NonNull LinearLayoutCompat linearLayout, @NonNull TextView textView38) {
    this.rootView = rootView;
    this.code1 = code1;
    this.code2 = code2;
    this.code3 = code3;
    this.code4 = code4;
    this.code5 = code5;
    this.dummyField = dummyField;
    this.itemBtnAction = itemBtnAction;
    this.linearLayout = linearLayout;
    this.textView38 = textView38;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageAddAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageAddAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. Attaching is done by the explicit addView, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.page_add_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageAddAccountBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which id is reported. If code3 and itemBtnAction are both
    // absent, the message names code3, since the break leaves at the first failure.
    missingId: {
      id = R.id.code1;
      EditText code1 = ViewBindings.findChildViewById(rootView, id);
      if (code1 == null) {
        break missingId;
      }

      id = R.id.code2;
      EditText code2 = ViewBindings.findChildViewById(rootView, id);
      if (code2 == null) {
        break missingId;
      }

      id = R.id.code3;
      EditText code3 = ViewBindings.findChildViewById(rootView, id);
      if (code3 == null) {
        break missingId;
      }

      id = R.id.code4;
      EditText code4 = ViewBindings.findChildViewById(rootView, id);
      if (code4 == null) {
        break missingId;
      }

      id = R.id.code5;
      EditText code5 = ViewBindings.findChildViewById(rootView, id);
      if (code5 == null) {
        break missingId;
      }

      id = R.id.dummyField;
      EditText dummyField = ViewBindings.findChildViewById(rootView, id);
      if (dummyField == null) {
        break missingId;
      }

      id = R.id.itemBtnAction;
      AppCompatButton itemBtnAction = ViewBindings.findChildViewById(rootView, id);
      if (itemBtnAction == null) {
        break missingId;
      }

      // This id belongs to a child view, not the root. The root is always the ConstraintLayout
      // cast below.
      id = R.id.linearLayout;
      LinearLayoutCompat linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.textView38;
      TextView textView38 = ViewBindings.findChildViewById(rootView, id);
      if (textView38 == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order, because several
      // neighbouring parameters share the EditText type. A swap would still compile but would bind
      // the wrong fields.
      return new PageAddAccountBinding((ConstraintLayout) rootView, code1, code2, code3, code4,
          code5, dummyField, itemBtnAction, linearLayout, textView38);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
