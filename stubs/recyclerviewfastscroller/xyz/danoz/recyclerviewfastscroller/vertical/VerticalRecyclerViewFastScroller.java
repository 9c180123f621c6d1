// Stand-in for recyclerviewfastscroller's VerticalRecyclerViewFastScroller (xyz.danoz), which is built on the
// support library's RecyclerView: a vertical track with a handle that follows an androidx RecyclerView's scroll
// position; touching or dragging the track scrolls the list to the same proportion.
package xyz.danoz.recyclerviewfastscroller.vertical;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class VerticalRecyclerViewFastScroller extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RecyclerView recyclerView;
    private float progress;

    public VerticalRecyclerViewFastScroller(Context context) {
        this(context, null);
    }

    public VerticalRecyclerViewFastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                int range = rv.computeVerticalScrollRange() - rv.computeVerticalScrollExtent();
                progress = range <= 0 ? 0f : rv.computeVerticalScrollOffset() / (float) range;
                invalidate();
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (recyclerView == null || recyclerView.getAdapter() == null || getHeight() == 0) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            progress = Math.max(0f, Math.min(1f, event.getY() / getHeight()));
            int count = recyclerView.getAdapter().getItemCount();
            if (count > 0) {
                recyclerView.scrollToPosition(Math.round(progress * (count - 1)));
            }
            invalidate();
            return true;
        }
        return action == MotionEvent.ACTION_UP || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        float trackW = Math.min(w, 12f * getResources().getDisplayMetrics().density);
        float left = w - trackW;
        paint.setColor(Color.LTGRAY);
        canvas.drawRect(left, 0, w, h, paint);
        float handleH = Math.max(trackW, h / 8f);
        float top = progress * (h - handleH);
        paint.setColor(Color.DKGRAY);
        canvas.drawRect(left, top, w, top + handleH, paint);
    }
}
