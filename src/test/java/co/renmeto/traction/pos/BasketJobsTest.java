/*
 * Tests the basket screen: a quantity change, a removal, an item discount and a basket discount,
 * then the sale sent back in the result Intent. basketOfTwo opens the point of sale, adds two
 * products, taps each product's add button on the grid and presses charge. That opens the basket
 * as its own ResultActivity. The local tap idles the main looper after every click, so queued UI
 * work finishes before the next view lookup.
 */
package co.renmeto.traction.pos;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import co.renmeto.data.room.objects.TractionSaleItem;
import co.renmeto.data.room.objects.TractionSales;
import co.renmeto.traction.R;
import co.renmeto.traction.SignedIn;
import co.renmeto.traction.Touch;
import co.renmeto.traction.main.pages.pos.POSBasket;
import co.renmeto.traction.main.pages.pos.POSTabbedMain;
import co.renmeto.traction.main.sharedScreens.ResultActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * In the basket an item's quantity goes up, an item is removed, one item and the basket are discounted.
 * Charge and Proceed to pay are touched where a phone draws them.
 */
@Config(qualifiers = Touch.PHONE)
public class BasketJobsTest extends SaleScreens {

    /** The basket row of this product. */
    private static View row(ResultActivity basket, String name) {
        // findContainingItemView climbs from the product's title to its row in the list, so that
        // row's own buttons can be found.
        return ((RecyclerView) current(basket).requireView().findViewById(R.id.factory_recycler))
                .findContainingItemView(inList(basket, R.id.label_info_title, name));
    }

    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the basket with one Zobo (300) and one Bread (500) picked on the grid. */
    private static ResultActivity basketOfTwo(ResultActivity[] posOut) {
        // The POS screen is opened before the products are added, so the grid only fills once both
        // exist.
        ResultActivity pos = pointOfSale(R.id.action_sharedFragment_to_posTabbedMain, signIn(SignedIn.owner()).get(0), null);
        addProduct("Zobo", "Drinks", 300, "");
        addProduct("Bread", "Bakery", 500, "");
        waitFor(() -> current(pos) instanceof POSTabbedMain);
        RecyclerView grid = pos.findViewById(R.id.view_pager).findViewById(R.id.factory_recycler);
        for (String name : new String[] {"Zobo", "Bread"}) {
            // The wait is repeated for each name, so the indices read below come from a grid of
            // exactly two cards.
            waitFor(() -> grid.getChildCount() == 2);
            for (int i = 0; i < grid.getChildCount(); i++) {
                // Card names are matched ignoring case.
                if (name.equalsIgnoreCase(((TextView) grid.getChildAt(i).findViewById(R.id.tvProductName)).getText().toString())) {
                    tap(grid.getChildAt(i).findViewById(R.id.llAddBasket));
                }
            }
        }
        touch(pos, R.id.btn_charge);
        // The method returns the basket, so the POS activity goes back to the caller through the
        // one-element array.
        posOut[0] = pos;
        // The basket is the ResultActivity that answer returns for the Intent that pos started
        // next.
        ResultActivity basket = answer(pos, nextStarted(pos));
        waitFor(() -> current(basket) instanceof POSBasket);
        return basket;
    }

    @Test
    public void basketIsAdjustedAndDiscounted() {
        ResultActivity[] pos = new ResultActivity[1];
        ResultActivity basket = basketOfTwo(pos);

        // Zobo goes from 1 to 2, which is 600. Bread is removed, leaving the single item checked
        // at the end.
        tap(row(basket, "Zobo").findViewById(R.id.fsImgIncrement));
        tap(row(basket, "Bread").findViewById(R.id.ibRemove));

        // Zobo: a decimal discount is refused (discounts are whole numbers), then 100 off as an amount.
        tap(row(basket, "Zobo").findViewById(R.id.tvAddDiscount));
        // The discount dialog lives in the basket fragment's child manager under this tag.
        DialogFragment dialog = (DialogFragment) current(basket).getChildFragmentManager().findFragmentByTag("create_discount_dialog");
        ((RadioButton) dialog.requireView().findViewById(R.id.rb_amount)).setChecked(true);
        EditText value = dialog.requireView().findViewById(R.id.et_new_discount);
        value.setText("2.5");
        tap(dialog.requireView().findViewById(R.id.btn_done));
        assertEquals("Enter Amount or Percentage", ShadowToast.getTextOfLatestToast());
        value.setText("100");
        tap(dialog.requireView().findViewById(R.id.btn_done));
        // Accepting 100 off starts another activity, which must be answered before the basket is
        // used again.
        answer(basket, nextStarted(basket));

        // The basket: 10 % off.
        RadioGroup presets = current(basket).requireView().findViewById(R.id.rg_discount);
        // Five preset buttons must exist before the third (index 2), the 10 % preset, is tapped.
        waitFor(() -> presets.getChildCount() == 5);
        tap(presets.getChildAt(2));
        TextView total = current(basket).requireView().findViewById(R.id.tv_total_price);
        touch(basket, R.id.btn_charge);

        // The basket's result carries the sale under "data" and the basket discount under
        // "discount_value".
        Intent result = shadowOf(basket).getResultIntent();
        TractionSales sale = (TractionSales) result.getSerializableExtra("data");
        assertEquals(1, sale.getItems().size());
        TractionSaleItem zobo = sale.getItems().get(0);
        assertEquals(2, zobo.getQuantity());
        // Zobo's price is its line after the item discount: 2 × 300 = 600, minus 100 = 500.
        assertEquals(500.0, zobo.getPrice(), 0.001);
        // 10 % of the 500 basket is 50, so the total is 500 − 50 = 450.
        assertEquals(50, result.getIntExtra("discount_value", 0));
        assertEquals(450.0, sale.getTotalPrice(), 0.001);
    }
}
