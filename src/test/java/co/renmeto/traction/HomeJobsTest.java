/*
 * Robolectric tests of the home screen: the sales-summary card with its two period tabs, the
 * wallet card, and the sales and transactions tabs of the bottom bar. sale creates a sale through
 * POSUsecaseImpl, either kept offline or sent online. homeAfterSetUp launches MainActivity and
 * waits for the first-run store set-up. text searches the view tree for a shown TextView with an
 * exact text, so tests can wait on rendered strings. The class-wide qualifier gives a tall screen,
 * so more of the home list is laid out at once.
 */
package co.renmeto.traction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.renmeto.data.app.DataPrefsApplication;
import co.renmeto.data.cache.AppPref;
import co.renmeto.data.remote.model.retroObj.SharedResponse;
import co.renmeto.data.room.objects.TractionBusinessStore;
import co.renmeto.domain.implementations.KycUsecaseImpl;
import co.renmeto.domain.implementations.POSUsecaseImpl;
import co.renmeto.traction.exts.DateExtensionsKt;
import co.renmeto.traction.factory.adapter.UIFactoryAdapter;
import co.renmeto.traction.factory.models.uiFields.ImageLabelTextField;
import co.renmeto.traction.factory.models.uiFields.RecyclerCardField;
import co.renmeto.traction.main.MainActivity;
import co.renmeto.traction.utils.Utils;

import io.reactivex.schedulers.Schedulers;

import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** The home overview (sales totals, wallet balance), the home sales and transactions tabs. */
@Config(qualifiers = "w411dp-h2000dp")
public class HomeJobsTest extends AppTest {

    /** A cash sale of 4,500 in the owner's store through the POS use case; kept in Room only when offline. */
    static void sale(boolean offline) {
        // get(0) needs at least one saved store, so the owner must be signed in before this is
        // called.
        List<TractionBusinessStore> stores = DataPrefsApplication.db.storeDao().businessStores()
                .subscribeOn(Schedulers.io()).blockingFirst();
        TractionBusinessStore store = stores.get(0);
        // The three amounts satisfy 5000 − 4500 = 500, and the single item's 4500 equals the
        // middle amount, which is the total the home card later shows.
        new POSUsecaseImpl().createSale(AppPref.INSTANCE.getBusinessId(), "", "CASH", "", "", "", "POS", "Ada Obi",
                store.get_id(), store.getName(), "", "", 0, 5000.0, 4500.0, 500.0,
                Collections.singletonList(new SharedResponse.SalesItem("", "Rice", "", 1, 4500.0, 4500.0, 0)),
                "", 0, offline, "CASH", "", stores, null).subscribeOn(Schedulers.io()).blockingFirst();
    }

    static MainActivity homeAfterSetUp() {
        // Unlike launchMain, this does not idle the looper explicitly. It waits until AppPref
        // reports the store set up.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(AppPref.INSTANCE::isStoreSetUp);
        return main;
    }

    /** A shown TextView with this text, under v. */
    static TextView text(View v, String text) {
        // Depth-first search: a matching shown TextView is returned before its children are
        // examined, the first match in child order wins, and null means no match.
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = text(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    @Config(qualifiers = Touch.PHONE)
    public void homeShowsTodaysSalesTotals() {
        SignedIn.owner();
        // Two sales kept offline since yesterday and one of today, all synced before the home opens, so no later
        // sync changes the sales the card shows.
        sale(true);
        sale(true);
        // Rewrites the offline date of every sale stored so far, which are the first two, to one
        // day ago. The third sale, made afterwards, keeps today's date.
        DataPrefsApplication.db.getOpenHelper().getWritableDatabase().execSQL("UPDATE TractionSales SET offlineDate = ?",
                new Object[] {DateExtensionsKt.toTractionDateFormatOf(Utils.INSTANCE.daysAgoInLong(1))});
        sale(true);
        POSUsecaseImpl pos = new POSUsecaseImpl();
        // All unsynced sales are pushed in one blocking call, so the backend holds all three
        // before the home screen loads them.
        pos.pushOfflineSalesToRemote(AppPref.INSTANCE.getBusinessId(), pos.unSyncedSales().subscribeOn(Schedulers.io()).blockingGet())
                .subscribeOn(Schedulers.io()).blockingFirst();
        MainActivity main = homeAfterSetUp();
        View home = main.findViewById(R.id.bottom_nav_container);
        waitFor(() -> home.findViewById(R.id.spinner) != null);
        ((Spinner) home.findViewById(R.id.spinner)).setSelection(1);
        waitFor(() -> text(home, "Total Sales") != null && text(home, "₦ 4,500.00") != null);
        assertEquals("1 item sold", ((TextView) home.findViewById(R.id.tv_right_text)).getText().toString());
        // The first tab's label embeds today's date, so the expected text is built with the same
        // "MMM dd" pattern and the default locale.
        assertEquals("Today (" + new SimpleDateFormat("MMM dd", Locale.getDefault()).format(new Date()) + ")",
                ((TextView) home.findViewById(R.id.first_tab)).getText().toString());

        // The chosen tab stays while the data does not change; the tabs take a finger's tap, clear of the help options.
        Touch.tap(home.findViewById(R.id.second_tab));
        // Lets a full second of wall-clock time pass, so any reload that would reset the chosen
        // tab can run before its checked state is asserted.
        long idled = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > idled);
        assertTrue(((RadioButton) home.findViewById(R.id.second_tab)).isChecked());
        // The second tab covers the two back-dated sales: 2 × 4,500 = 9,000, and 2 items sold.
        assertNotNull(text(home, "₦ 9,000.00"));
        assertNotNull(text(home, "2 items sold"));
        Touch.tap(home.findViewById(R.id.first_tab));
        assertNotNull(text(home, "₦ 4,500.00"));
    }

    @Test
    public void homeShowsTheWalletBalance() throws Exception {
        SignedIn.owner();
        // The wallet is created first; the credit then goes straight to the backend's stub
        // endpoint rather than through the app.
        new KycUsecaseImpl().createWallet("1234").subscribeOn(Schedulers.io()).blockingFirst();
        HttpURLConnection credit = (HttpURLConnection) new URL(System.getProperty("backend.url") + "__stub/wallet/credit").openConnection();
        credit.setRequestMethod("POST");
        credit.setDoOutput(true);
        credit.getOutputStream().write(("{\"account\":\"" + AppPref.INSTANCE.getBusinessId() + "\",\"amount\":5000}").getBytes());
        // A non-200 status fails here, before the home screen opens, so a failed credit is not
        // mistaken for a missing balance on screen.
        assertEquals(200, credit.getResponseCode());
        View home = homeAfterSetUp().findViewById(R.id.bottom_nav_container);
        UIFactoryAdapter cards = (UIFactoryAdapter) ((RecyclerView) home.findViewById(R.id.factory_recycler)).getAdapter();
        // The wallet card is looked up by its field key in the home adapter. The wait covers both
        // the card arriving and its row showing the 5,000 balance.
        waitFor(() -> cards.fieldWithKey("WalletCardKey") instanceof RecyclerCardField
                && ((RecyclerCardField) cards.fieldWithKey("WalletCardKey")).getItems().stream().anyMatch(
                        f -> f instanceof ImageLabelTextField && ((ImageLabelTextField) f).getRightText().equals("₦ 5,000.00")));
    }

    @Test
    public void salesTabOpensASaleAndTransactionsTabReportsAMissingOne() {
        SignedIn.owner();
        MainActivity main = homeAfterSetUp();
        // The sale is made online after the home screen is up, so it is not kept in Room and the
        // sales tab opened next must list it from its own load.
        sale(false);
        main.findViewById(R.id.nav_sales).performClick();
        View tab = main.findViewById(R.id.bottom_nav_container);
        waitFor(() -> text(tab, "1 item sold") != null);
        ((View) text(tab, "1 item sold").getParent()).performClick();
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(R.id.action_sharedFragment_to_salesDetailsFragment, details.getIntExtra("data", 0));

        main.findViewById(R.id.nav_transactions).performClick();
        // The missing-transaction link is found by id inside the tab view, and its intent carries
        // the payment support action id.
        waitFor(() -> tab.findViewById(R.id.eCantFindTransaction) != null);
        tab.findViewById(R.id.eCantFindTransaction).performClick();
        assertEquals(R.id.action_sharedFragment_to_paymentSupportFragment,
                shadowOf(main).getNextStartedActivity().getIntExtra("data", 0));
    }
}
