/*
 * Robolectric tests of the main screen's navigation drawer and its start-up store refresh, run end
 * to end through the domain use cases. Each test signs an owner in and launches MainActivity
 * through HomeServicesJobsTest.launchMain. The first test also creates and signs in a manager.
 * Each test then waits with waitFor until the drawer header or Room reflects the asynchronous
 * loads, before checking menu visibility or stored data.
 */
package co.renmeto.traction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Menu;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import co.renmeto.data.app.DataPrefsApplication;
import co.renmeto.data.cache.AppPref;
import co.renmeto.data.room.objects.TractionBusinessStore;
import co.renmeto.domain.implementations.AuthUseCaseImpl;
import co.renmeto.domain.implementations.SettingsUseCaseImpl;
import co.renmeto.domain.implementations.StoreUseCaseImpl;
import co.renmeto.domain.states.authSuccess;
import co.renmeto.traction.main.MainActivity;

import com.google.android.material.navigation.NavigationView;

import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.junit.Test;

/** The drawer hides the business settings from an employee whose role lacks the permission;
 *  its header names the user, and the app's start refreshes the user's stores. */
public class DrawerJobsTest extends AppTest {

    @Test
    public void drawerHidesBusinessSettingsFromAManagerWithoutBusinessInfoPermission() {
        SignedIn.owner();
        String manager = SignedIn.newEmail();
        // The manager is created under the owner's business id with an empty store list. Blocking
        // on the result means sign-in is not tried before the account exists.
        new SettingsUseCaseImpl().createEmployees(AppPref.INSTANCE.getBusinessId(), "Chidi", "Eze", manager,
                SignedIn.PHONE, SignedIn.PASSWORD, "Manager", List.of()).subscribeOn(Schedulers.io()).blockingFirst();
        // Signing in as the manager replaces the owner's session. The auth flag is then set by
        // hand, so MainActivity opens as the manager.
        assertEquals(authSuccess.INSTANCE, new AuthUseCaseImpl().signInUser(manager, SignedIn.PASSWORD)
                .subscribeOn(Schedulers.io()).blockingFirst());
        AppPref.INSTANCE.setAuth(true);

        MainActivity main = HomeServicesJobsTest.launchMain();
        NavigationView nav = main.findViewById(R.id.nav_main);
        TextView business = nav.getHeaderView(0).findViewById(R.id.traction_business_name);
        TextView user = nav.getHeaderView(0).findViewById(R.id.traction_user_role);
        // The header fills in asynchronously. Waiting for both the business name and the
        // "(Manager)" suffix means the role is known before the menu is read.
        waitFor(() -> "Ada Stores".contentEquals(business.getText()) && user.getText().toString().endsWith("(Manager)"));

        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START);
        // Idling the main looper lets the drawer finish opening, and any menu changes posted on
        // opening run, before visibility is checked.
        shadowOf(Looper.getMainLooper()).idle();
        Menu menu = nav.getMenu();
        for (int hidden : new int[] {R.id.action_kyc, R.id.action_users_employees, R.id.action_payment_settings,
                R.id.action_store_settings}) {
            assertFalse(menu.findItem(hidden).isVisible());
        }
        // Support settings stays visible, which shows the items are hidden one by one rather than
        // the whole menu being hidden.
        assertTrue(menu.findItem(R.id.action_support_settings).isVisible());
    }

    @Test
    public void startingTheAppRefreshesTheUsersStoresAndTheHeaderKeepsTheirName() {
        SignedIn.owner(); // signed in before the store was made: no store saved with the user
        MainActivity main = HomeServicesJobsTest.launchMain();
        // Polls myStores until the start-up refresh has saved exactly one store with the expected
        // name. Before the refresh the user has no saved store.
        waitFor(() -> {
            List<TractionBusinessStore> mine = new StoreUseCaseImpl().myStores().subscribeOn(Schedulers.io()).blockingGet();
            return mine.size() == 1 && "Main Store".equals(mine.get(0).getName());
        });
        // The user row in Room keeps the full name, and the header is expected to show that name
        // followed by the role in parentheses.
        assertEquals("Ada Obi", DataPrefsApplication.db.userDao().me().subscribeOn(Schedulers.io()).blockingGet().getName());
        TextView user = ((NavigationView) main.findViewById(R.id.nav_main)).getHeaderView(0).findViewById(R.id.traction_user_role);
        waitFor(() -> "Ada Obi (Admin)".contentEquals(user.getText()));
    }
}
