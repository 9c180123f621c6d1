/*
 * Opens the payment-support form and picks the entry at index 4 of its form spinner, which brings
 * up the fields the test fills. It then types the amount and a customer name, picks a date through
 * the date picker and submits. Success means the ticket's text arrives in the signed-in owner's
 * outbox, read through CompleteSaleJobsTest.outbox.
 */
package co.renmeto.traction.pos;

import static co.renmeto.traction.pos.SaleScreens.current;
import static co.renmeto.traction.pos.PosScreens.field;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import co.renmeto.traction.AppTest;
import co.renmeto.traction.R;
import co.renmeto.traction.SignedIn;
import co.renmeto.traction.Touch;
import co.renmeto.traction.main.sharedScreens.ResultActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** A missing online payment is reported through the support form; the ticket reaches support. */
@Config(qualifiers = "w411dp-h2000dp")
public class PaymentSupportJobsTest extends AppTest {

    /**
     * Finds the field by its hint on the current screen, then focuses it before setting the text,
     * as typing would.
     */
    private static void type(ResultActivity activity, String hint, String text) {
        EditText e = field(current(activity).requireView(), hint);
        e.requestFocus();
        e.setText(text);
    }

    @Test
    public void missingTransactionIsReported() {
        String email = SignedIn.owner();
        ResultActivity activity = PosScreens.open(new Intent(), R.id.action_sharedFragment_to_paymentSupportFragment);
        ((Spinner) SaleScreens.inList(activity, R.id.form_spinner, null)).setSelection(4);
        // The fields appear only after the spinner selection is handled, so the test waits for one
        // of them before typing.
        waitFor(() -> field(current(activity).requireView(), "Customer name") != null);

        type(activity, "Amount", "2500");
        type(activity, "Customer name", "Bola Adeyemi");
        // One touch on the date field opens its picker; the picked date shows in the field.
        EditText date = (EditText) SaleScreens.inList(activity, R.id.invoice_date_txt, null);
        Touch.tap(date);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Draining the main looper runs the picker's callback, so the field text is updated before
        // the check.
        shadowOf(Looper.getMainLooper()).idle();
        // The test confirms the picker without changing it and expects today's date in the field,
        // formatted day/month/year.
        assertEquals(new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date()), date.getText().toString());
        SaleScreens.tapText(activity, "Submit");
        // The ticket counts as sent only when both the customer name and the amount appear in the
        // owner's outbox text.
        waitFor(() -> {
            try {
                String sent = CompleteSaleJobsTest.outbox(email);
                return sent.contains("Bola Adeyemi") && sent.contains("2500");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }
}
