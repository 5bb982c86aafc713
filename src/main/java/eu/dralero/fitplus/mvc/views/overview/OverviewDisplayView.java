/*
 * Holds the overview's floating switch button and keeps its icon in step with AppContext.viewMode.
 * The constructor wires the button to OverviewDisplayClickListener and sets the starting icon.
 * Later changes come through changeIcon, which the click listener calls after each toggle.
 */
package eu.dralero.fitplus.mvc.views.overview;

import android.content.Context;
import android.os.Build;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import eu.dralero.resources.AnimationIds;
import eu.dralero.util.animation.ImageShowListener;
import eu.dralero.util.animation.ImageSwapListener;
import eu.dralero.fitplus.R;
import eu.dralero.fitplus.mvc.app.AppContext;
import eu.dralero.fitplus.mvc.views.pager.overview.OverviewPagerAdapter;

public final class OverviewDisplayView extends OverviewView {

    /**
     * Pager adapter whose periodViews the click listener redraws on every mode toggle.
     */
    OverviewPagerAdapter presenter;
    FloatingActionButton switchButton;

    public OverviewDisplayView(View root, OverviewPagerAdapter presenter) {
        this.presenter = presenter;

        switchButton = (FloatingActionButton) root.findViewById(R.id.layout_switch_overview_display_button);
        switchButton.setOnClickListener(new OverviewDisplayClickListener(this));
        // Same mapping the click listener uses: mode 1 shows the stats icon, anything else the
        // walking icon.
        if(AppContext.viewMode == 1)
            switchButton.setImageResource(R.drawable.ic_stats);
        else
            switchButton.setImageResource(R.drawable.act_walking);

    }

    public final void changeIcon(final int resourceId){
        // On API 21 and above the change is animated: only the zoom-out is started here, its
        // listener is handed the zoom-in animation, and the zoom-in listener carries the target
        // resource id. Below 21 the image is set at once.
        if(Build.VERSION.SDK_INT >= 21) {
            ImageView tempButt = switchButton;
            Context context = AppContext.getApplicationContext();
            Animation fadeOutAnim = AnimationUtils.loadAnimation(context, AnimationIds.zoom_out);
            Animation fadeInAnim = AnimationUtils.loadAnimation(context, AnimationIds.zoom_in);
            fadeInAnim.setAnimationListener(new ImageShowListener(tempButt, resourceId));
            fadeOutAnim.setAnimationListener(new ImageSwapListener(tempButt, fadeInAnim));
            tempButt.startAnimation(fadeOutAnim);
        }else{
            switchButton.setImageResource(resourceId);}

    }

}
