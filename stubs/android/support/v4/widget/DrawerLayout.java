// Stand-in for the support library's DrawerLayout; a FrameLayout whose child with
// layout_gravity start (or left) is the drawer, hidden (GONE) while closed.
package android.support.v4.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Unlike the support library's DrawerLayout, only one drawer, aligned to the left, is handled,
 * with no end drawer. It opens and closes at once, without animation or slide callbacks.
 */
public class DrawerLayout extends FrameLayout {

    /** Told when the drawer has opened or closed. */
    public interface DrawerListener {
        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);
    }

    static final int SCRIM_COLOR = 0x99000000;

    private DrawerListener listener;
    private int lockMode;
    private boolean open;

    public DrawerLayout(Context context) {
        super(context);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDrawerListener(DrawerListener listener) {
        this.listener = listener;
    }

    /** 0 unlocked, 1 locked closed (closes the drawer), 2 locked open (opens it). */
    public void setDrawerLockMode(int lockMode) {
        this.lockMode = lockMode;
        if (lockMode == 1) {
            closeDrawer();
        } else if (lockMode == 2) {
            openDrawer();
        }
    }

    public int getDrawerLockMode() {
        return lockMode;
    }

    /** Closes the drawer. */
    public void closeDrawers() {
        closeDrawer();
    }

    /** Closes the drawer. */
    public void closeDrawers(boolean peekingOnly) {
        // The peekingOnly flag is ignored here: the drawer closes either way.
        closeDrawer();
    }

    /** True while the drawer is open. */
    public boolean isDrawerOpen() {
        return open;
    }

    /** Closes the given drawer (null: the drawer). */
    public void closeDrawer(View drawerView) {
        if (drawerView != null && !isDrawerView(drawerView)) {
            throw new IllegalArgumentException("View " + drawerView + " is not a drawer");
        }
        closeDrawer();
    }

    public void openDrawer() {
        View drawer = findDrawer();
        if (drawer == null || open) {
            return;
        }
        open = true;
        drawer.setVisibility(VISIBLE);
        drawer.bringToFront();
        invalidate();
        if (listener != null) {
            listener.onDrawerOpened(drawer);
        }
    }

    public void closeDrawer() {
        View drawer = findDrawer();
        if (drawer == null || !open) {
            return;
        }
        open = false;
        drawer.setVisibility(GONE);
        invalidate();
        if (listener != null) {
            listener.onDrawerClosed(drawer);
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (isDrawerView(child) && !open) {
            child.setVisibility(GONE);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // A touch outside the open drawer closes it.
        return (open && !isOnDrawer(event)) || super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (open && !isOnDrawer(event)) {
            if (event.getActionMasked() == MotionEvent.ACTION_UP && lockMode != 2) {
                closeDrawer();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        if (open && isDrawerView(child)) {
            // The scrim is drawn at full strength beneath the open drawer, not faded by slide
            // offset as in the support library.
            canvas.drawColor(SCRIM_COLOR);
        }
        return super.drawChild(canvas, child, drawingTime);
    }

    private boolean isOnDrawer(MotionEvent event) {
        View drawer = findDrawer();
        return drawer != null
                && event.getX() >= drawer.getLeft() && event.getX() < drawer.getRight()
                && event.getY() >= drawer.getTop() && event.getY() < drawer.getBottom();
    }

    private View findDrawer() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isDrawerView(child)) {
                return child;
            }
        }
        return null;
    }

    private boolean isDrawerView(View child) {
        ViewGroup.LayoutParams params = child.getLayoutParams();
        if (child.getParent() != this || !(params instanceof FrameLayout.LayoutParams)) {
            return false;
        }
        int gravity = ((FrameLayout.LayoutParams) params).gravity;
        if (gravity == FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY) {
            return false;
        }
        gravity = Gravity.getAbsoluteGravity(gravity, getLayoutDirection());
        return (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT;
    }
}
