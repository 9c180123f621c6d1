// Stand-in for the CEPMS terminal device SDK's print canvas (com.pos.device.printer.PrintCanvas): a
// white 384-dot wide page that text and bitmaps are drawn on at the current position.
package com.pos.device.printer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class PrintCanvas {
    private final Bitmap bitmap = Bitmap.createBitmap(384, 2048, Bitmap.Config.ARGB_8888);
    private final Canvas canvas = new Canvas(bitmap);
    private int x;
    private int y;

    public PrintCanvas() {
        canvas.drawColor(Color.WHITE);
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }

    /** Draws one line of text with its top at the current position, then moves down a line. */
    public void drawText(String text, Paint paint) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        canvas.drawText(text, x, y - metrics.ascent, paint);
        y += (int) Math.ceil(metrics.descent - metrics.ascent);
    }

    public void drawBitmap(Bitmap image, Paint paint) {
        canvas.drawBitmap(image, x, y, paint);
        y += image.getHeight();
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
