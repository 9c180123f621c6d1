/*
 * A hand-drawn signature pad: touch events build a smoothed stroke path, which is drawn live on
 * top of an offscreen bitmap and baked into that bitmap when the finger lifts. onTouchEvent stores
 * the touch coordinates in x and y before calling the touch methods, which read them. The paint,
 * path, bitmap and canvas are first created in onMeasure, so touches, clear and getCacheBitmap
 * depend on a measure pass having run. getCacheBitmap flushes any pending stroke and returns a
 * scaled copy, and isValid reports whether enough movement was recorded.
 */
package com.garnedor.netpossdk.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class HandWriteView extends View {
    public Paint paint;
    public Path path;
    public float x, y;
    public float lastX, lastY;
    public Canvas canvas;
    public Bitmap bitmap;
    public int width, height;
    public Context context;
    public long pointCount;
    public RectF bounds;

    public HandWriteView(Context context) {
        super(context);
        this.context = context;
    }

    public final void touchStart() {
        lastX = x;
        lastY = y;
        path.moveTo(lastX, lastY);
    }

    public final void touchMove() {
        // Uses the previous point as the control point and the midpoint as the end, which rounds
        // corners; for example, last (10,10) and current (20,30) curve towards (15,20).
        path.quadTo(lastX, lastY, (lastX + x) / 2, (lastY + y) / 2);
        pointCount++;
        // Holds the box of only the latest segment, not of the whole drawing.
        bounds.left = Math.min(x, lastX);
        bounds.right = Math.max(x, lastX);
        bounds.top = Math.min(y, lastY);
        bounds.bottom = Math.max(y, lastY);
        lastX = x;
        lastY = y;
        invalidate();
    }

    public final void touchUp() {
        // Rasterizes the finished stroke into the bitmap; the path is then emptied so onDraw does
        // not paint it twice.
        canvas.drawPath(path, paint);
        path.reset();
    }

    public void clear() {
        // pointCount is reset only here and on the first measure pass, so it counts moves across
        // every stroke since then.
        pointCount = 0;
        path.reset();
        path.moveTo(x, y);
        if (canvas != null) {
            bitmap.eraseColor(Color.TRANSPARENT);
            canvas.drawColor(Color.TRANSPARENT);
            invalidate();
        }
    }

    public Bitmap getCacheBitmap() {
        if (!path.isEmpty()) {
            canvas.drawPath(path, paint);
            path.reset();
        }

        // Scale so that the shorter side becomes 160 pixels, keeping the aspect ratio
        boolean portrait = width < height;
        int shortSide = 160;
        return portrait ? Bitmap.createScaledBitmap(bitmap, shortSide, height * shortSide / width, true) : Bitmap.createScaledBitmap(bitmap, width * shortSide / height, shortSide, true);
    }

    public boolean isValid() {
        // Counts ACTION_MOVE events rather than distinct points, so a tap with no movement never
        // counts.
        return pointCount >= 3;
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.drawBitmap(bitmap, 0, 0, null);
        canvas.drawPath(path, paint);
    }

    @Override
    public void onSizeChanged(int w, int h, int ow, int oh) {
        int w2 = 0, h2 = 0;
        if (bitmap != null) {
            w2 = bitmap.getWidth();
            h2 = bitmap.getHeight();
        }
        // Takes the larger of the old and new sizes so that shrinking the view never crops
        // existing strokes; the old bitmap is copied in at the origin.
        Bitmap newBitmap = Bitmap.createBitmap(Math.max(w2, w), Math.max(h2, h), Bitmap.Config.ARGB_8888);
        Canvas newCanvas = new Canvas();
        newCanvas.setBitmap(newBitmap);
        if (bitmap != null) {
            newCanvas.drawBitmap(bitmap, 0, 0, null);
        }
        bitmap = newBitmap;
        canvas = newCanvas;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int specModeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int specSizeWidth = MeasureSpec.getSize(widthMeasureSpec);

        int preferWidth = 500;
        // UNSPECIFIED leaves the 500-pixel default; AT_MOST and EXACTLY both take the full offered
        // size.
        if (specModeWidth == MeasureSpec.AT_MOST || specModeWidth == MeasureSpec.EXACTLY) {
            preferWidth = specSizeWidth;
        }

        int specModeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int specSizeHeight = MeasureSpec.getSize(heightMeasureSpec);

        int preferHeight = 500;
        if (specModeHeight == MeasureSpec.AT_MOST || specModeHeight == MeasureSpec.EXACTLY) {
            preferHeight = specSizeHeight;
        }

        setMeasuredDimension(preferWidth, preferHeight);

        // The first measure pass builds the paint, path, bitmap and canvas and zeroes the point
        // count; later passes keep them, so strokes drawn before a re-measure are kept.
        width = preferWidth;
        height = preferHeight;
        // These locals shadow the fields for the setup below.
        final int width = preferWidth;
        final int height = preferHeight;

        requestFocus();

        if (paint != null) {
            return;
        }

        this.x = 0;
        this.y = 0;
        this.lastX = 0;
        this.lastY = 0;
        this.pointCount = 0;

        final float scale = context.getResources().getDisplayMetrics().density;
        final float strokeWidth = 3.5F * scale;

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.rgb(245, 245, 245));
        paint.setARGB(0xff, 75, 75, 73);
        paint.setDither(true);
        paint.setFilterBitmap(true);
        paint.setSubpixelText(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);

        path = new Path();
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        bounds = new RectF();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        this.x = event.getX();
        this.y = event.getY();

        switch (event.getAction()) {
            // Returning true for ACTION_DOWN keeps the following move and up events coming to this
            // view.
            case MotionEvent.ACTION_DOWN:
                touchStart();
                return true;
            case MotionEvent.ACTION_MOVE:
                touchMove();
                return true;
            case MotionEvent.ACTION_UP:
                touchUp();
                return true;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    public HandWriteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

}
