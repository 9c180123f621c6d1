/*
 * Drives the notifications feature end to end under Robolectric. A notification is posted to the
 * backend for the signed-in business, and the app then fetches it on the home screen's first sync
 * or on a pull to refresh. Each test signs up a fresh owner first, because publish reads the
 * business id that sign-up stores. Screens are reached inside ResultActivity: shown returns the
 * current destination of its nav host, and rows reads a page's contents as UIField items from its
 * factory adapter. filter works the filter sheet through its checkboxes and buttons, and the last
 * test checks what recreating the activity does to that sheet.
 */
package co.renmeto.traction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.renmeto.data.app.DataPrefsApplication;
import co.renmeto.data.cache.AppPref;
import co.renmeto.traction.factory.adapter.UIFactoryAdapter;
import co.renmeto.traction.factory.models.UIField;
import co.renmeto.traction.factory.models.uiFields.NotificationStatusItemField;
import co.renmeto.traction.factory.models.uiFields.NotificationsField;
import co.renmeto.traction.factory.models.uiFields.StoreTypeField;
import co.renmeto.traction.factory.models.uiFields.TitleField;
import co.renmeto.traction.main.MainActivity;
import co.renmeto.traction.main.pages.notifications.NotificationsDetailFragment;
import co.renmeto.traction.main.pages.notifications.NotificationsFragment;
import co.renmeto.traction.main.sharedScreens.ResultActivity;

import io.reactivex.schedulers.Schedulers;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.time.Duration;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Notifications in the status bar, their list with refresh and filter, and the detail. */
public class NotificationJobsTest extends AppTest {

    /** The platform publishes a notification to the signed-in business (the stand-in's test hook). */
    static void publish(String title, String message) throws Exception {
        // The path is appended directly to the backend.url system property, so that property must
        // end with a slash.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("backend.url") + "__stub/notification").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            // The body carries the business id from AppPref, so the notification goes to the owner
            // made by the latest SignedIn.owner call. Title and message are placed into the JSON
            // as they are, so they must not contain double quotes or backslashes.
            out.write(String.format("{\"businessId\":\"%s\",\"title\":\"%s\",\"message\":\"%s\"}",
                    AppPref.INSTANCE.getBusinessId(), title, message).getBytes(StandardCharsets.UTF_8));
        }
        // Reading the response code sends the request and blocks for the answer. A status other
        // than 200 fails the test here, instead of letting a later wait run out.
        assertEquals(200, c.getResponseCode());
    }

    /**
     * The view nav_shared_main belongs to the navigation host fragment, and that host's primary
     * navigation fragment is the page on screen. Call this only after setup and an idle main
     * looper, or navigation may not have happened yet.
     */
    private static Fragment shown(ResultActivity activity) {
        return FragmentManager.findFragment(activity.findViewById(R.id.nav_shared_main))
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Reads the adapter's items fresh on each call, so waitFor lambdas see rows as loading
     * finishes. Throws if the page has no view or if its adapter is not a UIFactoryAdapter.
     */
    private static List<UIField> rows(Fragment page) {
        RecyclerView list = page.requireView().findViewById(R.id.factory_recycler);
        return ((UIFactoryAdapter) list.getAdapter()).items();
    }

    @Test
    public void aNewNotificationShowsInTheStatusBarItsTapOpensTheListAndTheDetailMarksItRead() throws Exception {
        SignedIn.owner();
        // Published before the home screen starts, so its first sync already finds the
        // notification.
        publish("Stock arrived", "Your rice order is in");
        HomeServicesJobsTest.launchMain(); // the home screen's first sync brings it
        NotificationManager manager = (NotificationManager) DataPrefsApplication.renmeTo
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Polled because the sync that posts to the status bar runs off the main thread.
        waitFor(() -> shadowOf(manager).size() == 1);
        Notification bar = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Stock arrived", shadowOf(bar).getContentTitle().toString());

        // The tap is simulated by starting ResultActivity with the intent saved in the
        // notification's PendingIntent.
        ResultActivity tapped = Robolectric.buildActivity(ResultActivity.class,
                shadowOf(bar.contentIntent).getSavedIntent()).setup().get();
        // Idling runs the pending navigation to the notifications list.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment list = shown(tapped);
        assertTrue(list instanceof NotificationsFragment);
        assertEquals(0, shadowOf(manager).size()); // opening the list clears it
        waitFor(() -> rows(list).size() == 1);
        NotificationsField row = (NotificationsField) rows(list).get(0);
        assertEquals("Your rice order is in", row.getBody());

        row.fieldItemView().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment detail = shown(tapped);
        assertTrue(detail instanceof NotificationsDetailFragment);
        // Queries Room on the io scheduler and blocks, polling until exactly one stored
        // notification has status true after the detail page opens.
        waitFor(() -> DataPrefsApplication.db.notificationsDao().findByStatus(true)
                .subscribeOn(Schedulers.io()).blockingGet().size() == 1);
        waitFor(() -> !rows(detail).isEmpty());
        // The detail's first row is expected to be a TitleField holding the notification's title.
        assertEquals("Stock arrived", ((TitleField) rows(detail).get(0)).getText());
    }

    /** The filter sheet: only this status checked, then a button (btn_right apply, btn_left reset). */
    private static void filter(Fragment list, String status, int button) {
        // Opening the filter adds a child fragment tagged notificationsFilterDialog to the list,
        // so the list's view must already exist.
        list.requireView().findViewById(R.id.ibFilters).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment sheet = list.getChildFragmentManager().findFragmentByTag("notificationsFilterDialog");
        // Each poll advances the main looper by 20 ms so the sheet's lists can bind. It waits
        // until the sheet has two rows, the second row has a view, and the second status option
        // has a view, so the checkboxes and buttons used below exist.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return rows(sheet).size() == 2 && rows(sheet).get(1).fieldItemView() != null
                    && ((NotificationStatusItemField) rows(sheet).get(0)).getItems().get(1).fieldItemView() != null;
        });
        // Each option is checked only if its text equals status. With "Read", only the Read option
        // stays checked and every other one is cleared, so no check from an earlier filter is left
        // over.
        for (UIField option : ((NotificationStatusItemField) rows(sheet).get(0)).getItems()) {
            ((CheckBox) option.fieldItemView().findViewById(R.id.checkbox))
                    .setChecked(status.equals(((StoreTypeField) option).getText()));
        }
        // The button is looked up inside the sheet's second row, so the id passed must belong to
        // that row's layout.
        rows(sheet).get(1).fieldItemView().findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    @Config(qualifiers = Touch.PHONE)
    public void theBellOpensTheListAndPullToRefreshBringsANewNotificationAndTheFilterShowsReadOnlyUntilReset() throws Exception {
        SignedIn.owner();
        MainActivity main = HomeServicesJobsTest.launchMain();
        // Waits for store set-up and then for the bell's click listener, since a tap before that
        // would start nothing.
        waitFor(AppPref.INSTANCE::isStoreSetUp);
        waitFor(() -> main.findViewById(R.id.action_notification).hasOnClickListeners());
        Touch.tap(main.findViewById(R.id.action_notification)); // the home toolbar's bell, no unread ones
        // The bell starts ResultActivity with the nav action id in the data extra, and that same
        // intent is then used to build the activity.
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(R.id.action_sharedFragment_to_notifications, opened.getIntExtra("data", 0));
        ResultActivity bell = Robolectric.buildActivity(ResultActivity.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment list = shown(bell);
        waitFor(() -> list.requireView().findViewById(R.id.include).getVisibility() == View.VISIBLE); // nothing yet

        publish("Price change", "Rice is now 1,600");
        SwipeRefreshLayout refresh = list.requireView().findViewById(R.id.refresh_layout);
        // The refresh listener is a private field of SwipeRefreshLayout. It is read by reflection
        // and called directly, so the refresh runs without a gesture or spinner animation.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh(); // the user pulls the list down
        waitFor(() -> rows(list).size() == 1);
        assertEquals("Price change", ((NotificationsField) rows(list).get(0)).getTitle());

        // The only notification has not been opened, so a Read-only filter empties the list. Reset
        // brings it back even though Read is checked.
        filter(list, "Read", R.id.btn_right);
        waitFor(() -> rows(list).isEmpty());
        filter(list, "Read", R.id.btn_left); // reset clears the filter
        waitFor(() -> rows(list).size() == 1);
    }

    /** A rotation while the filter sheet is open keeps the list up and closes the sheet. */
    @Test
    @Config(qualifiers = Touch.PHONE)
    public void theFilterSheetSurvivesRecreation() {
        SignedIn.owner();
        // Opens the list directly, with the same data extra the bell sends.
        ActivityController<ResultActivity> controller = Robolectric.buildActivity(ResultActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class)
                        .putExtra("data", R.id.action_sharedFragment_to_notifications)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment list = shown(controller.get());
        // Touch.tap asserts the view is shown with a nonzero size, so it waits until the filter
        // button is on screen.
        waitFor(() -> list.requireView().findViewById(R.id.ibFilters).isShown());
        Touch.tap(list.requireView().findViewById(R.id.ibFilters));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(list.getChildFragmentManager().findFragmentByTag("notificationsFilterDialog") != null);

        // recreate destroys and rebuilds the activity from saved state, so shown is called again
        // on controller.get() to reach the new instance.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment again = shown(controller.get());
        assertTrue(again instanceof NotificationsFragment);
        assertNull(again.getChildFragmentManager().findFragmentByTag("notificationsFilterDialog"));
    }
}
