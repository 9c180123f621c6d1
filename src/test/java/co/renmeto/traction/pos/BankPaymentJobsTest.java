/*
 * Tests bank and online payment options on the point-of-sale flow, checking both the screen and
 * the sale saved in Room. Each test first calls withSettlementAccount to give the business an
 * account and switch on one option. It then charges 2500 through charged and reads the stored sale
 * with stored, so the server-given account or link can be matched against the text on screen. The
 * own-account case also passes through the payment collection screen and types the amount received
 * before the sale completes.
 */
package co.renmeto.traction.pos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import co.renmeto.data.cache.AppPref;
import co.renmeto.data.room.objects.TractionBusinessStore;
import co.renmeto.data.room.objects.TractionSales;
import co.renmeto.domain.implementations.PaymentUseCaseImpl;
import co.renmeto.domain.implementations.SettingsUseCaseImpl;
import co.renmeto.traction.R;
import co.renmeto.traction.SignedIn;
import co.renmeto.traction.main.pages.pos.POSBankPayments;
import co.renmeto.traction.main.pages.pos.POSCompleteFragment;
import co.renmeto.traction.main.pages.pos.PaymentCollectFragment;
import co.renmeto.traction.main.sharedScreens.ResultActivity;

import io.reactivex.schedulers.Schedulers;

import org.junit.Test;
import org.robolectric.annotation.Config;

/**
 * With a settlement account, a dynamic bank transfer shows the account the sale was given, an online
 * payment its link, and a transfer into the business's own account completes once the amount received covers it.
 */
@Config(qualifiers = "w411dp-h2000dp")
public class BankPaymentJobsTest extends SaleScreens {

    /**
     * The option becomes a one-key JSON object, for example "bank_transfer" gives
     * {"bank_transfer":true}. The store returned is the first one from a sign-in made after both
     * server calls.
     */
    private static TractionBusinessStore withSettlementAccount(String option) {
        String email = SignedIn.owner();
        // blockingFirst holds the test until the account is validated on the io scheduler, so the
        // payment option update below starts only after it.
        new SettingsUseCaseImpl().validateAccount(AppPref.INSTANCE.getBusinessId(), null, "1234", SignedIn.PHONE,
                "ADA OBI", "GTBank", "0123456789", "22222222221").subscribeOn(Schedulers.io()).blockingFirst();
        // blockingLast waits for the update stream to finish before signing in again.
        new PaymentUseCaseImpl().updateBusinessPaymentMethods(AppPref.INSTANCE.getBusinessId(), "{\"" + option + "\":true}")
                .subscribeOn(Schedulers.io()).blockingLast();
        return signIn(email).get(0);
    }

    /** The sale of this store once its server copy (with what the server gave it) is in Room. */
    private static TractionSales stored(TractionBusinessStore store) {
        // Polls until this store has a sale in Room, then takes the first one; each test charges
        // only once.
        waitFor(() -> !sales(store.get_id()).isEmpty());
        return sales(store.get_id()).get(0);
    }

    @Test
    public void dynamicTransferShowsTheSaleAccount() {
        TractionBusinessStore store = withSettlementAccount("bank_transfer");
        // With BANK_TRANSFER the flow reaches the bank payments screen directly, while the null in
        // the own-account test stops first at the payment collection screen.
        ResultActivity pos = charged(store, "2500", "BANK_TRANSFER");
        waitFor(() -> current(pos) instanceof POSBankPayments);
        TractionSales sale = stored(store);
        assertEquals("bank_transfer", sale.getPaymentMethod());
        String account = sale.getBankAccountInfo().getAccountNumber();
        // The number given to the sale is ten digits long, and the next wait needs that exact text
        // to be drawn.
        assertEquals(10, account.length());
        waitFor(() -> withText(current(pos).requireView(), account) != null);

        // The WhatsApp column sends the account to the customer through WhatsApp.
        inList(pos, R.id.tvImage1, null).performClick();
        // The tap on the row's first image column records a started Intent. Its package must be
        // WhatsApp and its text must carry the account.
        Intent shared = shadowOf(pos).getNextStartedActivity();
        assertEquals("com.whatsapp", shared.getPackage());
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).contains(account));
    }

    @Test
    public void onlinePaymentShowsTheSaleLink() {
        TractionBusinessStore store = withSettlementAccount("online_payment");
        ResultActivity pos = charged(store, "2500", "ONLINE_PAYMENT");
        waitFor(() -> current(pos) instanceof POSBankPayments);
        String link = stored(store).getPaymentLink();
        // Passing the link as the message prints it if the check fails.
        assertTrue(link, link.contains("/pay/"));
        waitFor(() -> withText(current(pos).requireView(), link) != null);
    }

    @Test
    public void ownAccountSaleCompletesWithTheAmountReceived() {
        TractionBusinessStore store = withSettlementAccount("own_bank_account");
        ResultActivity pos = charged(store, "2500", null);
        waitFor(() -> current(pos) instanceof PaymentCollectFragment);
        tapText(pos, "Bank Transfer");
        waitFor(() -> current(pos) instanceof POSBankPayments);
        // The own-account option shows the settlement account entered in withSettlementAccount,
        // not a number given per sale.
        assertNotNull(withText(current(pos).requireView(), "0123456789"));

        // The field is focused before its text is set, since the form watches a field only while
        // it has focus.
        EditText received = (EditText) inList(pos, R.id.outline_input, null);
        received.requestFocus();
        received.setText("2500");
        // The click goes to the btn_action_field view nested inside btnNext.
        current(pos).requireView().findViewById(R.id.btnNext).findViewById(R.id.btn_action_field).performClick();
        waitFor(() -> current(pos) instanceof POSCompleteFragment);
        TractionSales sale = stored(store);
        assertEquals("own_bank_account", sale.getPaymentMethod());
        // The tendered amount equals the 2500 typed, which covers the 2500 charged.
        assertEquals(2500.0, sale.getAmountTendered(), 0.001);
    }
}
