// Stand-in for xtooltip's tooltip (it.sephiroth.android.library.xtooltip.Tooltip): its text in a
// PopupWindow placed beside the anchor view on the given side, closed by touches as its ClosePolicy says.
package it.sephiroth.android.library.xtooltip;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

public class Tooltip {
    public enum Gravity {
        LEFT, RIGHT, TOP, BOTTOM, CENTER
    }

    /** The floating movement of a shown tooltip; this stand-in keeps it still. */
    public static class Animation {
        public static final Animation DEFAULT = new Animation();
    }

    private final Context context;
    private final View anchor;
    private final int xOffset;
    private final int yOffset;
    private final CharSequence text;
    private final int maxWidth;
    private final ClosePolicy closePolicy;
    private PopupWindow popup;

    private Tooltip(Builder builder) {
        context = builder.context;
        anchor = builder.anchor;
        xOffset = builder.xOffset;
        yOffset = builder.yOffset;
        text = builder.text;
        maxWidth = builder.maxWidth;
        closePolicy = builder.closePolicy;
    }

    public boolean isShowing() {
        return popup != null && popup.isShowing();
    }

    /** The library's fitToScreen defaults to false. */
    public void show(View parent, Gravity gravity) {
        show(parent, gravity, false);
    }

    /** Shows the text on the gravity side of the anchor; fitToScreen keeps it inside the parent. */
    public void show(View parent, Gravity gravity, boolean fitToScreen) {
        float density = context.getResources().getDisplayMetrics().density;
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        int pad = (int) (8 * density);
        view.setPadding(pad, pad, pad, pad);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xE0263238);
        background.setCornerRadius(6 * density);
        view.setBackground(background);
        if (maxWidth > 0) {
            view.setMaxWidth(maxWidth);
        }
        view.measure(View.MeasureSpec.makeMeasureSpec(maxWidth > 0 ? maxWidth : parent.getWidth(), View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();

        int[] at = new int[2];
        anchor.getLocationInWindow(at);
        int x = at[0] + xOffset;
        int y = at[1] + yOffset;
        switch (gravity) {
            case LEFT:
                x -= width;
                y += (anchor.getHeight() - height) / 2;
                break;
            case RIGHT:
                x += anchor.getWidth();
                y += (anchor.getHeight() - height) / 2;
                break;
            case TOP:
                x += (anchor.getWidth() - width) / 2;
                y -= height;
                break;
            case BOTTOM:
                x += (anchor.getWidth() - width) / 2;
                y += anchor.getHeight();
                break;
            default:
                x += (anchor.getWidth() - width) / 2;
                y += (anchor.getHeight() - height) / 2;
                break;
        }
        if (fitToScreen) {
            x = Math.max(0, Math.min(x, parent.getWidth() - width));
            y = Math.max(0, Math.min(y, parent.getHeight() - height));
        }

        popup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(closePolicy.outside);
        popup.setTouchInterceptor((v, event) -> {
            boolean outside = event.getAction() == MotionEvent.ACTION_OUTSIDE;
            if (event.getAction() == MotionEvent.ACTION_UP || outside) {
                if (outside ? closePolicy.outside : closePolicy.inside) {
                    dismiss();
                    return closePolicy.consume;
                }
            }
            return false;
        });
        popup.showAtLocation(parent, android.view.Gravity.NO_GRAVITY, x, y);
    }

    public void dismiss() {
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
    }

    public static class Builder {
        private final Context context;
        private View anchor;
        private int xOffset;
        private int yOffset;
        private CharSequence text = "";
        private int maxWidth;
        private ClosePolicy closePolicy = ClosePolicy.TOUCH_INSIDE_NO_CONSUME;

        public Builder(Context context) {
            this.context = context;
        }

        /** follow (move with the anchor) is not supported by this stand-in. */
        public Builder anchor(View view, int xOffset, int yOffset, boolean follow) {
            anchor = view;
            this.xOffset = xOffset;
            this.yOffset = yOffset;
            return this;
        }

        public Builder text(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder maxWidth(int maxWidth) {
            this.maxWidth = maxWidth;
            return this;
        }

        public Builder floatingAnimation(Animation animation) {
            return this;
        }

        public Builder closePolicy(ClosePolicy policy) {
            closePolicy = policy;
            return this;
        }

        /** The arrow towards the anchor is not drawn by this stand-in. */
        public Builder arrow(boolean show) {
            return this;
        }

        /** The highlight over the anchor is not drawn by this stand-in. */
        public Builder overlay(boolean show) {
            return this;
        }

        public Tooltip create() {
            return new Tooltip(this);
        }
    }
}
