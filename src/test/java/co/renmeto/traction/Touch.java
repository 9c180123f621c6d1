package co.renmeto.traction;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.time.Duration;

import org.robolectric.util.ReflectionHelpers;

/**
 * Touches the screen as a finger does: the events go to the window at the view's place, so the view must be drawn
 * there (not 0 px, not off the screen) and whatever lies on top of it takes the touch. Run the screens at a phone's
 * size: {@code @Config(qualifiers = Touch.PHONE)}.
 */
public final class Touch {

    public static final String PHONE = "w411dp-h891dp-420dpi";

    private Touch() { }

    /** Taps the middle of the view. */
    public static void tap(View view) {
        int[] at = shownAt(view);
        int x = at[0] + view.getWidth() / 2;
        int y = at[1] + view.getHeight() / 2;
        pressAt(view, x, y);
    }

    /** Scrolls the view's page until the view lies wholly on the screen, as a finger would; gives the view. */
    public static View reveal(View view) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    /**
     * Pulls the view down by half the screen, as a finger pulls a list to refresh it, and lets the spinner settle.
     * SwipeRefreshLayout calls its listener when its spinner's animation ends, which Robolectric never reports: that
     * end is reported here, so a pull that started a refresh reaches the listener.
     */
    public static void pull(View view) {
        int[] at = shownAt(view);
        int x = at[0] + view.getWidth() / 2;
        int y = at[1] + Math.min(view.getHeight() / 4, 100);
        int by = view.getRootView().getHeight() / 2;
        long down = SystemClock.uptimeMillis();
        send(view, down, MotionEvent.ACTION_DOWN, x, y);
        for (int step = 1; step <= 20; step++) {
            send(view, down, MotionEvent.ACTION_MOVE, x, y + by * step / 20);
        }
        send(view, down, MotionEvent.ACTION_UP, x, y + by);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View child = view;
        while (child.getParent() instanceof View && !(child.getParent() instanceof SwipeRefreshLayout)) {
            child = (View) child.getParent();
        }
        if (child.getParent() instanceof SwipeRefreshLayout) {
            SwipeRefreshLayout layout = (SwipeRefreshLayout) child.getParent();
            for (int i = 0; i < layout.getChildCount(); i++) {
                if (layout.getChildAt(i) != child) {
                    ReflectionHelpers.callInstanceMethod(View.class, layout.getChildAt(i), "onAnimationEnd");
                }
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Presses and lets go at a point of the view's window (window coordinates). */
    public static void pressAt(View anyInWindow, int x, int y) {
        long down = SystemClock.uptimeMillis();
        send(anyInWindow, down, MotionEvent.ACTION_DOWN, x, y);
        send(anyInWindow, down, MotionEvent.ACTION_UP, x, y);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view's place in its window, once it is laid out; fails where a finger could not reach it. */
    private static int[] shownAt(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        View root = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        int x = at[0] + view.getWidth() / 2;
        int y = at[1] + view.getHeight() / 2;
        assertTrue("not shown: " + view, view.isShown());
        assertTrue("drawn " + view.getWidth() + "x" + view.getHeight() + ": " + view, view.getWidth() > 0 && view.getHeight() > 0);
        assertTrue("at " + x + "," + y + ", off the " + root.getWidth() + "x" + root.getHeight() + " window: " + view,
                x >= 0 && y >= 0 && x < root.getWidth() && y < root.getHeight());
        return at;
    }

    private static void send(View view, long down, int action, int x, int y) {
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        view.getRootView().dispatchTouchEvent(event);
        event.recycle();
    }
}
