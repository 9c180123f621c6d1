/*
 * Runs a calculator cash sale up to its complete screen, then uses the three receipt actions in
 * order. The email is checked through the backend's outbox endpoint, the share through the chooser
 * intent, and the print through the recorded printer jobs. SystemApi.serialNumber and
 * PrinterApi.printedJobs are static, so they are set or filled here and cleared after each test so
 * they don't carry over to later tests.
 */
package co.renmeto.traction.pos;

import static co.renmeto.traction.pos.SaleScreens.current;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import co.renmeto.data.room.objects.TractionSales;
import co.renmeto.traction.AppTest;
import co.renmeto.traction.R;
import co.renmeto.traction.SignedIn;
import co.renmeto.traction.main.pages.pos.POSCompleteFragment;
import co.renmeto.traction.main.sharedScreens.ResultActivity;

import com.vanstone.trans.api.PrinterApi;
import com.vanstone.trans.api.SystemApi;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.Config;

/** On the sale-complete screen the receipt is emailed, shared as a link and printed. */
@Config(qualifiers = "w411dp-h2000dp")
public class CompleteSaleJobsTest extends AppTest {

    @After
    public void notATerminal() {
        SystemApi.serialNumber = null;
        PrinterApi.printedJobs.clear();
    }

    /** What the stand-in backend has sent to this address. */
    static String outbox(String to) throws Exception {
        // The base address comes from the backend.url system property, and the recipient goes in
        // as a query parameter.
        URL url = new URL(System.getProperty("backend.url") + "__stub/outbox?to=" + to);
        try (InputStreamReader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            StringBuilder text = new StringBuilder();
            // Reads the whole reply one character at a time as UTF-8 until end of stream; any I/O
            // error propagates to the caller.
            for (int c = in.read(); c != -1; c = in.read()) text.append((char) c);
            return text.toString();
        }
    }

    @Test
    public void receiptIsEmailedSharedAndPrinted() throws Exception {
        SignedIn.owner();
        SystemApi.serialNumber = "A90-0001";
        ResultActivity activity = PosScreens.cashSale("4500", "5000");
        waitFor(() -> current(activity) instanceof POSCompleteFragment);
        TractionSales sale = (TractionSales) current(activity).requireArguments().getSerializable("saleKey");
        // Each later step searches the email, the print or the link for this receipt number, so it
        // must not be empty.
        assertFalse(sale.getReceiptNumber().isEmpty());

        // Email: the sheet's address goes back through ResultActivity, then to the backend.
        SaleScreens.inList(activity, R.id.tvImage1, null).performClick();
        // answerSheet types into the one-field sheet, sends it and relays the bounced
        // ResultActivity's answer back.
        PosScreens.answerSheet(activity, "buyer@shop.test");
        // Polls the outbox until the receipt number appears; the lambda cannot throw checked
        // exceptions, so a failure is rethrown as an AssertionError.
        waitFor(() -> {
            try {
                return outbox("buyer@shop.test").contains(sale.getReceiptNumber());
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });

        // Share: a chooser carrying the receipt link.
        SaleScreens.inList(activity, R.id.tvImage2, null).performClick();
        // The share action starts a chooser, and the real share intent sits inside it under
        // EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).contains(sale.getLink()));

        // Print: on the terminal's printer.
        SaleScreens.inList(activity, R.id.tvImage3, null).performClick();
        // Each printed job is a list of lines; the check passes once any line of any job holds the
        // receipt number.
        waitFor(() -> PrinterApi.printedJobs.stream().anyMatch(job -> job.stream().anyMatch(line -> line.contains(sale.getReceiptNumber()))));
    }
}
