// Stand-in for the POS terminal SDK's print line base (com.pos.sdk.printer.models.PrintLine):
// type 0 is a text line, type 1 a bitmap line.
package com.pos.sdk.printer.models;

public abstract class PrintLine {
    public abstract int getType();
}
