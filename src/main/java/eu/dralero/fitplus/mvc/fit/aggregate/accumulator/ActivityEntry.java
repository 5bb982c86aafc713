package eu.dralero.fitplus.mvc.fit.aggregate.accumulator;

import com.google.android.gms.fitness.FitnessActivities;
import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.Field;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import eu.dralero.b.a.text.TextUtils;

public final class ActivityEntry implements Cloneable {
    // 1 or 2: value is read from the field named activityName; 3: value is the duration of the matching activity
    public int kind;

    public String activityName;

    public float value = 0.0f;

    public float total;

    public ActivityEntry(int kind, String activityName, float total) {
        this.kind = kind;
        this.activityName = activityName;
        this.total = total;
        this.value = 0.0f;
    }

    @Override
    public final String toString() {
        return TextUtils.formatNumber(value);
    }

    /**
     * Adds the value and the total of the given entry to this one.
     */
    public final void addFrom(ActivityEntry entry) {
       // Both the measured value and the total accumulate. Neither is reset here.
       value += entry.value;
       total += entry.total;
    }

    public final void readBucket(Bucket bucket) {
        Iterator dataPointIter;

       Iterator dataSetIter = bucket.dataSets.iterator();
       while(dataSetIter.hasNext()){
           DataSet dataSet=(DataSet) dataSetIter.next();
           dataPointIter = Collections.unmodifiableList(dataSet.dataPoints).iterator();

           while (dataPointIter.hasNext()) {
               DataPoint dataPoint=(DataPoint)dataPointIter.next();

                // For kinds 1 and 2, the value comes from the field whose name equals activityName.
                // Kind 2 reads it through asInt() and kind 1 through asFloat().
                if (kind == 2 ||
                        kind == 1) {
                    for (Field field : (List<Field>) dataPoint.dataSource.dataType.fields) {
                        if (field.name.equals(activityName)) {
                            if (kind == 2) {
                                value = dataPoint.getValue(field).asInt();
                            } else if (kind == 1) {
                                value = dataPoint.getValue(field).asFloat();
                            }
                        }
                    }
                } else if (kind == 3) {
                    // For kind 3, the activity is named from the Field.FIELD_ACTIVITY value. The
                    // value is then taken from Field.FIELD_DURATION of that same data point.
                    String regex = FitnessActivities.getName(dataPoint.getValue(Field.FIELD_ACTIVITY).asInt());
                    if (regex.equals(activityName)) {
                        // Each match overwrites the value, so the last matching data point in the
                        // bucket wins.
                        value = dataPoint.getValue(Field.FIELD_DURATION).asInt();
                    }
                }

            }
        }
    }

    @Override
    public final Object clone() {
        return copy();
    }


    private ActivityEntry copy(){
        ActivityEntry entryClone = null;
        try {
            // The class implements Cloneable, so this call does not throw. It already copies all
            // four fields, and the assignments below repeat that copy.
            entryClone = (ActivityEntry) super.clone();
        } catch (CloneNotSupportedException e) {
        }
        entryClone.kind=kind;
        entryClone.activityName=activityName;
        entryClone.total=total;
        entryClone.value=value;
        return entryClone;
    }
}
