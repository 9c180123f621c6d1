// Stand-in for the CEPMS terminal device SDK's print callback (com.pos.device.printer.PrinterCallback).
package com.pos.device.printer;

public interface PrinterCallback {
    void onResult(int result, PrintTask printTask);
}
