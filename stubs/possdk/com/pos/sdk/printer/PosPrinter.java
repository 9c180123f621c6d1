// Stand-in for the POS terminal SDK's printer service client (com.pos.sdk.printer.PosPrinter). No
// terminal printer is present here: there are no printers to open, so POIPrinterManage finds none.
package com.pos.sdk.printer;

public class PosPrinter {

    public interface EventListener {
        void onError(PosPrinter printer, int what, int extra);

        void onInfo(PosPrinter printer, int what, int extra);

        void onCursorChanged(PosPrinter printer, int curLine, int posLine, int prnScale, int prnIntensity);
    }

    public static class Parameters {
        private int printGray;

        public void setPrintGray(int gray) {
            printGray = gray;
        }
    }

    private final Parameters parameters = new Parameters();

    public static int getNumberOfPrinters() {
        return 0;
    }

    /** Fills nothing and fails: there is no printer with this index. */
    public static int getPrinterInfo(int index, PosPrinterInfo info) {
        return -1;
    }

    public static PosPrinter open(int index) {
        return null;
    }

    public Parameters getParameters() {
        return parameters;
    }

    public int setParameters(Parameters parameters) {
        return -1;
    }

    public void setOnEventListener(EventListener listener) {
    }

    public int addRawDataToCache(byte[] data) {
        return -1;
    }

    public int print() {
        return -1;
    }

    public int getPrintStateInfo(PosPrintStateInfo info) {
        return -1;
    }

    public int cleanCache() {
        return -1;
    }

    public int setPrintCtrlFeed(int pixelLines) {
        return -1;
    }

    public int getBeforePixLineCnt() {
        return 0;
    }

    public int getTotalPixLineCnt() {
        return 0;
    }
}
