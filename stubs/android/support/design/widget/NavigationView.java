// Stand-in for the design library's NavigationView; a FrameLayout that shows the items of its
// menu as a vertical list and reports taps to its listener.
package android.support.design.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the design library's view, it reads no app:menu or app:headerLayout attribute, shows no
 * header, and lists submenu items flat without their titles. Changes made through getMenu show
 * only after the next inflateMenu, and checked states refresh only on a tap or when the view is
 * shown.
 */
public class NavigationView extends FrameLayout {

    /** Told when a menu item is tapped. */
    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    static final int CHECKED_BACKGROUND = 0x1F000000;

    private final Menu menu;
    private final LinearLayout list;
    private final List<MenuItem> shownItems = new ArrayList<>();
    private final List<TextView> itemViews = new ArrayList<>();
    private OnNavigationItemSelectedListener listener;

    public NavigationView(Context context) {
        this(context, null);
    }

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        menu = new PopupMenu(context, this).getMenu();
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setClickable(true);
        if (getBackground() == null) {
            TypedArray values = context.obtainStyledAttributes(
                    new int[] {android.R.attr.colorBackground});
            setBackgroundColor(values.getColor(0, Color.WHITE));
            values.recycle();
        }
    }

    /** Inflates a menu resource into the menu and shows its items. */
    public void inflateMenu(int menuRes) {
        new MenuInflater(getContext()).inflate(menuRes, menu);
        render();
    }

    public Menu getMenu() {
        return menu;
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE && itemViews != null) {
            // After whoever shows the drawer has updated the checked states.
            post(this::showCheckedStates);
        }
    }

    private void render() {
        list.removeAllViews();
        shownItems.clear();
        itemViews.clear();
        addItems(menu);
        showCheckedStates();
    }

    private void addItems(Menu items) {
        for (int i = 0; i < items.size(); i++) {
            MenuItem item = items.getItem(i);
            if (!item.isVisible()) {
                continue;
            }
            if (item.hasSubMenu()) {
                addItems(item.getSubMenu());
                continue;
            }
            TextView view = new TextView(getContext());
            view.setText(item.getTitle());
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            view.setGravity(Gravity.CENTER_VERTICAL);
            view.setMinHeight(dp(48));
            view.setPadding(dp(16), dp(8), dp(16), dp(8));
            view.setCompoundDrawablePadding(dp(24));
            Drawable icon = item.getIcon();
            if (icon != null) {
                icon.setBounds(0, 0, dp(24), dp(24));
                view.setCompoundDrawablesRelative(icon, null, null, null);
            }
            view.setEnabled(item.isEnabled());
            view.setOnClickListener(v -> onItemTapped(item));
            list.addView(view, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            shownItems.add(item);
            itemViews.add(view);
        }
    }

    private void onItemTapped(MenuItem item) {
        if (listener != null) {
            // The listener's boolean result is ignored here; the library view checks a checkable
            // item when the listener returns true.
            listener.onNavigationItemSelected(item);
        }
        showCheckedStates();
    }

    private void showCheckedStates() {
        for (int i = 0; i < itemViews.size(); i++) {
            boolean checked = shownItems.get(i).isChecked();
            TextView view = itemViews.get(i);
            view.setActivated(checked);
            view.setTypeface(null, checked ? Typeface.BOLD : Typeface.NORMAL);
            view.setBackgroundColor(checked ? CHECKED_BACKGROUND : Color.TRANSPARENT);
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
