package eu.dralero.fitplus.mvc.views.pager;

import android.support.v4.view.MyViewPager;
import android.view.View;

/**
 * Period pages fade and shrink slightly as they move away from the centre.
 */
public final class PeriodPageListener implements MyViewPager.PageTransformer {

    @Override
    public final void transformPage(View page, float position) {
        float distance = Math.min(1f, Math.abs(position));
        float scale = 1f - 0.15f * distance;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(1f - 0.5f * distance);
    }
}
