package co.renmeto.traction.catalog;

import static co.renmeto.traction.catalog.Views.field;
import static co.renmeto.traction.catalog.Views.tap;
import static co.renmeto.traction.catalog.Views.type;
import static co.renmeto.traction.catalog.Views.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import co.renmeto.data.app.DataPrefsApplication;
import co.renmeto.data.cache.AppPref;
import co.renmeto.data.room.objects.TractionCustomer;
import co.renmeto.data.room.objects.TractionInvoice;
import co.renmeto.domain.implementations.AuthUseCaseImpl;
import co.renmeto.domain.implementations.CustomerUsecaseImpl;
import co.renmeto.domain.implementations.StoreUseCaseImpl;
import co.renmeto.traction.AppTest;
import co.renmeto.traction.R;
import co.renmeto.traction.SignedIn;
import co.renmeto.traction.Touch;
import co.renmeto.traction.main.sharedScreens.ResultActivity;

import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/** Invoices are created from the invoice list (with payment terms), edited, duplicated, sent, and paid. */
/* A tall screen, so that every row of the form is laid out. */
@Config(qualifiers = "h2400dp")
public class InvoiceJobsTest extends AppTest {

    @Test
    public void createdInvoiceIsSentAndPaid() throws Exception {
        TractionInvoice invoice = newInvoice(signedInWithCustomer());
        assertEquals("Office chairs", invoice.getTitle());
        assertEquals(30000.0, invoice.getBalance().getTotal_amount(), 0.001);

        ResultActivity details = details(invoice.getId());
        View d = details.getWindow().getDecorView();
        withText(d, details.getString(R.string.send)).performClick();
        String to = SignedIn.newEmail();
        waitFor(() -> field(d, details.getString(R.string.enter_email_separated_by_comma)) != null);
        type(d, details.getString(R.string.enter_email_separated_by_comma), to);
        tap(withText(d, details.getString(R.string.send)));
        // No bank account yet: the alert offers to add one, or to send now and add it later.
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(() -> outbox(to).contains("Invoice from Ada Stores"));

        waitFor(() -> withText(d, details.getString(R.string.record_payment)) != null);
        withText(d, details.getString(R.string.record_payment)).performClick();
        waitFor(() -> field(d, details.getString(R.string.example_amount)) != null);
        type(d, details.getString(R.string.example_amount), "40000");
        withText(d, "Record Payment").performClick();
        idle();
        assertTrue(ShadowToast.getTextOfLatestToast().matches(".*40,000.00 can not be greater than outstanding amount .*30,000.00"));

        type(d, details.getString(R.string.example_amount), "10000");
        // One touch on the payment date opens its picker: the payment is dated yesterday, and the details list it so.
        java.util.Calendar yesterday = java.util.Calendar.getInstance();
        yesterday.add(java.util.Calendar.DAY_OF_MONTH, -1);
        Touch.tap(details.findViewById(R.id.invoice_date_txt));
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(yesterday.get(java.util.Calendar.YEAR), yesterday.get(java.util.Calendar.MONTH), yesterday.get(java.util.Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(new java.text.SimpleDateFormat("dd MMM yyyy").format(yesterday.getTime()),
                ((EditText) details.findViewById(R.id.invoice_date_txt)).getText().toString());
        withText(d, "Record Payment").performClick();
        waitFor(() -> invoices().get(0).getBalance().getOutstanding_amount() == 20000.0);
        String day = new java.text.SimpleDateFormat("dd/MM/yyyy").format(yesterday.getTime());
        waitFor(() -> withText(d, day) != null);
    }

    /**
     * At a phone's size: a new invoice of three items, saved without scrolling, keeps its payment terms; its edit form
     * opens with the payment and note rows below the window, and Save, touched after only the title changed, stores it.
     * The details' option menu is reached by touch.
     */
    @Test
    @Config(qualifiers = Touch.PHONE)
    public void editKeepsTheInvoiceAndDuplicateAddsOne() {
        Touch.tap(invoiceForm(signedInWithCustomer(), 3).findViewById(R.id.btnTwo));
        waitFor(() -> !invoices().isEmpty());
        assertEquals("pbf", invoices().get(0).getType().getName());
        String id = invoices().get(0).getId();
        ResultActivity edit = option(details(id), R.string.edit_invoice);
        View root = edit.getWindow().getDecorView();
        waitFor(() -> field(root, edit.getString(R.string.invoice_name)) != null
                && "Office chairs".equals(field(root, edit.getString(R.string.invoice_name)).getText().toString()));
        type(root, edit.getString(R.string.invoice_name), "Office desks");
        Touch.tap(edit.findViewById(R.id.btnTwo));
        waitFor(() -> "Office desks".equals(invoices().get(0).getTitle()));
        assertEquals("", invoices().get(0).getNote().getText());
        assertEquals(1, invoices().size());
        assertEquals(id, invoices().get(0).getId());

        ResultActivity copy = option(details(id), R.string.duplicate_invoice);
        waitFor(() -> field(copy.getWindow().getDecorView(), copy.getString(R.string.invoice_name)) != null);
        copy.findViewById(R.id.btnTwo).performClick();
        waitFor(() -> invoices().size() == 2);
    }

    @Test
    public void orderStatusRecordsFulfilment() {
        String id = newInvoice(signedInWithCustomer()).getId();
        ResultActivity details = details(id);
        View d = details.getWindow().getDecorView();
        waitFor(() -> withText(d, "Not Fulfilled") != null);
        withText(d, "Not Fulfilled").performClick();
        AlertDialog status = (AlertDialog) ShadowDialog.getLatestDialog();
        status.getListView().performItemClick(null, 0, 0); // Order Fulfilled
        status.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "fulfilled".equals(invoices().get(0).getOrder_status()));
    }

    @Test
    public void listFiltersUnpaidFromPaid() {
        newInvoice(signedInWithCustomer());
        ResultActivity list = open(R.id.action_sharedFragment_to_invoices);
        View root = list.getWindow().getDecorView();
        waitFor(() -> withText(root, "Chidi Okafor") != null); // Unpaid, the first pill
        list.findViewById(R.id.rb_two).performClick(); // Paid
        waitFor(() -> withText(root, "Chidi Okafor") == null);
        list.findViewById(R.id.rb_one).performClick();
        waitFor(() -> withText(root, "Chidi Okafor") != null);
    }

    @Test
    public void previewShowsTheInvoiceOnMobileAndDesktop() {
        String id = newInvoice(signedInWithCustomer()).getId();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        ResultActivity preview = option(details(id), R.string.preview_invoice);
        View root = preview.getWindow().getDecorView();
        waitFor(() -> withText(root, "Chair X 2") != null);
        TabLayout tabs = preview.findViewById(R.id.tabs);
        tabs.getTabAt(1).select();
        waitFor(() -> ((ViewPager2) preview.findViewById(R.id.view_pager)).getCurrentItem() == 1 && withText(root, "Chair") != null);
    }

    /** Milestone payment terms: the instalments must add up to the total; then the invoice keeps them. */
    @Test
    public void milestoneTermsAddUpToTheTotal() {
        ResultActivity form = invoiceForm(signedInWithCustomer(), 1);
        View root = form.getWindow().getDecorView();
        ((View) withText(root, form.getString(R.string.payment_terms)).getParent()).<Spinner>findViewById(R.id.form_spinner)
                .setSelection(2); // Milestone based fulfilment
        waitFor(() -> withText(root, "Add Installment") != null);
        tap(withText(root, "Add Installment"));
        waitFor(() -> field(root, "Title") != null);
        type(root, "Title", "Deposit");
        type(root, "Amount", "20000");
        form.findViewById(R.id.btnTwo).performClick();
        waitFor(() -> "total milestone amount does not add up to 30000.0".equals(ShadowToast.getTextOfLatestToast()));

        type(root, "Amount", "30000");
        form.findViewById(R.id.btnTwo).performClick();
        waitFor(() -> !invoices().isEmpty());
        TractionInvoice invoice = invoices().get(0);
        assertEquals("mbf", invoice.getType().getName());
        assertEquals("Deposit", invoice.getMilestone().get(0).getTitle());
        assertEquals(30000.0, invoice.getMilestone().get(0).getAmount(), 0.001);
    }

    /**
     * Instalments of 10,000.1, 10,000.2 and 9,999.7 add up to the total of 30,000 to the kobo, though not as doubles;
     * an amount typed as far as its point counts as none.
     */
    @Test
    public void milestoneTermsAddUpToTheKobo() {
        ResultActivity form = invoiceForm(signedInWithCustomer(), 1);
        View root = form.getWindow().getDecorView();
        ((View) withText(root, form.getString(R.string.payment_terms)).getParent()).<Spinner>findViewById(R.id.form_spinner)
                .setSelection(2); // Milestone based fulfilment
        String[] amounts = {".", "10000.2", "9999.7"};
        for (int n = 1; n <= 3; n++) {
            waitFor(() -> withText(root, "Add Installment") != null);
            tap(withText(root, "Add Installment"));
            String sn = "#" + n;
            waitFor(() -> withText(root, sn) != null);
            type((View) withText(root, sn).getParent().getParent(), "Amount", amounts[n - 1]);
        }
        form.findViewById(R.id.btnTwo).performClick();
        waitFor(() -> "total milestone amount does not add up to 30000.0".equals(ShadowToast.getTextOfLatestToast()));

        type((View) withText(root, "#1").getParent().getParent(), "Amount", "10000.1");
        form.findViewById(R.id.btnTwo).performClick();
        waitFor(() -> !invoices().isEmpty());
        assertEquals(3, invoices().get(0).getMilestone().size());
    }

    /** An item row's remove icon, touched at a phone's size, takes the item off the form (a tap elsewhere on the row opens it for editing). */
    @Test
    @Config(qualifiers = Touch.PHONE)
    public void removeIconTakesTheItemOffTheForm() {
        ResultActivity form = invoiceForm(signedInWithCustomer(), 1);
        View root = form.getWindow().getDecorView();
        waitFor(() -> withText(root, "Chair") != null);
        View row = withText(root, "Chair");
        while (row.findViewById(R.id.remove_invoice) == null) row = (View) row.getParent();
        Touch.tap(Touch.reveal(row.findViewById(R.id.remove_invoice)));
        waitFor(() -> withText(root, "Chair") == null);
    }

    /** A tap on an item row (not its remove icon) reopens the item: its new quantity replaces the row's, and the invoice keeps one row. */
    @Test
    public void tappedItemRowTakesItsNewQuantity() {
        ResultActivity form = invoiceForm(signedInWithCustomer(), 1);
        View root = form.getWindow().getDecorView();
        tap(withText(root, "Chair"));
        idle();
        ((EditText) dialog().findViewById(R.id.et_item_qty)).setText("3");
        dialog().findViewById(R.id.btn_done).performClick();
        Intent item = shadowOf(form).peekNextStartedActivityForResult().intent;
        answer(form, new Intent().putExtra("data", item.getSerializableExtra("serializable_bundle")));
        waitFor(() -> withText(root, "3 X \u20A6 15,000.00 each") != null);
        form.findViewById(R.id.btnTwo).performClick();
        waitFor(() -> !invoices().isEmpty());
        TractionInvoice invoice = invoices().get(0);
        assertEquals(1, invoice.getItems().size());
        assertEquals(3, invoice.getItems().get(0).getQuantity());
        assertEquals(45000.0, invoice.getBalance().getTotal_amount(), 0.001);
    }

    /** A unit price typed as far as its decimal point shows a zero total and leaves Done off until it is a number. */
    @Test
    public void priceTypedAsFarAsItsPointKeepsDoneOff() {
        ResultActivity form = invoiceForm(signedInWithCustomer(), 0);
        View sheet = oneOffItemSheet(form);
        ((EditText) sheet.findViewById(R.id.et_unit_price)).setText(".");
        assertFalse(sheet.findViewById(R.id.btn_done).isEnabled());
        ((EditText) sheet.findViewById(R.id.et_unit_price)).setText(".5");
        assertTrue(sheet.findViewById(R.id.btn_done).isEnabled());
    }

    /** Opens the form's one-off item sheet and names the item (Chair, quantity 2), leaving its price to the caller. */
    private static View oneOffItemSheet(ResultActivity form) {
        View root = form.getWindow().getDecorView();
        ((View) withText(root, form.getString(R.string.add_items)).getParent()).performClick();
        idle();
        ((View) withText(dialog(), form.getString(R.string.one_off_item)).getParent()).performClick();
        answer(form, new Intent().putExtra("data", form.getString(R.string.one_off_item)));
        View sheet = dialog();
        ((EditText) sheet.findViewById(R.id.et_item_name)).setText("Chair");
        ((EditText) sheet.findViewById(R.id.et_item_qty)).setText("2");
        return sheet;
    }

    /** Creates an invoice from the invoice list: title, the customer, one one-off item (2 x 15,000), saved. */
    static TractionInvoice newInvoice(TractionCustomer customer) {
        invoiceForm(customer, 1).findViewById(R.id.btnTwo).performClick();
        waitFor(() -> !invoices().isEmpty());
        return invoices().get(0);
    }

    /** The invoice list's new-invoice form, filled with a title, the customer and one-off items (2 x 15,000 each). */
    private static ResultActivity invoiceForm(TractionCustomer customer, int items) {
        ResultActivity list = open(R.id.action_sharedFragment_to_invoices);
        View root = list.getWindow().getDecorView();
        waitFor(() -> list.findViewById(R.id.fab_create) != null && list.findViewById(R.id.fab_create).isShown());
        list.findViewById(R.id.fab_create).performClick();
        // The business has no logo yet: the alert offers to upload it later.
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(() -> field(root, list.getString(R.string.invoice_name)) != null);

        type(root, list.getString(R.string.invoice_name), "Office chairs");
        Touch.tap(field(root, list.getString(R.string.customer_name)));
        answer(list, new Intent().putExtra("data", customer));
        assertEquals("Chidi Okafor", field(root, list.getString(R.string.customer_name)).getText().toString());
        for (int n = 0; n < items; n++) {
            View sheet = oneOffItemSheet(list);
            ((EditText) sheet.findViewById(R.id.et_unit_price)).setText("15000");
            sheet.findViewById(R.id.btn_done).performClick();
            Intent item = shadowOf(list).peekNextStartedActivityForResult().intent;
            answer(list, new Intent().putExtra("data", item.getSerializableExtra("serializable_bundle")));
        }
        return list;
    }

    private static ResultActivity details(String invoiceId) {
        ResultActivity details = Robolectric.buildActivity(ResultActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class)
                        .putExtra("data", R.id.action_sharedFragment_to_invoiceDetails)
                        .putExtra("constant_id", invoiceId)).setup().get();
        waitFor(() -> withText(details.getWindow().getDecorView(), details.getString(R.string.record_payment)) != null);
        return details;
    }

    /** Picks an entry of the details screen's option sheet. */
    private static ResultActivity option(ResultActivity details, int text) {
        Touch.tap(details.findViewById(R.id.action_menu_option));
        idle();
        withText(dialog(), details.getString(text)).performClick();
        answer(details, new Intent().putExtra("data", details.getString(text)));
        return details;
    }

    private static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** A signed-in owner whose home screen has loaded the user's stores, and one customer. */
    static TractionCustomer signedInWithCustomer() {
        // Signing in again, as the owner would after setting up the store, caches the user with the store.
        new AuthUseCaseImpl().signInUser(SignedIn.owner(), SignedIn.PASSWORD).subscribeOn(Schedulers.io()).blockingLast();
        waitFor(() -> !new StoreUseCaseImpl().myStores().subscribeOn(Schedulers.io()).blockingGet(Collections.emptyList()).isEmpty());
        AppPref.INSTANCE.putOnline(true); // what the app's network observer records on a connected device
        new CustomerUsecaseImpl().updateOrCreate(null, AppPref.INSTANCE.getBusinessId(), "Chidi", "Okafor", "Okafor Ventures",
                "08031234567", "chidi@example.com", "", "", "", "", "", "08031234567", "")
                .subscribeOn(Schedulers.io()).blockingLast();
        return DataPrefsApplication.Companion.getDb().customerDao().allCustomers().blockingFirst().get(0);
    }

    static ResultActivity open(int action) {
        return Robolectric.buildActivity(ResultActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class).putExtra("data", action)).setup().get();
    }

    /** Answers the screen that the activity started last for a result, as ResultActivity would. */
    static void answer(Activity activity, Intent result) {
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, result);
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String outbox(String to) {
        try (java.io.InputStream in = new java.net.URL(System.getProperty("backend.url") + "__stub/outbox?to=" + java.net.URLEncoder.encode(to, "UTF-8")).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    private static List<TractionInvoice> invoices() {
        return DataPrefsApplication.Companion.getDb().invoiceDao().allInvoices().blockingFirst();
    }
}
