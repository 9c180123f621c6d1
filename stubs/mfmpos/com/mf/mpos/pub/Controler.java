// Stand-in for the Bluetooth card reader SDK's controller (com.mf.mpos.pub.Controler). No reader
// hardware is here: connectPos "connects" to any well-formed Bluetooth address, and ReadCard returns
// a card only when one was handed in through presentCard (by a test), else it times out as no card.
package com.mf.mpos.pub;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import com.mf.mpos.pub.param.ReadCardParam;
import com.mf.mpos.pub.result.ConnectPosResult;
import com.mf.mpos.pub.result.ReadCardResult;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class Controler {
    private static final LinkedBlockingQueue<ReadCardResult> presentedCards = new LinkedBlockingQueue<>();
    private static volatile String connectedAddress;

    private Controler() {
    }

    public static void Init(Context context, CommEnum.CONNECTMODE mode, int type) {
    }

    public static void Destory() {
        connectedAddress = null;
    }

    public static ConnectPosResult connectPos(String macAddress) {
        connectedAddress = macAddress != null && BluetoothAdapter.checkBluetoothAddress(macAddress) ? macAddress : null;
        return new ConnectPosResult(connectedAddress != null);
    }

    public static boolean posConnected() {
        return connectedAddress != null;
    }

    public static void disconnectPos() {
        connectedAddress = null;
    }

    /** Resets the reader's own state; the stand-in keeps none beyond the link and presented cards. */
    public static void ResetPos() {
    }

    /** Puts a card on the reader: the next ReadCard returns it. */
    public static void presentCard(ReadCardResult card) {
        presentedCards.add(card);
    }

    public static ReadCardResult ReadCard(ReadCardParam param) {
        ReadCardResult result = new ReadCardResult();
        if (!posConnected()) {
            result.commResult = CommEnum.COMMRET.NOTCONNECT;
            return result;
        }
        step(param, 1);
        ReadCardResult card = null;
        try {
            card = presentedCards.poll(param.cardTimeout & 0xFF, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (card == null) {
            result.commResult = CommEnum.COMMRET.NOERROR;
            result.cardType = 4;
            return result;
        }
        step(param, 2);
        if (param.pinInput != 0) {
            step(param, 3);
        }
        card.commResult = CommEnum.COMMRET.NOERROR;
        return card;
    }

    private static void step(ReadCardParam param, int step) {
        if (param.onSteplistener != null) {
            param.onSteplistener.onStep((byte) step);
        }
    }
}
