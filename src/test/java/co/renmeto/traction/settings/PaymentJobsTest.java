/*
 * Robolectric tests of the payment settings reached from the drawer: the fixed account payment
 * method switched on, and a fixed account created for a store. The backend is then checked through
 * BankJobsTest.get. switchFixedAccount toggles the method inside the nested options form and waits
 * for the Update bar. enableFixedAccount adds the press on Update and waits until AppPref records
 * the method as enabled. Both depend on the form being built asynchronously, so each lookup waits
 * until the field and its inner adapter exist. The class runs with the h2000dp qualifier, a tall
 * screen.
 */
package co.renmeto.traction.settings;

import static co.renmeto.traction.settings.BankJobsTest.get;
import static co.renmeto.traction.settings.StoreScreens.drawer;
import static co.renmeto.traction.settings.StoreScreens.form;
import static co.renmeto.traction.settings.StoreScreens.shown;
import static co.renmeto.traction.settings.StoreScreens.signedInMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import co.renmeto.data.cache.AppPref;
import co.renmeto.domain.implementations.SettingsUseCaseImpl;
import co.renmeto.traction.AppTest;
import co.renmeto.traction.R;
import co.renmeto.traction.SignedIn;
import co.renmeto.traction.factory.adapter.UIFactoryAdapter;
import co.renmeto.traction.factory.models.UIField;
import co.renmeto.traction.factory.models.uiFields.ContainedButtonField;
import co.renmeto.traction.factory.models.uiFields.OutlineInputField;
import co.renmeto.traction.factory.models.uiFields.RecyclerCardField;
import co.renmeto.traction.factory.models.uiFields.SettingBusinessInformationForm;
import co.renmeto.traction.main.MainActivity;
import co.renmeto.traction.main.pages.settings.payment.AllFixedAccountsFragment;
import co.renmeto.traction.main.pages.settings.payment.FixedAccountCreate;
import co.renmeto.traction.main.pages.settings.payment.PaymentMethodFragment;

import io.reactivex.schedulers.Schedulers;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** Payment methods switched on and off; fixed accounts created and listed. */
@Config(qualifiers = "h2000dp")
public class PaymentJobsTest extends AppTest {

    /** Payment settings from the drawer: the fixed account switched on and Update pressed, until the change is saved. */
    static Fragment enableFixedAccount() {
        // signedInMain gives the main activity. The drawer action then replaces the home container
        // with the payment settings page.
        MainActivity main = signedInMain();
        drawer(main, R.id.action_payment_settings);
        Fragment page = shown(main, R.id.home_container);
        assertTrue(page instanceof PaymentMethodFragment);
        switchFixedAccount(page);
        // Update sits in btn_action_field. switchFixedAccount has already waited for its bar to
        // appear.
        page.requireView().findViewById(R.id.btn_action_field).performClick();
        // The preference turns true only after the change is saved, so returning here means the
        // update went through.
        waitFor(() -> AppPref.INSTANCE.getEnabledFixedAccount());
        return page;
    }

    static void switchFixedAccount(Fragment page) {
        UIFactoryAdapter form = form(page);
        // The options live in a SettingBusinessInformationForm with its own adapter. Both the
        // field and that adapter must exist before the inner rows can be read.
        waitFor(() -> form.fieldWithKey("TractionOptionKey") != null
                && ((SettingBusinessInformationForm) form.fieldWithKey("TractionOptionKey")).getAdapter() != null);
        UIFactoryAdapter traction = ((SettingBusinessInformationForm) form.fieldWithKey("TractionOptionKey")).getAdapter();
        // The FIXED_ACCOUNT row needs a bound view before its switch can be clicked.
        waitFor(() -> traction.fieldWithKey("FIXED_ACCOUNT") != null && traction.fieldWithKey("FIXED_ACCOUNT").fieldItemView() != null);
        // A click toggles the switch, so a second call turns the method back off. That is still a
        // change, which shows the Update bar.
        traction.fieldWithKey("FIXED_ACCOUNT").fieldItemView().findViewById(R.id.item_switch).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View update = page.requireView().findViewById(R.id.btnMedium);
        // The btnMedium bar appears only once a method has changed, so waiting for it confirms the
        // click was registered.
        waitFor(() -> update.getVisibility() == View.VISIBLE);
    }

    @Test
    public void enableFixedAccountPaymentMethod() {
        enableFixedAccount();
        // The business's payment options, as the backend returns them, now name the fixed account.
        assertTrue(get("v1/payments/options/businesses/" + AppPref.INSTANCE.getBusinessId()).contains("fixed_account"));
    }

    /** After an update is saved, switching a method again brings back a pressable Update button. */
    @Test
    public void updateButtonReturnsAfterAnUpdate() {
        Fragment page = enableFixedAccount();
        View bar = page.requireView().findViewById(R.id.btnMedium);
        View update = page.requireView().findViewById(R.id.btn_action_field);
        // The wait ends once the save hides either the bar or the button. The next switch then has
        // to bring Update back for the assertion to mean anything.
        waitFor(() -> bar.getVisibility() != View.VISIBLE || update.getVisibility() != View.VISIBLE);
        switchFixedAccount(page);
        assertEquals(View.VISIBLE, update.getVisibility());
    }

    @Test
    public void createFixedAccountForStore() {
        SignedIn.owner();
        // a settlement account set as the bank-account steps set it, before home starts: every fetch of the
        // business's accounts from then on (the first-run download's, the sync's) finds it
        new SettingsUseCaseImpl().validateAccount(AppPref.INSTANCE.getBusinessId(), null, "12345", "08030000001",
                "ADA OBI", "Guaranty Trust Bank", "0123456789", "22222222221").subscribeOn(Schedulers.io()).blockingFirst();
        // The main activity is built only after the account is set, so the home's first download
        // finds it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The fixed account screens need a store, so the test waits for the store setup to finish.
        waitFor(AppPref.INSTANCE::isStoreSetUp);
        drawer(main, R.id.action_traction_account_settings);
        Fragment list = shown(main, R.id.home_container);
        assertTrue(list instanceof AllFixedAccountsFragment);
        list.requireView().findViewById(R.id.fab_create).performClick();
        // The create button opens FixedAccountCreate in the main nav host, not in the home
        // container. The test waits for that host to show it.
        waitFor(() -> shown(main, R.id.nav_host_fragment_container_main) instanceof FixedAccountCreate);
        Fragment create = shown(main, R.id.nav_host_fragment_container_main);

        UIFactoryAdapter form = form(create);
        // The form is inside a RecyclerCardField. The test waits for the card and its adapter
        // before filling the name.
        waitFor(() -> form.fieldWithKey("CREATE_FIXED_ACCT_CARD") != null
                && ((RecyclerCardField) form.fieldWithKey("CREATE_FIXED_ACCT_CARD")).getAdapter() != null);
        UIFactoryAdapter card = ((RecyclerCardField) form.fieldWithKey("CREATE_FIXED_ACCT_CARD")).getAdapter();
        ((OutlineInputField) card.fieldWithKey("AccountNameKey")).setText("Lekki Till");
        // Every contained button in the card is pressed, which submits the form with the name set
        // above.
        for (UIField field : card.items()) {
            if (field instanceof ContainedButtonField) {
                field.fieldItemView().findViewById(R.id.btn_action_field).performClick();
            }
        }

        // Polls the backend's fixed account list for the business until the new name appears.
        waitFor(() -> get("v1/payments/fixedaccounts/businesses/" + AppPref.INSTANCE.getBusinessId()).contains("Lekki Till"));
    }
}
