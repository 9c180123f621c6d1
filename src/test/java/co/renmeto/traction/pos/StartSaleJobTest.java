package co.renmeto.traction.pos;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.widget.ListPopupWindow;

import co.renmeto.data.cache.AppPref;
import co.renmeto.data.cache.PrefUtil;
import co.renmeto.data.room.filters.LastUpdateFilter;
import co.renmeto.data.room.objects.TractionBusinessStore;
import co.renmeto.traction.R;
import co.renmeto.traction.SignedIn;
import co.renmeto.traction.Touch;
import co.renmeto.traction.main.pages.pos.POSMain;
import co.renmeto.traction.main.pages.pos.POSTabbedMain;
import co.renmeto.traction.main.sharedScreens.ResultActivity;

import com.pixplicity.easyprefs.library.Prefs;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/** With two stores the sale starts on the store picker; the business has a product, so the grid opens. */
@Config(qualifiers = Touch.PHONE)
public class StartSaleJobTest extends SaleScreens {

    @Test
    public void pickedStoreOpensTheProductGrid() {
        String email = SignedIn.owner();
        addStore(email, "Annex");
        AppPref.INSTANCE.setStoreSetUp(true); // a returning user: no sync work stores product updates of its own
        signIn(email);
        addProduct("Zobo", "Drinks", 300, "");
        // The sale screen's product update brings Zobo back and saves it, so the store picker is built again, on its
        // first store, and asks for updates again; a store picked before that rebuild is lost. Each update stores its
        // time: with the one from before, three times mean the rebuilt picker is shown.
        Set<Long> updates = new HashSet<>();
        SharedPreferences.OnSharedPreferenceChangeListener stored =
                (prefs, key) -> updates.add(PrefUtil.INSTANCE.lastUpdateFromMap(LastUpdateFilter.Product.getKey()));
        updates.add(PrefUtil.INSTANCE.lastUpdateFromMap(LastUpdateFilter.Product.getKey()));
        Prefs.getPreferences().registerOnSharedPreferenceChangeListener(stored);
        ResultActivity activity = pointOfSale(R.id.action_sharedFragment_to_pos, null, null);
        waitFor(() -> current(activity) instanceof POSMain && updates.size() > 2);
        Prefs.getPreferences().unregisterOnSharedPreferenceChangeListener(stored);

        View picker = inList(activity, R.id.form_spinner, null);
        Touch.tap(picker);
        ListView stores = ((ListPopupWindow) ReflectionHelpers.getField(picker, "mPopup")).getListView();
        Touch.tap(withText(stores, "Annex"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // a list item takes its tap once its press shows
        Touch.tap(inList(activity, R.id.btn_action_field, null));
        waitFor(() -> current(activity) instanceof POSTabbedMain);
        assertEquals("Annex", ((TractionBusinessStore) current(activity).requireArguments().getSerializable("data")).getName());
    }
}
