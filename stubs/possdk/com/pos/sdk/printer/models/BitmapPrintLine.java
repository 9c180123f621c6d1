// Stand-in for the POS terminal SDK's bitmap print line (com.pos.sdk.printer.models.BitmapPrintLine).
package com.pos.sdk.printer.models;

import android.graphics.Bitmap;

public class BitmapPrintLine extends PrintLine {
    private final Bitmap bitmap;

    public BitmapPrintLine(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    @Override
    public int getType() {
        return 1;
    }
}
