// Stand-in for showcaseview's guide (smartdevelop.ir.eram.showcaseviewlib.GuideView): a dimmed
// overlay over the whole activity that leaves the target view clear and shows a message box beside
// it; a tap (per its DismissType) removes it and tells the listener.
package smartdevelop.ir.eram.showcaseviewlib;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import smartdevelop.ir.eram.showcaseviewlib.config.DismissType;
import smartdevelop.ir.eram.showcaseviewlib.config.Gravity;
import smartdevelop.ir.eram.showcaseviewlib.listener.GuideListener;

@SuppressLint("ViewConstructor")
public class GuideView extends FrameLayout {
    private final View target;
    private final TextView message;
    private final DismissType dismissType;
    private final GuideListener listener;
    private final Paint dim = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);

    private GuideView(Context context, Builder builder) {
        super(context);
        target = builder.target;
        dismissType = builder.dismissType;
        listener = builder.listener;
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        dim.setColor(0xB3000000);
        clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        float density = getResources().getDisplayMetrics().density;
        message = new TextView(context);
        message.setText(builder.contentText);
        message.setTextColor(Color.BLACK);
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.contentTextSize);
        if (builder.typeface != null) {
            message.setTypeface(builder.typeface);
        }
        int pad = (int) (12 * density);
        message.setPadding(pad, pad, pad, pad);
        GradientDrawable box = new GradientDrawable();
        box.setColor(Color.WHITE);
        box.setCornerRadius(8 * density);
        message.setBackground(box);
        addView(message, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    private RectF targetRect() {
        int[] own = new int[2];
        int[] at = new int[2];
        getLocationInWindow(own);
        target.getLocationInWindow(at);
        float left = at[0] - own[0];
        float top = at[1] - own[1];
        return new RectF(left, top, left + target.getWidth(), top + target.getHeight());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        RectF rect = targetRect();
        int width = message.getMeasuredWidth();
        int height = message.getMeasuredHeight();
        float x = Math.max(0, Math.min(rect.centerX() - width / 2f, getWidth() - width));
        boolean below = rect.bottom + height < getHeight();
        float y = below ? rect.bottom + 8 : Math.max(0, rect.top - height - 8);
        message.layout((int) x, (int) y, (int) x + width, (int) y + height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), getHeight(), dim);
        canvas.drawRect(targetRect(), clear);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && dismissType == DismissType.anywhere) {
            dismiss();
        }
        return true;
    }

    public void show() {
        ViewGroup decor = (ViewGroup) ((Activity) getContext()).getWindow().getDecorView();
        decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void dismiss() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
            if (listener != null) {
                listener.onDismiss(target);
            }
        }
    }

    public static class Builder {
        private final Activity activity;
        private View target;
        private String contentText = "";
        private int contentTextSize = 14;
        private Typeface typeface;
        private DismissType dismissType = DismissType.anywhere;
        private GuideListener listener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setTargetView(View view) {
            target = view;
            return this;
        }

        public Builder setContentText(String text) {
            contentText = text;
            return this;
        }

        /** The only placement is centred on the target. */
        public Builder setGravity(Gravity gravity) {
            return this;
        }

        public Builder setContentTextSize(int sp) {
            contentTextSize = sp;
            return this;
        }

        public Builder setContentTypeFace(Typeface typeface) {
            this.typeface = typeface;
            return this;
        }

        public Builder setDismissType(DismissType type) {
            dismissType = type;
            return this;
        }

        public Builder setGuideListener(GuideListener listener) {
            this.listener = listener;
            return this;
        }

        public GuideView build() {
            return new GuideView(activity, this);
        }
    }
}
