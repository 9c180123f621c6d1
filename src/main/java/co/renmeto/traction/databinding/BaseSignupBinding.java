/*
 * Inflates the base_signup layout, or binds a view already inflated from it, and exposes its
 * LinearLayoutCompat root with typed references to eight child views. These include a
 * FragmentContainerView, a ProgressBar and a Toolbar. Both inflate overloads hand the view to
 * bind, which resolves the eight IDs in a fixed order and throws on the first one absent. A
 * returned binding therefore has every field set.
 */
package co.renmeto.traction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.renmeto.traction.R;

public final class BaseSignupBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final LinearLayoutCompat linSignIn;

  @NonNull
  public final FragmentContainerView signUpNavhost;

  @NonNull
  public final ProgressBar signupProgress;

  /**
   * R.id.toolbar is also the ID ActivityMainBinding binds, which causes no clash because each
   * lookup searches only under its own root.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvSignin;

  private BaseSignupBinding(@NonNull LinearLayoutCompat rootView, @NonNull LinearLayout btnBack,
      @NonNull Button btnNext, @NonNull LinearLayoutCompat linSignIn,
      @NonNull FragmentContainerView signUpNavhost, @NonNull ProgressBar signupProgress,
      @NonNull Toolbar toolbar, @NonNull TextView tvBack, @NonNull TextView tvSignin) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.linSignIn = linSignIn;
    this.signUpNavhost = signUpNavhost;
    this.signupProgress = signupProgress;
    this.toolbar = toolbar;
    this.tvBack = tvBack;
    this.tvSignin = tvSignin;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseSignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent passed with attachToParent false still gives the root layout params. A true flag
   * calls addView and so needs a non-null parent.
   */
  @NonNull
  public static BaseSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseSignupBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the error code after it can read the last ID
    // assigned.
    int id;
    missingId: {
      id = R.id.btnBack;
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.lin_sign_in;
      LinearLayoutCompat linSignIn = ViewBindings.findChildViewById(rootView, id);
      if (linSignIn == null) {
        break missingId;
      }

      // The container is looked up like any other view; this check only proves that a view with
      // this ID exists under the root and has a compatible type.
      id = R.id.sign_up_navhost;
      FragmentContainerView signUpNavhost = ViewBindings.findChildViewById(rootView, id);
      if (signUpNavhost == null) {
        break missingId;
      }

      id = R.id.signup_progress;
      ProgressBar signupProgress = ViewBindings.findChildViewById(rootView, id);
      if (signupProgress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_signin;
      TextView tvSignin = ViewBindings.findChildViewById(rootView, id);
      if (tvSignin == null) {
        break missingId;
      }

      // The root cast needs a LinearLayoutCompat and runs only once all eight children are found.
      return new BaseSignupBinding((LinearLayoutCompat) rootView, btnBack, btnNext, linSignIn,
          signUpNavhost, signupProgress, toolbar, tvBack, tvSignin);
    }
    // Example: if btnBack, btnNext and lin_sign_in are present but sign_up_navhost is absent, id
    // is R.id.sign_up_navhost and the message names it. The remaining four IDs are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
