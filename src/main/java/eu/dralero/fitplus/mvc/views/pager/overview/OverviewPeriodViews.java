/*
 * Holds the current OverviewByPeriod for the day, week and month pages; each stays null until its
 * page is created.
 */
package eu.dralero.fitplus.mvc.views.pager.overview;

import eu.dralero.fitplus.mvc.views.overview.period.sections.OverviewByPeriod;

public final class OverviewPeriodViews {

    public OverviewByPeriod dayView = null;
    public OverviewByPeriod weekView = null;
    public OverviewByPeriod monthView = null;
}
