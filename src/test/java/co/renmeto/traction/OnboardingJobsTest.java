/*
 * Drives onboarding from the launcher activity under Robolectric: the intro slides, the four-step
 * sign-up, sign-in, forgot password and the terms links on the password page. Each test launches
 * IntroActivityHost through launch, which keeps the controller so a test can recreate the
 * activity. The page on screen is reached through the intro nav host, or through the sign-up host
 * nested inside RegisterFragment. Text is typed by setting it on the fields, and results are read
 * from toasts, from the next started activity and from AppPref. Tests that need an existing
 * account call SignedIn.owner and then clear the auth flag, so the launcher shows the intro
 * instead of moving on.
 */
package co.renmeto.traction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.viewpager.widget.ViewPager;

import co.renmeto.data.cache.AppPref;
import co.renmeto.traction.main.MainActivity;
import co.renmeto.traction.onboarding.auth.ForgotPasswordFragment;
import co.renmeto.traction.onboarding.auth.RegisterFragment;
import co.renmeto.traction.onboarding.auth.SignInFragment;
import co.renmeto.traction.onboarding.auth.signup.BizDetailsFragment;
import co.renmeto.traction.onboarding.auth.signup.BizUseCaseFragment;
import co.renmeto.traction.onboarding.auth.signup.PasswordFragment;
import co.renmeto.traction.onboarding.intro.IntroActivityHost;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Launch, sign up, sign in, forgot password, the terms links; from the launcher. */
public class OnboardingJobsTest extends AppTest {

    /**
     * Replaced on each launch, so it refers to the latest activity; the recreation test uses it.
     */
    private ActivityController<IntroActivityHost> controller;

    private IntroActivityHost launch() {
        controller = Robolectric.buildActivity(IntroActivityHost.class).setup();
        IntroActivityHost activity = controller.get();
        // Idling lets navigation posted during setup reach its first page.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return activity;
    }

    /** The fragment shown by the host with this id (the intro host, or a nested one). */
    private static Fragment current(IntroActivityHost activity) {
        // The primary navigation fragment of the intro nav host is its current destination.
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_intro);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static Fragment signUpPage(Fragment register) {
        // The sign-up steps live in a nav host nested inside RegisterFragment, so that host's
        // child manager holds the step page.
        Fragment host = register.getChildFragmentManager().findFragmentById(R.id.sign_up_navhost);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Setting text runs the field's text watchers, which these tests rely on to enable or disable
     * buttons.
     */
    private static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    private static Intent nextStarted(IntroActivityHost activity) {
        // Robolectric removes the intent it returns, so each started activity is seen once, and
        // null means none has started since the last call.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void waitForToast(String text) {
        // Polled because toasts follow asynchronous calls, and only the latest toast's text is
        // compared.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void newUserSeesIntroSlidesAndSignedInUserGoesToMain() {
        IntroActivityHost activity = launch();
        ViewPager pager = activity.findViewById(R.id.intro_pager);
        // The pager holds one page per entry of intro_details.
        assertEquals(activity.getResources().getStringArray(R.array.intro_details).length,
                pager.getAdapter().getCount());
        assertTrue(activity.findViewById(R.id.tv_sign_in).isShown());
        assertEquals(null, nextStarted(activity));

        // owner leaves the auth flag true, so a second launch goes straight to MainActivity; the
        // check reads the new activity's started intent.
        SignedIn.owner();
        IntroActivityHost again = launch();
        assertEquals(MainActivity.class.getName(), nextStarted(again).getComponent().getClassName());
    }

    /** From the launcher to the sign-up email page, filled with this email. */
    private RegisterFragment signUpWithEmail(IntroActivityHost activity, String emailAddress) {
        // Get started leads to RegisterFragment, whose first step collects the four fields filled
        // below.
        activity.findViewById(R.id.btn_get_started).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RegisterFragment register = (RegisterFragment) current(activity);
        View email = signUpPage(register).requireView();
        type(email, R.id.first_name, "Bola");
        type(email, R.id.last_name, "Ade");
        type(email, R.id.email_field, emailAddress);
        type(email, R.id.phone_number, "08031234567");
        return register;
    }

    /**
     * Next belongs to RegisterFragment, not to a step page, so this one view moves the user
     * through every step.
     */
    private static View next(RegisterFragment register) {
        return register.requireView().findViewById(R.id.btn_next);
    }

    @Test
    public void signUpInFourStepsAndRegisteredEmailIsRefused() {
        String taken = SignedIn.owner();
        // Clears the flag that owner set, so the intro shows while the email stays registered.
        AppPref.INSTANCE.setAuth(false);
        IntroActivityHost activity = launch();
        RegisterFragment register = signUpWithEmail(activity, taken);
        assertTrue(next(register).isEnabled());
        next(register).performClick();
        // A registered email is refused with a toast, and the nested host stays on the email step.
        waitForToast("user already exist");
        assertEquals(R.id.emailFragment,
                Navigation.findNavController(activity, R.id.sign_up_navhost).getCurrentDestination().getId());

        type(signUpPage(register).requireView(), R.id.email_field, SignedIn.newEmail());
        next(register).performClick();
        waitFor(() -> signUpPage(register) instanceof PasswordFragment);
        View password = signUpPage(register).requireView();
        type(password, R.id.password_field, SignedIn.PASSWORD);
        type(password, R.id.confirm_password_field, SignedIn.PASSWORD);
        // Matching passwords alone do not enable Next; the terms checkbox is also required.
        assertFalse(next(register).isEnabled());
        ((CheckBox) password.findViewById(R.id.cbTermsConditions)).setChecked(true);
        assertTrue(next(register).isEnabled());
        next(register).performClick();
        waitFor(() -> signUpPage(register) instanceof BizDetailsFragment);
        type(signUpPage(register).requireView(), R.id.biz_name, "Bola Foods");
        next(register).performClick();
        waitFor(() -> signUpPage(register) instanceof BizUseCaseFragment);
        next(register).performClick();

        // The one-element array lets the lambda keep the intent it polled, because nextStarted
        // consumes it and a second call would return null.
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = nextStarted(activity)) != null);
        assertEquals(MainActivity.class.getName(), started[0].getComponent().getClassName());
        assertTrue(AppPref.INSTANCE.isAuth());
        // The business name comes from the details step, not from owner's business.
        assertEquals("Bola Foods", AppPref.INSTANCE.getBusinessName());
    }

    /** From the launcher to the sign-up password page of a new email. */
    private Fragment passwordPage(IntroActivityHost activity) {
        // A fresh email passes the email step, so Next leads to the password page.
        RegisterFragment register = signUpWithEmail(activity, SignedIn.newEmail());
        next(register).performClick();
        waitFor(() -> signUpPage(register) instanceof PasswordFragment);
        return signUpPage(register);
    }

    @Test
    public void termsAndMerchantAgreementOpenFromTheirOwnLinks() {
        AppPref.INSTANCE.setAuth(false);
        IntroActivityHost activity = launch();
        Fragment page = passwordPage(activity);
        TextView terms = page.requireView().findViewById(R.id.tvTermsCondition);
        Spanned text = (Spanned) terms.getText();
        // The span under offset 13 is expected to open the terms dialog, and the span under the
        // last character the merchant agreement. Each returned title is compared with its string
        // resource.
        assertEquals(activity.getString(R.string.terms_and_condition), openLink(page, text, 13));
        assertEquals(activity.getString(R.string.merchant_agreement), openLink(page, text, text.length() - 1));
    }

    /** A hyphen is a special character of a sign-up password. */
    @Test
    public void aHyphenCountsAsTheSpecialCharacter() {
        AppPref.INSTANCE.setAuth(false);
        IntroActivityHost activity = launch();
        View password = passwordPage(activity).requireView();
        type(password, R.id.password_field, "Secret-123");
        type(password, R.id.confirm_password_field, "Secret-123");
        ((CheckBox) password.findViewById(R.id.cbTermsConditions)).setChecked(true);
        // Typing alone ticks the special-character indicator for a hyphen.
        assertTrue(((CheckBox) password.findViewById(R.id.cbSpecialCharacter)).isChecked());
        assertTrue(activity.findViewById(R.id.btn_next).isEnabled());
    }

    /** Taps the link at this offset and returns the title of the dialog that it opens (then closes it). */
    private static String openLink(Fragment page, Spanned text, int offset) {
        // getSpans with equal start and end returns the spans covering that offset, and indexing 0
        // throws if no link lies there.
        text.getSpans(offset, offset, ClickableSpan.class)[0].onClick(page.requireView());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) page.getChildFragmentManager().findFragmentByTag("termsDialog");
        String title = ((TextView) dialog.requireView().findViewById(R.id.tvTitle)).getText().toString();
        // dismissNow removes the dialog at once, so a later call finds the new dialog under the
        // same tag rather than this one.
        dialog.dismissNow();
        return title;
    }

    @Test
    public void signInWaitsForValidInputAndWrongPasswordStays() {
        String email = SignedIn.owner();
        AppPref.INSTANCE.setAuth(false);
        IntroActivityHost activity = launch();
        activity.findViewById(R.id.tv_sign_in).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View page = ((SignInFragment) current(activity)).requireView();
        View button = page.findViewById(R.id.signIn);

        type(page, R.id.email_field, email);
        // "short" keeps the button disabled, while "Wrong#1234" enables it even though it is
        // wrong, so that the server's refusal is what gets tested.
        type(page, R.id.password, "short");
        assertFalse(button.isEnabled());
        type(page, R.id.password, "Wrong#1234");
        assertTrue(button.isEnabled());
        button.performClick();
        waitForToast("Invalid email or password");
        assertTrue(current(activity) instanceof SignInFragment);
        assertEquals(null, nextStarted(activity));

        // The same page is reused, and only the password is changed.
        type(page, R.id.password, SignedIn.PASSWORD);
        button.performClick();
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = nextStarted(activity)) != null);
        assertEquals(MainActivity.class.getName(), started[0].getComponent().getClassName());
        assertTrue(AppPref.INSTANCE.isAuth());
    }

    /** From the launcher through sign-in to the forgot-password page. */
    private static View forgotPasswordPage(IntroActivityHost activity) {
        activity.findViewById(R.id.tv_sign_in).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The sign-in page's reset_password view opens the forgot page, whose own button uses the
        // same id.
        current(activity).requireView().findViewById(R.id.reset_password).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return ((ForgotPasswordFragment) current(activity)).requireView();
    }

    @Test
    public void forgotPasswordResetsAnExistingEmailOnly() {
        String email = SignedIn.owner();
        AppPref.INSTANCE.setAuth(false);
        IntroActivityHost activity = launch();
        View page = forgotPasswordPage(activity);
        View reset = page.findViewById(R.id.reset_password);
        assertFalse(reset.isEnabled());

        // Typing alone checks the email: an unknown one gives a toast without any click, and the
        // button stays disabled.
        type(page, R.id.email_field, SignedIn.newEmail());
        waitForToast(activity.getString(R.string.email_does_not_exist));
        assertFalse(reset.isEnabled());

        type(page, R.id.email_field, email);
        // A known email enables the button once the check returns.
        waitFor(reset::isEnabled);
        reset.performClick();
        waitForToast(activity.getString(R.string.password_reset_check_email));
    }

    /** The phone turns after a reset: the new page gets the kept result before any dialog of its own. */
    @Test
    public void forgotPasswordPageSurvivesATurnAfterAReset() {
        String email = SignedIn.owner();
        AppPref.INSTANCE.setAuth(false);
        IntroActivityHost activity = launch();
        View page = forgotPasswordPage(activity);
        type(page, R.id.email_field, email);
        View reset = page.findViewById(R.id.reset_password);
        waitFor(reset::isEnabled);
        reset.performClick();
        waitForToast(activity.getString(R.string.password_reset_check_email));

        // Recreated after the reset toast; the assertion reads from controller.get(), the rebuilt
        // activity.
        controller.recreate();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(current(controller.get()) instanceof ForgotPasswordFragment);
    }
}
