/*
 * Makes cash sales on a terminal setup, then checks the sales history: opening a sale's details,
 * reprinting and emailing its receipt, syncing a sale made offline, printing the day-end summary
 * and filtering by payment type. The terminal is selected through the static
 * SystemApi.serialNumber, and printouts collect in the static PrinterApi.printedJobs as lists of
 * lines. Because both are static, the @After method resets them after each test.
 */
package co.renmeto.traction.pos;

import static co.renmeto.traction.pos.SaleScreens.current;
import static co.renmeto.traction.pos.SaleScreens.withText;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import co.renmeto.data.cache.AppPref;
import co.renmeto.data.room.objects.TractionSales;
import co.renmeto.domain.implementations.POSUsecaseImpl;
import co.renmeto.traction.AppTest;
import co.renmeto.traction.R;
import co.renmeto.traction.factory.adapter.UIFactoryAdapter;
import co.renmeto.traction.main.pages.pos.POSCompleteFragment;
import co.renmeto.traction.main.pages.sales.SalesDetailsFragment;
import co.renmeto.traction.main.pages.sales.SalesFragment;
import co.renmeto.traction.main.sharedScreens.ResultActivity;

import com.vanstone.trans.api.PrinterApi;
import com.vanstone.trans.api.SystemApi;

import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.Config;

/** Sales history lists a sale, opens its details, reprints and emails its receipt; offline sales sync; day-end print. */
@Config(qualifiers = "w411dp-h2000dp")
public class SalesHistoryJobsTest extends AppTest {

    @After
    public void notATerminal() {
        // Static state outlives a test, so the serial number is cleared and the printed jobs are
        // emptied after each one.
        SystemApi.serialNumber = null;
        PrinterApi.printedJobs.clear();
    }

    /** A cash sale of 4500 made on this Aisino terminal; returns it as the sale-complete screen got it. */
    private static TractionSales sale() {
        PosScreens.returningOwner();
        SystemApi.serialNumber = "A90-0001";
        ResultActivity pos = PosScreens.cashSale("4500", "5000");
        waitFor(() -> current(pos) instanceof POSCompleteFragment);
        // The sale object comes from the complete screen's arguments under "saleKey", so it is the
        // sale as passed to that screen.
        return (TractionSales) current(pos).requireArguments().getSerializable("saleKey");
    }

    /** The sales history, once it lists the sale with this id; that row is returned. */
    private static View row(ResultActivity history, String saleId) {
        View[] found = new View[1];
        waitFor(() -> {
            if (!(current(history) instanceof SalesFragment)) return false;
            RecyclerView list = current(history).requireView().findViewById(R.id.factory_recycler);
            UIFactoryAdapter adapter = (UIFactoryAdapter) list.getAdapter();
            for (int i = 0; i < list.getChildCount(); i++) {
                // Only attached children are checked, so the row must be on screen. A child with
                // position -1, such as one being removed, is skipped; otherwise its position
                // indexes the adapter's items to compare the key with the sale id.
                int at = list.getChildAdapterPosition(list.getChildAt(i));
                if (at >= 0 && adapter.items().get(at).getKey().equals(saleId)) found[0] = list.getChildAt(i);
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Opens the re-issue sheet from the sale's payment row. */
    private static View reissueSheet(ResultActivity history) {
        SaleScreens.inList(history, R.id.label_re_issue_receipt, null).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment sheet = current(history).getChildFragmentManager().findFragmentByTag("reissue_receipt");
        // Waits until "Print Receipt" is shown, so callers can search the sheet's view at once.
        waitFor(() -> withText(sheet.requireView(), "Print Receipt") != null);
        return sheet.requireView();
    }

    @Test
    public void saleIsListedDetailedReprintedAndEmailed() throws Exception {
        TractionSales sale = sale();
        ResultActivity history = PosScreens.open(new Intent(), R.id.action_sharedFragment_to_salesHistory);
        row(history, sale.getId()).findViewById(R.id.sales_item_root).performClick();
        waitFor(() -> current(history) instanceof SalesDetailsFragment
                && withText(current(history).requireView(), sale.getReceiptNumber()) != null);

        // Reprint on the terminal's printer.
        View sheet = reissueSheet(history);
        View print = withText(sheet, "Print Receipt");
        while (!print.hasOnClickListeners()) print = (View) print.getParent();
        print.performClick();
        PosScreens.relay(history);
        waitFor(() -> PrinterApi.printedJobs.stream().anyMatch(job -> job.stream().anyMatch(line -> line.contains(sale.getReceiptNumber()))));
        // Dated by its payment as sent, a plain date and time; the details' payment row shows that day.
        List<String> reprint = PrinterApi.printedJobs.get(PrinterApi.printedJobs.size() - 1);
        String date = reprint.stream().filter(line -> line.startsWith("Date: ")).findFirst().get();
        assertTrue(date, date.matches("Date: \\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"));
        // Rearranges the printed date into day/month/year. "Date: YYYY-MM-DD hh:mm" has the year
        // at 6 to 10, the month at 11 to 13 and the day at 14 to 16, giving "DD/MM/YYYY".
        String day = date.substring(14, 16) + "/" + date.substring(11, 13) + "/" + date.substring(6, 10);
        assertTrue(day, withText(current(history).requireView(), day) != null);

        // Email to a customer.
        sheet = reissueSheet(history);
        ((EditText) sheet.findViewById(R.id.et_input)).setText("again@shop.test");
        sheet.findViewById(R.id.tv_right_label).performClick();
        PosScreens.relay(history);
        waitFor(() -> {
            try {
                return CompleteSaleJobsTest.outbox("again@shop.test").contains(sale.getReceiptNumber());
            } catch (Exception e) {
                // The lambda cannot throw a checked exception, so a failure is wrapped in an
                // AssertionError to fail the test.
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void offlineSaleIsSyncedWhenHistoryOpensAndPrintedAtDayEnd() {
        PosScreens.returningOwner();
        SystemApi.serialNumber = "A90-0001";
        // Offline mode, as the settings switch leaves it.
        AppPref.INSTANCE.setManualOffline(true);
        // Both flags are set, so the sale is kept as unsynced instead of being sent.
        AppPref.INSTANCE.setOnline(false);
        ResultActivity pos = PosScreens.cashSale("4500", "5000");
        waitFor(() -> current(pos) instanceof POSCompleteFragment);
        POSUsecaseImpl sales = new POSUsecaseImpl();
        assertTrue(!sales.unSyncedSales().subscribeOn(Schedulers.io()).blockingGet().isEmpty());

        // Back online, opening the history is what the test then waits on to see the unsynced list
        // become empty.
        AppPref.INSTANCE.setManualOffline(false);
        AppPref.INSTANCE.setOnline(true);
        ResultActivity history = PosScreens.open(new Intent(), R.id.action_sharedFragment_to_salesHistory);
        waitFor(() -> sales.unSyncedSales().subscribeOn(Schedulers.io()).blockingGet().isEmpty());
        current(history).requireView().findViewById(R.id.ibPrint).performClick();
        // The day-end printout must count the single sale and show its 4500 amount in the same
        // job.
        waitFor(() -> PrinterApi.printedJobs.stream().anyMatch(job -> job.contains("TOTAL SALES: 1") && job.contains("AMOUNT: N4500.00")));
    }

    @Test
    public void paymentTypeFilterLeavesOutOtherMethods() {
        TractionSales sale = sale();
        ResultActivity history = PosScreens.open(new Intent(), R.id.action_sharedFragment_to_salesHistory);
        row(history, sale.getId());
        current(history).requireView().findViewById(R.id.ibFilters).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment filters = current(history).getChildFragmentManager().findFragmentByTag("salesHistoryFiltersDialog");
        waitFor(() -> withText(filters.requireView(), "Payment type") != null);
        // The "POS" option shows only when the drop-down is open, so the drop-down is opened first
        // when needed.
        if (withText(filters.requireView(), "POS") == null) {
            filters.requireView().findViewById(R.id.layout_drop_down).performClick();
        }
        waitFor(() -> withText(filters.requireView(), "POS") != null);
        withText(filters.requireView(), "POS").performClick();
        filters.requireView().findViewById(R.id.btn_right).performClick();

        RecyclerView list = current(history).requireView().findViewById(R.id.factory_recycler);
        // The only sale was paid in cash, so filtering by POS must leave the list empty.
        waitFor(() -> ((UIFactoryAdapter) list.getAdapter()).items().isEmpty());
    }
}
