/*
 * Common base for the overview popups; each subclass defines bind, which receives the
 * NavigationManager.
 */
package eu.dralero.fitplus.mvc.views.overview.popup;

import eu.dralero.fitplus.mvc.views.navigation.NavigationManager;
import eu.dralero.fitplus.mvc.views.overview.OverviewView;

public abstract class PopupBase extends OverviewView
{
    public abstract void bind(NavigationManager nm);
}
