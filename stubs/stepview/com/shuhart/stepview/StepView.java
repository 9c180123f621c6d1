// Stand-in for StepView (com.shuhart.stepview.StepView): a row of numbered step circles joined by a
// line; the steps up to the current one are filled.
package com.shuhart.stepview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws four steps whose fill follows the index that go() stores. The library's StepView instead
 * takes its step count from attributes or its state builder.
 */
public class StepView extends View {
    private static final int STEP_COUNT = 4;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int currentStep;

    public StepView(Context context) {
        super(context);
    }

    public StepView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /** Moves to step (0-based); the move is not animated by this stand-in. */
    public void go(int step, boolean animate) {
        if (step >= 0 && step < STEP_COUNT) {
            currentStep = step;
            invalidate();
        }
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) dp(40) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = dp(12);
        float cy = getHeight() / 2f;
        float left = getPaddingLeft() + radius;
        float step = (getWidth() - getPaddingLeft() - getPaddingRight() - 2 * radius) / (STEP_COUNT - 1);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(dp(12));
        for (int i = 0; i < STEP_COUNT; i++) {
            float cx = left + i * step;
            int color = i <= currentStep ? 0xFF253B95 : Color.LTGRAY;
            paint.setColor(color);
            if (i < STEP_COUNT - 1) {
                paint.setStrokeWidth(dp(2));
                paint.setColor(i < currentStep ? 0xFF253B95 : Color.LTGRAY);
                canvas.drawLine(cx + radius, cy, cx + step - radius, cy, paint);
                paint.setColor(color);
            }
            canvas.drawCircle(cx, cy, radius, paint);
            paint.setColor(i <= currentStep ? Color.WHITE : Color.DKGRAY);
            canvas.drawText(String.valueOf(i + 1), cx, cy + dp(4), paint);
        }
    }
}
