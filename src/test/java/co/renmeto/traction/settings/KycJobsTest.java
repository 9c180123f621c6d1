package co.renmeto.traction.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import co.renmeto.data.cache.AppPref;
import co.renmeto.data.room.objects.KycStatus;
import co.renmeto.domain.implementations.KycUsecaseImpl;
import co.renmeto.domain.implementations.SettingsUseCaseImpl;
import co.renmeto.domain.states.PaymentAccountUpdated;
import co.renmeto.traction.AppTest;
import co.renmeto.traction.R;
import co.renmeto.traction.SignedIn;
import co.renmeto.traction.factory.adapter.UIFactoryAdapter;
import co.renmeto.traction.factory.models.uiFields.ContainedButtonField;
import co.renmeto.traction.factory.models.uiFields.ContainedOutlineButtonField;
import co.renmeto.traction.factory.models.uiFields.IconTextOnlyHorizontalField;
import co.renmeto.traction.factory.models.uiFields.KycBankAccountField;
import co.renmeto.traction.factory.models.uiFields.OutlineInputField;
import co.renmeto.traction.main.pages.settings.hardware.kyc.ConfirmPasswordKyc;
import co.renmeto.traction.main.pages.settings.hardware.kyc.KycHomeFragment;
import co.renmeto.traction.main.pages.settings.hardware.kyc.banks.settlementAccount.KycAddBankAccFragment;
import co.renmeto.traction.main.pages.settings.hardware.kyc.banks.settlementAccount.KycBankDetailsFragment;
import co.renmeto.traction.main.pages.settings.hardware.kyc.banks.settlementAccount.KycConfirmBankDetailsFragment;
import co.renmeto.traction.main.pages.settings.hardware.kyc.banks.settlementAccount.KycSettlementMenuFragment;
import co.renmeto.traction.main.pages.settings.hardware.kyc.banks.settlementAccount.PaymentPreferenceFragment;
import co.renmeto.traction.main.pages.settings.hardware.kyc.verifyContact.ConfirmKycEmailFragment;
import co.renmeto.traction.main.pages.settings.hardware.kyc.verifyContact.ConfirmKycPhoneFragment;
import co.renmeto.traction.main.pages.settings.hardware.kyc.verifyContact.KycContactMenu;
import co.renmeto.traction.main.pages.settings.hardware.kyc.verifyContact.VerifyKycEmailFragment;
import co.renmeto.traction.main.pages.settings.hardware.kyc.verifyContact.VerifyKycPhoneNumberFragment;
import co.renmeto.traction.main.pages.settings.vm.KycVM;
import co.renmeto.traction.main.sharedScreens.ResultActivity;
import io.reactivex.schedulers.Schedulers;

import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** From the KYC home (Home's "complete profile" entry) a new owner verifies the business email (and, from the contact menu, the phone) and adds the settlement account. */
public class KycJobsTest extends AppTest {

    /** The last code the stand-in backend sent to this address. */
    static String sentCode(String to) throws Exception {
        URL url = new URL(System.getProperty("backend.url") + "__stub/outbox?to=" + URLEncoder.encode(to, "UTF-8"));
        try (InputStreamReader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            JsonArray sent = JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("data");
            return sent.get(sent.size() - 1).getAsJsonObject().get("code").getAsString();
        }
    }

    /**
     * The KYC home (Home's "complete profile" entry), with the business's KYC status already loaded: the screen builds its
     * rows from the stored status, and its own status fetch reaches it through a LiveData that a later post can overwrite.
     */
    static ResultActivity kycHome() {
        new KycUsecaseImpl().getKycStatusByBusinessId(AppPref.INSTANCE.getBusinessId()).subscribeOn(Schedulers.io()).blockingFirst();
        return HardwareJobsTest.open(R.id.action_sharedFragment_to_kycHomeSettings);
    }

    @Test
    public void verifyEmailFromKycHome() throws Exception {
        SignedIn.owner();
        ResultActivity main = kycHome();
        HardwareJobsTest.scrolledTo(main, TransferJobsTest.shownAs(main, KycHomeFragment.class), "verifyContactDetails").performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Fragment verify = TransferJobsTest.shownAs(main, VerifyKycEmailFragment.class);
        UIFactoryAdapter form = sendCode(main, verify);
        Fragment confirm = TransferJobsTest.shownAs(main, ConfirmKycEmailFragment.class);
        String code = sentCode(((OutlineInputField) form.fieldWithKey("SubmitVerifyEmailAddressKey")).getText());
        WalletJobsTest.typePin(confirm, code);

        waitFor(() -> "VERIFIED".equals(fetchedStatus().getEmail()));
        assertEquals("VERIFIED", fetchedStatus().getEmail());
    }

    /** Scrolls the verify form to its button and sends the code. */
    private static UIFactoryAdapter sendCode(ResultActivity main, Fragment verify) {
        UIFactoryAdapter form = StoreScreens.form(verify);
        waitFor(() -> form.getItemCount() > 0);
        ((RecyclerView) verify.requireView().findViewById(R.id.factory_recycler)).scrollToPosition(form.getItemCount() - 1);
        HardwareJobsTest.layout(main);
        HardwareJobsTest.click(form, ContainedButtonField.class);
        return form;
    }

    /** The business's KYC status as the app stores it once fetched. */
    static KycStatus fetchedStatus() {
        KycUsecaseImpl kyc = new KycUsecaseImpl();
        kyc.getKycStatusByBusinessId(AppPref.INSTANCE.getBusinessId()).subscribeOn(Schedulers.io()).blockingFirst();
        return kyc.kycStatus().subscribeOn(Schedulers.io()).blockingGet();
    }

    /** An owner with a phone code pending opens Contact verification, picks the phone and verifies it with the texted code. */
    @Test
    public void verifyPhoneFromContactMenu() throws Exception {
        SignedIn.owner();
        new KycUsecaseImpl().sendOtp(AppPref.INSTANCE.getBusinessId(), "PHONE", SignedIn.PHONE).subscribeOn(Schedulers.io()).blockingFirst();
        ResultActivity main = kycHome();
        HardwareJobsTest.scrolledTo(main, TransferJobsTest.shownAs(main, KycHomeFragment.class), "verifyContactDetails").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        HardwareJobsTest.scrolledTo(main, TransferJobsTest.shownAs(main, KycContactMenu.class), "PHONE").performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Fragment verify = TransferJobsTest.shownAs(main, VerifyKycPhoneNumberFragment.class);
        UIFactoryAdapter form = sendCode(main, verify);
        Fragment confirm = TransferJobsTest.shownAs(main, ConfirmKycPhoneFragment.class);
        WalletJobsTest.typePin(confirm, sentCode(((OutlineInputField) form.fieldWithKey("SubmitVerifyPhoneKey")).getText()));

        waitFor(() -> "VERIFIED".equals(fetchedStatus().getPhone()));
    }

    /** The settlement account a new owner adds from the KYC home becomes the business's account, which sets AppPref.isAccountSet. */
    @Test
    public void addSettlementAccountFromKycHome() {
        SignedIn.owner();
        ResultActivity main = kycHome();
        HardwareJobsTest.scrolledTo(main, TransferJobsTest.shownAs(main, KycHomeFragment.class), "verifyAccount").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        HardwareJobsTest.scrolledTo(main, TransferJobsTest.shownAs(main, KycSettlementMenuFragment.class), "SettlementSetupKey")
                .performClick();

        Fragment add = TransferJobsTest.shownAs(main, KycAddBankAccFragment.class);
        View bankRow = HardwareJobsTest.scrolledTo(main, add, "KycBanksKey");
        waitFor(() -> {
            bankRow.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            return add.getChildFragmentManager().findFragmentByTag("select_bank") != null;
        });
        Fragment sheet = add.getChildFragmentManager().findFragmentByTag("select_bank");
        TransferJobsTest.type(sheet.requireView(), R.id.etSearchBank, "Guaranty");
        waitFor(() -> StoreScreens.form(sheet).getItemCount() == 1);
        TransferJobsTest.row(StoreScreens.form(sheet).items(), IconTextOnlyHorizontalField.class).performClick();
        TransferJobsTest.type(HardwareJobsTest.scrolledTo(main, add, "KycAccountKey"), R.id.outline_input, "0123456789");
        TransferJobsTest.press(add);

        TransferJobsTest.press(TransferJobsTest.shownAs(main, KycConfirmBankDetailsFragment.class));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        new SettingsUseCaseImpl().fetchBusinessAccounts(AppPref.INSTANCE.getBusinessId()).subscribeOn(Schedulers.io()).blockingLast();
        assertTrue(AppPref.INSTANCE.isAccountSet());
    }

    /** The settlement menu's account row lists the stored account; its change link asks for the password first. */
    @Test
    public void settlementAccountDetailsLeadToChangingThem() {
        ResultActivity main = settlementMenuRow("settlementAccount");
        Fragment details = TransferJobsTest.shownAs(main, KycBankDetailsFragment.class);
        View account = TransferJobsTest.row(HardwareJobsTest.form(details).items(), KycBankAccountField.class);
        assertEquals("0123456789", ((TextView) account.findViewById(R.id.tv_acc_number)).getText().toString());
        account.findViewById(R.id.tv_change_acc_details).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TransferJobsTest.shownAs(main, ConfirmPasswordKyc.class);
    }

    /** With a settlement account set, the owner picks end-of-day settlement from the settlement menu; the app keeps the answer. */
    @Test
    public void chooseSettlementPreference() {
        ResultActivity main = settlementMenuRow("paymentPreference");
        Fragment preference = TransferJobsTest.shownAs(main, PaymentPreferenceFragment.class);
        HardwareJobsTest.scrolledTo(main, preference, "sameday").findViewById(R.id.item_permission).performClick();
        HardwareJobsTest.click(HardwareJobsTest.form(preference), ContainedOutlineButtonField.class);
        waitFor(() -> "sameday".equals(AppPref.INSTANCE.getSettlementPref()));
    }

    /** A new owner with a settlement account, stored as the app stores it, who taps this row of the KYC settlement menu. */
    private static ResultActivity settlementMenuRow(String key) {
        SignedIn.owner();
        new KycUsecaseImpl().verifyBankDetails(AppPref.INSTANCE.getBusinessId(), "0123456789", "Guaranty Trust Bank", "058", "ADA OBI")
                .subscribeOn(Schedulers.io()).blockingFirst();
        new SettingsUseCaseImpl().fetchBusinessAccounts(AppPref.INSTANCE.getBusinessId()).subscribeOn(Schedulers.io()).blockingLast();
        ResultActivity main = HardwareJobsTest.open(R.id.action_sharedFragment_to_kycHomeSettings);
        HardwareJobsTest.scrolledTo(main, TransferJobsTest.shownAs(main, KycHomeFragment.class), "verifyAccount").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment menu = TransferJobsTest.shownAs(main, KycSettlementMenuFragment.class);
        // The menu's account fetch rewrites the account table (delete, then insert), and the next page reads it once.
        KycVM menuVm = new ViewModelProvider(menu).get(KycVM.class);
        waitFor(() -> menuVm.getKycOps().getValue() == PaymentAccountUpdated.INSTANCE);
        HardwareJobsTest.scrolledTo(main, menu, key).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }
}
