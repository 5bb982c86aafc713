/*
 * Empty common base type for the overview view classes.
 */
package eu.dralero.fitplus.mvc.views.overview;

public abstract class OverviewView {
}
