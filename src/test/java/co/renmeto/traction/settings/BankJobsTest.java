/*
 * Walks the settings flow that adds a settlement bank account, then checks the result on the
 * backend. A signed-in MainActivity clicks settings row 2 and reaches BankAccountFragment. Its
 * create button opens CreateBankAcctBaseFragment, whose bank_details_nav host shows
 * ConfirmPassword, AccountNumberEntry and BVNEntry in turn. step waits for each of these, and
 * stepForm reaches the UIFactoryAdapter behind the step's form. The test ends by polling get until
 * the business's accounts response holds the entered number.
 */
package co.renmeto.traction.settings;

import static co.renmeto.traction.settings.SettingsJobsTest.clickRow;
import static co.renmeto.traction.settings.SettingsJobsTest.settings;
import static co.renmeto.traction.settings.StoreScreens.shown;
import static co.renmeto.traction.settings.StoreScreens.signedInMain;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import co.renmeto.data.cache.AppPref;
import co.renmeto.data.room.objects.TractionBanks;
import co.renmeto.traction.AppTest;
import co.renmeto.traction.R;
import co.renmeto.traction.SignedIn;
import co.renmeto.traction.factory.adapter.UIFactoryAdapter;
import co.renmeto.traction.factory.models.uiFields.FormInputField;
import co.renmeto.traction.factory.models.uiFields.SpinnerField;
import co.renmeto.traction.main.MainActivity;
import co.renmeto.traction.main.pages.settings.bank.AccountNumberEntry;
import co.renmeto.traction.main.pages.settings.bank.BVNEntry;
import co.renmeto.traction.main.pages.settings.bank.BankAccountFragment;
import co.renmeto.traction.main.pages.settings.bank.ConfirmPassword;
import co.renmeto.traction.main.pages.settings.bank.CreateBankAcctBaseFragment;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** From the settings' bank accounts, add a settlement account in steps. */
@Config(qualifiers = "h2000dp")
public class BankJobsTest extends AppTest {

    /** A GET to the stand-in backend with the signed-in owner's token. */
    static String get(String path) {
        try {
            // path is appended to backend.url as it stands, so for paths such as v1/... the
            // property has to end with a slash.
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("backend.url") + path).openConnection();
            c.setRequestProperty("Authorization", "Bearer " + AppPref.INSTANCE.getToken());
            // getInputStream throws on an HTTP error status. That exception becomes an
            // AssertionError, so the caller gets a failure instead of an error body.
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    static Fragment step(MainActivity main, Class<?> type) {
        // Navigation between steps is posted, so this polls until the host shows a fragment of the
        // given type and then returns that fragment.
        waitFor(() -> type.isInstance(shown(main, R.id.bank_details_nav)));
        return shown(main, R.id.bank_details_nav);
    }

    static UIFactoryAdapter stepForm(Fragment step) {
        // The cast assumes every step lays out its form as a RecyclerView with id factoryRecycler
        // backed by a UIFactoryAdapter.
        return (UIFactoryAdapter) ((RecyclerView) step.requireView().findViewById(R.id.factoryRecycler)).getAdapter();
    }

    @Test
    public void addSettlementAccountInSteps() {
        MainActivity main = signedInMain();
        clickRow(settings(main), 2);
        Fragment accounts = shown(main, R.id.home_container);
        assertTrue(accounts instanceof BankAccountFragment);
        View fab = accounts.requireView().findViewById(R.id.fab_create);
        // The create button is clicked only after it becomes visible.
        waitFor(() -> fab.getVisibility() == View.VISIBLE);
        fab.performClick();
        // Idling runs the navigation the click posted, so the assertion below sees the new
        // fragment.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(main, R.id.nav_host_fragment_container_main) instanceof CreateBankAcctBaseFragment);

        Fragment password = step(main, ConfirmPassword.class);
        ((EditText) password.requireView().findViewById(R.id.password_field)).setText(SignedIn.PASSWORD);
        password.requireView().findViewById(R.id.btn_action_field).performClick();

        Fragment number = step(main, AccountNumberEntry.class);
        UIFactoryAdapter form = stepForm(number);
        SpinnerField banks = (SpinnerField) form.fieldWithKey("Banks");
        // The bank list fills asynchronously, and the loop below has nothing to match until it
        // does.
        waitFor(() -> !banks.getItems().isEmpty());
        // Selects the entry whose bank code is 058. If several match, the last one wins. If none
        // match, the selection is left unchanged.
        for (int i = 0; i < banks.getItems().size(); i++) {
            if ("058".equals(((TractionBanks) banks.getItems().get(i).getData()).getBank_code())) {
                banks.setSelectedPosition(i);
            }
        }
        ((FormInputField) form.fieldWithKey("Account")).setText("0123456789");
        number.requireView().findViewById(R.id.btn_action_field).performClick();

        Fragment bvn = step(main, BVNEntry.class);
        UIFactoryAdapter bvnForm = stepForm(bvn);
        // The BVN field may not exist yet when the step first shows, so the wait comes before the
        // cast.
        waitFor(() -> bvnForm.fieldWithKey("BVN") != null);
        ((FormInputField) bvnForm.fieldWithKey("BVN")).setText("22222222221");
        bvn.requireView().findViewById(R.id.btn_action_field).performClick();

        String businessId = AppPref.INSTANCE.getBusinessId();
        // Polls the backend until the business's accounts response contains 0123456789, which
        // shows the final step's submission reached the server.
        waitFor(() -> get("v1/payments/accounts/businesses/" + businessId).contains("0123456789"));
    }
}
