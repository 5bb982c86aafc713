/*
 * Supplies a two-page pager whose pages are inflated from fixed layouts and wired to click
 * handlers as they are created. A position indexes both the tab title array and the layout array.
 * Each page view is also the key returned to the pager, so an identity check matches a page to its
 * view.
 */
package eu.dralero.fitplus.mvc.views.pager.about;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import eu.dralero.fitplus.R;
import eu.dralero.fitplus.mvc.app.AppContext;
import eu.dralero.fitplus.mvc.views.pager.BasePagerAdapter;

public final class AboutPagerAdapter extends BasePagerAdapter {

    public AboutPagerAdapter() {
        inflater = (LayoutInflater) AppContext.application.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);

        currentPosition = pageLayouts[0];
    }


    /**
     * Constants
     */

    static final int[] TAB_NAMES = new int[] {
            R.string.about_tab_name_1,
            R.string.about_tab_name_2
    };

    LayoutInflater inflater = null;

    int currentPosition = -1;

    int aboutLayout = R.layout.layout_about_page_about;
    int librariesLayout = R.layout.layout_about_page_libraries;

    /**
     * Field initializers run in declaration order before the constructor body, so the two layout
     * fields must stay above this array or it would hold zeros. It needs as many entries as
     * TAB_NAMES, because getCount reads that array while instantiateItem indexes this one.
     */
    int[] pageLayouts = new int[] {
            aboutLayout,
            librariesLayout
    };

    /**
     * Overrides from 'PagerAdapter'
     */

    @Override
    public final CharSequence getPageTitle(int position) {
        return AppContext.application.getString(TAB_NAMES[position]);
    }

    @Override
    public final int getCount() {
        return TAB_NAMES.length;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        View v = this.inflater.inflate(this.pageLayouts[position], container, false);

        // The page's layout id decides which control gets wired, and both listeners receive this
        // adapter.
        if (this.pageLayouts[position] == aboutLayout) {
            ImageView aboutMail = (ImageView) v.findViewById(R.id.layout_about_page_about_mail);
            aboutMail.setOnClickListener(new MailClickListener(this));
        }
        else if (this.pageLayouts[position] == librariesLayout) {
            Button openChooser = (Button) v.findViewById(R.id.layout_about_page_libraries_picker_button);

            // SRC_ATOP tints only the background's drawn pixels with the primary colour, so the
            // button keeps its shape.
            openChooser.getBackground().setColorFilter(AppContext.getColor(R.color.primary),
                    PorterDuff.Mode.SRC_ATOP);
            openChooser.setOnClickListener(new LibrariesPickerClickListener(this));
        }

        // The view was inflated unattached, so it is added here once and returned as the page key
        // that destroyItem removes.
        container.addView(v);

        return v;
    }

    @Override
    public final void destroyItem(ViewGroup container, Object object) {
        container.removeView((View) object);
    }
}
