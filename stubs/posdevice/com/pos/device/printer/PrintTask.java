// Stand-in for the CEPMS terminal device SDK's print job (com.pos.device.printer.PrintTask).
package com.pos.device.printer;

public class PrintTask {
    private int gray;
    private PrintCanvas printCanvas;

    public int getGray() {
        return gray;
    }

    public void setGray(int gray) {
        this.gray = gray;
    }

    public PrintCanvas getPrintCanvas() {
        return printCanvas;
    }

    public void setPrintCanvas(PrintCanvas printCanvas) {
        this.printCanvas = printCanvas;
    }
}
