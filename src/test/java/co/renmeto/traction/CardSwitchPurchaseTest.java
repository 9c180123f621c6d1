package co.renmeto.traction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import co.renmeto.data.room.objects.TMSPayment;
import co.renmeto.traction.app.RenmeTo;
import co.renmeto.traction.main.pages.pos.enums.CardAccountTypeEnum;
import co.renmeto.traction.utils.etop.ConfigParam;
import co.renmeto.traction.utils.etop.domain.usecase.NibssRouteUseCase;
import co.renmeto.traction.utils.etop.models.PosCardData;
import co.renmeto.traction.utils.etop.models.PosKeys;
import co.renmeto.traction.utils.etop.models.PosTransactionData;

import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import org.jpos.iso.ISOUtil;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.cardswitch.CardSwitch;

/**
 * The app's card-switch route (NibssRouteUseCase, NibssRepository, the ISO-8583 library) downloads the
 * terminal's keys and parameters from the stand-in switch, found through the cardswitch.* settings, then a chip
 * purchase is sent and approved.
 */
public class CardSwitchPurchaseTest extends AppTest {
    private static final String TERMINAL_ID = "20390001";
    private static final String COMPONENT_KEY_1 = "0123456789ABCDEF0123456789ABCDEF";
    private static CardSwitch cardSwitch;

    @BeforeClass
    public static void startCardSwitch() throws IOException {
        // Port 0 lets the switch take any free port, which is then read back for cardswitch.port.
        cardSwitch = CardSwitch.start(0);
        System.setProperty("cardswitch.host", "127.0.0.1");
        System.setProperty("cardswitch.port", String.valueOf(cardSwitch.port()));
        System.setProperty("cardswitch.ssl", "false");
        System.setProperty("cardswitch.compkey1", COMPONENT_KEY_1);
        // The second component is the first XORed with DEFAULT_COMPONENT_KEY, so XORing the two
        // components gives back the switch's default key.
        System.setProperty("cardswitch.compkey2", ISOUtil.hexor(COMPONENT_KEY_1, CardSwitch.DEFAULT_COMPONENT_KEY));
    }

    @AfterClass
    public static void stopCardSwitch() {
        cardSwitch.stop();
    }

    @Test
    public void keyExchangeThenPurchaseIsApproved() {
        NibssRouteUseCase useCase = new NibssRouteUseCase();
        PosKeys keys = keyDownload(useCase);
        // 32 hex characters make a 16-byte double-length key.
        assertEquals(32, keys.getClearMasterKey().length());
        assertEquals(32, keys.getSessionKey().length());

        TMSPayment payment = purchase(useCase);

        assertEquals("00", payment.getStatuscode());
        assertEquals("9900", payment.getAmount());
        // A 16-digit PAN keeps its first six and last four digits, with six stars between.
        assertEquals("411111******1111", payment.getMaskedPan());
        assertEquals(TERMINAL_ID, payment.getTerminalID());
    }

    @Test
    public void eachPurchaseIsSentAtItsOwnTime() throws InterruptedException {
        NibssRouteUseCase useCase = new NibssRouteUseCase();
        keyDownload(useCase);
        TMSPayment first = purchase(useCase);
        // Field 12 is HHmmss and counts only whole seconds, so waiting over a second must give the
        // second purchase a different value.
        Thread.sleep(1100);
        assertNotEquals(first.getLocalTime_12(), purchase(useCase).getLocalTime_12());
    }

    /** The terminal's keys and parameters, downloaded from the switch. */
    private static PosKeys keyDownload(NibssRouteUseCase useCase) {
        ConfigParam config = RenmeTo.Companion.getConfigParam();
        config.setTerminalId(TERMINAL_ID);
        // The library keeps its keys in Room, which refuses the main thread, so the calls run on the io scheduler.
        return useCase.keyDownload(config, RenmeTo.Companion.getConfigKeyParam(), false)
                .subscribeOn(Schedulers.io()).blockingGet();
    }

    /** A chip purchase of 9900. */
    private static TMSPayment purchase(NibssRouteUseCase useCase) {
        // The track 2 data uses D as separator and ends in F padding. The ICC data holds a 9F26
        // cryptogram and a 4F AID.
        PosCardData card = new PosCardData("4111111111111111D29122011234567890F",
                "9F26081122334455667788" + "4F07A0000000031010", "01", "051", null);
        return useCase.performPurchase(new PosTransactionData(card, 9900L, 0L, TERMINAL_ID,
                CardAccountTypeEnum.DEFAULT.getProcessingCode())).subscribeOn(Schedulers.io()).blockingGet();
    }
}
