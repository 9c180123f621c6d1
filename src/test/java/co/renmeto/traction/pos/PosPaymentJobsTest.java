/*
 * Two sale flows that check what is stored, not only what is shown. The first enables the
 * fixed-account method and creates a customer through use cases, charges 1200, and attaches the
 * customer through a picker activity that the collect screen starts. It then pays by fixed
 * transfer and reads the sale and the local payments back. The second turns on manual offline mode
 * through a SettingsVM and takes a cash sale, which must be among the unsynced sales. After
 * offline mode is turned off, it pushes that sale and expects no unsynced sales to be left.
 */
package co.renmeto.traction.pos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import co.renmeto.data.cache.AppPref;
import co.renmeto.data.room.objects.TractionBusinessStore;
import co.renmeto.data.room.objects.TractionPayment;
import co.renmeto.data.room.objects.TractionSales;
import co.renmeto.domain.implementations.AuthUseCaseImpl;
import co.renmeto.domain.implementations.CustomerUsecaseImpl;
import co.renmeto.domain.implementations.InvoiceUsecaseImpl;
import co.renmeto.domain.implementations.POSUsecaseImpl;
import co.renmeto.domain.implementations.PaymentUseCaseImpl;
import co.renmeto.domain.implementations.SettingsUseCaseImpl;
import co.renmeto.domain.implementations.StoreUseCaseImpl;
import co.renmeto.traction.R;
import co.renmeto.traction.SignedIn;
import co.renmeto.traction.main.pages.customer.CustomerFragment;
import co.renmeto.traction.main.pages.pos.CalculatorFragment;
import co.renmeto.traction.main.pages.pos.POSCompleteFragment;
import co.renmeto.traction.main.pages.pos.POSPaymentFragment;
import co.renmeto.traction.main.pages.pos.PaymentCollectFragment;
import co.renmeto.traction.main.pages.settings.vm.SettingsVM;
import co.renmeto.traction.main.sharedScreens.ResultActivity;

import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;

/**
 * The payment method is chosen and a customer attached; a fixed-account sale is stored and the
 * business's payments refresh; an offline cash sale is kept in Room and synced later.
 */
@Config(qualifiers = "w411dp-h2000dp")
public class PosPaymentJobsTest extends SaleScreens {

    @Test
    public void customerIsAttachedAndFixedAccountSaleRefreshesPayments() {
        String email = SignedIn.owner();
        // The method is enabled before signIn, the same order PaymentsJobsTest uses.
        new PaymentUseCaseImpl().updateBusinessPaymentMethods(AppPref.INSTANCE.getBusinessId(), "{\"fixed_account\":true}")
                .subscribeOn(Schedulers.io()).blockingLast();
        TractionBusinessStore store = signIn(email).get(0);
        // The fields are positional, with the first name, last name and phone given; the picker
        // later shows the first and last names joined as one name.
        new CustomerUsecaseImpl().updateOrCreate(null, AppPref.INSTANCE.getBusinessId(), "Chidi", "Okafor", "", "08031234567",
                "", "", "", "", "", "", "", "").subscribeOn(Schedulers.io()).blockingLast();
        // A null payment method leads to the method chooser, unlike the "CASH" sale below.
        ResultActivity pos = charged(store, "1200", null);
        waitFor(() -> current(pos) instanceof PaymentCollectFragment);

        waitFor(() -> current(pos).requireView().findViewById(R.id.outline_input) != null);
        // The customer field starts the picker activity, which answer runs and returned answers
        // back to the sale.
        current(pos).requireView().findViewById(R.id.outline_input).performClick();
        Intent picker = nextStarted(pos);
        ResultActivity customers = answer(pos, picker);
        waitFor(() -> current(customers) instanceof CustomerFragment);
        tapText(customers, "Chidi Okafor");
        returned(pos, picker, customers);

        tapText(pos, "Bank Transfer (Fixed)");
        waitFor(() -> current(pos) instanceof POSPaymentFragment);
        inList(pos, R.id.btn_action_field, null).performClick();
        waitFor(() -> current(pos) instanceof POSCompleteFragment);

        // This is the only sale made for the store, so it is the first entry.
        TractionSales sale = sales(store.get_id()).get(0);
        // The stored method uses the same key as the JSON flag that enabled it.
        assertEquals("fixed_account", sale.getPaymentMethod());
        assertEquals("Chidi Okafor", sale.getCustomerName());
        List<TractionPayment> payments = new PaymentUseCaseImpl().localPaymentsByDate("0", "9").subscribeOn(Schedulers.io())
                .blockingFirst();
        // The payments are read from local storage after the sale, so an entry of 1200 shows that
        // they were refreshed.
        assertTrue(payments.stream().anyMatch(p -> p.getAmountPaid() == 1200.0));
    }

    @Test
    public void offlineCashSaleIsKeptInRoomAndSyncedLater() {
        TractionBusinessStore store = signedInStore();
        SettingsVM settings = new SettingsVM(new SettingsUseCaseImpl(), new InvoiceUsecaseImpl(), new StoreUseCaseImpl(),
                new AuthUseCaseImpl());
        // Offline mode is on before the sale, so the sale is only kept locally.
        settings.toggleManualOffline(true);
        ResultActivity pos = charged(store, "700", "CASH");
        waitFor(() -> current(pos) instanceof POSPaymentFragment);
        EditText tendered = (EditText) inList(pos, R.id.outline_input, null);
        tendered.requestFocus();
        tendered.setText("1000");
        inList(pos, R.id.btn_action_field, null).performClick();
        waitFor(() -> current(pos) instanceof POSCompleteFragment);
        List<TractionSales> kept = new POSUsecaseImpl().unSyncedSales().subscribeOn(Schedulers.io()).blockingGet();
        assertEquals(1, kept.size());
        // Change is 1000 tendered minus the 700 total, which gives 300.
        assertEquals(300.0, kept.get(0).getBalance(), 0.001);

        // Back online, the sales worker's push (POSUsecase.unSyncedSales → pushOfflineSalesToRemote) syncs it.
        settings.toggleManualOffline(false);
        // Pushes exactly the kept list; blockingLast waits for the push to complete.
        new POSUsecaseImpl().pushOfflineSalesToRemote(AppPref.INSTANCE.getBusinessId(), kept).subscribeOn(Schedulers.io())
                .blockingLast();
        // After the push, no unsynced sales remain.
        assertTrue(new POSUsecaseImpl().unSyncedSales().subscribeOn(Schedulers.io()).blockingGet().isEmpty());
    }
}
