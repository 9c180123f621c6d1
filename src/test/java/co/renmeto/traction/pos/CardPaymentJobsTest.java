package co.renmeto.traction.pos;

import static co.renmeto.traction.pos.SaleScreens.current;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import co.renmeto.data.cache.AppPref;
import co.renmeto.data.room.objects.TractionBusinessStore;
import co.renmeto.data.room.objects.TractionSales;
import co.renmeto.domain.implementations.HardwareUseCaseImpl;
import co.renmeto.domain.implementations.SettingsUseCaseImpl;
import co.renmeto.traction.AppTest;
import co.renmeto.traction.R;
import co.renmeto.traction.SignedIn;
import co.renmeto.traction.main.MainActivity;
import co.renmeto.traction.main.pages.home.BaseHomeFragment;
import co.renmeto.traction.main.pages.pos.POSCardPaymentDeclined;
import co.renmeto.traction.main.pages.pos.POSCompleteFragment;
import co.renmeto.traction.main.pages.pos.PaymentCollectFragment;
import co.renmeto.traction.main.sharedScreens.ResultActivity;

import com.garnedor.netpossdk.NetPosSdk;
import com.garnedor.netpossdk.emv.CardReadResult;
import com.garnedor.netpossdk.emv.CardReaderService;
import com.mf.mpos.pub.Controler;
import com.pos.sdk.accessory.IPosAccessory;
import com.pos.sdk.emvcore.IPosEmvCore;
import com.mf.mpos.pub.result.ReadCardResult;
import com.vanstone.trans.api.IcApi;
import com.vanstone.trans.api.SystemApi;

import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import standin.netplusterminal.AccessoryService;
import standin.netplusterminal.EmvCoreService;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.util.ReflectionHelpers;

/** A calculator sale paid by card, on an external terminal app or a card-reading terminal (NetPlus, Aisino, mPOS). */
@Config(qualifiers = "w411dp-h2000dp")
public class CardPaymentJobsTest extends AppTest {

    /** Signs in with a settlement account and charges 4500 on the calculator, then picks POS as the payment method. */
    static ResultActivity chargeByCard() {
        SignedIn.owner();
        return charge();
    }

    /** The signed-in owner's settlement account, then 4500 charged on the calculator and POS picked. */
    private static ResultActivity charge() {
        new SettingsUseCaseImpl().validateAccount(AppPref.INSTANCE.getBusinessId(), null, "1234", SignedIn.PHONE,
                "ADA OBI", "GTBank", "0123456789", "22222222221").subscribeOn(Schedulers.io()).blockingFirst();
        ResultActivity activity = SaleScreens.charged(PosScreens.store(), "4500", null);
        waitFor(() -> current(activity) instanceof PaymentCollectFragment && SaleScreens.withText(current(activity).requireView(), "POS") != null);
        SaleScreens.tapText(activity, "POS");
        return activity;
    }

    /** A terminal app that answers this action is installed. */
    static void installed(String action) {
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = "terminal.app";
        app.activityInfo.name = "terminal.app.Pay";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(action), app);
    }

    /** With the CitiServe app installed, a sale charged by card, its plug-in started. */
    private static ResultActivity chargeByCardWithCitiServe() {
        PackageInfo cepms = new PackageInfo();
        cepms.packageName = "com.almetor.cepms";
        cepms.applicationInfo = new ApplicationInfo();
        cepms.applicationInfo.packageName = "com.almetor.cepms";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(cepms);
        ResultActivity activity = chargeByCard();
        return activity;
    }

    @Test
    public void citiServeApprovalIsRecordedOnTheSale() throws Exception {
        ResultActivity activity = chargeByCardWithCitiServe();

        ShadowActivity shadow = shadowOf(activity);
        Intent plugin = shadow.getNextStartedActivityForResult().intent;
        assertEquals("450000", plugin.getStringExtra("amount"));
        shadow.receiveResult(plugin, Activity.RESULT_OK, new Intent().putExtra("response",
                "{\"success\":true,\"message\":{\"37\":\"000987654321\",\"39\":\"00\",\"4\":\"450000\"}}"));
        PosScreens.relay(activity);
        waitFor(() -> current(activity) instanceof POSCompleteFragment);

        TractionSales sale = (TractionSales) current(activity).requireArguments().getSerializable("saleKey");
        assertEquals("000987654321", sale.getPosReference());
        assertEquals("citiserve", sale.getPaymentChannel());
    }

    /** The terminal answers OK with no response (nothing was paid): the failure is shown and the sale stays open. */
    @Test
    public void citiServeEmptyReplyShowsTheFailure() {
        ResultActivity activity = chargeByCardWithCitiServe();

        ShadowActivity shadow = shadowOf(activity);
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
        PosScreens.relay(activity);
        assertEquals("Transaction not successful, Try again", ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(android.R.id.message)).getText().toString());
        assertTrue(current(activity) instanceof PaymentCollectFragment);
    }

    @Test
    public void accelerexApprovalIsRecordedOnTheSale() {
        installed("com.globalaccelerex.transaction");
        ResultActivity activity = chargeByCard();

        ShadowActivity shadow = shadowOf(activity);
        Intent terminal = shadow.getNextStartedActivityForResult().intent;
        assertEquals("com.globalaccelerex.transaction", terminal.getAction());
        shadow.receiveResult(terminal, Activity.RESULT_OK, new Intent().putExtra("data",
                "{\"statuscode\":\"00\",\"rrn\":\"000123456789\",\"amount\":\"4500.0\",\"maskedPan\":\"539983******1234\",\"message\":\"Approved\"}"));
        waitFor(() -> current(activity) instanceof POSCompleteFragment);

        TractionSales sale = (TractionSales) current(activity).requireArguments().getSerializable("saleKey");
        assertEquals("000123456789", sale.getPosReference());
        assertEquals("accelerex_android", sale.getPaymentChannel());
    }

    @Test
    public void smartPeakApprovalIsRecordedOnTheSale() {
        installed("com.thames.pos");
        ResultActivity activity = chargeByCard();

        ShadowActivity shadow = shadowOf(activity);
        Intent terminal = shadow.getNextStartedActivityForResult().intent;
        assertEquals("com.thames.pos.CardPayment", terminal.getAction());
        shadow.receiveResult(terminal, Activity.RESULT_OK, new Intent().putExtra("responseCode", "00")
                .putExtra("responseMessage", "Approved").putExtra("amount", "4500.0").putExtra("ref", "SP-0001"));
        waitFor(() -> current(activity) instanceof POSCompleteFragment);

        TractionSales sale = (TractionSales) current(activity).requireArguments().getSerializable("saleKey");
        assertEquals("SP-0001", sale.getPosReference());
        assertEquals("rubies", sale.getPaymentChannel());
    }

    /** After a rotation of the payment screen, a card approval is still saved and the sale completes. */
    @Test
    public void approvalAfterRotationIsSaved() {
        installed("com.thames.pos");
        ActivityController<?> controller = ReflectionHelpers.getField(shadowOf(chargeByCard()), "controller");
        controller.recreate();
        ResultActivity activity = (ResultActivity) controller.get();
        SaleScreens.tapText(activity, "POS");
        ShadowActivity shadow = shadowOf(activity);
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("responseCode", "00").putExtra("ref", "SP-0002"));
        waitFor(() -> current(activity) instanceof POSCompleteFragment);
        assertEquals("SP-0002", ((TractionSales) current(activity).requireArguments().getSerializable("saleKey")).getPosReference());
    }

    /** The payment screen is rebuilt (rotation) while the terminal app is open; its approval is still saved on the sale. */
    @Test
    public void approvalAfterRotationWhileTerminalIsOpenIsSaved() {
        installed("com.thames.pos");
        ResultActivity before = chargeByCard();
        Intent terminal = shadowOf(before).getNextStartedActivityForResult().intent;
        ActivityController<?> controller = ReflectionHelpers.getField(shadowOf(before), "controller");
        controller.recreate();
        ResultActivity activity = (ResultActivity) controller.get();
        shadowOf(activity).receiveResult(terminal, Activity.RESULT_OK,
                new Intent().putExtra("responseCode", "00").putExtra("ref", "SP-0003"));
        waitFor(() -> current(activity) instanceof POSCompleteFragment);
        TractionSales sale = (TractionSales) current(activity).requireArguments().getSerializable("saleKey");
        assertEquals("SP-0003", sale.getPosReference());
        assertEquals(4500.0, sale.getTotalPrice(), 0.001);
    }

    /** A chip card on the Bluetooth reader: track 2 of this PAN and expiry (YYMM). */
    private static void cardOnReader(String pan, String expiry) {
        ReadCardResult card = new ReadCardResult();
        card.cardType = 1;
        card.pansn = "1";
        card.track2 = pan + "D" + expiry + "2210000000000000";
        card.icData = "9F2608A1B2C3D4E5F60718";
        card.pinblock = "0425A8FFFFFFFFFF";
        Controler.connectPos("00:11:22:33:44:55");
        Controler.presentCard(card);
    }

    /**
     * Confirms the account-type choice (Default) and lets the reader's screen read the card and answer. The choice is
     * looked up among the dialogs shown, as a screen left open by an earlier test may show a progress dialog after it.
     */
    private static void readCard(ResultActivity activity) {
        ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && d.findViewById(R.id.btnConfirm) != null)
                .reduce((first, last) -> last).get().findViewById(R.id.btnConfirm).performClick();
        PosScreens.relay(activity);
    }

    @Test
    public void mposCardSaleCompletes() {
        cardOnReader("5399831234567895", "3012");
        ResultActivity activity = chargeByCard();
        readCard(activity);
        waitFor(() -> current(activity) instanceof POSCompleteFragment);

        TractionSales sale = (TractionSales) current(activity).requireArguments().getSerializable("saleKey");
        assertEquals("traction_mpos", sale.getPaymentChannel());
        assertEquals("539983******7895", sale.getPosPaymentDetail().getMaskedPan());
    }

    @Test
    public void mposExpiredCardShowsTheDeclineReason() {
        cardOnReader("5399831234567895", "2001");
        ResultActivity activity = chargeByCard();
        readCard(activity);
        waitFor(() -> current(activity) instanceof POSCardPaymentDeclined
                && SaleScreens.withText(current(activity).requireView(), "Expired card") != null);
    }

    /** A NetPlus terminal with this serial: the accessory and EMV kernel services it offers, under the names the SDK looks up. */
    private static EmvCoreService netPlusTerminal(String serial) {
        EmvCoreService emvCore = new EmvCoreService();
        ShadowServiceManager.addBinderService("com.pos.service.accessory", IPosAccessory.class, new AccessoryService("SP 1.0"));
        ShadowServiceManager.addBinderService("com.pos.service.emvcore", IPosEmvCore.class, emvCore);
        NetPosSdk.serialNumber = serial;
        return emvCore;
    }

    /** Robolectric keeps added services across tests: the NetPlus terminal's go (and the Aisino's serial and card), so later tests run on a phone. */
    @After
    public void noTerminal() {
        Map<?, ?> services = ReflectionHelpers.getStaticField(ShadowServiceManager.class, "binderServices");
        services.remove("com.pos.service.accessory");
        services.remove("com.pos.service.emvcore");
        NetPosSdk.serialNumber = "";
        SystemApi.serialNumber = null;
        IcApi.presentCard(null);
    }

    @Test
    public void netPlusCardSaleCompletes() {
        EmvCoreService emvCore = netPlusTerminal("NP0001");
        SignedIn.owner();
        AppPref.INSTANCE.setStoreSetUp(true); // a returning user: no first-run download or sync work runs on into the next test
        // The app from its launcher on this terminal: home starts and loads the card tables into the terminal's EMV kernel.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> FragmentManager.findFragment(main.findViewById(R.id.home_container)).getChildFragmentManager()
                .getPrimaryNavigationFragment() instanceof BaseHomeFragment);
        assertFalse(emvCore.aids.isEmpty() || emvCore.capks.isEmpty());
        ResultActivity activity = charge();
        TractionBusinessStore store = PosScreens.store();
        new HardwareUseCaseImpl().updateOrCreateTerminal(null, AppPref.INSTANCE.getBusinessId(), store.get_id(), store.getName(),
                "NP0001", "NetPOS", "").subscribeOn(Schedulers.io()).blockingFirst();
        CardReaderService.present(1, new CardReadResult("5399831234567895D30122210000000000000", "0425A8FFFFFFFFFF",
                "9F2608A1B2C3D4E5F60718", "01"));
        readCard(activity);
        waitFor(() -> current(activity) instanceof POSCompleteFragment);

        TractionSales sale = (TractionSales) current(activity).requireArguments().getSerializable("saleKey");
        assertEquals("539983******7895", sale.getPosPaymentDetail().getMaskedPan());
        assertEquals("2NP", sale.getPosPaymentDetail().getTerminalId().substring(0, 3)); // the NetPOS terminal registered above
    }

    /**
     * An Aisino terminal registered to the store (a serial of its own: the backend keeps those it has registered), with a
     * chip card in its slot: its PAN, track 2 (expiry YYMM) and cryptogram (ARQC).
     */
    private static ResultActivity chargeOnAisino(String expiry) {
        SystemApi.serialNumber = "A90-" + expiry;
        IcApi.presentCard(Map.of("5A", "5399831234567895", "57", "5399831234567895D" + expiry + "2210000000000000F",
                "5F34", "01", "84", "A0000000041010", "9F26", "A1B2C3D4E5F60718", "9F27", "80"));
        ResultActivity activity = chargeByCard();
        TractionBusinessStore store = PosScreens.store();
        new HardwareUseCaseImpl().updateOrCreateTerminal(null, AppPref.INSTANCE.getBusinessId(), store.get_id(), store.getName(),
                SystemApi.serialNumber, "Aisino", "").subscribeOn(Schedulers.io()).blockingFirst();
        readCard(activity);
        return activity;
    }

    @Test
    public void aisinoCardSaleCompletes() {
        ResultActivity activity = chargeOnAisino("3012");
        waitFor(() -> current(activity) instanceof POSCompleteFragment);

        TractionSales sale = (TractionSales) current(activity).requireArguments().getSerializable("saleKey");
        assertEquals("traction_aisino", sale.getPaymentChannel());
        assertEquals("539983******7895", sale.getPosPaymentDetail().getMaskedPan());
        assertEquals("2AS", sale.getPosPaymentDetail().getTerminalId().substring(0, 3)); // the Aisino terminal registered above
    }

    @Test
    public void aisinoExpiredCardShowsTheDeclineReason() {
        ResultActivity activity = chargeOnAisino("2001");
        waitFor(() -> current(activity) instanceof POSCardPaymentDeclined
                && SaleScreens.withText(current(activity).requireView(), "Expired card") != null);
    }
}
