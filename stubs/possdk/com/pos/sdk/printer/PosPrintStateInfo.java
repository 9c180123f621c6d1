// Stand-in for the POS terminal SDK's print state holder (com.pos.sdk.printer.PosPrintStateInfo).
package com.pos.sdk.printer;

public class PosPrintStateInfo {
    public int mState;
}
