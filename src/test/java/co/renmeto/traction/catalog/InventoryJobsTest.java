package co.renmeto.traction.catalog;

import static co.renmeto.traction.catalog.Views.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.view.menu.ShowableListMenu;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import co.renmeto.data.app.DataPrefsApplication;
import co.renmeto.data.cache.AppPref;
import co.renmeto.data.repository.StoreRepository;
import co.renmeto.data.room.objects.TractionProducts;
import co.renmeto.domain.implementations.AuthUseCaseImpl;
import co.renmeto.domain.implementations.CategoryUsecaseImpl;
import co.renmeto.domain.implementations.StoreUseCaseImpl;
import co.renmeto.traction.AppTest;
import co.renmeto.traction.R;
import co.renmeto.traction.SignedIn;
import co.renmeto.traction.Touch;
import co.renmeto.traction.main.pages.products.inventory.stockcount.CountResultFragment;
import co.renmeto.traction.main.pages.products.inventory.stockcount.StockCountDetails;
import co.renmeto.traction.main.sharedScreens.ResultActivity;

import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The inventory hub's stock adjustment, stock counts, transfers (out and in) and labels. */
/* A tall screen, so that every row of the form is laid out. */
@Config(qualifiers = "h2400dp")
public class InventoryJobsTest extends AppTest {

    /** "Add Stock", touched on a phone's screen, picks a product, takes a store, a reason and the units, raises the store's stock and logs it. */
    @Test
    @Config(qualifiers = Touch.PHONE)
    public void addStockRaisesTheStoreStock() {
        signedInWithStores();
        ResultActivity hub = adjustStock(R.id.ll_add_stock, stockedProduct("Rice 5kg", "10"), "5"); // Stock Received

        waitFor(() -> "Stock successfully adjusted".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> ProductJobsTest.stored().get(0).getStore_stock().get(0).getStock() == 15);
        // Back on the hub, the adjustment log lists it with its reason, as a rise in green.
        waitFor(() -> Views.withText(hub.getWindow().getDecorView(), "Stock Received") != null);
        android.widget.TextView units = hub.findViewById(R.id.tv_adjusted_unit);
        assertEquals("+ 5", units.getText().toString());
        assertEquals(hub.getColor(R.color.text_success_green), units.getCurrentTextColor());
    }

    /** "Remove Stock" of more units than the product holds is refused, and the stock stays as it was. */
    @Test
    @Config(qualifiers = Touch.PHONE)
    public void removingMoreThanTheStockIsRefused() {
        signedInWithStores();
        adjustStock(R.id.ll_remove_stock, stockedProduct("Rice 5kg", "10"), "25"); // Damaged Goods

        assertEquals("No of units cannot exceed 10", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(10, ProductJobsTest.stored().get(0).getStore_stock().get(0).getStock());
    }

    /** "Add Stock" for a product that comes without its total stock (null) opens the reason form and raises the store's stock. */
    @Test
    @Config(qualifiers = Touch.PHONE)
    public void addStockTakesAProductWithoutATotalStock() {
        signedInWithStores();
        TractionProducts rice = stockedProduct("Rice 5kg", "10");
        rice.setStock(null);
        adjustStock(R.id.ll_add_stock, rice, "5"); // Stock Received

        waitFor(() -> ProductJobsTest.stored().get(0).getStore_stock().get(0).getStock() == 15);
    }

    /** Opens the hub's stock adjustment by its button for the product, and sends the units for Main Store and the first reason. */
    private static ResultActivity adjustStock(int button, TractionProducts product, String units) {
        ResultActivity hub = open(R.id.action_sharedFragment_to_inventoryManagement);
        waitFor(() -> hub.findViewById(button) != null && hub.findViewById(button).isShown());
        Touch.tap(hub.findViewById(button));
        Intent picker = shadowOf(hub).getNextStartedActivityForResult().intent;
        shadowOf(hub).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("data", product));
        View root = hub.getWindow().getDecorView();
        waitFor(() -> shown(root, Spinner.class).size() == 2);

        List<Spinner> spinners = shown(root, Spinner.class);
        spinners.get(0).setSelection(1); // Main Store
        spinners.get(1).setSelection(1); // the first reason
        shadowOf(Looper.getMainLooper()).idle();
        type(root, "Enter No of Units", units);
        shown(root, com.google.android.material.button.MaterialButton.class).get(0).performClick();
        return hub;
    }

    /** A rotation while the product picker is open, after "Add Stock", still adds stock (the mode is kept). */
    @Test
    @Config(qualifiers = Touch.PHONE)
    public void addStockSurvivesRecreation() {
        signedInWithStores();
        TractionProducts rice = stockedProduct("Rice 5kg", "10");
        org.robolectric.android.controller.ActivityController<ResultActivity> controller = Robolectric.buildActivity(ResultActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class)
                        .putExtra("data", R.id.action_sharedFragment_to_inventoryManagement)).setup();
        waitFor(() -> controller.get().findViewById(R.id.ll_add_stock) != null && controller.get().findViewById(R.id.ll_add_stock).isShown());
        Touch.tap(controller.get().findViewById(R.id.ll_add_stock));
        Intent picker = shadowOf(controller.get()).getNextStartedActivityForResult().intent;
        controller.recreate();
        ResultActivity hub = controller.get();
        shadowOf(hub).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("data", rice));
        waitFor(() -> screen(hub) instanceof co.renmeto.traction.main.pages.products.inventory.stockadjustment.AdjustmentReasonFragment);
        assertEquals("Add Stock", ((android.widget.TextView) screen(hub).requireView().findViewById(R.id.toolbar_create_title)).getText().toString());
    }

    /** A product whose SKU Code 128 can't encode opens on the Print Label tab without its barcode. */
    @Test
    @Config(qualifiers = Touch.PHONE)
    public void printLabelOpensForAnAccentedSku() {
        ResultActivity hub = labelOf("Café 250g", "1500", "Drinks", "CAFÉ-250");
        assertTrue(hub.findViewById(R.id.tv_no_barcode).isShown());
    }

    /** A new owner's product with this SKU, made on the product form; the hub's Print Label tab shows its label. */
    private static ResultActivity labelOf(String name, String price, String category, String sku) {
        SignedIn.owner();
        ResultActivity creator = ProductJobsTest.productCreate();
        ProductJobsTest.fill(creator, name, price, category);
        type(creator.getWindow().getDecorView(), creator.getString(R.string.enter_sku_barcode), sku);
        ProductJobsTest.save(creator, 1);
        ResultActivity hub = open(R.id.action_sharedFragment_to_inventoryManagement);
        waitFor(() -> hub.findViewById(R.id.tabs) != null);
        ((ViewPager2) hub.findViewById(R.id.view_pager)).setCurrentItem(3, false); // Print Label
        View root = hub.getWindow().getDecorView();
        waitFor(() -> CategoryJobsTest.onScreen(Views.withText(root, name)));
        Touch.tap(row(Views.withText(root, name)));
        waitFor(() -> hub.findViewById(R.id.ll_save_as_image) != null && hub.findViewById(R.id.ll_save_as_image).isShown());
        return hub;
    }

    /** A new count of a category's products in a store, counted, its imbalance explained, and accepted from the result's menu by touch, sets the product's stock. */
    @Test
    @Config(qualifiers = Touch.PHONE)
    public void acceptedStockCountSetsTheStock() {
        ResultActivity hub = countedTwelve();
        // A tap on the imbalanced row asks for the reason, which the count keeps and the row shows when tapped again.
        View root = hub.getWindow().getDecorView();
        Views.tap(root.findViewById(R.id.iv_count_error));
        AlertDialog reasons = (AlertDialog) ShadowDialog.getLatestDialog();
        reasons.getListView().performItemClick(reasons.getListView().getChildAt(1), 1, 1); // Damaged
        reasons.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "Count successfully updated".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> "Damaged".equals(DataPrefsApplication.Companion.getDb().stockCountDao().savedStockCount().blockingFirst()
                .get(0).getProducts().get(0).getReason()));
        waitFor(() -> root.findViewById(R.id.iv_count_error_fixed).isShown());
        Touch.tap(root.findViewById(R.id.iv_count_error_fixed));
        assertEquals("Damaged", ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();
        // The result's menu: Accept.
        chooseFromMenu(root, ((CountResultFragment) screen(hub)).menuHelper, 0);
        waitFor(() -> "Stock count accepted and inventory updated".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> ProductJobsTest.stored().get(0).getStore_stock().get(0).getStock() == 12);
    }

    /** The hub's Stock Count tab lists a finished count, touched on a phone's screen; its details flag the imbalance, whose reason is saved, and send its link. */
    @Test
    @Config(qualifiers = Touch.PHONE)
    public void stockCountDetailsTakeAnImbalanceReason() throws Exception {
        countedTwelve();
        ResultActivity hub = open(R.id.action_sharedFragment_to_inventoryManagement);
        waitFor(() -> hub.findViewById(R.id.tabs) != null);
        ((ViewPager2) hub.findViewById(R.id.view_pager)).setCurrentItem(2, false);
        View root = hub.getWindow().getDecorView();
        waitFor(() -> CategoryJobsTest.onScreen(Views.withText(root, "December count")));
        Touch.tap(row(Views.withText(root, "December count")));
        waitFor(() -> root.findViewById(R.id.iv_count_error) != null && root.findViewById(R.id.iv_count_error).isShown());
        Views.tap(root.findViewById(R.id.iv_count_error));
        AlertDialog reasons = (AlertDialog) ShadowDialog.getLatestDialog();
        reasons.getListView().performItemClick(reasons.getListView().getChildAt(0), 0, 0);
        reasons.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "Reason successfully updated".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> root.findViewById(R.id.iv_count_error_fixed).isShown());

        // Sent from the menu: the message holds the count's link, which opens the count.
        chooseFromMenu(root, ((StockCountDetails) screen(hub)).menuHelper, 1); // Send via
        Intent share = shadowOf(hub).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        try (java.io.InputStream page = new java.net.URL(text.substring(text.lastIndexOf('\n') + 1)).openStream()) {
            assertTrue(new String(page.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).startsWith("Stock count December count"));
        }
    }

    /**
     * A count of the Grains products in Main Store, from the hub's Stock Count tab: the 10-unit product counted as 12.
     * Both categories are chosen and Baking is removed by touch before the count starts.
     */
    private static ResultActivity countedTwelve() {
        signedInWithStores();
        stockedProduct("Rice 5kg", "10");
        stockedProduct("Sugar 1kg", "4", "Baking");
        // What the home screen downloads on its first run: the business's categories.
        new CategoryUsecaseImpl().fetchCategories(AppPref.INSTANCE.getBusinessId()).subscribeOn(Schedulers.io()).blockingLast();
        ResultActivity hub = open(R.id.action_sharedFragment_to_inventoryManagement);
        View root = newCountOfAllCategories(hub);
        waitFor(() -> Views.withText(root, "Baking") != null);
        Touch.tap(row(Views.withText(root, "Baking")).findViewById(R.id.iv_remove_item));
        waitFor(() -> Views.withText(root, "Baking") == null);
        Views.withText(root, hub.getString(R.string.start_count)).performClick();

        waitFor(() -> root.findViewById(R.id.ib_increase_qty) != null && root.findViewById(R.id.ib_increase_qty).isShown());
        assertEquals(null, Views.withText(root, "Sugar 1kg"));
        for (int i = 0; i < 12; i++) root.findViewById(R.id.ib_increase_qty).performClick();
        root.findViewById(R.id.action_save).performClick();
        waitFor(() -> screen(hub) instanceof CountResultFragment);
        return hub;
    }

    /** From the hub's Stock Count tab, a new count named "December count" with every category chosen in the category sheet. */
    private static View newCountOfAllCategories(ResultActivity hub) {
        waitFor(() -> hub.findViewById(R.id.tabs) != null);
        ((ViewPager2) hub.findViewById(R.id.view_pager)).setCurrentItem(2, false);
        View root = hub.getWindow().getDecorView();
        waitFor(() -> onScreenFab(root) != null);
        onScreenFab(root).performClick();
        waitFor(() -> Views.field(root, "Enter Count Name") != null);
        type(root, "Enter Count Name", "December count");
        shadowOf(Looper.getMainLooper()).idle();
        row(Views.withText(root, "Select Category")).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.factory_recycler) != null
                && ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.factory_recycler)).getChildCount() > 0);
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        sheet.findViewById(R.id.ll_all_categorie).findViewById(R.id.cb_all_categories).performClick(); // all categories
        sheet.findViewById(R.id.btn_action_field).performClick();
        echo(hub, "Category");
        return root;
    }

    /** Categories chosen for a new count stay chosen through a rotation: the form still lists them and "Start Count" starts the count. */
    @Test
    @Config(qualifiers = Touch.PHONE)
    public void chosenCategoriesSurviveRecreation() {
        signedInWithStores();
        stockedProduct("Rice 5kg", "10");
        new CategoryUsecaseImpl().fetchCategories(AppPref.INSTANCE.getBusinessId()).subscribeOn(Schedulers.io()).blockingLast();
        org.robolectric.android.controller.ActivityController<ResultActivity> controller = Robolectric.buildActivity(ResultActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class)
                        .putExtra("data", R.id.action_sharedFragment_to_inventoryManagement)).setup();
        ResultActivity hub = controller.get();
        View root = newCountOfAllCategories(hub);
        waitFor(() -> Views.withText(root, "Grains") != null);

        controller.recreate();
        View again = controller.get().getWindow().getDecorView();
        waitFor(() -> Views.withText(again, "Grains") != null && Views.withText(again, hub.getString(R.string.start_count)) != null);
        Views.withText(again, hub.getString(R.string.start_count)).performClick();
        waitFor(() -> again.findViewById(R.id.ib_increase_qty) != null && again.findViewById(R.id.ib_increase_qty).isShown());
    }

    /** Opens the screen's menu by touching its icon, and chooses the item at this place. */
    private static void chooseFromMenu(View root, MenuPopupHelper menu, int item) {
        Touch.tap(root.findViewById(R.id.action_menu));
        assertTrue(menu.isShowing());
        ShowableListMenu popup = menu.getPopup();
        popup.getListView().performItemClick(null, item, item);
    }

    /** The screen the shared host shows. */
    private static androidx.fragment.app.Fragment screen(ResultActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_shared_main)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** A transfer order between two different stores (the same store twice is refused) is listed, touched on a phone's screen, held and cancelled. */
    @Test
    @Config(qualifiers = Touch.PHONE)
    public void transferOrderIsCreatedHeldAndCancelled() {
        ResultActivity hub = createdTransfer();
        orderAction(hub, "Hold Order");
        waitFor(() -> "Held".equals(transfers().get(0).getStatus()));
        orderAction(hub, "Cancel Order");
        waitFor(() -> "Canceled".equals(transfers().get(0).getStatus()));
        waitFor(() -> hub.findViewById(R.id.view_pager) != null); // the detail closes on the app's answer
    }

    /** Back on the hub, the source store's outgoing list shows the order; its detail's action sheet takes this option. */
    private static void orderAction(ResultActivity hub, String option) {
        View root = hub.getWindow().getDecorView();
        waitFor(() -> hub.findViewById(R.id.view_pager) != null);
        ((ViewPager2) hub.findViewById(R.id.view_pager)).setCurrentItem(1, false);
        waitFor(() -> outgoingRow(root) != null);
        assertTrue(Views.withText(root, "No outgoing transfer record found") == null); // the empty state stays hidden over the row
        Touch.tap(outgoingRow(root));
        waitFor(() -> hub.findViewById(R.id.btn_action) != null && hub.findViewById(R.id.btn_action).isShown());
        assertTrue(Views.withText(root, "4 Units Transferred") != null); // the item's quantity in the detail
        hub.findViewById(R.id.btn_action).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.radioGroup) != null);
        Views.withText(ShadowDialog.getLatestDialog().findViewById(R.id.radioGroup), option).performClick();
        echo(hub, "transfer_order_extra");
    }

    /** The destination store's Incoming list shows the order; Receive, with the counts as sent, moves the stock. */
    @Test
    public void incomingTransferIsReceived() {
        ResultActivity hub = createdTransfer();
        View root = hub.getWindow().getDecorView();
        ((ViewPager2) hub.findViewById(R.id.view_pager)).setCurrentItem(1, false);
        waitFor(() -> Views.withText(root, "Incoming") != null && onScreenSpinner(root) != null);
        Spinner outgoing = onScreenSpinner(root);
        Views.withText(root, "Incoming").performClick();
        // The tabs slide: the Incoming tab's spinner once the Outgoing one has left the screen.
        waitFor(() -> onScreenSpinner(root) != null && onScreenSpinner(root) != outgoing);
        Spinner stores = onScreenSpinner(root);
        for (int i = 0; i < stores.getAdapter().getCount(); i++) {
            if ("Annex Store".equals(stores.getAdapter().getItem(i))) stores.setSelection(i);
        }
        waitFor(() -> incomingRow(root) != null);
        incomingRow(root).performClick();
        waitFor(() -> hub.findViewById(R.id.btn_receive_stock) != null && hub.findViewById(R.id.btn_receive_stock).isShown());
        hub.findViewById(R.id.btn_receive_stock).performClick();
        // Confirm once the order's items are listed.
        waitFor(() -> hub.findViewById(R.id.btn_confirm) != null && hub.findViewById(R.id.btn_confirm).isShown()
                && ((RecyclerView) hub.findViewById(R.id.factory_recycler)).getAdapter().getItemCount() > 0);
        // One fewer received, then one more: the counter's buttons.
        waitFor(() -> hub.findViewById(R.id.ib_reduce_qty) != null);
        hub.findViewById(R.id.ib_reduce_qty).performClick();
        hub.findViewById(R.id.ib_increase_qty).performClick();
        hub.findViewById(R.id.btn_confirm).performClick();

        waitFor(() -> hub.findViewById(R.id.btn_confirm) == null); // the screen closes on the app's answer
        waitFor(() -> "Transferred".equals(transfers().get(0).getStatus()));
        waitFor(() -> ProductJobsTest.stored().get(0).getStore_stock().stream().anyMatch(s -> s.getStock() == 4));
    }

    private static Spinner onScreenSpinner(View root) {
        for (Spinner s : shown(root, Spinner.class)) {
            if (CategoryJobsTest.onScreen(s) && s.getAdapter() != null) return s;
        }
        return null;
    }

    /** A 4-unit transfer order of a 10-unit product from Main Store to Annex Store, made on the hub; the hub is left open. */
    private static ResultActivity createdTransfer() {
        signedInWithStores("Annex Store");
        TractionProducts rice = stockedProduct("Rice 5kg", "10");
        ResultActivity hub = open(R.id.action_sharedFragment_to_inventoryManagement);
        waitFor(() -> hub.findViewById(R.id.tabs) != null);
        ((ViewPager2) hub.findViewById(R.id.view_pager)).setCurrentItem(1, false);
        View root = hub.getWindow().getDecorView();
        waitFor(() -> onScreenFab(root) != null);
        waitFor(() -> CategoryJobsTest.onScreen(Views.withText(root, "No outgoing transfer record found"))); // none yet
        onScreenFab(root).performClick();
        waitFor(() -> Views.withText(root, "Source Store") != null && Views.withText(root, "Add Item") != null);

        List<Spinner> stores = shown(root, Spinner.class);
        stores.get(0).setSelection(1);
        stores.get(1).setSelection(stores.get(1).getAdapter().getItem(1).equals(stores.get(0).getSelectedItem()) ? 1 : 2);
        shadowOf(Looper.getMainLooper()).idle();
        row(Views.withText(root, "Add Item")).performClick();
        waitFor(() -> "Inventory cannot be transferred between the same store".equals(ShadowToast.getTextOfLatestToast()));
        stores.get(1).setSelection(stores.get(1).getAdapter().getItem(1).equals(stores.get(0).getSelectedItem()) ? 2 : 1);
        shadowOf(Looper.getMainLooper()).idle();
        row(Views.withText(root, "Add Item")).performClick();
        Intent picker = shadowOf(hub).getNextStartedActivityForResult().intent;
        shadowOf(hub).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("data", rice));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.et_item_qty) != null);
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) sheet.findViewById(R.id.et_item_qty)).setText("4");
        sheet.findViewById(R.id.btn_done).performClick();
        echo(hub, "product_qty");
        Views.withText(root, "Proceed to transfer").performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.radioGroup) != null);
        ((android.view.ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.radioGroup)).getChildAt(0).performClick(); // Create
        echo(hub, "transfer_order_extra");

        waitFor(() -> "Transfer Order created successfully".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> transfers().size() == 1);
        return hub;
    }

    private static List<co.renmeto.data.room.objects.TractionTransferOrder> transfers() {
        return DataPrefsApplication.Companion.getDb().transferOrderDao().allInventoryTransfers().blockingFirst();
    }

    /** The first row of the transfer list on screen. */
    private static View outgoingRow(View root) {
        for (RecyclerView list : shown(root, RecyclerView.class)) {
            if (list.getId() == R.id.factoryRecycler && list.getChildCount() > 0 && CategoryJobsTest.onScreen(list)) return list.getChildAt(0);
        }
        return null;
    }

    /** The first row of the on-screen list that holds incoming orders (the Outgoing tab's list may still be sliding away). */
    private static View incomingRow(View root) {
        for (RecyclerView list : shown(root, RecyclerView.class)) {
            if (list.getId() == R.id.factoryRecycler && list.getChildCount() > 0 && CategoryJobsTest.onScreen(list)
                    && ((co.renmeto.traction.factory.adapter.UIFactoryAdapter) list.getAdapter()).items().get(0).getDataSource()
                    instanceof co.renmeto.data.room.objects.TractionTransferOrder
                    && ((co.renmeto.data.room.objects.TractionTransferOrder) ((co.renmeto.traction.factory.adapter.UIFactoryAdapter)
                    list.getAdapter()).items().get(0).getDataSource()).getIncoming()) return list.getChildAt(0);
        }
        return null;
    }

    /** The list row that holds this view. */
    static View row(View v) {
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** Answers the ResultActivity that a screen started to hand a value back to itself, as ResultActivity does. */
    private static void echo(Activity activity, String extra) {
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK,
                new Intent().putExtra("data", started.getSerializableExtra(extra)));
    }

    private static View onScreenFab(View root) {
        for (View fab : shown(root, com.google.android.material.floatingactionbutton.FloatingActionButton.class)) {
            if (fab.getWidth() > 0) return fab;
        }
        return null;
    }

    /** The hub's Print Label tab lists the products; a product's label is saved as an image to the shared folder, without the parts whose box is unticked. */
    @Test
    @Config(qualifiers = Touch.PHONE)
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void printLabelSavesTheLabelImage() throws java.io.IOException {
        ResultActivity hub = labelOf("Rice 5kg", "4500", "Grains", "6151234567890");

        // The name, price and barcode are dark on the white label; without the price (and its divider) fewer rows are.
        int withPrice = savedLabelDarkRows(hub);
        Touch.tap(hub.findViewById(R.id.cb_show_price));
        int withoutPrice = savedLabelDarkRows(hub);
        assertTrue(withPrice + " dark rows, " + withoutPrice + " without the price", withoutPrice < withPrice);
    }

    /** Saves the label as an image through the dialog, lets go of the "saved" alert; the new image's rows that hold a dark pixel. */
    private static int savedLabelDarkRows(ResultActivity hub) throws java.io.IOException {
        File dir = Environment.getExternalStoragePublicDirectory("Traction/IMAGES");
        List<File> files = dir.exists() ? java.util.Arrays.asList(dir.listFiles()) : Collections.emptyList();
        Touch.tap(hub.findViewById(R.id.ll_save_as_image));
        Touch.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getChildAt(0)); // Save as Image
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // a list item takes its tap once its press shows
        waitFor(() -> Views.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                "Label saved successfully to Traction folder on your storage") != null);
        Touch.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        List<File> now = new ArrayList<>(java.util.Arrays.asList(dir.listFiles()));
        now.removeAll(files);
        assertEquals(1, now.size());
        byte[] jpeg = java.nio.file.Files.readAllBytes(now.get(0).toPath()); // decodeFile's close needs java.io opened
        android.graphics.Bitmap label = android.graphics.BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        int dark = 0;
        for (int y = 0; y < label.getHeight(); y++) {
            for (int x = 0; x < label.getWidth(); x++) {
                if (android.graphics.Color.luminance(label.getPixel(x, y)) < 0.3f) {
                    dark++;
                    break;
                }
            }
        }
        // None or all rows dark would be a label of one colour.
        assertTrue(dark + " of " + label.getHeight() + " rows dark", dark > 0 && dark < label.getHeight());
        return dark;
    }

    /** A new owner with these stores besides "Main Store", signed in again as the app caches the user's stores on sign-in. */
    static void signedInWithStores(String... more) {
        String email = SignedIn.owner();
        for (String store : more) {
            new StoreUseCaseImpl().updateOrCreateStore(null, AppPref.INSTANCE.getBusinessId(), AppPref.INSTANCE.getBusinessName(),
                    store, email, SignedIn.PHONE, "2 Broad St", "Lagos Island", "Lagos", "Lagos", true)
                    .subscribeOn(Schedulers.io()).blockingFirst();
        }
        new AuthUseCaseImpl().signInUser(email, SignedIn.PASSWORD).subscribeOn(Schedulers.io()).blockingLast();
        waitFor(() -> new StoreUseCaseImpl().myStores().subscribeOn(Schedulers.io()).blockingGet(Collections.emptyList()).size() == more.length + 1);
        // What the home screen downloads on its first run: the business's stores.
        new StoreRepository().fetchStores(AppPref.INSTANCE.getBusinessId()).subscribeOn(Schedulers.io()).blockingLast();
    }

    static ResultActivity open(int action) {
        return Robolectric.buildActivity(ResultActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class).putExtra("data", action)).setup().get();
    }

    /** A product made on the product screen with stock management on and this stock in the one store. */
    static TractionProducts stockedProduct(String name, String stock) {
        return stockedProduct(name, stock, "Grains");
    }

    static TractionProducts stockedProduct(String name, String stock, String category) {
        ResultActivity activity = ProductJobsTest.productCreate();
        ProductJobsTest.fill(activity, name, "4500", category);
        activity.findViewById(R.id.btn_action_field).performClick(); // to the stock tab
        View root = activity.getWindow().getDecorView();
        waitFor(() -> Views.withText(root, "Stock management") != null);
        ((View) Views.withText(root, "Stock management").getParent()).findViewById(R.id.rb_btn_yes).performClick();
        waitFor(() -> root.findViewById(R.id.include_stock) != null && root.findViewById(R.id.include_stock).isShown());
        EditText level = root.findViewById(R.id.include_stock).findViewById(R.id.label_input);
        level.requestFocus();
        level.setText(stock);
        activity.findViewById(R.id.btn_action_field).performClick();
        waitFor(() -> ProductJobsTest.stored().stream().anyMatch(p -> name.equals(p.getName())));
        return ProductJobsTest.stored().get(0);
    }

    /** The shown views of a type, in layout order. */
    static <T extends View> List<T> shown(View v, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(v) && v.isShown()) found.add(type.cast(v));
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                found.addAll(shown(((android.view.ViewGroup) v).getChildAt(i), type));
            }
        }
        return found;
    }
}
