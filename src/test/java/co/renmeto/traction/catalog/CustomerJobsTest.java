/*
 * Robolectric tests for the customer list screen, which ResultActivity opens with the
 * customerFragment action. Forms are filled through fields found by their label strings and saved
 * by the button with the save text. Results are then polled from Room's customerDao. Three tests
 * begin from InvoiceJobsTest.signedInWithCustomer, which supplies "Chidi Okafor". The offline test
 * flips the AppPref flags around the save and afterwards pushes the pending customers directly
 * through CustomerUsecaseImpl.
 */
package co.renmeto.traction.catalog;

import static co.renmeto.traction.catalog.Views.field;
import static co.renmeto.traction.catalog.Views.tap;
import static co.renmeto.traction.catalog.Views.type;
import static co.renmeto.traction.catalog.Views.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import co.renmeto.data.app.DataPrefsApplication;
import co.renmeto.data.cache.AppPref;
import co.renmeto.data.room.objects.TractionCustomer;
import co.renmeto.domain.implementations.CustomerUsecaseImpl;
import co.renmeto.traction.AppTest;
import co.renmeto.traction.R;
import co.renmeto.traction.SignedIn;
import co.renmeto.traction.main.sharedScreens.ResultActivity;

import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Customers are created from the customer list, and their details show their invoices and lead to editing. */
/* A tall screen, so that every row of the form is laid out. */
@Config(qualifiers = "h2400dp")
public class CustomerJobsTest extends AppTest {

    /**
     * Four fields are typed on the create form and saved, and the test checks that the new
     * customer is stored with the typed name and phone.
     */
    @Test
    public void createdCustomerIsStored() {
        SignedIn.owner();
        // constant_extra is false here.
        ResultActivity activity = Robolectric.buildActivity(ResultActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class)
                        .putExtra("data", R.id.action_sharedFragment_to_customerFragment)
                        .putExtra("constant_extra", false)).setup().get();
        View root = activity.getWindow().getDecorView();
        // The button must be shown, not only inflated, before it is clicked.
        waitFor(() -> activity.findViewById(R.id.fab_create) != null && activity.findViewById(R.id.fab_create).isShown());
        activity.findViewById(R.id.fab_create).performClick();
        waitFor(() -> field(root, activity.getString(R.string.first_name)) != null);

        type(root, activity.getString(R.string.first_name), "Chidi");
        type(root, activity.getString(R.string.last_name), "Okafor");
        type(root, activity.getString(R.string.company_name), "Okafor Ventures");
        type(root, activity.getString(R.string.phone_number_1), "08031234567");
        withText(root, activity.getString(R.string.save)).performClick();

        // The test waits for any row to exist, then reads once. get(0) assumes this is the only
        // customer.
        waitFor(() -> !DataPrefsApplication.Companion.getDb().customerDao().allCustomers().blockingFirst().isEmpty());
        List<TractionCustomer> stored = DataPrefsApplication.Companion.getDb().customerDao().allCustomers().blockingFirst();
        // The phone_number_1 field is checked against getPhone.
        assertEquals("Chidi", stored.get(0).getFirst_name());
        assertEquals("08031234567", stored.get(0).getPhone());
    }

    /**
     * A customer with one invoice: the customer's screen lists the invoice, and an edit of the
     * company and email keeps the same row.
     */
    @Test
    public void detailsListInvoicesAndEditKeepsTheCustomer() {
        TractionCustomer customer = InvoiceJobsTest.signedInWithCustomer();
        InvoiceJobsTest.newInvoice(customer);
        ResultActivity list = InvoiceJobsTest.open(R.id.action_sharedFragment_to_customerFragment);
        View root = list.getWindow().getDecorView();
        waitFor(() -> withText(root, "Chidi Okafor") != null);
        tap(withText(root, "Chidi Okafor"));
        // This is the text "Invoice" as the customer's transactions list shows it.
        waitFor(() -> withText(root, "Invoice") != null); // the invoice, among the customer's transactions
        // Last active: the day of the latest transaction (today), not the epoch's.
        String active = ((TextView) list.findViewById(R.id.customer_last_active)).getText().toString();
        // The shown text doubles as the assert message, so a failure prints it. A 1970 date would
        // mean the last-active time came from a zero timestamp.
        assertTrue(active, active.startsWith("Last active ") && active.endsWith(" ago") && !active.contains("1970"));

        // Details leads to Edit, which opens the form for the same customer.
        tap(withText(root, list.getString(R.string.details)));
        waitFor(() -> withText(root, list.getString(R.string.edit)) != null);
        tap(withText(root, list.getString(R.string.edit)));
        waitFor(() -> field(root, list.getString(R.string.company_name)) != null);
        type(root, list.getString(R.string.company_name), "Okafor & Sons");
        type(root, list.getString(R.string.email_address_optional), "chidi@okafor.ng");
        withText(root, list.getString(R.string.save)).performClick();

        // Waiting on the new company first, then checking the size and id, proves the save updated
        // the row rather than inserting a second one.
        waitFor(() -> "Okafor & Sons".equals(customers().get(0).getCompany_name()));
        assertEquals(1, customers().size());
        assertEquals(customer.getId(), customers().get(0).getId());
        assertEquals("chidi@okafor.ng", customers().get(0).getEmail());
    }

    /** Offline, an edit updates the customer in place; once pushed, the server's copy replaces it, still one customer. */
    @Test
    public void offlineEditKeepsTheCustomer() {
        TractionCustomer customer = InvoiceJobsTest.signedInWithCustomer();
        ResultActivity list = InvoiceJobsTest.open(R.id.action_sharedFragment_to_customerFragment);
        View root = list.getWindow().getDecorView();
        waitFor(() -> withText(root, "Chidi Okafor") != null);
        tap(withText(root, "Chidi Okafor"));
        waitFor(() -> withText(root, list.getString(R.string.details)) != null);
        tap(withText(root, list.getString(R.string.details)));
        waitFor(() -> withText(root, list.getString(R.string.edit)) != null);
        tap(withText(root, list.getString(R.string.edit)));
        waitFor(() -> field(root, list.getString(R.string.company_name)) != null);
        // The flags are set after the form is open, so only the save runs offline.
        AppPref.INSTANCE.putManualOffline(true); // what the settings' offline switch records
        AppPref.INSTANCE.putOnline(false);
        type(root, list.getString(R.string.company_name), "Okafor & Sons");
        withText(root, list.getString(R.string.save)).performClick();

        // anyMatch waits for the edit to land, and the size check after it rules out a duplicate.
        waitFor(() -> customers().stream().anyMatch(c -> "Okafor & Sons".equals(c.getCompany_name())));
        assertEquals(1, customers().size());
        assertEquals(customer.getId(), customers().get(0).getId());

        // The flags go back online before the push, which follows.
        AppPref.INSTANCE.putManualOffline(false);
        AppPref.INSTANCE.putOnline(true);
        CustomerUsecaseImpl customers = new CustomerUsecaseImpl();
        // unSyncedCustomers yields the pending list, which is handed to the push. Both run on the
        // io scheduler, and blockingLast waits until the push stream completes.
        customers.pushOfflineCustomersToRemote(customers.unSyncedCustomers().subscribeOn(Schedulers.io()).blockingGet())
                .subscribeOn(Schedulers.io()).blockingLast();
        // After the push, one row is left and it still holds the offline edit.
        assertEquals(1, customers().size());
        assertEquals("Okafor & Sons", customers().get(0).getCompany_name());
    }

    /** The list's search box asks for the customers whose name holds the text. */
    @Test
    public void searchKeepsTheMatchingCustomers() {
        InvoiceJobsTest.signedInWithCustomer();
        // The second customer, "Ngozi Eze", is made through the use case rather than the form.
        new CustomerUsecaseImpl().updateOrCreate(null, AppPref.INSTANCE.getBusinessId(), "Ngozi", "Eze", "", "08039876543",
                "ngozi@example.com", "", "", "", "", "", "08039876543", "").subscribeOn(Schedulers.io()).blockingLast();
        ResultActivity list = InvoiceJobsTest.open(R.id.action_sharedFragment_to_customerFragment);
        View root = list.getWindow().getDecorView();
        // Both names must be listed before the search, so that the filter below has something to
        // remove.
        waitFor(() -> withText(root, "Chidi Okafor") != null && withText(root, "Ngozi Eze") != null);

        ((EditText) list.findViewById(R.id.etSearch)).setText("ngo");
        // The lowercase "ngo" finds "Ngozi Eze" and drops "Chidi Okafor", so the match is on part
        // of the name and ignores case.
        waitFor(() -> withText(root, "Chidi Okafor") == null && withText(root, "Ngozi Eze") != null);
    }

    private static List<TractionCustomer> customers() {
        // Each call takes the first emission again, so every assert reads the current rows.
        return DataPrefsApplication.Companion.getDb().customerDao().allCustomers().blockingFirst();
    }
}
