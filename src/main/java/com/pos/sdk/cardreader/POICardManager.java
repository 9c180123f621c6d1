/*
 * Hands out per-type card reader objects from one process-wide manager. Each getter asks the card
 * reader system service for the binder of one reader type, wraps it in the matching Pos*CardReader
 * and caches that wrapper in a field. A reconnect broadcast nulls every cached wrapper, so the
 * next getter call fetches a fresh binder. The getters and clearReaders share the instance lock,
 * so a clear cannot interleave with a half-finished fetch. When the service cannot be reached, the
 * getters return null and getSupportTypes returns 0 instead of throwing.
 */
package com.pos.sdk.cardreader;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;

import com.pos.sdk.PosConstants;
import com.pos.sdk.PosLog;
import com.pos.sdk.utils.PosUtils;

public class POICardManager {

    /**
     * The reader type codes are distinct powers of two from 1 to 256, so several can be combined
     * with bitwise OR without overlap. UNKNOW is 0, the same value getSupportTypes returns on
     * failure.
     */
    public static final int CARDREADER_TYPE_UNKNOW = 0;
    public static final int CARDREADER_TYPE_PSAM = 1;
    public static final int CARDREADER_TYPE_ICC = 2;
    public static final int CARDREADER_TYPE_MEMORY = 4;
    public static final int CARDREADER_TYPE_PICC = 8;
    public static final int CARDREADER_TYPE_MIFARE = 16;
    public static final int CARDREADER_TYPE_VICC = 32;
    public static final int CARDREADER_TYPE_SID = 64;
    public static final int CARDREADER_TYPE_MAG = 128;
    public static final int CARDREADER_TYPE_FELICA = 256;
    /**
     * Each rate value spells out the rate in its name, e.g. 106K is 106000.
     */
    public static final int CARDREADER_PICC_RATE_106K = 106000;
    public static final int CARDREADER_PICC_RATE_212K = 212000;
    public static final int CARDREADER_PICC_RATE_424K = 424000;
    public static final int CARDREADER_PICC_RATE_848K = 848000;
    public static final int CARDREADER_PICC_CARD_TYPE_A = 1;
    public static final int CARDREADER_PICC_CARD_TYPE_B = 2;
    public static final int CARDREADER_PICC_CARD_TYPE_FELICA = 3;
    public static final int CARDREADER_PICC_CARD_TYPE_MIFARE = 4;
    public static final int CARDREADER_PICC_CARD_TYPE_VICC = 5;
    public static final int CARDREADER_PICC_FRAME_MODE_SHORT = 7;
    public static final int CARDREADER_PICC_FRAME_MODE_NORMAL = 9;
    public static final int CARDREADER_PICC_REMOVE_MODE_HALT = 72;
    public static final int CARDREADER_PICC_REMOVE_MODE_EMV = 69;
    public static final int CARDREADER_PICC_REMOVE_MODE_REMOVE = 82;
    public static final int CARDREADER_PICC_REMOVE_MODE_STOP = 83;
    public static final int CARDREADER_VOLTAGE_50V = 0;
    public static final int CARDREADER_VOLTAGE_18V = 1;
    public static final int CARDREADER_VOLTAGE_33V = 2;
    public static final int CARDREADER_BAUDRATE_9600 = 17;
    public static final int CARDREADER_BAUDRATE_19200 = 18;
    public static final int CARDREADER_BAUDRATE_38400 = 19;
    public static final int CARDREADER_TLV_TAG_BAUDRATE = 65;
    public static final int CARDREADER_TLV_TAG_VOLTAGE = 66;
    public static final int CARDREADER_TLV_TAG_WTX      = 67;
    public static final int CARDREADER_APDU_GET_RSP_TYPE_MANUAL             = 0;
    public static final int CARDREADER_APDU_GET_RSP_TYPE_AUTO               = 1;
    public static final int CARDREADER_APDU_GET_RSP_TYPE_MANUAL_BY_SDK      = 2;

    /**
     * Created lazily by getDefault under the class lock and reused from then on.
     */
    public static POICardManager sInstance;
    /**
     * Gates the receiver's debug log line.
     */
    public static final boolean DEBUG = PosConstants.DEBUG;
    /**
     * Cached wrappers, one per reader type. Null means not fetched yet, fetch failed, or cleared
     * after a reconnect, and in each case the matching getter tries again.
     */
    public PosFelicaCardReader felicaReader;
    public PosIccCardReader iccReader;
    public PosMagCardReader magReader;
    public PosMemoryCardReader memoryReader;
    public PosMifareCardReader mifareReader;
    public PosPiccCardReader piccReader;
    public PosPsamCardReader psamReader;
    public PosSidCardReader sidReader;
    public PosViccCardReader viccReader;
    /**
     * Registered by the constructor for the reconnect action only. When it fires, it drops all
     * cached readers so the next getter asks the service for new binders.
     */
    public final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (POICardManager.DEBUG) {
                PosLog.d("PosCardReaderManager", "onReceive:: action= " + action);
            }
            if (action.equals("com.pos.action.RECONNECT_POS_SERVICE")) {
                POICardManager.this.clearReaders();
            }
        }
    };

    public POICardManager(Context context) {
        clearReaders();
        // getDefault builds the manager only once, so the receiver stays registered on the Context
        // passed to the first call.
        context.registerReceiver(this.mReceiver, new IntentFilter("com.pos.action.RECONNECT_POS_SERVICE"));
        PosUtils.checkVersion("PosCardReaderManager");
    }

    /**
     * The static synchronized modifier and the inner block hold the same class lock, and
     * re-entering it is harmless. The context argument matters only on the first call.
     */
    public static synchronized POICardManager getDefault(Context context) {
        POICardManager pOICardManager;
        synchronized (POICardManager.class) {
            if (sInstance == null) {
                sInstance = new POICardManager(context);
            }
            pOICardManager = sInstance;
        }
        return pOICardManager;
    }

    public final IPosCardReaderService getCardReaderService() {
        // Looks the service up by name on every call with no caching, so a restarted service is
        // found again; callers treat a null result as unavailable.
        return IPosCardReaderService.Stub.asInterface(ServiceManager.getService("com.pos.service.cardreader"));
    }

    /**
     * Nulling is enough: each getter re-fetches a reader whose field is null. It takes the
     * instance lock, the same lock the getters hold.
     */
    public final synchronized void clearReaders() {
        this.psamReader = null;
        this.iccReader = null;
        this.memoryReader = null;
        this.piccReader = null;
        this.mifareReader = null;
        this.viccReader = null;
        this.sidReader = null;
        this.magReader = null;
        this.felicaReader = null;
    }

    public synchronized PosFelicaCardReader getFelicaCardReader() {
        // On failure the field stays null and only an error is logged, so the caller gets null and
        // the next call retries the lookup; every getter below follows this pattern.
        if (felicaReader == null) {
            IBinder binder = getCardReaderBinder(CARDREADER_TYPE_FELICA);
            if (binder != null) {
                felicaReader = new PosFelicaCardReader(binder);
            } else {
                PosLog.e("PosCardReaderManager", "getFelicaCardReader failed!");
            }
        }
        return felicaReader;
    }

    public synchronized PosIccCardReader getIccCardReader() {
        if (iccReader == null) {
            // 2 is CARDREADER_TYPE_ICC.
            IBinder binder = getCardReaderBinder(2);
            if (binder != null) {
                iccReader = new PosIccCardReader(binder);
            } else {
                PosLog.e("PosCardReaderManager", "getIccCardReader failed!");
            }
        }
        return iccReader;
    }

    public synchronized PosMagCardReader getMagCardReader() {
        if (magReader == null) {
            // 128 is CARDREADER_TYPE_MAG.
            IBinder binder = getCardReaderBinder(128);
            if (binder != null) {
                magReader = new PosMagCardReader(binder);
            } else {
                PosLog.e("PosCardReaderManager", "getMagCardReader failed!");
            }
        }
        return magReader;
    }

    public synchronized PosMemoryCardReader getMemoryCardReader() {
        if (memoryReader == null) {
            IBinder binder = getCardReaderBinder(CARDREADER_TYPE_MEMORY);
            if (binder != null) {
                memoryReader = new PosMemoryCardReader(binder);
            } else {
                PosLog.e("PosCardReaderManager", "getMemoryCardReader failed!");
            }
        }
        return memoryReader;
    }

    public synchronized PosMifareCardReader getMifareCardReader() {
        if (mifareReader == null) {
            IBinder binder = getCardReaderBinder(CARDREADER_TYPE_MIFARE);
            if (binder != null) {
                mifareReader = new PosMifareCardReader(binder);
            } else {
                PosLog.e("PosCardReaderManager", "getMifareCardReader failed!");
            }
        }
        return mifareReader;
    }

    public synchronized PosPiccCardReader getPiccCardReader() {
        if (piccReader == null) {
            IBinder binder = getCardReaderBinder(CARDREADER_TYPE_PICC);
            if (binder != null) {
                piccReader = new PosPiccCardReader(binder);
            } else {
                PosLog.e("PosCardReaderManager", "getPiccCardReader failed!");
            }
        }
        return piccReader;
    }

    public synchronized PosPsamCardReader getPsamCardReader() {
        if (psamReader == null) {
            // 1 is CARDREADER_TYPE_PSAM.
            IBinder binder = getCardReaderBinder(1);
            if (binder != null) {
                psamReader = new PosPsamCardReader(binder);
            } else {
                PosLog.e("PosCardReaderManager", "getPsamCardReader failed!");
            }
        }
        return psamReader;
    }

    public synchronized PosSidCardReader getSidCardReader() {
        if (sidReader == null) {
            IBinder binder = getCardReaderBinder(CARDREADER_TYPE_SID);
            if (binder != null) {
                sidReader = new PosSidCardReader(binder);
            } else {
                PosLog.e("PosCardReaderManager", "getSidCardReader failed!");
            }
        }
        return sidReader;
    }

    /**
     * Returns 0 both when the service is missing and when the call throws RemoteException, so a 0
     * result cannot tell "no types" apart from "service unreachable".
     */
    public int getSupportTypes() {
        int types = 0;
        try {
            IPosCardReaderService service = getCardReaderService();
            if (service == null) {
                return types;
            }
            return service.getSupportTypes();
        } catch (RemoteException e) {
            e.printStackTrace();
            return types;
        }
    }

    public synchronized PosViccCardReader getViccCardReader() {
        if (viccReader == null) {
            IBinder binder = getCardReaderBinder(CARDREADER_TYPE_VICC);
            if (binder != null) {
                viccReader = new PosViccCardReader(binder);
            } else {
                PosLog.e("PosCardReaderManager", "getViccCardReader failed!");
            }
        }
        return viccReader;
    }

    /**
     * Used by every getter. It returns null on a missing service or a RemoteException, and
     * otherwise whatever binder the service gives for the type code, which the getters still check
     * for null.
     */
    public final IBinder getCardReaderBinder(int cardType) {
        try {
            IPosCardReaderService service = getCardReaderService();
            if (service == null) {
                return null;
            }
            return service.getCardReaderByType(cardType);
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }
}
