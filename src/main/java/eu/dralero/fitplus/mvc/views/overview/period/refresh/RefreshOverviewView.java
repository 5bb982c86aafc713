/*
 * Shows either a spinner or the refresh text and button, depending on whether AppInitializer
 * reports a refresh in progress. The constructor looks up the child views under rootView, attaches
 * RefreshButtonListener and tints the spinner. It then reads the refresh state once through
 * updateState and chooses which of the two is visible. Later calls to updateState only change the
 * state field; callers switch visibility themselves through the public progressBar and
 * textAndButtonLayout fields.
 */
package eu.dralero.fitplus.mvc.views.overview.period.refresh;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import eu.dralero.fitplus.R;
import eu.dralero.fitplus.mvc.app.AppContext;
import eu.dralero.fitplus.mvc.controllers.core.AppInitializer;
import eu.dralero.fitplus.mvc.views.overview.OverviewView;

public final class RefreshOverviewView extends OverviewView
{
    /**
     * The state codes are per-instance finals, so state holds 1 for idle or 2 for refreshing.
     */
    final int STATE_IDLE = 1;
    final int STATE_REFRESHING = 2;
    public int state = STATE_IDLE;

    View rootView;
    public LinearLayout textAndButtonLayout;
    public TextView textView;
    Button button;
    public ProgressBar progressBar;

    public RefreshOverviewView(View rootView)
    {
        this.rootView = rootView;
        this.textAndButtonLayout = (LinearLayout) this.rootView.findViewById(R.id.layout_overview_refresh_textandrefreshbutton);
        this.textView = (TextView) this.rootView.findViewById(R.id.layout_overview_refresh_text);
        this.button = (Button) this.rootView.findViewById(R.id.layout_overview_refresh_button);
        this.button.setOnClickListener(new RefreshButtonListener(this));

        this.progressBar = (ProgressBar) this.rootView.findViewById(R.id.layout_overview_refresh_progressbar);
        // SRC_IN replaces the spinner's own color with the primary color while keeping its shape
        // and transparency.
        this.progressBar.getIndeterminateDrawable().setColorFilter(AppContext.getColor(R.color.primary), PorterDuff.Mode.SRC_IN);

        // state must be read before choosing visibility. Without this call it would stay at its
        // initial value of 1, and the idle layout would show even during a refresh.
        updateState();
        if(state == STATE_REFRESHING)
        {
            this.progressBar.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the hidden view's space, so swapping the spinner
            // and the text does not shift the layout.
            this.textAndButtonLayout.setVisibility(View.INVISIBLE);
        }
        else
        {
            this.progressBar.setVisibility(View.INVISIBLE);
            this.textAndButtonLayout.setVisibility(View.VISIBLE);
        }
    }

    public final void updateState()
    {
        if(AppInitializer.isRefreshing())
            state = STATE_REFRESHING;
        else
            state = STATE_IDLE;
    }
}
