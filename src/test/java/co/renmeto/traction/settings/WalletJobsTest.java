/*
 * Checks the wallet setup screens: the home page's balance after a credit, the prompt shown when
 * no settlement account exists, and setting or resetting the four-digit wallet PIN. Money is added
 * by posting to the backend named by the backend.url system property, and
 * TransferJobsTest.fundedWalletTurnable reuses credit for its 5,000. Navigation and waiting go
 * through helpers of TransferJobsTest, HardwareJobsTest and StoreScreens. PIN pages are filled by
 * typePin, which, unlike TransferJobsTest.enterPin, clicks the page's own button.
 */
package co.renmeto.traction.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import co.renmeto.data.cache.AppPref;
import co.renmeto.domain.implementations.KycUsecaseImpl;
import co.renmeto.domain.states.KycOtpSent;
import co.renmeto.domain.states.KycWalletCreated;
import co.renmeto.traction.AppTest;
import co.renmeto.traction.R;
import co.renmeto.traction.SignedIn;
import co.renmeto.traction.factory.adapter.UIFactoryAdapter;
import co.renmeto.traction.factory.models.uiFields.CardField;
import co.renmeto.traction.main.pages.settings.hardware.kyc.ConfirmPasswordKyc;
import co.renmeto.traction.main.pages.settings.hardware.kyc.banks.wallet.WalletMenuFragment;
import co.renmeto.traction.main.pages.settings.hardware.kyc.banks.wallet.createWallet.CreateWalletFragment;
import co.renmeto.traction.main.pages.settings.hardware.kyc.banks.wallet.createWallet.CreateWalletReEnterPinFragment;
import co.renmeto.traction.main.pages.settings.hardware.kyc.banks.wallet.forgotPin.ForgotWalletPinFragment;
import co.renmeto.traction.main.pages.settings.hardware.kyc.banks.wallet.forgotPin.ResetKycForgotWalletPinFragment;
import co.renmeto.traction.main.pages.settings.hardware.kyc.banks.wallet.forgotPin.ResetKycReEnterNewPinFragment;
import co.renmeto.traction.main.pages.wallets.AccountDetailsFragment;
import co.renmeto.traction.main.sharedScreens.ResultActivity;
import co.renmeto.traction.onboarding.auth.viewModels.AuthVM;
import io.reactivex.schedulers.Schedulers;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The wallet home shows the wallet's balance (a quick transfer first needs a settlement account); the wallet PIN is set up. */
public class WalletJobsTest extends AppTest {

    /** Money arriving in the wallet, as the stand-in backend books an inbound transfer. */
    static void credit(String account, int amount) throws Exception {
        // The path is appended straight to backend.url, so that property must end with a slash.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("backend.url") + "__stub/wallet/credit").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            // The JSON is built by concatenation, so credit("B1", 5000) sends
            // {"account":"B1","amount":5000,"narration":"Deposit"}, with the int amount written
            // without decimals.
            out.write(("{\"account\":\"" + account + "\",\"amount\":" + amount + ",\"narration\":\"Deposit\"}")
                    .getBytes(StandardCharsets.UTF_8));
        }
        // Reading the response code sends the request and waits for the reply; any code other than
        // 200 fails the test.
        assertEquals(200, c.getResponseCode());
    }

    @Test
    public void walletHomeShowsBalance() throws Exception {
        SignedIn.owner();
        // Wallet creation must report KycWalletCreated before the credit, which goes to the
        // account named by the business id.
        assertEquals(KycWalletCreated.INSTANCE,
                new KycUsecaseImpl().createWallet("1234").subscribeOn(Schedulers.io()).blockingFirst());
        credit(AppPref.INSTANCE.getBusinessId(), 5000);

        ResultActivity activity = HardwareJobsTest.open(R.id.action_sharedFragment_to_wallet);
        waitFor(() -> StoreScreens.shown(activity, R.id.nav_shared_main) instanceof AccountDetailsFragment);
        UIFactoryAdapter page = StoreScreens.form(StoreScreens.shown(activity, R.id.nav_shared_main));
        // Each check reads the card's adapter again, since it is null until the card is bound, and
        // the balance view is read only once the settlement row is bound too. The text must
        // contain "5,000", the credit with a grouping comma.
        waitFor(() -> {
            UIFactoryAdapter card = ((CardField) page.fieldWithKey("AccountBalanceCardKey")).getAdapter();
            TextView balance = card == null || card.fieldWithKey("TransferToSettlementAccountKey").fieldItemView() == null ? null
                    : card.fieldWithKey("TransferToSettlementAccountKey").fieldItemView().findViewById(R.id.tv_sub_label);
            return balance != null && balance.getText().toString().contains("5,000");
        });
        // The exact comparison holds because 5000 is exact as a double.
        assertTrue(AppPref.INSTANCE.getVirtualAAmount() == 5000.0);

        ((CardField) page.fieldWithKey("AccountBalanceCardKey")).getAdapter().fieldWithKey("TransferToSettlementAccountKey")
                .fieldItemView().findViewById(R.id.tvRightAction).performClick();
        // With no settlement account, clicking the row's right-hand action shows a dialog whose
        // message is the prompt_no_settlement_account_created_yet string; the check also copes
        // with no dialog shown yet.
        waitFor(() -> {
            TextView prompt = ShadowDialog.getLatestDialog() == null ? null : ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
            return prompt != null && prompt.getText().toString().equals(activity.getString(R.string.prompt_no_settlement_account_created_yet));
        });
    }

    /**
     * Fills a page's four code boxes with one character each, so pin needs at least four
     * characters. It then clicks btn_action and idles the main looper so the next page can be
     * reached.
     */
    static void typePin(Fragment page, String pin) {
        int[] boxes = {R.id.code_1, R.id.code_2, R.id.code_3, R.id.code_4};
        for (int i = 0; i < 4; i++) {
            ((EditText) page.requireView().findViewById(boxes[i])).setText(pin.substring(i, i + 1));
        }
        page.requireView().findViewById(R.id.btn_action).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** From the wallet menu a new owner sets the wallet PIN and confirms it; a different second entry is refused. */
    @Test
    public void setUpWalletPin() {
        SignedIn.owner();
        ResultActivity activity = HardwareJobsTest.open(R.id.action_sharedFragment_to_kycWalletSetup);
        // The menu row keyed NewWalletKey is scrolled into view before it is clicked.
        HardwareJobsTest.scrolledTo(activity, TransferJobsTest.shownAs(activity, WalletMenuFragment.class), "NewWalletKey").performClick();
        typePin(TransferJobsTest.shownAs(activity, CreateWalletFragment.class), "2468");

        Fragment again = TransferJobsTest.shownAs(activity, CreateWalletReEnterPinFragment.class);
        // 2469 differs from 2468 only in its last digit; the re-entry page refuses it with a toast
        // and stays open, so the same page then takes the matching PIN.
        typePin(again, "2469");
        assertEquals("Pin is not the same", ShadowToast.getTextOfLatestToast());
        typePin(again, "2468");
        // The matching entry sets AppPref's PIN flag, and a dialog is then showing.
        waitFor(() -> AppPref.INSTANCE.isPinValidate());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** An owner who forgot the wallet PIN confirms the password and the texted code, then sets a new PIN; a different second entry is refused. */
    @Test
    public void resetForgottenWalletPin() throws Exception {
        SignedIn.owner();
        new KycUsecaseImpl().createWallet("1234").subscribeOn(Schedulers.io()).blockingFirst();
        // Sets by hand the flag that setUpWalletPin waits for after a completed setup, following a
        // wallet created with 1234.
        AppPref.INSTANCE.setPinValidate(true);
        ResultActivity activity = HardwareJobsTest.open(R.id.action_sharedFragment_to_kycWalletSetup);
        HardwareJobsTest.scrolledTo(activity, TransferJobsTest.shownAs(activity, WalletMenuFragment.class), "forgotWalletPin").performClick();
        Fragment password = TransferJobsTest.shownAs(activity, ConfirmPasswordKyc.class);
        TransferJobsTest.type(password.requireView(), R.id.password_field, SignedIn.PASSWORD);
        TransferJobsTest.press(password);
        AuthVM auth = new ViewModelProvider(password).get(AuthVM.class);
        // The code is read only after the view model reports KycOtpSent, so it has been sent by
        // the time KycJobsTest.sentCode looks for it; typePin uses only the code's first four
        // characters.
        waitFor(() -> auth.getAuthOperation().getValue() == KycOtpSent.INSTANCE);
        typePin(TransferJobsTest.shownAs(activity, ForgotWalletPinFragment.class), KycJobsTest.sentCode(SignedIn.PHONE));
        typePin(TransferJobsTest.shownAs(activity, ResetKycForgotWalletPinFragment.class), "2468");

        Fragment again = TransferJobsTest.shownAs(activity, ResetKycReEnterNewPinFragment.class);
        typePin(again, "2469");
        // Here the refusal toast is compared with the str_pin_is_not_same resource, not a literal.
        assertEquals(activity.getString(R.string.str_pin_is_not_same), ShadowToast.getTextOfLatestToast());
    }
}
