/*
 * Popup whose bind does nothing and which holds no views.
 */
package eu.dralero.fitplus.mvc.views.overview.popup;

import eu.dralero.fitplus.mvc.views.navigation.NavigationManager;

public final class NoOpPopup extends PopupBase
{
    @Override
    public final void bind(final NavigationManager nm)
    {

    }
}
