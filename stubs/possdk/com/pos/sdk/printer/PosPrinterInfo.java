// Stand-in for the POS terminal SDK's printer info holder (com.pos.sdk.printer.PosPrinterInfo).
package com.pos.sdk.printer;

public class PosPrinterInfo {
    public int mPixelX;
    public int mHavePaper;
}
