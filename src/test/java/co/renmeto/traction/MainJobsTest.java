/*
 * Robolectric tests of MainActivity's first-run and session jobs: fetching the store into Room and
 * scheduling sync work, retrying a failed store set-up, logging out from the drawer, verifying
 * another user's password in ResultActivity, and the in-app update prompts. Each test signs an
 * owner in, launches the activity with the main looper idled, then waits on AppPref flags,
 * dialogs, toasts or started intents. saveBusiness replaces the Room business rows, so a test can
 * swap in a business the backend rejects and then put the real one back.
 */
package co.renmeto.traction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import co.renmeto.data.app.DataPrefsApplication;
import co.renmeto.data.cache.AppPref;
import co.renmeto.data.room.objects.TractionBusiness;
import co.renmeto.traction.main.MainActivity;
import co.renmeto.traction.main.sharedScreens.ResultActivity;
import co.renmeto.traction.onboarding.intro.IntroActivityHost;
import co.renmeto.traction.utils.InAppUpdateUtils;

import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Store set-up, drawer, log out, background sync, in-app update, register hand-over. */
public class MainJobsTest extends AppTest {

    private MainActivity launchMain() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static List<WorkInfo> work(String tag) throws Exception {
        // Blocks on the future WorkManager returns, listing work in any state that carries this
        // tag.
        return WorkManager.getInstance(DataPrefsApplication.renmeTo).getWorkInfosByTag(tag).get();
    }

    @Test
    public void firstRunFetchesTheStoreIntoRoomAndStartsSync() throws Exception {
        SignedIn.owner();
        launchMain();
        waitFor(AppPref.INSTANCE::isStoreSetUp);
        assertEquals("Ada", DataPrefsApplication.db.employeeDao().myEmployee(AppPref.INSTANCE.getBusinessId())
                .subscribeOn(Schedulers.io()).blockingFirst().get(0).getF_name());
        for (String tag : new String[] {"customer_worker", "sales_worker", "commerce_worker", "all_data_worker"}) {
            // Each of the four tags must have at least one job that has not finished, which shows
            // the first run started that sync.
            assertTrue(tag, work(tag).stream().anyMatch(w -> !w.getState().isFinished()));
        }
    }

    private static void saveBusiness(TractionBusiness business) {
        // The insert is deferred with fromAction, so it runs only after deleteAll completes.
        // blockingAwait returns once both are done.
        DataPrefsApplication.db.businessDao().deleteAll().andThen(Completable.fromAction(
                () -> DataPrefsApplication.db.businessDao().createOrUpdateBusiness(business)))
                .subscribeOn(Schedulers.io()).blockingAwait();
    }

    @Test
    public void failedStoreSetUpOffersRetry() {
        SignedIn.owner();
        TractionBusiness business = DataPrefsApplication.db.businessDao().myBusiness().subscribeOn(Schedulers.io()).blockingGet();
        String id = business.getId();
        business.setId("000000000000000000000000"); // a business the backend does not know refuses the set-up
        saveBusiness(business);
        MainActivity activity = launchMain();
        // The set-up fails asynchronously, so the test waits for the AlertDialog and then checks
        // that its positive button reads Retry while the set-up flag is still false.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog failed = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.retry), failed.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertFalse(AppPref.INSTANCE.isStoreSetUp());

        // The real id is restored before Retry is pressed, so the second attempt can succeed and
        // set the flag.
        business.setId(id);
        saveBusiness(business);
        failed.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(AppPref.INSTANCE::isStoreSetUp);
    }

    @Test
    public void drawerShowsTheBusinessAndLogOutClearsTheSession() throws Exception {
        SignedIn.owner();
        AppPref.INSTANCE.setStoreSetUp(true); // a returning user: no first-run download races the log-out
        MainActivity activity = launchMain();
        NavigationView drawer = activity.findViewById(R.id.nav_main);
        TextView business = drawer.getHeaderView(0).findViewById(R.id.traction_business_name);
        waitFor(() -> "Ada Stores".contentEquals(business.getText()));

        // performIdentifierAction fires the drawer's log-out item as a tap would. The confirmation
        // dialog is only there after the looper is idled.
        drawer.getMenu().performIdentifierAction(R.id.action_logout, 0);
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent[] started = new Intent[1];
        // A lambda can capture only effectively final locals, so the one-element array holds the
        // intent it polls for.
        waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(IntroActivityHost.class.getName(), started[0].getComponent().getClassName());
        // Log-out finishes the activity, clears the auth flag and the token, and leaves the stores
        // table in Room empty.
        assertTrue(activity.isFinishing());
        assertFalse(AppPref.INSTANCE.isAuth());
        assertEquals("", AppPref.INSTANCE.getToken());
        assertTrue(DataPrefsApplication.db.storeDao().businessStores()
                .subscribeOn(Schedulers.io()).blockingFirst().isEmpty());
    }

    @Test
    public void verifyAnotherUsersPasswordBeforeHandOver() {
        // Two owners are signed up. The second holds the session, and the first one's returned
        // email is the account to verify.
        String other = SignedIn.owner();
        SignedIn.owner();
        Intent intent = new Intent(DataPrefsApplication.renmeTo, ResultActivity.class)
                .putExtra("data", R.id.action_sharedFragment_to_verifyUser)
                .putExtra("user_name", "Ada Obi")
                .putExtra("user_email", other);
        ResultActivity activity = Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView password = activity.findViewById(R.id.password_field);
        // A wrong password leaves the screen open and only shows the error as a toast.
        password.setText("Wrong#1234");
        activity.findViewById(R.id.btn_action_field).performClick();
        waitFor(() -> "Invalid email or password".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());

        password.setText(SignedIn.PASSWORD);
        activity.findViewById(R.id.btn_action_field).performClick();
        waitFor(activity::isFinishing);
        // On success the screen finishes with RESULT_OK and a true "data" extra in its result
        // intent.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("data", false));
    }

    @Test
    public void inAppUpdateOffersRestartWhenDownloadedAndRetryWhenRefused() throws Exception {
        SignedIn.owner();
        MainActivity activity = launchMain();
        // Delivers a cancelled result for request code 17362. The activity answers with a dialog
        // offering to try again, which is dismissed here with its negative button.
        shadowOf(activity).callOnActivityResult(17362, Activity.RESULT_CANCELED, null);
        AlertDialog refused = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.try_again),
                refused.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        refused.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        // The install-state listener is a private field inside the activity's private
        // InAppUpdateUtils, so reflection is used to reach it and hand it a downloaded state
        // directly.
        Field utils = MainActivity.class.getDeclaredField("inAppUpdateUtils");
        utils.setAccessible(true);
        Field listener = InAppUpdateUtils.class.getDeclaredField("installStateListener");
        listener.setAccessible(true);
        ((InstallStateUpdatedListener) listener.get(utils.get(activity))).onStateUpdate(downloaded());
        shadowOf(Looper.getMainLooper()).idle();
        // A finished download is answered with a snackbar; finding its action view in the decor
        // view proves it was shown.
        assertTrue(activity.getWindow().getDecorView().findViewById(
                com.google.android.material.R.id.snackbar_action) != null);
    }

    private static InstallState downloaded() {
        // A minimal InstallState: status DOWNLOADED, 1 of 1 bytes, error code 0, and the app's
        // package name.
        return new InstallState() {
            @Override public int installStatus() { return InstallStatus.DOWNLOADED; }
            @Override public long bytesDownloaded() { return 1; }
            @Override public long totalBytesToDownload() { return 1; }
            @Override public int installErrorCode() { return 0; }
            @Override public String packageName() { return "co.renmeto.traction"; }
        };
    }
}
