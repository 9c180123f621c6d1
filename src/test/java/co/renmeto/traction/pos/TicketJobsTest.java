/*
 * Drives one ticket through three screens under Robolectric. A point-of-sale ResultActivity opens
 * on the calculator, takes an amount and saves it as a ticket named through an answer sheet. A
 * second ResultActivity opens on ticket history, lists the ticket, prints a day-end summary
 * through PrinterApi and opens the ticket's details. Every step waits on the shown fragment, or on
 * its text, instead of assuming navigation has finished. SystemApi.serialNumber and
 * PrinterApi.printedJobs are static, so the test sets the serial before any screen opens, and an
 * @After hook resets both.
 */
package co.renmeto.traction.pos;

import static co.renmeto.traction.pos.SaleScreens.current;
import static co.renmeto.traction.pos.SaleScreens.withText;

import android.content.Intent;

import co.renmeto.traction.AppTest;
import co.renmeto.traction.R;
import co.renmeto.traction.SignedIn;
import co.renmeto.traction.main.pages.pos.CalculatorFragment;
import co.renmeto.traction.main.pages.ticket.TicketDetails;
import co.renmeto.traction.main.pages.ticket.TicketsFragment;
import co.renmeto.traction.main.sharedScreens.ResultActivity;

import com.vanstone.trans.api.PrinterApi;
import com.vanstone.trans.api.SystemApi;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.Config;

/** A ticket saved on the calculator shows in the ticket history and its details, and prints at day end. */
@Config(qualifiers = "w411dp-h2000dp")
public class TicketJobsTest extends AppTest {

    @After
    public void notATerminal() {
        // Runs after every test, so the serial set here and the jobs recorded by printing do not
        // carry into later tests in the same run.
        SystemApi.serialNumber = null;
        PrinterApi.printedJobs.clear();
    }

    @Test
    public void savedTicketIsListedDetailedAndPrintedAtDayEnd() {
        SignedIn.owner();
        // The serial is set before the activity is built, so screens that read it see a value from
        // the start.
        SystemApi.serialNumber = "A90-0001";
        ResultActivity pos = PosScreens.open(new Intent().putExtra("stores_extra", PosScreens.store()),
                R.id.action_sharedFragment_to_pos_calculator);
        waitFor(() -> current(pos) instanceof CalculatorFragment);
        // Keys 1200 on the calculator; the day-end check below expects that amount as N1200.00.
        SaleScreens.keys(pos, "1200");
        current(pos).requireView().findViewById(R.id.btn_save_ticket).performClick();
        PosScreens.answerSheet(pos, "Table four");

        ResultActivity history = PosScreens.open(new Intent(), R.id.action_sharedFragment_to_ticketHistory);
        // History counts as loaded only once the ticket's name, typed on the answer sheet, is
        // drawn in the list.
        waitFor(() -> current(history) instanceof TicketsFragment && withText(current(history).requireView(), "Table four") != null);
        current(history).requireView().findViewById(R.id.ibPrint).performClick();
        // One saved ticket of 1200 gives TOTAL SALES: 1 and AMOUNT: N1200.00 in the day-end job.
        // The check passes if any recorded job holds both strings.
        waitFor(() -> PrinterApi.printedJobs.stream().anyMatch(job -> job.contains("TOTAL SALES: 1") && job.contains("AMOUNT: N1200.00")));

        SaleScreens.tapText(history, "Table four");
        waitFor(() -> current(history) instanceof TicketDetails && withText(current(history).requireView(), "Table four") != null);
    }
}
