/*
 * Robolectric tests that sign in an owner, open screens in ResultActivity by navigation action,
 * drive them with taps and dialogs, and check the outcome against the backend's JSON or Room.
 * Every helper reads the business id and token from AppPref, so SignedIn.owner() must run before
 * any of them. catalogOnline() switches the store on, which the shipping tests need.
 * shopperOrder() builds on it: it creates a product and a shop order at the backend, then syncs
 * orders so that the list can show them. Backend checks go through http(), which sends each
 * request to the backend.url system property with the owner's token.
 */
package co.renmeto.traction.catalog;

import static co.renmeto.traction.catalog.Views.field;
import static co.renmeto.traction.catalog.Views.tap;
import static co.renmeto.traction.catalog.Views.type;
import static co.renmeto.traction.catalog.Views.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import co.renmeto.data.app.DataPrefsApplication;
import co.renmeto.data.cache.AppPref;
import co.renmeto.domain.implementations.AllDataUseCaseImpl;
import co.renmeto.traction.AppTest;
import co.renmeto.traction.R;
import co.renmeto.traction.SignedIn;
import co.renmeto.traction.Touch;
import co.renmeto.traction.main.pages.orders.enums.ContactActionEnum;
import co.renmeto.traction.main.sharedScreens.ResultActivity;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.schedulers.Schedulers;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowResolveInfo;
import org.robolectric.shadows.ShadowToast;

/** The online catalogue is switched on, and a shopper's order is handled from the orders list. */
/* A tall screen, so that every row of the form is laid out. */
@Config(qualifiers = "h2400dp")
public class OrderJobsTest extends AppTest {

    /** At a phone's size: the catalog link's copy, open and share and three shipping rates set and one removed are reached by touch. */
    @Test
    @Config(qualifiers = Touch.PHONE)
    public void catalogGoesOnlineAndSetsShippingRates() {
        SignedIn.owner();
        ResultActivity catalog = catalogOnline();
        View root = catalog.getWindow().getDecorView();
        // store_status read back from the backend shows that catalogOnline's switch reached the
        // server and did not only change the screen.
        assertTrue(status().get("store_status").getAsBoolean());
        // The catalog's website: the app puts "https://" before the link it is sent.
        String site = "https://" + System.getProperty("backend.url").replaceFirst("^https?://", "") + "shop/" + AppPref.INSTANCE.getBusinessId();
        waitFor(() -> withText(root, site) != null);
        Touch.tap(catalog.findViewById(R.id.iv_copy_clipboard));
        ClipboardManager clipboard = (ClipboardManager) catalog.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is the label string, a spaced dash, then the site.
        assertEquals(catalog.getString(R.string.your_catalog_website) + " - " + site,
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Gives the package manager an app that answers a view intent for the site, so the open
        // tap has something to start.
        shadowOf(catalog.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(site)),
                ShadowResolveInfo.newResolveInfo("Browser", "browser.app", "browser.app.Main"));
        Touch.tap(catalog.findViewById(R.id.ll_open_catalog));
        assertEquals(site, shadowOf(catalog).getNextStartedActivity().getDataString());
        Touch.tap(catalog.findViewById(R.id.ll_share_catalog));
        // The started intent wraps another under EXTRA_INTENT, as a chooser does; the site is in
        // the inner intent's EXTRA_TEXT.
        Intent share = shadowOf(catalog).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(site, share.getStringExtra(Intent.EXTRA_TEXT));

        waitFor(() -> withText(root, catalog.getString(R.string.shipping_and_order_fullfillment)) != null);
        tap(withText(root, catalog.getString(R.string.shipping_and_order_fullfillment)));
        waitFor(() -> withText(root, "Enable Shipping") != null);
        // On the shipping form, item_switch is the enable-shipping switch.
        Touch.tap(catalog.findViewById(R.id.item_switch));
        // Three rates in turn, each row scrolled into view; every save rebuilds the form, the switch's card included.
        setRate(catalog, "Oyo", "1500");
        setRate(catalog, "Kano", "2000");
        setRate(catalog, "Katsina", "2500");
        // After three saves, the backend reports shipping as enabled.
        assertTrue(status().getAsJsonObject("shipping_details").get("is_shipping_enabled").getAsBoolean());
        // The shown amounts are taken before the removal and compared after it.
        String oyo = amount(root, "Oyo");
        String katsina = amount(root, "Katsina");
        // Kano's remove icon: the row keeps its own location and shows its add line again; the others keep their rates.
        Touch.tap(Touch.reveal(row(root, "Kano").findViewById(R.id.iv_remove_item)));
        assertTrue(row(root, "Kano").findViewById(R.id.ll_add_item).isShown());
        assertEquals(oyo, amount(root, "Oyo"));
        assertEquals(katsina, amount(root, "Katsina"));
        // Back at the top, a pull reloads the rates from the backend, where Kano's is still set.
        View page = (View) catalog.findViewById(R.id.factory_recycler).getParent();
        // The page is scrolled back to the top before the pull gesture is made on it.
        page.scrollTo(0, 0);
        Touch.pull(page);
        waitFor(() -> withText(root, "Kano") != null && row(root, "Kano").findViewById(R.id.ll_text_amount).isShown());
    }

    /** At a phone's size: with "Select all" ticked, one rate from its add line is set and switched on for every location. */
    @Test
    @Config(qualifiers = Touch.PHONE)
    public void selectAllSetsOneRateForEveryLocation() {
        SignedIn.owner();
        ResultActivity catalog = catalogOnline();
        View root = catalog.getWindow().getDecorView();
        waitFor(() -> withText(root, catalog.getString(R.string.shipping_and_order_fullfillment)) != null);
        tap(withText(root, catalog.getString(R.string.shipping_and_order_fullfillment)));
        waitFor(() -> withText(root, "Enable Shipping") != null);
        // Shipping must be on before the location rows offer their ticks.
        Touch.tap(catalog.findViewById(R.id.item_switch));
        String all = catalog.getString(R.string.select_all);
        waitFor(() -> withText(root, all) != null);
        Touch.tap(Touch.reveal(withText(root, all)));
        // Every row is ticked, so each offers its add line.
        assertTrue(Touch.reveal(row(root, "Abia")).findViewById(R.id.ll_add_item).isShown());
        // The add line on the select-all row opens one rate dialog that applies to every ticked
        // row.
        Touch.tap(Touch.reveal(row(root, all).findViewById(R.id.ll_add_item)));
        View rate = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) rate.findViewById(R.id.item_field)).setText("1000");
        Touch.tap(rate.findViewById(R.id.btn_action_field));
        Intent sent = shadowOf(catalog).getNextStartedActivityForResult().intent;
        // The extras of the started intent are echoed back as the result data.
        shadowOf(catalog).receiveResult(sent, Activity.RESULT_OK, new Intent().putExtras(sent));
        waitFor(() -> "Shipping rates updated".equals(ShadowToast.getTextOfLatestToast()));
        // Each shipping_info entry must be enabled and at exactly 1000; the entry's JSON is the
        // failure message, so the entry that fails is shown.
        for (com.google.gson.JsonElement e : status().getAsJsonObject("shipping_details").getAsJsonArray("shipping_info")) {
            assertTrue(e.toString(), e.getAsJsonObject().get("is_enabled").getAsBoolean() && e.getAsJsonObject().get("shipping_rate").getAsDouble() == 1000);
        }
    }

    /** Ticks the location's row and sets its rate through the rate dialog, by touch. */
    private void setRate(ResultActivity catalog, String location, String amount) {
        View root = catalog.getWindow().getDecorView();
        // Each earlier save rebuilds the form, so this waits for the location's row to exist
        // again.
        waitFor(() -> withText(root, location) != null);
        // Tapping the label ticks the row; reveal scrolls it into view first.
        Touch.tap(Touch.reveal(withText(root, location)));
        // The add line appears only after the row is ticked.
        Touch.tap(Touch.reveal(row(root, location).findViewById(R.id.ll_add_item)));
        View rate = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) rate.findViewById(R.id.item_field)).setText(amount);
        Touch.tap(rate.findViewById(R.id.btn_action_field));
        // The rate comes back through ResultActivity, which answers with the extras it was given.
        Intent sent = shadowOf(catalog).getNextStartedActivityForResult().intent;
        shadowOf(catalog).receiveResult(sent, Activity.RESULT_OK, new Intent().putExtras(sent));
        // Polls the backend until this location's rate equals the typed amount, e.g. "1500" gives
        // 1500.0; rate() returns -1 for a location that is missing, so it never matches.
        waitFor(() -> rate(status(), location) == Double.parseDouble(amount));
        waitFor(() -> "Shipping rates updated".equals(ShadowToast.getTextOfLatestToast()) && withText(root, location) != null
                && row(root, location).findViewById(R.id.ll_text_amount).getVisibility() == View.VISIBLE);
        // Clears the toast so that the next call's wait cannot match this call's toast.
        ShadowToast.reset();
    }

    private static View row(View root, String location) {
        // Assumes the label is a direct child of its row.
        return (View) withText(root, location).getParent();
    }

    private static String amount(View root, String location) {
        View amount = row(root, location).findViewById(R.id.ll_text_amount);
        assertTrue(location + " shows its rate", amount.isShown());
        // Returns the rate text as shown, so it can be compared as displayed before and after a
        // change.
        return ((android.widget.TextView) amount.findViewById(R.id.tv_amount_text)).getText().toString();
    }

    /** Signed in with the catalog online, a shopper (Bola Ade) orders the product from the shop; the orders list shows the order. */
    private ResultActivity shopperOrder(String title, long price, int quantity) {
        SignedIn.owner();
        catalogOnline();
        // Read only after sign-in, so it holds the signed-in owner's business.
        String biz = AppPref.INSTANCE.getBusinessId();
        http("POST", "v1/businesses/" + biz + "/products", "{\"title\":\"" + title + "\",\"price\":" + price + ",\"in_stock\":true}");
        // The public shop view lists the products; the first one's id is used, since only this
        // product was created.
        int productId = JsonParser.parseString(http("GET", "shop/" + biz, null)).getAsJsonObject().getAsJsonObject("data")
                .getAsJsonArray("products").get(0).getAsJsonObject().get("product_id").getAsInt();
        // The order is placed through the shop route, which needs no token; its phone number is
        // what the dial test expects later.
        http("POST", "shop/" + biz + "/orders", "{\"line_items\":[{\"product_id\":" + productId + ",\"quantity\":" + quantity + "}],"
                + "\"email\":\"buyer@example.com\",\"phone\":\"08030000000\",\"payment_method\":\"bacs\","
                + "\"shipping\":{\"first_name\":\"Bola\",\"last_name\":\"Ade\",\"state\":\"Lagos\"}}");

        // What the app's data sync downloads: the business's orders, so that the list's first page holds the order.
        new AllDataUseCaseImpl().fetchCommerceOrders(biz).subscribeOn(Schedulers.io()).blockingLast();
        // The list is opened only after the sync, so its first page already holds the order.
        ResultActivity orders = open(R.id.action_sharedFragment_to_OnlineOrders);
        waitFor(() -> withText(orders.getWindow().getDecorView(), "Bola Ade") != null);
        return orders;
    }

    @Test
    public void shopperOrderIsShippedAndPaid() throws Exception {
        // Two units at 4500 each.
        ResultActivity orders = shopperOrder("Rice 5kg", 4500, 2);
        View root = orders.getWindow().getDecorView();
        // The list's day header: the order's day, not the epoch's.
        String day = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(
                new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault()).parse(order().get("date_created").getAsString()));
        // date_created is parsed with millisecond precision and reformatted as day, month
        // abbreviation and year, both in the default zone and locale.
        assertTrue(withText(root, day) != null);
        ((View) withText(root, "Bola Ade").getParent()).performClick();
        waitFor(() -> withText(root, orders.getString(R.string.update_status)) != null);

        withText(root, orders.getString(R.string.contact_customer)).performClick();
        // Runs the main looper so the contact dialog exists before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        String call = ContactActionEnum.CALL.getTitle();
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), call).performClick();
        Intent sheet = shadowOf(orders).getNextStartedActivityForResult().intent;
        // The chooser answers with the picked action's title under "data".
        shadowOf(orders).receiveResult(sheet, Activity.RESULT_OK, new Intent().putExtra("data", call));
        // Lets the result be handled, which starts the dial intent.
        shadowOf(Looper.getMainLooper()).idle();
        Intent dial = shadowOf(orders).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:08030000000", dial.getDataString());

        withText(root, orders.getString(R.string.update_status)).performClick();
        AlertDialog status = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 1 is the second entry in the list; the positive button then commits the choice.
        status.getListView().performItemClick(null, 1, 1); // Shipped
        status.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Polls the backend until the order's status changes.
        waitFor(() -> "shipped".equals(order().get("status").getAsString()));

        withText(root, orders.getString(R.string.record_payment)).performClick();
        waitFor(() -> field(root, orders.getString(R.string.example_amount)) != null);
        type(root, orders.getString(R.string.example_amount), "5000");
        orders.findViewById(R.id.action_save).performClick();
        // amount_received must equal exactly the typed amount.
        waitFor(() -> order().get("amount_received").getAsDouble() == 5000.0);
    }

    /** Offline, a fee added to a large order raises its stored total by exactly the fee. */
    @Test
    public void offlineFeeRaisesALargeOrderTotalExactly() {
        // 20000001 is above 2^24 (16777216), so a single-precision float cannot hold it exactly;
        // only exact arithmetic gives 20000501 after the 500 fee.
        ResultActivity orders = shopperOrder("Generator", 20000001, 1);
        View root = orders.getWindow().getDecorView();
        ((View) withText(root, "Bola Ade").getParent()).performClick();
        String addFee = orders.getString(R.string.add_fee);
        waitFor(() -> withText(root, addFee) != null);

        // Both flags are set before the tap, so the fee is handled as an offline change.
        AppPref.INSTANCE.putManualOffline(true); // what the settings' offline switch records
        AppPref.INSTANCE.putOnline(false);
        Touch.tap(Touch.reveal(withText(root, addFee)));
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) sheet.findViewById(R.id.et_amount)).setText("500");
        Touch.tap(sheet.findViewById(R.id.btn_done));
        // The fee comes back through ResultActivity, which answers with the text it was given.
        Intent asked = shadowOf(orders).getNextStartedActivityForResult().intent;
        // Unlike the echo in the shipping tests, the real ResultActivity runs on the asked intent
        // and its own result is forwarded.
        ResultActivity answer = Robolectric.buildActivity(ResultActivity.class, asked).setup().get();
        shadowOf(orders).receiveResult(asked, shadowOf(answer).getResultCode(), shadowOf(answer).getResultIntent());
        // Polls Room until the first order is flagged as pending update, meaning the local change
        // has not been sent yet.
        waitFor(() -> DataPrefsApplication.Companion.getDb().commerceDao().allCommerceOrder().blockingFirst().get(0).isPendingUpdate());
        // A delta of 0 demands the exact sum.
        assertEquals(20000501.0, Double.parseDouble(
                DataPrefsApplication.Companion.getDb().commerceDao().allCommerceOrder().blockingFirst().get(0).getTotal()), 0);
    }

    /** Opens the online catalogue screen and turns its status switch on. */
    private ResultActivity catalogOnline() {
        ResultActivity catalog = open(R.id.action_sharedFragment_to_OnlineCatalog);
        // The switch exists only once the screen has loaded.
        waitFor(() -> catalog.findViewById(R.id.item_switch) != null);
        catalog.findViewById(R.id.item_switch).performClick();
        // Polls until the backend records the store as online.
        waitFor(() -> status().get("store_status").getAsBoolean());
        return catalog;
    }

    private static double rate(JsonObject catalog, String location) {
        // Scans shipping_info linearly and returns the first rate whose shipping_location matches.
        for (com.google.gson.JsonElement e : catalog.getAsJsonObject("shipping_details").getAsJsonArray("shipping_info")) {
            if (location.equals(e.getAsJsonObject().get("shipping_location").getAsString())) {
                return e.getAsJsonObject().get("shipping_rate").getAsDouble();
            }
        }
        // -1 for an unknown location, which no rate saved by these tests equals.
        return -1;
    }

    /** The shopper's order as the backend holds it. */
    private static JsonObject order() {
        // Takes the first entry of orderData; these tests create only one order.
        return JsonParser.parseString(http("GET", "v1/orders/businesses/" + AppPref.INSTANCE.getBusinessId(), null)).getAsJsonObject()
                .getAsJsonObject("data").getAsJsonArray("orderData").get(0).getAsJsonObject();
    }

    private static JsonObject status() {
        return JsonParser.parseString(http("GET", "v1/stores/onlinestore/" + AppPref.INSTANCE.getBusinessId() + "/status/check", null))
                .getAsJsonObject().getAsJsonObject("data");
    }

    private static ResultActivity open(int action) {
        // The action id under "data" selects the screen ResultActivity shows, and setup() takes
        // the activity through create, start and resume.
        return Robolectric.buildActivity(ResultActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class).putExtra("data", action)).setup().get();
    }

    /** A request to the stand-in backend with the signed-in owner's token (shop routes need none). */
    private static String http(String method, String path, String body) {
        try {
            // The path is appended to backend.url as it is, so the base must end with a slash.
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("backend.url") + path).openConnection();
            c.setRequestMethod(method);
            // The header is sent on every request, shop routes included.
            c.setRequestProperty("Authorization", "Bearer " + AppPref.INSTANCE.getToken());
            // Only writes carry a body; GET calls pass null.
            if (body != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            // Codes of 400 and above read the error stream, so an error body is returned as text
            // rather than thrown.
            try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (java.io.IOException e) {
            // I/O failures become AssertionError with the cause kept, so the test fails and
            // callers need no throws clause.
            throw new AssertionError(e);
        }
    }
}
