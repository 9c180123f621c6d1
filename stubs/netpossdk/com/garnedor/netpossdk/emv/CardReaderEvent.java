// Stand-in for the NetPlus POS terminal SDK's card reader events (com.garnedor.netpossdk.emv.CardReaderEvent).
package com.garnedor.netpossdk.emv;

public abstract class CardReaderEvent {
    private CardReaderEvent() {
    }

    /** A card was found; mode 1 is chip, 4 contactless. */
    public static final class CardDetected extends CardReaderEvent {
        private final int mode;

        public CardDetected(int mode) {
            this.mode = mode;
        }

        public int getMode() {
            return mode;
        }
    }

    public static final class CardRead extends CardReaderEvent {
        private final CardReadResult data;

        public CardRead(CardReadResult data) {
            this.data = data;
        }

        public CardReadResult getData() {
            return data;
        }
    }
}
