/*
 * Drives two calculator flows through ResultActivity screens using the SaleScreens helpers. The
 * first is a cash sale that goes from the calculator to the payment screen and then to the
 * complete screen, after which the sale is read back from local storage. The second sends two
 * calculator amounts, one at a time, back into the product basket. Each step waits for the current
 * fragment to change before touching the next screen, because the screens change only after the
 * app has handled the touch.
 */
package co.renmeto.traction.pos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import co.renmeto.data.room.objects.TractionBusinessStore;
import co.renmeto.data.room.objects.TractionSales;
import co.renmeto.domain.implementations.POSUsecaseImpl;
import co.renmeto.traction.R;
import co.renmeto.traction.Touch;
import co.renmeto.traction.main.pages.pos.CalculatorFragment;
import co.renmeto.traction.main.pages.pos.POSCompleteFragment;
import co.renmeto.traction.main.pages.pos.POSPaymentFragment;
import co.renmeto.traction.main.pages.pos.POSTabbedMain;
import co.renmeto.traction.main.sharedScreens.ResultActivity;

import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;

/**
 * A quick sale keyed on the calculator, started as the home screen's cash key starts it, paid in
 * cash; the sale is stored with its change. Calculator amounts returned to the product basket stay separate items.
 * The calculator and charge buttons are touched where a phone draws them.
 */
@Config(qualifiers = Touch.PHONE)
public class CashSaleJobTest extends SaleScreens {

    @Test
    public void calculatorSalePaidInCashIsStoredWithChange() {
        TractionBusinessStore store = signedInStore();
        // Passing "CASH" as the payment method means Charge leads straight to the tendered-amount
        // screen; the other tests show that passing null leads to the method chooser instead.
        ResultActivity activity = pointOfSale(R.id.action_sharedFragment_to_pos_calculator, store, "CASH");
        waitFor(() -> current(activity) instanceof CalculatorFragment);

        keys(activity, "4500");
        touch(activity, R.id.btn_charge);
        waitFor(() -> current(activity) instanceof POSPaymentFragment);

        // Focus comes first, as a user's typing would give it, and then the tendered text is set.
        EditText tendered = (EditText) inList(activity, R.id.outline_input, null);
        tendered.requestFocus();
        tendered.setText("5000");
        inList(activity, R.id.btn_action_field, null).performClick();
        waitFor(() -> current(activity) instanceof POSCompleteFragment);

        // The complete screen carries the finished sale in its arguments under "saleKey".
        TractionSales sale = (TractionSales) current(activity).requireArguments().getSerializable("saleKey");
        assertEquals(4500.0, sale.getTotalPrice(), 0.001);
        // The balance is the change: 5000 tendered minus the 4500 total gives 500.
        assertEquals(500.0, sale.getBalance(), 0.001);
        // Reads this store's sales back from local storage on the io scheduler; blockingFirst
        // takes the first list it emits.
        List<TractionSales> stored = new POSUsecaseImpl().localBusinessSales("", store.get_id(), 25, 0)
                .subscribeOn(Schedulers.io()).blockingFirst();
        // The stored list may hold other sales, so one entry matching both the total and the
        // tendered amount is enough.
        assertTrue(stored.stream().anyMatch(s -> s.getTotalPrice() == 4500.0 && s.getAmountTendered() == 5000.0));
    }

    @Test
    public void calculatorItemsReturnToTheBasketAsTwoItems() {
        ResultActivity pos = pointOfSale(R.id.action_sharedFragment_to_posTabbedMain, signedInStore(), null);
        waitFor(() -> current(pos) instanceof POSTabbedMain);
        // Each pass opens the calculator from the basket as a separate activity, keys one amount
        // and returns it, so the basket ends with 500 + 250 = 750.
        for (String amount : new String[] {"500", "250"}) {
            touch(pos, R.id.action_pos_calculator);
            // nextStarted takes the intent the basket screen started; answer runs that intent as
            // its own ResultActivity.
            Intent started = nextStarted(pos);
            ResultActivity calculator = answer(pos, started);
            waitFor(() -> current(calculator) instanceof CalculatorFragment);
            keys(calculator, amount);
            touch(calculator, R.id.btn_charge_only);
            // returned hands the calculator's result back to the basket screen for the intent that
            // started it.
            returned(pos, started, calculator);
        }
        TextView count = current(pos).requireView().findViewById(R.id.tv_qty_label);
        // The two amounts stay separate items rather than merging into one 750 item, so the label
        // counts 2.
        waitFor(() -> "2 x item(s)".contentEquals(count.getText()));
        touch(pos, R.id.btn_charge);
        // Charging the basket starts another screen, and that screen's intent carries the sale
        // under "basket_products".
        TractionSales sale = (TractionSales) nextStarted(pos).getSerializableExtra("basket_products");
        assertEquals(2, sale.getItems().size());
        assertEquals(750.0, sale.getTotalPrice(), 0.001);
    }
}
