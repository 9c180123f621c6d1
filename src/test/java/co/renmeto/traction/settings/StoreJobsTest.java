/*
 * Robolectric tests of the store settings screens, reached from the drawer or from the settings
 * menu. Forms are filled through the nested SettingBusinessInformationForm adapters and submitted
 * with StoreScreens.clickButton. Each test passes only once the store name appears in the Room
 * store list. The stores come from the first-run download that signedInMain waits for, which is
 * why viewing can rely on a store named "Main Store" already existing.
 */
package co.renmeto.traction.settings;

import static co.renmeto.traction.settings.StoreScreens.clickButton;
import static co.renmeto.traction.settings.StoreScreens.drawer;
import static co.renmeto.traction.settings.StoreScreens.form;
import static co.renmeto.traction.settings.StoreScreens.shown;
import static co.renmeto.traction.settings.StoreScreens.signedInMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import co.renmeto.data.app.DataPrefsApplication;
import co.renmeto.traction.AppTest;
import co.renmeto.traction.R;
import co.renmeto.traction.Touch;
import co.renmeto.traction.factory.adapter.UIFactoryAdapter;
import co.renmeto.traction.factory.models.uiFields.EditField;
import co.renmeto.traction.factory.models.uiFields.EmployeeInfoField;
import co.renmeto.traction.factory.models.uiFields.RecyclerCardField;
import co.renmeto.traction.factory.models.uiFields.SettingBusinessInformationForm;
import co.renmeto.traction.main.MainActivity;
import co.renmeto.traction.main.pages.settings.SettingsFragment;
import co.renmeto.traction.main.pages.settings.store.ManageStore;
import co.renmeto.traction.main.pages.settings.store.StoreCreate;
import co.renmeto.traction.main.pages.settings.store.StoreView;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** From the drawer's store settings, create a store, or view one from the list and edit it. */
@Config(qualifiers = "h2000dp")
public class StoreJobsTest extends AppTest {

    @Test
    public void createStoreFromStoreSettings() {
        MainActivity main = signedInMain();
        drawer(main, R.id.action_store_settings);
        // The drawer item shows the store list page in the home container.
        assertTrue(shown(main, R.id.home_container) instanceof ManageStore);

        // The create button's page opens in the main nav host, so the idle is needed before it is
        // looked up there.
        shown(main, R.id.home_container).requireView().findViewById(R.id.fab_create).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment create = shown(main, R.id.nav_host_fragment_container_main);
        assertTrue(create instanceof StoreCreate);

        UIFactoryAdapter form = form(create);
        // Name, email and phone sit in the StoreInfo card's nested adapter; the address card is
        // under the key "BusinessAddressnfo".
        UIFactoryAdapter info = ((SettingBusinessInformationForm) form.fieldWithKey("StoreInfo")).getAdapter();
        ((EditField) info.fieldWithKey("BusinessName")).setText("Lekki Branch");
        ((EditField) info.fieldWithKey("Email")).setText("lekki@shop.test");
        ((EditField) info.fieldWithKey("Phone")).setText("08031234567");
        UIFactoryAdapter address = ((SettingBusinessInformationForm) form.fieldWithKey("BusinessAddressnfo")).getAdapter();
        ((EditField) address.fieldWithKey("Address")).setText("2 Admiralty Way");
        ((EditField) address.fieldWithKey("Town")).setText("Lekki");
        clickButton(form);

        // blockingFirst takes the first list the store query emits, so each check reads the
        // current table and waitFor repeats it until the new store is there.
        waitFor(() -> DataPrefsApplication.db.storeDao().businessStores().blockingFirst().stream()
                .anyMatch(s -> "Lekki Branch".equals(s.getName())));
    }

    @Test
    @Config(qualifiers = Touch.PHONE)
    public void viewAndEditStoreFromTheList() {
        MainActivity main = signedInMain();
        // Row 9 of the settings menu opens the same store list page as the drawer.
        SettingsJobsTest.clickRow(SettingsJobsTest.settings(main), 9); // Store settings
        // That page's back arrow must return to the settings menu, not leave the app.
        Touch.tap(shown(main, R.id.home_container).requireView().findViewById(R.id.action_back));
        assertTrue(shown(main, R.id.home_container) instanceof SettingsFragment); // the stores list's back arrow
        drawer(main, R.id.action_store_settings);
        UIFactoryAdapter list = form(shown(main, R.id.home_container));
        // Store rows are EmployeeInfoField items inside the StoreCardField card; at least one must
        // be bound before any can be clicked.
        waitFor(() -> list.fieldWithKey("StoreCardField") != null
                && ((RecyclerCardField) list.fieldWithKey("StoreCardField")).getItems().stream()
                .anyMatch(f -> f instanceof EmployeeInfoField && f.fieldItemView() != null));
        ((RecyclerCardField) list.fieldWithKey("StoreCardField")).getItems().stream()
                .filter(f -> f instanceof EmployeeInfoField && "Main Store".equals(((EmployeeInfoField) f).getHeader()))
                .findFirst().get().fieldItemView().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment view = shown(main, R.id.nav_host_fragment_container_main);
        assertTrue(view instanceof StoreView);
        // The store view's toolbar title is the store's name.
        assertEquals("Main Store", ((TextView) view.requireView().findViewById(R.id.toolbar_create_title)).getText().toString());

        UIFactoryAdapter details = form(view);
        waitFor(() -> details.fieldWithKey("StoreInfo") != null && details.fieldWithKey("StoreInfo").fieldItemView() != null);
        // The StoreInfo card's llEdit button opens StoreCreate again, this time for editing the
        // chosen store.
        Touch.tap(details.fieldWithKey("StoreInfo").fieldItemView().findViewById(R.id.llEdit));
        Fragment edit = shown(main, R.id.nav_host_fragment_container_main);
        assertTrue(edit instanceof StoreCreate);
        UIFactoryAdapter form = form(edit);
        UIFactoryAdapter info = ((SettingBusinessInformationForm) form.fieldWithKey("StoreInfo")).getAdapter();
        ((EditField) info.fieldWithKey("BusinessName")).setText("Marina Store");
        // Saving the rename must update the same store list, checked by the new name below.
        clickButton(form);

        waitFor(() -> DataPrefsApplication.db.storeDao().businessStores().blockingFirst().stream()
                .anyMatch(s -> "Marina Store".equals(s.getName())));
    }
}
