// Stand-in for the POS terminal SDK's print layout (com.pos.sdk.printer.models.PrinterLayout): a
// vertical column of text and image lines, 384 px wide (a 58 mm head), drawn into one bitmap.
package com.pos.sdk.printer.models;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Stacks text and image views in a white vertical layout. viewToBitmap then measures it at 384 px
 * wide and rounds the height up to a multiple of 8, at least 8: a measured 101 px gives
 * (101+7)/8*8 = 104.
 */
public class PrinterLayout extends LinearLayout {
    private static final int WIDTH = 384;
    private Typeface typeface;
    private int lineSpace;
    private int bottomSpace;

    public interface ViewToBitmapListener {
        void success(Bitmap bitmap);

        void failure();
    }

    public PrinterLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
    }

    public void setFontPath(String fontPath) {
        typeface = Typeface.createFromFile(fontPath);
    }

    public void setLineSpace(int lineSpace) {
        this.lineSpace = lineSpace;
    }

    public void setBottomSpace(int bottomSpace) {
        this.bottomSpace = bottomSpace;
    }

    public void addText(List<TextPrintLine> lines) {
        for (TextPrintLine line : lines) {
            addText(line);
        }
    }

    public void addText(TextPrintLine line) {
        TextView view = new TextView(getContext());
        view.setText(line.getContent());
        view.setTextColor(Color.BLACK);
        if (typeface != null) {
            view.setTypeface(typeface);
        }
        view.setPadding(0, 0, 0, lineSpace);
        addView(view);
    }

    public void addBitmap(BitmapPrintLine line) {
        ImageView view = new ImageView(getContext());
        view.setImageBitmap(line.getBitmap());
        view.setPadding(0, 0, 0, lineSpace);
        addView(view);
    }

    public void viewToBitmap(ViewToBitmapListener listener) {
        try {
            setPadding(0, 0, 0, bottomSpace);
            measure(MeasureSpec.makeMeasureSpec(WIDTH, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int height = Math.max(8, (getMeasuredHeight() + 7) / 8 * 8);
            layout(0, 0, WIDTH, height);
            Bitmap bitmap = Bitmap.createBitmap(WIDTH, height, Bitmap.Config.ARGB_8888);
            draw(new Canvas(bitmap));
            listener.success(bitmap);
        } catch (RuntimeException e) {
            listener.failure();
        }
    }
}
