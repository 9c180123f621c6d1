/*
 * Exercises hardware settings screens under Robolectric: the menu's key refresh, connecting and
 * scanning for Bluetooth printers, registering an Android POS, pairing an mPOS and loading its
 * keys, and requesting a terminal. Screens open either through a signed-in MainActivity's drawer
 * or as a ResultActivity built with a navigation action in its "data" extra. Pages are
 * UIFactoryAdapter forms in a RecyclerView, so the helpers find fields by key, scroll them into
 * view and force layout passes until rows have bound views. Bluetooth, location, permissions and
 * broadcasts are faked with Robolectric shadows, and results are checked after idling the main
 * looper or polling with waitFor.
 */
package co.renmeto.traction.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import co.renmeto.data.cache.AppPref;
import co.renmeto.data.room.objects.TractionBusinessStore;
import co.renmeto.domain.implementations.HardwareUseCaseImpl;
import co.renmeto.domain.implementations.KycUsecaseImpl;
import co.renmeto.domain.implementations.SettingsUseCaseImpl;
import co.renmeto.domain.implementations.StoreUseCaseImpl;
import co.renmeto.traction.AppTest;
import co.renmeto.traction.R;
import co.renmeto.traction.SignedIn;
import co.renmeto.traction.Touch;
import co.renmeto.traction.factory.adapter.UIFactoryAdapter;
import co.renmeto.traction.factory.models.UIField;
import co.renmeto.traction.factory.models.uiFields.ContainedButtonField;
import co.renmeto.traction.factory.models.uiFields.MPOSAccessoriesField;
import co.renmeto.traction.factory.models.uiFields.MediumButtonField;
import co.renmeto.traction.factory.models.uiFields.NewBlueToothCardField;
import co.renmeto.traction.factory.models.uiFields.RecyclerCardField;
import co.renmeto.traction.factory.models.uiFields.PrintingDeviceField;
import co.renmeto.traction.factory.models.uiFields.RequestTerminalField;
import co.renmeto.traction.factory.models.uiFields.SettingsField;
import co.renmeto.traction.main.MainActivity;
import co.renmeto.traction.main.pages.settings.hardware.HardwareSettings;
import co.renmeto.traction.main.pages.settings.hardware.printer.PrinterFragment;
import co.renmeto.traction.main.pages.settings.hardware.terminal.TerminalCreateFragment;
import co.renmeto.traction.main.pages.settings.hardware.terminal.TerminalListFragment;
import co.renmeto.traction.main.pages.settings.hardware.terminal.TerminalTypeFragment;
import co.renmeto.traction.main.pages.settings.vm.TerminalListVM;
import co.renmeto.traction.main.pages.settings.hardware.terminal.request.RequestTerminalHomeFragment;
import co.renmeto.traction.main.pages.settings.hardware.terminal.request.RequestTerminalOrderFragment;
import co.renmeto.traction.main.pages.settings.hardware.terminal.request.TerminalReasonFragment;
import co.renmeto.traction.main.sharedScreens.ResultActivity;
import io.reactivex.schedulers.Schedulers;

import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The hardware menu and key refresh, a Bluetooth printer, registering a POS device by type, pairing an mPOS, requesting a terminal. */
public class HardwareJobsTest extends AppTest {

    /** ResultActivity showing the screen the app opens with this action (the "data" extra SharedNavigation passes). */
    static ResultActivity open(int action) {
        Intent open = new Intent(ApplicationProvider.getApplicationContext(), ResultActivity.class).putExtra("data", action);
        // setup runs create, start and resume, so the first page is attached by the time the
        // activity is returned.
        return Robolectric.buildActivity(ResultActivity.class, open).setup().get();
    }

    static Fragment page(FragmentActivity activity) {
        // The fragment currently shown in the nav_shared_main host; pages opened through open land
        // there.
        return StoreScreens.shown(activity, R.id.nav_shared_main);
    }

    /** The page's list: factoryRecycler in older layouts, else factory_recycler (cards nest lists under that id too). */
    static RecyclerView list(Fragment page) {
        View list = page.requireView().findViewById(R.id.factoryRecycler);
        return (RecyclerView) (list != null ? list : page.requireView().findViewById(R.id.factory_recycler));
    }

    static UIFactoryAdapter form(Fragment page) {
        return (UIFactoryAdapter) list(page).getAdapter();
    }

    /** The row of the page's field with this key, once the user has scrolled the page to it. */
    static View scrolledTo(FragmentActivity activity, Fragment page, String key) {
        UIFactoryAdapter list = form(page);
        // The row is searched for again on every poll, because the field may appear only after the
        // form loads. A RecyclerView also binds a row's view only once that row is inside the
        // laid-out window, so each poll scrolls to the row and runs a layout pass.
        waitFor(() -> {
            if (list.fieldWithKey(key) == null) {
                return false;
            }
            list(page).scrollToPosition(list.fieldIndexWithKey(key));
            layout(activity);
            return list.fieldWithKey(key).fieldItemView() != null;
        });
        // The wait has already ensured this view is non-null.
        return list.fieldWithKey(key).fieldItemView();
    }

    static void click(UIFactoryAdapter form, Class<? extends UIField> type) {
        // Waits for a field of the given type whose row is bound. It then clicks the
        // btn_action_field of the first such field in adapter order and idles the looper so the
        // click's posted work runs. Fields whose rows are not bound are skipped.
        waitFor(() -> form.items().stream().anyMatch(f -> type.isInstance(f) && f.fieldItemView() != null));
        for (UIField field : form.items()) {
            if (type.isInstance(field) && field.fieldItemView() != null) {
                field.fieldItemView().findViewById(R.id.btn_action_field).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
    }

    static UIFactoryAdapter card(UIFactoryAdapter form, String key) {
        // A RecyclerCardField's inner adapter is set only after the card is bound, so the wait
        // covers both the field appearing and its adapter being present. The cast assumes the key
        // names a card field.
        waitFor(() -> form.fieldWithKey(key) != null && ((RecyclerCardField) form.fieldWithKey(key)).getAdapter() != null);
        return ((RecyclerCardField) form.fieldWithKey(key)).getAdapter();
    }

    /** A layout pass of the screen, as the device makes before the spinner reports a selection. */
    static void layout(FragmentActivity activity) {
        // Measures and lays out the whole window at exactly 1080 by 1920 pixels, then idles the
        // main looper so that callbacks posted during layout run.
        View screen = activity.getWindow().getDecorView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(UIFactoryAdapter form, String key, String text) {
        // The field's row must already be bound: an unbound row has a null fieldItemView, and the
        // findViewById call would then throw.
        EditText field = form.fieldWithKey(key).fieldItemView().findViewById(R.id.item_field);
        // Focusing first and then setting text mirrors a user editing the field.
        field.requestFocus();
        field.setText(text);
    }

    /** Settings → Hardware settings, as the drawer reaches it. */
    static Fragment hardwareMenu(MainActivity main) {
        StoreScreens.drawer(main, R.id.action_settings);
        Fragment settings = StoreScreens.shown(main, R.id.home_container);
        UIFactoryAdapter rows = form(settings);
        // Waits for the settings list to contain a SettingsField with id 10. That row is clicked
        // below, and the assertion checks that it opens HardwareSettings.
        waitFor(() -> rows.items().stream().anyMatch(f -> f instanceof SettingsField && ((SettingsField) f).getId() == 10));
        UIField hardware = rows.items().stream().filter(f -> f instanceof SettingsField && ((SettingsField) f).getId() == 10).findFirst().get();
        // Scrolls that row into the window and lays it out, so its item view is bound before
        // performClick; an unbound row would have a null view.
        list(settings).scrollToPosition(rows.fieldIndex(hardware));
        layout(main);
        hardware.fieldItemView().performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The menu shows in the main nav host, not in home_container where the settings list was.
        Fragment menu = StoreScreens.shown(main, R.id.nav_host_fragment_container_main);
        assertTrue(menu instanceof HardwareSettings);
        return menu;
    }

    static String alert() {
        // Reads the message of the most recent dialog. It throws if no dialog has been shown or if
        // that dialog has no message view.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /** Settings → Hardware settings: Refresh keys needs a connected device; the menu leads on to the terminal request. */
    @Test
    public void hardwareMenuAndKeyRefresh() {
        MainActivity main = StoreScreens.signedInMain();
        Fragment menu = hardwareMenu(main);
        // With no mPOS connected, the press is expected to end in the alert checked on the next
        // line.
        TransferJobsTest.press(menu);
        assertEquals("No mpos device is connected! Connect mpos device to continue", alert());
        ShadowDialog.getLatestDialog().dismiss();
        // The NewTerminalKey row leads into the terminal request flow, whose first page is
        // TerminalReasonFragment.
        scrolledTo(main, menu, "NewTerminalKey").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> StoreScreens.shown(main, R.id.nav_host_fragment_container_main) instanceof TerminalReasonFragment);
    }

    /** Bluetooth and location on, with the permissions that the printers page asks for. */
    static BluetoothAdapter bluetoothOn() {
        // Grants both location permissions plus Bluetooth connect and scan, turns the location
        // service on and enables the default adapter, all through shadows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        shadowOf(bluetooth).setEnabled(true);
        return bluetooth;
    }

    static void printerClass(BluetoothDevice printer) {
        // BluetoothClass has no public constructor taking an int, so it is built by reflection
        // with the imaging major class. That gives the device the class a printer reports.
        shadowOf(printer).setBluetoothClass(ReflectionHelpers.callConstructor(BluetoothClass.class,
                ReflectionHelpers.ClassParameter.from(int.class, BluetoothClass.Device.Major.IMAGING)));
    }

    /** A paired Bluetooth printer is connected from the printers page; the phone's report of the link marks its row connected. */
    @Test
    public void connectBluetoothPrinter() {
        SignedIn.owner();
        BluetoothAdapter bluetooth = bluetoothOn();
        // The device gets a name and the imaging class, and it is then reported as bonded, which
        // is the set the recently paired card draws from.
        BluetoothDevice printer = bluetooth.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(printer).setName("Shop Printer");
        printerClass(printer);
        shadowOf(bluetooth).setBondedDevices(new HashSet<>(List.of(printer)));
        ResultActivity activity = open(R.id.action_sharedFragment_to_printerFragment);

        UIFactoryAdapter paired = card(form(TransferJobsTest.shownAs(activity, PrinterFragment.class)), "RecentlyPairedPrintersKey");
        // The card's rows are keyed by device address; the same key reads the row back at the end
        // of the test.
        TransferJobsTest.row(paired.items(), printer.getAddress()).findViewById(R.id.btnAction).performClick();
        // Waits for the connect attempt's success toast before the link broadcast is sent.
        waitFor(() -> "Connection to device successful".equals(ShadowToast.getTextOfLatestToast()));
        // Robolectric delivers the broadcast to registered receivers when the looper is idled on
        // the next line.
        activity.sendBroadcast(new Intent(BluetoothDevice.ACTION_ACL_CONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, printer));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((PrintingDeviceField) paired.fieldWithKey(printer.getAddress())).isConnected());
    }

    /** Refresh on the available-printers card starts a new scan whose end publishes the devices found so far. */
    @Test
    public void refreshShowsPrintersFoundInTheNextScan() {
        SignedIn.owner();
        BluetoothAdapter bluetooth = bluetoothOn();
        ResultActivity activity = open(R.id.action_sharedFragment_to_printerFragment);
        UIFactoryAdapter page = form(TransferJobsTest.shownAs(activity, PrinterFragment.class));
        // Waits until the available-devices card exists and has a bound row, then broadcasts a
        // discovery end before any device is found.
        waitFor(() -> page.fieldWithKey("AvailableBLEDeviceKey") != null && page.fieldWithKey("AvailableBLEDeviceKey").fieldItemView() != null);
        activity.sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
        shadowOf(Looper.getMainLooper()).idle();

        BluetoothDevice printer = bluetooth.getRemoteDevice("00:11:22:33:44:77");
        shadowOf(printer).setName("Counter Printer");
        printerClass(printer);
        // The device is found, and then discovery finishes with no Refresh in between.
        activity.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, printer));
        activity.sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
        shadowOf(Looper.getMainLooper()).idle();
        NewBlueToothCardField available = (NewBlueToothCardField) page.fieldWithKey("AvailableBLEDeviceKey");
        // Pins the starting state: after that discovery end, the found device is still not among
        // the card's items.
        assertTrue(TransferJobsTest.find(available.getItems(), printer.getAddress()) == null);

        // Refresh followed by one discovery end adds the device found earlier. No second
        // ACTION_FOUND is sent, so the device must come from what was gathered before.
        available.fieldItemView().findViewById(R.id.chRefresh).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(TransferJobsTest.find(available.getItems(), printer.getAddress()) != null);
    }

    /** With a settlement account set (AppPref.isAccountSet gates it), the owner registers an Android POS by its serial. */
    @Test
    public void registerPosDeviceByType() {
        SignedIn.owner();
        String business = AppPref.INSTANCE.getBusinessId();
        // Both calls block until their use case emits, so the account has been verified and the
        // business's accounts fetched before any terminal screen opens.
        new KycUsecaseImpl().verifyBankDetails(business, "0123456789", "Guaranty Trust Bank", "058", "ADA OBI")
                .subscribeOn(Schedulers.io()).blockingFirst();
        new SettingsUseCaseImpl().fetchBusinessAccounts(business).subscribeOn(Schedulers.io()).blockingLast();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ResultActivity activity = open(R.id.action_sharedFragment_to_terminalListFragment);
        TransferJobsTest.shownAs(activity, TerminalListFragment.class).requireView().findViewById(R.id.fab_create).performClick();
        // Picks the android row on the type page, which leads to TerminalCreateFragment.
        scrolledTo(activity, TransferJobsTest.shownAs(activity, TerminalTypeFragment.class), "android").performClick();

        Fragment create = TransferJobsTest.shownAs(activity, TerminalCreateFragment.class);
        UIFactoryAdapter device = card(StoreScreens.form(create), "DeviceDetailsCardKey");
        // The serial field is typed into only once its row inside the device card is bound.
        waitFor(() -> device.fieldWithKey("SerialNoKey").fieldItemView() != null);
        type(device, "SerialNoKey", "AND-5501");
        UIFactoryAdapter assignment = card(StoreScreens.form(create), "DeviceAssignmentCardKey");
        waitFor(() -> assignment.fieldWithKey("StoreKey").fieldItemView() != null);
        // The layout pass before setSelection measures the spinner, and the pass after lets it
        // report the selection on the idled looper. Index 1 picks the second store entry.
        layout(activity);
        ((Spinner) assignment.fieldWithKey("StoreKey").fieldItemView().findViewById(R.id.form_spinner)).setSelection(1);
        layout(activity);
        // Submits through the first bound MediumButtonField. The flow then returns to
        // TerminalTypeFragment, and back leaves that page for the list.
        click(StoreScreens.form(create), MediumButtonField.class);

        TransferJobsTest.shownAs(activity, TerminalTypeFragment.class);
        activity.onBackPressed();
        UIFactoryAdapter terminals = form(TransferJobsTest.shownAs(activity, TerminalListFragment.class));
        // The device counts as registered once any card in the list has an adapter holding a field
        // keyed by the serial AND-5501.
        waitFor(() -> terminals.items().stream().anyMatch(f -> f instanceof RecyclerCardField
                && ((RecyclerCardField) f).getAdapter() != null && ((RecyclerCardField) f).getAdapter().fieldWithKey("AND-5501") != null));
    }

    /** A registered mPOS row's Connect downloads its keys and links the reader; Refresh keys in Hardware settings then loads keys into it. */
    @Test
    public void pairMposAndLoadKeys() {
        MainActivity main = StoreScreens.signedInMain();
        String mac = "00:11:22:33:44:66";
        // Registers an mpos terminal with this MAC for the business's first store, straight
        // through the use case and blocking until it finishes, so the list already holds it when
        // opened.
        TractionBusinessStore store = new StoreUseCaseImpl().allStores().subscribeOn(Schedulers.io()).blockingFirst().get(0);
        new HardwareUseCaseImpl().updateOrCreateTerminal(null, AppPref.INSTANCE.getBusinessId(), store.get_id(), store.getName(),
                "MPOS-7701", "mpos", mac).subscribeOn(Schedulers.io()).blockingLast();
        ResultActivity activity = open(R.id.action_sharedFragment_to_terminalListFragment);
        Fragment terminals = TransferJobsTest.shownAs(activity, TerminalListFragment.class);
        // Rows in the recently paired mPOS card are keyed by MAC.
        waitFor(() -> card(form(terminals), "RecentlyPairedMPOSKey").fieldWithKey(mac) != null);
        // The screen's own terminal sync posts to the same LiveData as the key download; a tap before it lands could
        // have its result replaced before delivery.
        TerminalListVM vm = new ViewModelProvider(terminals).get(TerminalListVM.class);
        waitFor(() -> vm.getHardwareOps().getValue() != null);
        TransferJobsTest.row(card(form(terminals), "RecentlyPairedMPOSKey").items(), mac).findViewById(R.id.btnAction).performClick();
        // Pairing counts as done once AppPref records this MAC as the connected mPOS and a
        // terminal ID has been stored.
        waitFor(() -> mac.equals(AppPref.INSTANCE.getConnectedMPOS()) && !AppPref.INSTANCE.getTerminalID().isEmpty());

        // Uses the separate MainActivity's hardware menu: with the reader recorded as connected,
        // Refresh keys is expected to end in the key exchange success alert.
        TransferJobsTest.press(hardwareMenu(main));
        String loaded = main.getString(R.string.key_exchange_successful);
        // Each poll first checks that a dialog exists and has a message view, because alert()
        // would throw otherwise.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null
                && loaded.equals(alert()));
    }

    /** The request screen's reasons, once this reason's row is bound: its check box. */
    private static View reasonBox(ResultActivity activity, String reason) {
        waitFor(() -> page(activity) instanceof TerminalReasonFragment);
        UIFactoryAdapter reasons = StoreScreens.form(page(activity));
        // Both the reason's field and its bound row are awaited before the check box is looked up.
        waitFor(() -> reasons.fieldWithKey(reason) != null && reasons.fieldWithKey(reason).fieldItemView() != null);
        return reasons.fieldWithKey(reason).fieldItemView().findViewById(R.id.checkbox);
    }

    /** From the ticked reasons on, through the terminal with this price card, to its order page. */
    private static void orderPage(ResultActivity activity, String terminal) {
        // Continues from the reasons page with its first bound ContainedButtonField. On the home
        // page it then clicks the first bound RequestTerminalField in the card keyed terminal,
        // waiting for each page in turn.
        click(StoreScreens.form(page(activity)), ContainedButtonField.class);
        waitFor(() -> page(activity) instanceof RequestTerminalHomeFragment);
        UIFactoryAdapter terminals = card(StoreScreens.form(page(activity)), terminal);
        click(terminals, RequestTerminalField.class);
        waitFor(() -> page(activity) instanceof RequestTerminalOrderFragment);
    }

    @Test
    public void requestTerminal() {
        SignedIn.owner();
        ResultActivity activity = open(R.id.action_sharedFragment_to_nav_request_terminal);
        // Only the Bank_transfer reason is ticked before moving on.
        reasonBox(activity, "Bank_transfer").performClick();
        orderPage(activity, "price01");

        UIFactoryAdapter order = form(page(activity));
        UIFactoryAdapter info = card(order, "RequestTerminalCardInfoKey");
        waitFor(() -> info.fieldWithKey("RequestTerminalAddressKey").fieldItemView() != null);
        // Layout passes around setSelection let the pricing spinner report index 1 before the text
        // fields are filled.
        layout(activity);
        ((Spinner) info.fieldWithKey("TerminalPricingSpinnerFieldKey").fieldItemView().findViewById(R.id.form_spinner)).setSelection(1);
        layout(activity);
        type(info, "RequestTerminalQuantityKey", "2");
        type(info, "RequestTerminalPhoneNumberKey", "08031234567");
        type(info, "RequestTerminalAddressKey", "1 Marina");
        type(info, "DeliveryCityKey", "Lagos Island");
        // The order is submitted through the first bound ContainedButtonField on the order page.
        click(order, ContainedButtonField.class);

        // The outcome is a dialog; its tvAppriciate text is checked against the success string.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(activity.getString(R.string.str_terminal_request_successfull),
                ((TextView) dialog.findViewById(R.id.tvAppriciate)).getText().toString());
    }

    /** An mPOS request: the user clears an accessory's quantity and taps its add button; the row counts one again. */
    @Test
    @Config(qualifiers = Touch.PHONE)
    public void addAccessoryAfterClearingItsQuantity() {
        SignedIn.owner();
        ResultActivity activity = open(R.id.action_sharedFragment_to_nav_request_terminal);
        // Here the box is tapped through Touch under the phone configuration, not with
        // performClick as in requestTerminal.
        Touch.tap(Touch.reveal(reasonBox(activity, "Card_payment")));
        orderPage(activity, "price02");

        UIFactoryAdapter accessories = card(form(page(activity)), "RequestMposTerminalAccessoryCardInfoKey");
        waitFor(() -> accessories.items().stream().anyMatch(f -> f instanceof MPOSAccessoriesField && f.fieldItemView() != null));
        // Takes the first accessory row in adapter order.
        View cable = accessories.items().stream().filter(f -> f instanceof MPOSAccessoriesField).findFirst().get().fieldItemView();
        EditText quantity = cable.findViewById(R.id.et_accessory_input);
        quantity.requestFocus();
        // After the field is cleared, the assertions expect one tap on add to treat the empty
        // quantity as zero and show 1. The card's total then reads ₦ 1,500.00.
        quantity.setText("");
        Touch.tap(Touch.reveal(cable.findViewById(R.id.ib_add_accessory)));

        assertEquals("1", quantity.getText().toString());
        assertEquals("Total: \u20A6 1,500.00", ((TextView) accessories.fieldWithKey("TotalFieldKey").fieldItemView().findViewById(R.id.tv_text)).getText().toString());
    }
}
