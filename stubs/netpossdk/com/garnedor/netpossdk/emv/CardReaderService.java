// Stand-in for the NetPlus POS terminal SDK's card reader (com.garnedor.netpossdk.emv.CardReaderService).
// A phone has no card slot: a read gives a card only when one was handed in through present (by a
// test), in one of the entry modes the service was opened with; else it times out as no card.
package com.garnedor.netpossdk.emv;

import android.app.Activity;

import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class CardReaderService {
    /** How long a read waits for a card. */
    public static long cardTimeoutMillis = 60_000;
    private static final LinkedBlockingQueue<Object[]> presented = new LinkedBlockingQueue<>();
    private final List<Integer> entryModes;

    public CardReaderService(Activity activity, List<Integer> entryModes) {
        this.entryModes = entryModes;
    }

    /** Puts a card on the reader, entered in mode (1 chip, 4 contactless): the next read gets it. */
    public static void present(int mode, CardReadResult card) {
        presented.add(new Object[]{mode, card});
    }

    public Observable<CardReaderEvent> initiateICCCardPayment(long amount, long cashBack) {
        return Observable.<CardReaderEvent>create(emitter -> {
            Object[] card = presented.poll(cardTimeoutMillis, TimeUnit.MILLISECONDS);
            if (card == null || !entryModes.contains((Integer) card[0])) {
                emitter.onError(new TimeoutException("Card read timed out: no card"));
                return;
            }
            emitter.onNext(new CardReaderEvent.CardDetected((Integer) card[0]));
            emitter.onNext(new CardReaderEvent.CardRead((CardReadResult) card[1]));
            emitter.onComplete();
        }).subscribeOn(Schedulers.io());
    }
}
