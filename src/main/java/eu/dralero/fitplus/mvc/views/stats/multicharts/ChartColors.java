/*
 * Holds a palette as ARGB ints resolved from color resource ids through the app resources, with
 * the 400 shade exposed for tinting.
 */
package eu.dralero.fitplus.mvc.views.stats.multicharts;

import android.content.res.Resources;

import eu.dralero.fitplus.R;
import eu.dralero.fitplus.mvc.app.AppContext;

import java.util.ArrayList;

/**
 * FOUR SHADES OF THE SAME COLOR.
 * The three-argument constructor only sets the 200, 400 and 700 shades;
 * the 100 shade stays unset.
 */
final public class ChartColors
{
    protected int shade100;
    protected int shade200;
    protected int shade400;
    protected int shade700;
    ArrayList colorList;

    /**
     * The only accessor; every tint in the multichart views uses this shade.
     */
    final public int getShade400(){ return shade400; }

    public ChartColors(int nShade200, int nShade400, int nShade700)
    {
        Resources res = AppContext.getResources();
        shade200 = res.getColor(nShade200);
        shade400 = res.getColor(nShade400);
        shade700 = res.getColor(nShade700);
        buildColorList();
    }

    /**
     * Default colors (light blue shades).
     */
    public ChartColors()
    {
        Resources res = AppContext.getResources();
        // The default palette uses the light blue A100 to A700 resources, so all four shades are
        // set.
        shade100 = res.getColor(R.color.light_blue_A100);
        shade200 = res.getColor(R.color.light_blue_A200);
        shade400 = res.getColor(R.color.light_blue_A400);
        shade700 = res.getColor(R.color.light_blue_A700);
        buildColorList();
    }

    private void buildColorList()
    {
        // Boxed in ascending shade order 100, 200, 400, 700; with the three-argument constructor
        // the first entry is 0.
        colorList = new ArrayList(4);
        colorList.add(shade100);
        colorList.add(shade200);
        colorList.add(shade400);
        colorList.add(shade700);
    }
}
