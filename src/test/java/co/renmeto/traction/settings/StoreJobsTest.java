package co.renmeto.traction.settings;

import static co.renmeto.traction.settings.StoreScreens.clickButton;
import static co.renmeto.traction.settings.StoreScreens.drawer;
import static co.renmeto.traction.settings.StoreScreens.form;
import static co.renmeto.traction.settings.StoreScreens.shown;
import static co.renmeto.traction.settings.StoreScreens.signedInMain;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import co.renmeto.data.app.DataPrefsApplication;
import co.renmeto.traction.AppTest;
import co.renmeto.traction.R;
import co.renmeto.traction.factory.adapter.UIFactoryAdapter;
import co.renmeto.traction.factory.models.uiFields.EditField;
import co.renmeto.traction.factory.models.uiFields.SettingBusinessInformationForm;
import co.renmeto.traction.main.MainActivity;
import co.renmeto.traction.main.pages.settings.store.ManageStore;
import co.renmeto.traction.main.pages.settings.store.StoreCreate;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** Issue 12 job 4: from the drawer's store settings, create a store; it is listed in Room. */
@Config(qualifiers = "h2000dp")
public class StoreJobsTest extends AppTest {

    @Test
    public void createStoreFromStoreSettings() {
        MainActivity main = signedInMain();
        drawer(main, R.id.action_store_settings);
        assertTrue(shown(main, R.id.home_container) instanceof ManageStore);

        shown(main, R.id.home_container).requireView().findViewById(R.id.fab_create).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment create = shown(main, R.id.nav_host_fragment_container_main);
        assertTrue(create instanceof StoreCreate);

        UIFactoryAdapter form = form(create);
        UIFactoryAdapter info = ((SettingBusinessInformationForm) form.fieldWithKey("StoreInfo")).getAdapter();
        ((EditField) info.fieldWithKey("BusinessName")).setText("Lekki Branch");
        ((EditField) info.fieldWithKey("Email")).setText("lekki@shop.test");
        ((EditField) info.fieldWithKey("Phone")).setText("08031234567");
        UIFactoryAdapter address = ((SettingBusinessInformationForm) form.fieldWithKey("BusinessAddressnfo")).getAdapter();
        ((EditField) address.fieldWithKey("Address")).setText("2 Admiralty Way");
        ((EditField) address.fieldWithKey("Town")).setText("Lekki");
        clickButton(form);

        waitFor(() -> DataPrefsApplication.db.storeDao().businessStores().blockingFirst().stream()
                .anyMatch(s -> "Lekki Branch".equals(s.getName())));
    }
}
