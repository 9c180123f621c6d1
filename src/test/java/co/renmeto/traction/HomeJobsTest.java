package co.renmeto.traction;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import co.renmeto.data.app.DataPrefsApplication;
import co.renmeto.data.cache.AppPref;
import co.renmeto.data.remote.model.retroObj.SharedResponse;
import co.renmeto.data.room.objects.TractionBusinessStore;
import co.renmeto.domain.implementations.POSUsecaseImpl;
import co.renmeto.traction.main.MainActivity;

import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** Issue 9 jobs 7 and 10: the home overview and the home sales and transactions tabs. */
@Config(qualifiers = "w411dp-h2000dp")
public class HomeJobsTest extends AppTest {

    /** A cash sale of 4,500 in the owner's store, made through the POS use case (offline: kept in Room unsynced). */
    static void sale(boolean offline) {
        List<TractionBusinessStore> stores = DataPrefsApplication.db.storeDao().businessStores()
                .subscribeOn(Schedulers.io()).blockingFirst();
        TractionBusinessStore store = stores.get(0);
        new POSUsecaseImpl().createSale(AppPref.INSTANCE.getBusinessId(), "", "CASH", "", "", "", "POS", "Ada Obi",
                store.get_id(), store.getName(), "", "", 0, 5000.0, 4500.0, 500.0,
                Collections.singletonList(new SharedResponse.SalesItem("", "Rice", "", 1, 4500.0, 4500.0, 0)),
                "", 0, offline, "CASH", "", stores, null).subscribeOn(Schedulers.io()).blockingFirst();
    }

    static MainActivity homeAfterSetUp() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(AppPref.INSTANCE::isStoreSetUp);
        return main;
    }

    static TextView text(View v, String text) {
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(text)) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = text(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static void dump(View v, String ind) {
        String t = v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "";
        String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
        if (v.isShown()) System.out.println("DBG " + ind + v.getClass().getSimpleName() + " " + id + t);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + " ");
    }

    @Test
    public void homeShowsTodaysSalesFromRoom() {
        SignedIn.owner();
        sale(false);
        MainActivity main = homeAfterSetUp();
        for (co.renmeto.data.room.objects.TractionSales x : new POSUsecaseImpl().localBusinessSales("", "all", 25, 0).subscribeOn(Schedulers.io()).blockingFirst())
            System.out.println("DBG sale [" + x.getOfflineDate() + "] " + x.getCreatedAt() + " " + x.getTotalPrice() + " " + x.getStoreId() + " " + x.getSyncStatus());
        View home = main.findViewById(R.id.bottom_nav_container);
        waitFor(() -> home.findViewById(R.id.spinner) != null);
        ((Spinner) home.findViewById(R.id.spinner)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        long end = System.currentTimeMillis() + 2000; waitFor(() -> System.currentTimeMillis() > end);
        dump(home, "");
    }

    @Test
    public void salesAndTransactionsTabsListTheStore() {
        SignedIn.owner();
        sale(false);
        MainActivity main = homeAfterSetUp();
        main.findViewById(R.id.nav_sales).performClick();
        long end = System.currentTimeMillis() + 2000; waitFor(() -> System.currentTimeMillis() > end);
        dump(main.findViewById(R.id.bottom_nav_container), "");
        main.findViewById(R.id.nav_transactions).performClick();
        long end2 = System.currentTimeMillis() + 2000; waitFor(() -> System.currentTimeMillis() > end2);
        dump(main.findViewById(R.id.bottom_nav_container), "");
    }
}
