// Stand-in for the CEPMS terminal device SDK's printer (com.pos.device.printer.Printer). This is not
// such a terminal, so there is no printer: getInstance gives null.
package com.pos.device.printer;

public final class Printer {
    private Printer() {
    }

    public static Printer getInstance() {
        return null;
    }

    public int getStatus() {
        return -1;
    }

    public void startPrint(PrintTask task, PrinterCallback callback) {
        callback.onResult(-1, task);
    }
}
