package eu.dralero.fitplus.mvc.model.app.history.report;

/**
 * Settings of the report being built and of its chart. periodUnit picks the data of
 * HistoryLoader.getBucketRange (1 today by hour, 2 this week, 4 last 30 days, 5 by week day),
 * periodCount the aggregation code, periodType the data type drawn (21 = every activity) and
 * periodStep the divisor applied to each value (milliseconds to minutes). chartType 1 draws stacked
 * bars, 2 a line.
 */
public final class ReportParams {

    public static int periodType = 21;
    public static int periodUnit = 1;
    public static int periodCount = 1;
    public static int periodStep = 60000;
    public static int chartType = 1;

    public static void setParams(int unit, int count) {
        periodUnit = unit;
        periodCount = count;
    }
}
