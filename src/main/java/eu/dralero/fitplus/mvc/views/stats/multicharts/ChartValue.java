/*
 * Tracks one bar's data value (target), the target seen at the last refresh (previous), and its
 * layout weight from 0 to 2 (current). ChartBar.refresh uses these to detect growth worth
 * animating.
 */
package eu.dralero.fitplus.mvc.views.stats.multicharts;

/******************************************************************************************
 * CLASS HOLDING THE TARGET VALUE AND THE DISPLAYED WEIGHT OF A CHART
 ******************************************************************************************/
final public class ChartValue
{
    protected float target = 0.0f;
    protected float previous;
    protected float current;
    protected float baseline;

    final public ChartValue setTarget(float nValue)
    {
        target = nValue;
        return this;
    }

    final public void capturePrevious()
    {
        previous = target;
    }

    final public Float getTarget(){ return target; }
    final public Float getCurrent(){ return current; }

    /**
     * Also resets the baseline to the same weight, so each refresh starts comparing from the newly
     * set value.
     */
    final public void setCurrent(Float nValue)
    {
        baseline = nValue;
        current = nValue;
    }

    final public boolean exceedsThreshold()
    {
        return target > previous * 1.1
                || current > baseline * 1.1;
    }
}
