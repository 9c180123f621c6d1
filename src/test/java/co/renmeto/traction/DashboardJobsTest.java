/*
 * Signs the owner in, records a cash sale through the POS use case and opens the insights
 * dashboard in ResultActivity. Each tab's report first asks for a period through a second
 * ResultActivity, and answerPeriod returns that answer by hand. The report cards then arrive from
 * the backend on other threads, so every check waits on the adapter's items. The test goes through
 * the sales tab, a store filter, a pull that reloads after a second sale, then the customer and
 * inventory tabs.
 */
package co.renmeto.traction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import co.renmeto.data.app.DataPrefsApplication;
import co.renmeto.data.cache.AppPref;
import co.renmeto.data.remote.model.retroObj.SharedResponse;
import co.renmeto.data.room.objects.TractionBusinessStore;
import co.renmeto.domain.implementations.AuthUseCaseImpl;
import co.renmeto.domain.implementations.POSUsecaseImpl;
import co.renmeto.domain.implementations.StoreUseCaseImpl;
import co.renmeto.traction.catalog.CategoryJobsTest;
import co.renmeto.traction.factory.adapter.UIFactoryAdapter;
import co.renmeto.traction.factory.models.UIField;
import co.renmeto.traction.factory.models.uiFields.DashboardLineChartField;
import co.renmeto.traction.factory.models.uiFields.DashboardTableField;
import co.renmeto.traction.main.pages.dashboard.BaseDashboardFragment;
import co.renmeto.traction.main.sharedScreens.ResultActivity;

import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** The insights dashboard's sales, customer and inventory reports for a store and a period. */
@Config(qualifiers = Touch.PHONE)
public class DashboardJobsTest extends AppTest {

    /** A cash sale of 3 x Rice at 1,500 to customer Bola Ade, made online through the app's POS use case. */
    private static TractionBusinessStore sellRice() {
        // The sale goes to the first of the owner's stores, and the call blocks on the io
        // scheduler until the list arrives.
        TractionBusinessStore store = new StoreUseCaseImpl().myStores().subscribeOn(Schedulers.io()).blockingGet().get(0);
        AppPref.INSTANCE.setOnline(true);
        // Three items at 1,500 make 4,500, given as both total and paid amount. blockingFirst
        // waits for the first result, so the sale is recorded before the dashboard opens.
        new POSUsecaseImpl().createSale(AppPref.INSTANCE.getBusinessId(), "", "cash", "", "", "", "sale", "Ada Obi",
                store.get_id(), store.getName(), "Bola Ade", "cust-bola", 0, 4500.0, 4500.0, 0.0,
                List.of(new SharedResponse.SalesItem("rice", "Rice", "", 3, 1500.0, 4500.0, 0)), "", 0, false, "",
                "", List.of(store), null).subscribeOn(Schedulers.io()).blockingFirst();
        return store;
    }

    /** The tab's report asks ResultActivity for its period; hand the answer back as the platform would. */
    private static void answerPeriod(ResultActivity dashboard) {
        // The looper is idled first so the tab's request for a result has been made. The period
        // screen is built from that same intent, its result is handed back, and the looper is
        // idled again so the report load starts.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult asked = shadowOf(dashboard).getNextStartedActivityForResult();
        ResultActivity period = Robolectric.buildActivity(ResultActivity.class, asked.intent).setup().get();
        shadowOf(dashboard).receiveResult(asked.intent, shadowOf(period).getResultCode(), shadowOf(period).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The tab shown in the dashboard, and its list of report cards. */
    private static View tab(BaseDashboardFragment dashboard) {
        // The current tab is the child fragment placed in bottom_nav_container.
        return dashboard.getChildFragmentManager().findFragmentById(R.id.bottom_nav_container).requireView();
    }

    private static RecyclerView list(BaseDashboardFragment dashboard) {
        return tab(dashboard).findViewById(R.id.factoryRecycler);
    }

    private static List<UIField> cards(BaseDashboardFragment dashboard) {
        // The cards are read from the adapter's items, so a check does not depend on which views
        // have been laid out.
        return ((UIFactoryAdapter) list(dashboard).getAdapter()).items();
    }

    private static String subtitle(List<UIField> cards, int index) {
        UIField card = cards.get(index);
        // Each card is either a line chart or a table; any other type makes the cast fail.
        return card instanceof DashboardLineChartField ? ((DashboardLineChartField) card).getCardSubtitleTxt()
                : ((DashboardTableField) card).getCardSubtitleTxt();
    }

    @Test
    public void insightsShowTheSalesCustomersAndInventoryOfAStoreAndPeriod() {
        String owner = SignedIn.owner();
        // signed in again, as the owner's stores come with the sign-in
        new AuthUseCaseImpl().signInUser(owner, SignedIn.PASSWORD).subscribeOn(Schedulers.io()).blockingFirst();
        sellRice();
        Intent open = new Intent(DataPrefsApplication.renmeTo, ResultActivity.class)
                .putExtra("data", R.id.action_sharedFragment_to_insights);
        ResultActivity activity = Robolectric.buildActivity(ResultActivity.class, open).setup().get();
        BaseDashboardFragment dashboard = (BaseDashboardFragment) FragmentManager
                .findFragment(activity.findViewById(R.id.nav_shared_main)).getChildFragmentManager().getPrimaryNavigationFragment();
        shadowOf(Looper.getMainLooper()).idle();
        View screen = activity.getWindow().getDecorView();
        Touch.pressAt(screen, screen.getWidth() / 2, screen.getHeight() * 3 / 4); // the sales tab's lower half, still empty
        answerPeriod(activity); // the last 30 days, all locations
        // The sales report counts as loaded once its four cards are present.
        waitFor(() -> cards(dashboard).size() == 4);
        assertEquals("₦ 4,500.00", subtitle(cards(dashboard), 0)); // total revenue
        // The number of sales is shown as a decimal, so one sale reads 1.0.
        assertEquals("1.0", subtitle(cards(dashboard), 1)); // number of sales
        assertEquals("#1 Rice", subtitle(cards(dashboard), 2));

        Spinner stores = activity.findViewById(R.id.include_store_spinner).findViewById(R.id.spinner);
        assertEquals("Main Store", stores.getItemAtPosition(1));
        // A store selection asks for the period again, so answerPeriod is called before waiting.
        stores.setSelection(1);
        answerPeriod(activity);
        waitFor(() -> cards(dashboard).size() == 4);
        assertEquals("₦ 4,500.00", subtitle(cards(dashboard), 0));
        // The looper is idled before checking what is on screen, so pending layout has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(CategoryJobsTest.onScreen(stores) && CategoryJobsTest.onScreen(activity.findViewById(R.id.iv_calendar_filter)));
        assertTrue(CategoryJobsTest.onScreen(cards(dashboard).get(0).fieldItemView().findViewById(R.id.line_chart)));
        assertFalse(tab(dashboard).findViewById(R.id.tv_empty_title).isShown()); // "No record found" only without cards

        sellRice(); // a pull on the cards loads the report again
        Touch.pull(list(dashboard));
        // The check waits for 9,000, two sales of 4,500, because the list may still hold the
        // earlier cards with 4,500.
        waitFor(() -> cards(dashboard).size() == 4 && "₦ 9,000.00".equals(subtitle(cards(dashboard), 0)));

        Touch.tap(activity.findViewById(R.id.nav_customer));
        answerPeriod(activity);
        waitFor(() -> !cards(dashboard).isEmpty());
        // Bola Ade is the only customer sold to, so that name leads the list.
        assertEquals("Bola Ade", subtitle(cards(dashboard), 0)); // top customer

        Touch.tap(activity.findViewById(R.id.nav_inventory));
        answerPeriod(activity);
        waitFor(() -> !cards(dashboard).isEmpty());
        assertEquals("₦ 0.00", subtitle(cards(dashboard), 0)); // no product in stock
    }
}
