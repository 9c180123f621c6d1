/*
 * Holds typed references to the sixteen children of the page_customer_details layout. Nine of them
 * form three groups by id prefix, each with a LinearLayout, an ImageView and a TextView; the rest
 * are a Chip, four TextViews, a Guideline and a plain View. bind resolves them one by one in
 * alphabetical id order inside a labeled block and builds the holder only after the last lookup
 * succeeds; any null breaks out to the shared error path. inflate only creates the tree from the
 * layout resource and defers to bind, so both entry points enforce the same requirements.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

import com.google.android.material.chip.Chip;

public final class PageCustomerDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionCall;

  @NonNull
  public final ImageView actionCallImg;

  @NonNull
  public final LinearLayout actionCallLl;

  @NonNull
  public final ImageView actionEmailImg;

  @NonNull
  public final TextView actionMail;

  @NonNull
  public final LinearLayout actionMailLl;

  @NonNull
  public final TextView actionMessage;

  @NonNull
  public final LinearLayout actionMessageLl;

  @NonNull
  public final ImageView actionMsgImg;

  /**
   * Typed as the Material Chip, so the view with id btn_sync must be a Chip or a subclass of it,
   * not just any button.
   */
  @NonNull
  public final Chip btnSync;

  @NonNull
  public final TextView customerCompanyName;

  @NonNull
  public final TextView customerLastActive;

  @NonNull
  public final TextView customerProfile;

  @NonNull
  public final TextView detailsCustomerName;

  /**
   * A Guideline only positions other views inside a ConstraintLayout, yet bind still requires one
   * with this id to be present.
   */
  @NonNull
  public final Guideline guideline99;

  /**
   * Declared as plain View, so the view with id line may be of any widget class without a cast
   * failure in bind.
   */
  @NonNull
  public final View line;

  /**
   * Private, so the only way to get an instance is through bind, which supplies only views it has
   * found. The parameter order must match the argument list in bind's return statement.
   */
  private PageCustomerDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionCall, @NonNull ImageView actionCallImg,
      @NonNull LinearLayout actionCallLl, @NonNull ImageView actionEmailImg,
      @NonNull TextView actionMail, @NonNull LinearLayout actionMailLl,
      @NonNull TextView actionMessage, @NonNull LinearLayout actionMessageLl,
      @NonNull ImageView actionMsgImg, @NonNull Chip btnSync,
      @NonNull TextView customerCompanyName, @NonNull TextView customerLastActive,
      @NonNull TextView customerProfile, @NonNull TextView detailsCustomerName,
      @NonNull Guideline guideline99, @NonNull View line) {
    this.rootView = rootView;
    this.actionCall = actionCall;
    this.actionCallImg = actionCallImg;
    this.actionCallLl = actionCallLl;
    this.actionEmailImg = actionEmailImg;
    this.actionMail = actionMail;
    this.actionMailLl = actionMailLl;
    this.actionMessage = actionMessage;
    this.actionMessageLl = actionMessageLl;
    this.actionMsgImg = actionMsgImg;
    this.btnSync = btnSync;
    this.customerCompanyName = customerCompanyName;
    this.customerLastActive = customerLastActive;
    this.customerProfile = customerProfile;
    this.detailsCustomerName = detailsCustomerName;
    this.guideline99 = guideline99;
    this.line = line;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageCustomerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageCustomerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only to derive the root's layout params. Attaching is
    // deferred because inflating with attachToRoot true would return the parent, while bind needs
    // the layout's own root.
    View root = inflater.inflate(R.layout.page_customer_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageCustomerDetailsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in this fixed order. If action_mail and line are both absent, the first null
      // at action_mail breaks out and only that id is reported.
      id = R.id.action_call;
      TextView actionCall = ViewBindings.findChildViewById(rootView, id);
      if (actionCall == null) {
        break missingId;
      }

      id = R.id.action_call_img;
      ImageView actionCallImg = ViewBindings.findChildViewById(rootView, id);
      if (actionCallImg == null) {
        break missingId;
      }

      id = R.id.action_call_ll;
      LinearLayout actionCallLl = ViewBindings.findChildViewById(rootView, id);
      if (actionCallLl == null) {
        break missingId;
      }

      id = R.id.action_email_img;
      ImageView actionEmailImg = ViewBindings.findChildViewById(rootView, id);
      if (actionEmailImg == null) {
        break missingId;
      }

      id = R.id.action_mail;
      TextView actionMail = ViewBindings.findChildViewById(rootView, id);
      if (actionMail == null) {
        break missingId;
      }

      id = R.id.action_mail_ll;
      LinearLayout actionMailLl = ViewBindings.findChildViewById(rootView, id);
      if (actionMailLl == null) {
        break missingId;
      }

      id = R.id.action_message;
      TextView actionMessage = ViewBindings.findChildViewById(rootView, id);
      if (actionMessage == null) {
        break missingId;
      }

      id = R.id.action_message_ll;
      LinearLayout actionMessageLl = ViewBindings.findChildViewById(rootView, id);
      if (actionMessageLl == null) {
        break missingId;
      }

      id = R.id.action_msg_img;
      ImageView actionMsgImg = ViewBindings.findChildViewById(rootView, id);
      if (actionMsgImg == null) {
        break missingId;
      }

      id = R.id.btn_sync;
      Chip btnSync = ViewBindings.findChildViewById(rootView, id);
      if (btnSync == null) {
        break missingId;
      }

      id = R.id.customer_company_name;
      TextView customerCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (customerCompanyName == null) {
        break missingId;
      }

      id = R.id.customer_last_active;
      TextView customerLastActive = ViewBindings.findChildViewById(rootView, id);
      if (customerLastActive == null) {
        break missingId;
      }

      id = R.id.customer_profile;
      TextView customerProfile = ViewBindings.findChildViewById(rootView, id);
      if (customerProfile == null) {
        break missingId;
      }

      id = R.id.details_customer_name;
      TextView detailsCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (detailsCustomerName == null) {
        break missingId;
      }

      id = R.id.guideline99;
      // As with every lookup here, a view with the right id but a different class throws
      // ClassCastException on assignment rather than reaching the missing-id message.
      Guideline guideline99 = ViewBindings.findChildViewById(rootView, id);
      if (guideline99 == null) {
        break missingId;
      }

      id = R.id.line;
      // This is the last check; only when this view is found does control fall through to the
      // constructor call.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The root is cast, not looked up, so bind accepts only a ConstraintLayout root; all sixteen
      // found children are passed by position.
      return new PageCustomerDetailsBinding((ConstraintLayout) rootView, actionCall, actionCallImg,
          actionCallLl, actionEmailImg, actionMail, actionMailLl, actionMessage, actionMessageLl,
          actionMsgImg, btnSync, customerCompanyName, customerLastActive, customerProfile,
          detailsCustomerName, guideline99, line);
    }
    // Reached only through a break, with id still set to the failing lookup, so the message shows
    // that lookup's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
