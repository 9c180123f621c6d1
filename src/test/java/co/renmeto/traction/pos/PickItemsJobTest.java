/*
 * Builds a catalogue through SaleScreens helpers and opens the tabbed point-of-sale screen. It
 * adds items to the basket by touching grid cells, by searching and by scanning, then reads the
 * basket sale from the intent that charging starts. Three helpers keep the waits right: tab
 * switches the pager and waits until that page's fragment exists and the search hint names the
 * tab, cell waits for a grid with an exact cell count that holds the named product, and tap
 * touches a cell's button and drains the main looper. One test recreates the activity with the
 * scanner open and feeds a decode result into the barcode view's handler by reflection.
 */
package co.renmeto.traction.pos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import co.renmeto.data.room.objects.TractionBusinessStore;
import co.renmeto.data.room.objects.TractionProductVariants;
import co.renmeto.data.room.objects.TractionSaleItem;
import co.renmeto.data.room.objects.TractionSales;
import co.renmeto.traction.R;
import co.renmeto.traction.SignedIn;
import co.renmeto.traction.main.pages.pos.NewPOSFragment;
import co.renmeto.traction.main.pages.pos.POSTabbedMain;
import co.renmeto.traction.main.sharedScreens.ResultActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Items picked on the grid by category tab, by search and by barcode go to the basket; so does a product's variant. */
@Config(qualifiers = "w411dp-h2000dp")
public class PickItemsJobTest extends SaleScreens {

    /** The tab's page once the pager reports it: the search field and the basket follow the reported page. */
    private static NewPOSFragment tab(ResultActivity activity, int position, String title) {
        ViewPager2 pager = current(activity).requireView().findViewById(R.id.view_pager);
        // false switches the page without a smooth scroll animation.
        pager.setCurrentItem(position, false);
        EditText search = current(activity).requireView().findViewById(R.id.etSearchPos);
        // A one-element array lets the polling lambda keep the page it found.
        NewPOSFragment[] page = new NewPOSFragment[1];
        // ViewPager2's fragment adapter tags each page "f" plus its item id, which here is taken
        // to be the position; the hint check proves the screen has moved to that tab too.
        waitFor(() -> (page[0] = (NewPOSFragment) current(activity).getChildFragmentManager()
                .findFragmentByTag("f" + position)) != null && page[0].getView() != null
                && ("Search products in " + title).contentEquals(search.getHint()));
        return page[0];
    }

    /** The grid cell of this product once the tab shows exactly these many cells. */
    private static View cell(NewPOSFragment page, String name, int cells) {
        View[] found = new View[1];
        waitFor(() -> {
            RecyclerView grid = page.requireView().findViewById(R.id.factory_recycler);
            // The result is cleared on every poll, so a cell from an earlier grid state is never
            // returned; if several cells match, the last one wins.
            found[0] = null;
            for (int i = 0; i < grid.getChildCount(); i++) {
                TextView label = grid.getChildAt(i).findViewById(R.id.tvProductName);
                if (label != null && label.getText().toString().equalsIgnoreCase(name)) {
                    found[0] = grid.getChildAt(i);
                }
            }
            // Requiring the exact count makes the wait last until filtering is done; for example,
            // searching "bre" on All must narrow three cells down to one.
            return found[0] != null && grid.getChildCount() == cells;
        });
        return found[0];
    }

    private static void tap(View cell, int id) {
        cell.findViewById(id).performClick();
        // The basket label updates through queued main-thread work, so the looper is drained after
        // each touch.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void itemsPickedByTabSearchAndBarcodeGoToTheBasket() {
        // signIn returns the user's stores, and the first one is used.
        TractionBusinessStore store = signIn(SignedIn.owner()).get(0);
        addCategory("Drinks");
        addCategory("Bakery");
        addProduct("Zobo", "Drinks", 300, "");
        // Only Bread has a barcode, and the scan later uses it.
        addProduct("Bread", "Bakery", 500, "6001");
        addProduct("Milk", "Drinks", 450, "");
        ResultActivity activity = pointOfSale(R.id.action_sharedFragment_to_posTabbedMain, store, null);
        waitFor(() -> current(activity) instanceof POSTabbedMain);
        ViewPager2 pager = current(activity).requireView().findViewById(R.id.view_pager);
        // Three tabs: All plus the two categories.
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getItemCount() == 3);

        // The "Drinks" tab shows its two products; Zobo twice.
        NewPOSFragment drinks = tab(activity, 1, "Drinks");
        TextView count = current(activity).requireView().findViewById(R.id.tv_qty_label);
        // Drinks holds Zobo and Milk, so that grid has two cells.
        tap(cell(drinks, "Zobo", 2), R.id.llAddBasket);
        waitFor(() -> "1 x item(s)".contentEquals(count.getText()));
        // The label counts units rather than lines, so a second Zobo makes it read 2.
        tap(cell(drinks, "Zobo", 2), R.id.ibIncreaseQty);
        waitFor(() -> "2 x item(s)".contentEquals(count.getText()));

        // Search on "all" narrows the grid to Bread.
        NewPOSFragment all = tab(activity, 0, "All");
        EditText search = current(activity).requireView().findViewById(R.id.etSearchPos);
        search.setText("bre");
        // After the search, only the Bread cell is left on the All tab.
        tap(cell(all, "Bread", 1), R.id.llAddBasket);
        waitFor(() -> "3 x item(s)".contentEquals(count.getText()));

        // A scanned barcode adds its product again.
        click(activity, R.id.action_pos_scan);
        // The code goes to the page directly, and the page starts a lookup screen; answer runs
        // that screen, and Bread is added again, bringing the count to 4.
        all.onScanResultReady("6001");
        answer(activity, nextStarted(activity));
        waitFor(() -> "4 x item(s)".contentEquals(count.getText()));
        click(activity, R.id.btn_charge);
        Intent basket = nextStarted(activity);
        TractionSales sale = (TractionSales) basket.getSerializableExtra("basket_products");
        // toMap throws on a duplicate name, so each product must appear as exactly one line.
        Map<String, Integer> qty = sale.getItems().stream()
                .collect(Collectors.toMap(TractionSaleItem::getName, TractionSaleItem::getQuantity));
        // Zobo reaches 2 through an add and an increase, Bread reaches 2 through the search and
        // the scan, and Milk is never added.
        assertEquals(Map.of("Zobo", 2, "Bread", 2), qty);
    }

    /** The scanner left open through a rotation hands its code to the page, which looks it up, and the screen stays open. */
    @Test
    public void scannerOpenThroughRecreationHandsTheCodeToThePage() throws ReflectiveOperationException {
        TractionBusinessStore store = signIn(SignedIn.owner()).get(0);
        // The empty category leaves Bread only on the All tab.
        addProduct("Bread", "", 500, "6001");
        ActivityController<ResultActivity> controller = Robolectric.buildActivity(ResultActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class).putExtra("stores_extra", store)
                        .putExtra("data", R.id.action_sharedFragment_to_posTabbedMain)).setup();
        waitFor(() -> current(controller.get()) instanceof POSTabbedMain);
        // The All tab is selected before the scanner is opened.
        tab(controller.get(), 0, "All");
        click(controller.get(), R.id.action_pos_scan);
        // recreate destroys and rebuilds the activity, as a rotation does; the fragment manager
        // restores the scanner fragment.
        controller.recreate();
        ResultActivity activity = controller.get();
        waitFor(() -> current(activity) instanceof POSTabbedMain);
        // The page is fetched again because the fragment instance from before recreation is gone.
        NewPOSFragment all = tab(activity, 0, "All");
        waitFor(() -> all.getChildFragmentManager().findFragmentByTag("scanner_frag") != null
                && all.getChildFragmentManager().findFragmentByTag("scanner_frag").getView() != null);

        // The camera's decoder hands the read code to the scanner view.
        BarcodeView camera = ((DecoratedBarcodeView) all.getChildFragmentManager().findFragmentByTag("scanner_frag").getView()).getBarcodeView();
        // The scanner view's result handler is private, so it is reached by reflection.
        java.lang.reflect.Field results = BarcodeView.class.getDeclaredField("resultHandler");
        results.setAccessible(true);
        // Posting a decode-succeeded message carrying a BarcodeResult mimics the decoder handing
        // over the read code.
        Message.obtain((Handler) results.get(camera), com.google.zxing.client.android.R.id.zxing_decode_succeeded,
                new BarcodeResult(new Result("6001", null, null, BarcodeFormat.EAN_13), null)).sendToTarget();
        // Draining the looper delivers the message before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        assertEquals("6001", nextStarted(activity).getStringExtra("barcode")); // the page looks the code up
    }

    @Test
    public void productVariantIsPickedFromItsOwnCell() {
        TractionBusinessStore store = signIn(SignedIn.owner()).get(0);
        // The product itself costs 0; only its two variants carry prices.
        TractionProductVariants small = new TractionProductVariants();
        small.setTitle("Small");
        small.setPrice(200);
        TractionProductVariants large = new TractionProductVariants();
        large.setTitle("Large");
        large.setPrice(350);
        addProduct("Kunu", "", 0, "", small, large);
        ResultActivity activity = pointOfSale(R.id.action_sharedFragment_to_posTabbedMain, store, null);
        waitFor(() -> current(activity) instanceof POSTabbedMain);
        // Each variant gets its own cell labelled with the product and variant names, so All shows
        // two cells, and only Large is added.
        tap(cell(tab(activity, 0, "All"), "Kunu | Large", 2), R.id.llAddBasket);

        click(activity, R.id.btn_charge);
        TractionSales sale = (TractionSales) nextStarted(activity).getSerializableExtra("basket_products");
        assertEquals(1, sale.getItems().size());
        // The price comes from the variant, 350, not from the product's 0.
        assertEquals(350.0, sale.getItems().get(0).getPrice(), 0.001);
    }
}
