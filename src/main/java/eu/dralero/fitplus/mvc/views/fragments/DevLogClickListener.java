/*
 * Click handler for the developer page that writes LogConfig's buffered log into the fragment's
 * debug text, looking that view up through the fragment on each click.
 */
package eu.dralero.fitplus.mvc.views.fragments;

import android.view.View;

import eu.dralero.util.logconfig.LogConfig;

final class DevLogClickListener implements View.OnClickListener{
    //<editor-fold desc="Properties">
    final DevFragment fragment;
    //</editor-fold>

    //<editor-fold desc="Life Cycle">
    DevLogClickListener(DevFragment fragment)
    {
        this.fragment = fragment;
    }
    //</editor-fold>

    @Override
    public final void onClick(View v)
    {
        fragment.debugText.setText(LogConfig.getBufferedLog());
    }
}
