/*
 * Robolectric tests of the welcome tour and the more-services page. launchMain builds MainActivity
 * and idles the main looper. home digs the BaseHomeFragment out of the nested navigation host, so
 * its dialogs and child fragments can be found. moreServices opens the bottom-bar page and waits
 * for its three cards, tile scrolls one service tile into view, and tiles collects every offered
 * key. Screens opened from tiles arrive as intents started by MainActivity; tests read their
 * "data" action id, or replay them into a ResultActivity to see which destination it shows.
 */
package co.renmeto.traction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import co.renmeto.data.app.DataPrefsApplication;
import co.renmeto.data.cache.AppPref;
import co.renmeto.data.remote.model.retroObj.SharedResponse;
import co.renmeto.data.room.objects.TractionBusinessStore;
import co.renmeto.domain.implementations.AuthUseCaseImpl;
import co.renmeto.domain.implementations.SettingsUseCaseImpl;
import co.renmeto.traction.factory.adapter.UIFactoryAdapter;
import co.renmeto.traction.factory.models.UIField;
import co.renmeto.traction.factory.models.uiFields.ServicesCardField;
import co.renmeto.traction.main.MainActivity;
import co.renmeto.traction.main.pages.home.BaseHomeFragment;
import co.renmeto.traction.main.pages.home.IntroDialogFragment;
import co.renmeto.traction.main.pages.home.MoreServicesFragment;
import co.renmeto.traction.main.pages.home.enums.MoreServicesEnum;
import co.renmeto.traction.main.sharedScreens.ResultActivity;

import io.reactivex.schedulers.Schedulers;

import java.time.Duration;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The welcome tour after sign-up, the more-services tiles. */
public class HomeServicesJobsTest extends AppTest {

    static MainActivity launchMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling runs the work the activity posts during setup, such as fragment transactions,
        // before callers look up views.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** The home screen inside MainFragment's nested host. */
    static BaseHomeFragment home(MainActivity main) {
        // FragmentManager.findFragment climbs from the container view to the fragment that owns
        // it. The child manager's primary navigation fragment is the current home destination; the
        // cast throws ClassCastException if another destination is showing.
        Fragment host = FragmentManager.findFragment(main.findViewById(R.id.home_container));
        return (BaseHomeFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    @Config(qualifiers = Touch.PHONE)
    public void welcomeTourShowsOnceAfterSignUpAndAPageButtonOpensItsFeature() {
        SignedIn.owner();
        AppPref.INSTANCE.setShowWelcomeTour(true); // what the sign-up screen stores with auth
        MainActivity main = launchMain();
        // The home fragment shows the tour under the tag IntroDialog, and the flag is already
        // false by then, which is what keeps it to one showing.
        IntroDialogFragment tour = (IntroDialogFragment) home(main).getChildFragmentManager().findFragmentByTag("IntroDialog");
        assertFalse(AppPref.INSTANCE.getShowWelcomeTour());
        View dialog = tour.requireView();
        // Pager pages are fragments tagged "f" plus their position, as FragmentStateAdapter names
        // them, so page 0 exists only once the pager has laid it out.
        waitFor(() -> tour.getChildFragmentManager().findFragmentByTag("f0") != null);
        View welcome = tour.getChildFragmentManager().findFragmentByTag("f0").requireView();
        assertEquals("Welcome", ((TextView) welcome.findViewById(R.id.tvTitle)).getText().toString());
        assertFalse(welcome.findViewById(R.id.btnAction).isShown());

        for (int page = 1; page <= 5; page++) { // to LOAN_ACCESS
            Touch.tap(dialog.findViewById(R.id.btnNext));
        }
        View loans = tour.getChildFragmentManager().findFragmentByTag("f5").requireView();
        // Page 5's action button starts the loan access screen and dismisses the tour, so the
        // dialog is no longer added.
        Touch.tap(loans.findViewById(R.id.btn_action_field));
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(R.id.action_sharedFragment_to_loan_access_fragment, started.getIntExtra("data", 0));
        assertFalse(tour.isAdded());

        // A second launch in the same process finds no tour, because the flag was cleared when the
        // first launch showed it.
        MainActivity again = launchMain();
        assertNull(home(again).getChildFragmentManager().findFragmentByTag("IntroDialog"));
    }

    /** The tile with this key in the more-services cards, scrolled into view as the user scrolls to it. */
    private static View tile(MoreServicesFragment services, MoreServicesEnum service) {
        RecyclerView cards = services.requireView().findViewById(R.id.factory_recycler);
        // Every adapter item is cast to ServicesCardField, so a card of any other type throws
        // ClassCastException here.
        List<UIField> all = ((UIFactoryAdapter) cards.getAdapter()).items();
        for (int card = 0; card < all.size(); card++) {
            for (UIField item : ((ServicesCardField) all.get(card)).getItems()) {
                if (service.name().equals(item.getKey())) {
                    // After scrolling to the card, the looper is idled in 20 ms steps until the
                    // RecyclerView binds it. fieldItemView stays null until the tile has a view.
                    cards.scrollToPosition(card);
                    waitFor(() -> {
                        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                        return item.fieldItemView() != null;
                    });
                    return item.fieldItemView();
                }
            }
        }
        // Reached only when no card lists a key equal to the service's enum name.
        throw new AssertionError("no tile " + service);
    }

    @Test
    public void eachMoreServicesTileOpensItsScreenAndOnlineOrdersNeedTheCatalog() {
        SignedIn.owner();
        MainActivity main = launchMain();
        MoreServicesFragment services = moreServices(main);

        // LinkedHashMap keeps insertion order, so tiles are clicked in this order and
        // ONLINE_CATALOGUE comes last. The catalog checks after the loop rely on that.
        Map<MoreServicesEnum, Integer> screens = new LinkedHashMap<>();
        screens.put(MoreServicesEnum.TRANSACTIONS, R.id.paymentFragment);
        screens.put(MoreServicesEnum.SALES, R.id.salesFragment);
        screens.put(MoreServicesEnum.CUSTOMERS, R.id.customerFragment);
        screens.put(MoreServicesEnum.INVOICES, R.id.invoices);
        screens.put(MoreServicesEnum.INSIGHTS, R.id.insights);
        screens.put(MoreServicesEnum.WALLET, R.id.kycBankDetailsFragment);
        screens.put(MoreServicesEnum.LOANS, R.id.loanAccessHomeFragment);
        screens.put(MoreServicesEnum.POINT_OF_SALE, R.id.calculatorFragment); // the one store, no products yet
        screens.put(MoreServicesEnum.MY_PRODUCTS, R.id.productTabFragment);
        screens.put(MoreServicesEnum.INVENTORY_MGT, R.id.inventoryManagement);
        screens.put(MoreServicesEnum.TICKET_HISTORY, R.id.ticketsFragment);
        screens.put(MoreServicesEnum.ONLINE_CATALOGUE, R.id.onlineCatalog);
        // Mismatches are collected instead of asserted one at a time, so a single run reports
        // every tile that opened the wrong screen.
        StringBuilder wrong = new StringBuilder();
        ResultActivity shared = null;
        for (Map.Entry<MoreServicesEnum, Integer> screen : screens.entrySet()) {
            tile(services, screen.getKey()).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Replays the intent MainActivity started into a real ResultActivity. Its nav host's
            // current destination is the screen the tile asked for, and shared keeps the last
            // activity built.
            shared = Robolectric.buildActivity(ResultActivity.class,
                    shadowOf(main).getNextStartedActivity()).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            int shown = Navigation.findNavController(shared, R.id.nav_shared_main).getCurrentDestination().getId();
            if (shown != screen.getValue()) {
                // Records the enum name and the resource entry name actually shown, for example
                // "SALES opened paymentFragment"; an empty builder means every tile matched.
                wrong.append(screen.getKey()).append(" opened ").append(main.getResources().getResourceEntryName(shown));
            }
        }
        assertEquals("", wrong.toString());
        // The catalog screen, opened last, stores the server's catalog state (off) before it lists its fields.
        RecyclerView catalog = shared.findViewById(R.id.factory_recycler);
        waitFor(() -> catalog.getAdapter() != null && catalog.getAdapter().getItemCount() > 0);

        // Drains every queued started intent, so the next getNextStartedActivity returns only what
        // the ONLINE_ORDERS tile starts.
        while (shadowOf(main).getNextStartedActivity() != null) { } // what the opened screens asked for
        // With the catalog flag off, the tile only shows a toast and starts nothing. Turned on,
        // the same tile starts the online orders action.
        AppPref.INSTANCE.setHasOnlineCatalog(false);
        tile(services, MoreServicesEnum.ONLINE_ORDERS).performClick();
        assertEquals("Enable Online Catalog to use this service", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
        AppPref.INSTANCE.setHasOnlineCatalog(true);
        tile(services, MoreServicesEnum.ONLINE_ORDERS).performClick();
        assertEquals(R.id.action_sharedFragment_to_OnlineOrders, shadowOf(main).getNextStartedActivity().getIntExtra("data", 0));
    }

    /** The more-services page, opened from the bottom bar once the store is set up, its three cards loaded. */
    private static MoreServicesFragment moreServices(MainActivity main) {
        // Waits for the first-run store set-up before tapping the bottom bar, then idles so the
        // fragment transaction completes.
        waitFor(AppPref.INSTANCE::isStoreSetUp);
        click(main.findViewById(R.id.nav_more_services));
        // The page is the fragment in bottom_nav_container, found through the home fragment's
        // child manager, not the activity's.
        MoreServicesFragment services = (MoreServicesFragment) home(main).getChildFragmentManager()
                .findFragmentById(R.id.bottom_nav_container);
        RecyclerView cards = services.requireView().findViewById(R.id.factory_recycler);
        // Exactly three cards are expected; a page built with another count never satisfies this
        // wait.
        waitFor(() -> cards.getAdapter().getItemCount() == 3);
        return services;
    }

    /** The names of the more-services tiles that the signed-in user is offered. */
    private static Set<String> tiles(MainActivity main) {
        RecyclerView cards = moreServices(main).requireView().findViewById(R.id.factory_recycler);
        // A set of key strings, later compared with enum names, so a key offered on more than one
        // card counts once.
        Set<String> keys = new HashSet<>();
        for (UIField card : ((UIFactoryAdapter) cards.getAdapter()).items()) {
            for (UIField item : ((ServicesCardField) card).getItems()) keys.add(item.getKey());
        }
        return keys;
    }

    /** A cashier signs in after the owner, in the same process: the tiles follow the cashier's rights, so Sales is gone. */
    @Test
    public void moreServicesFollowTheRightsOfTheLatestSignIn() {
        SignedIn.owner();
        assertTrue(tiles(launchMain()).contains(MoreServicesEnum.SALES.name()));
        String cashier = SignedIn.newEmail();
        // The owner's first stored store is assigned to the cashier. This Room read has no
        // subscribeOn, so it runs on the test thread.
        TractionBusinessStore store = DataPrefsApplication.db.storeDao().businessStores().blockingFirst().get(0);
        new SettingsUseCaseImpl().createEmployees(AppPref.INSTANCE.getBusinessId(), "Tayo", "Ola", cashier, SignedIn.PHONE,
                SignedIn.PASSWORD, "Cashier", List.of(new SharedResponse.NameAndId(store.get_id(), store.getName(), false)))
                .subscribeOn(Schedulers.io()).blockingFirst();
        // What the sign-in screen does: sign in, fetch the user's detail, store the auth flag.
        new AuthUseCaseImpl().signInUser(cashier, SignedIn.PASSWORD).subscribeOn(Schedulers.io()).blockingFirst();
        // The detail fetch follows sign-in in the same order as on the sign-in screen. The second
        // launchMain then has to build the tiles from this latest sign-in, not the owner's.
        new AuthUseCaseImpl().getGUserDetail().subscribeOn(Schedulers.io()).blockingFirst();
        AppPref.INSTANCE.setAuth(true);
        assertFalse(tiles(launchMain()).contains(MoreServicesEnum.SALES.name()));
    }
}
