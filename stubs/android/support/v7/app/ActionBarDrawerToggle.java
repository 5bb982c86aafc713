// Stand-in for the support library's ActionBarDrawerToggle; listens to the DrawerLayout stand-in
// and sets the home indicator of the platform action bar.
package android.support.v7.app;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.DrawerLayout;
import android.view.MenuItem;
import android.view.View;

public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {

    /** Home-as-up indicator shown while the drawer indicator is off or the drawer is open. */
    public Drawable mHomeAsUpIndicator;

    /** True when a custom up indicator was set (never, here). */
    public boolean mHasCustomUpIndicator;

    private final Activity activity;
    private final DrawerLayout drawerLayout;
    private boolean indicatorEnabled = true;
    private MenuIcon menuIcon;

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout) {
        this.activity = activity;
        this.drawerLayout = drawerLayout;
        this.mHomeAsUpIndicator = getThemeUpIndicator();
    }

    /** Hook called when the drawer has opened. */
    public void onDrawerOpened() {
    }

    /** Hook called when the drawer has closed. */
    public void onDrawerClosed() {
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        syncState();
        onDrawerOpened();
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        syncState();
        onDrawerClosed();
    }

    /** Syncs the indicator with the drawer state. */
    public void syncState() {
        android.app.ActionBar actionBar = activity.getActionBar();
        if (actionBar == null) {
            return;
        }
        if (indicatorEnabled && !drawerLayout.isDrawerOpen()) {
            if (menuIcon == null) {
                menuIcon = new MenuIcon(themedContext());
            }
            actionBar.setHomeAsUpIndicator(menuIcon);
        } else {
            actionBar.setHomeAsUpIndicator(mHomeAsUpIndicator);
        }
    }

    /** Returns the theme's up indicator. */
    public Drawable getThemeUpIndicator() {
        TypedArray values = themedContext().obtainStyledAttributes(
                new int[] {android.R.attr.homeAsUpIndicator});
        Drawable indicator = values.getDrawable(0);
        values.recycle();
        return indicator;
    }

    /** True when the item is the home button and the drawer indicator is on. */
    public boolean onOptionsItemSelected(MenuItem item) {
        return item != null && item.getItemId() == android.R.id.home && indicatorEnabled;
    }

    /** Opens the drawer if it is closed, else closes it. */
    public void toggle() {
        if (drawerLayout.isDrawerOpen()) {
            drawerLayout.closeDrawer();
        } else if (drawerLayout.getDrawerLockMode() != 1) {
            drawerLayout.openDrawer();
        }
    }

    /** Turns the drawer indicator on or off. */
    public void setDrawerIndicatorEnabled(boolean enabled) {
        indicatorEnabled = enabled;
        syncState();
    }

    private Context themedContext() {
        android.app.ActionBar actionBar = activity.getActionBar();
        return actionBar != null ? actionBar.getThemedContext() : activity;
    }

    /** Three bars, in the theme's control colour. */
    static final class MenuIcon extends Drawable {

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int size;

        MenuIcon(Context context) {
            size = Math.round(24 * context.getResources().getDisplayMetrics().density);
            int color = Color.GRAY;
            TypedArray values = context.obtainStyledAttributes(
                    new int[] {android.R.attr.colorControlNormal});
            if (values.hasValue(0)) {
                color = values.getColor(0, color);
            }
            values.recycle();
            paint.setColor(color);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect bounds = getBounds();
            float unit = bounds.height() / 12f;
            float left = bounds.left + 3 * unit;
            float right = bounds.right - 3 * unit;
            for (int i = 0; i < 3; i++) {
                float top = bounds.top + (3f + 2.5f * i) * unit;
                canvas.drawRect(left, top, right, top + unit, paint);
            }
        }

        @Override
        public int getIntrinsicWidth() {
            return size;
        }

        @Override
        public int getIntrinsicHeight() {
            return size;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
