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

       Iterator dataSetIter = bucket.f.iterator();
       while(dataSetIter.hasNext()){
           DataSet dataSet=(DataSet) dataSetIter.next();
           dataPointIter = Collections.unmodifiableList(dataSet.c).iterator();

           while (dataPointIter.hasNext()) {
               DataPoint dataPoint=(DataPoint)dataPointIter.next();

                // For kinds 1 and 2, the value comes from the field whose X equals activityName.
                // Kind 2 reads it through a() and kind 1 through b().
                if (kind == 2 ||
                        kind == 1) {
                    for (Field field : (List<Field>) dataPoint.b.b.X) {
                        if (field.X.equals(activityName)) {
                            if (kind == 2) {
                                value = dataPoint.a(field).a();
                            } else if (kind == 1) {
                                value = dataPoint.a(field).b();
                            }
                        }
                    }
                } else if (kind == 3) {
                    // For kind 3, the activity is named from the Field.a value. The value is then
                    // taken from Field.e of that same data point.
                    String regex = FitnessActivities.getName(dataPoint.a(Field.a).a());
                    if (regex.equals(activityName)) {
                        // Each match overwrites the value, so the last matching data point in the
                        // bucket wins.
                        value = dataPoint.a(Field.e).a();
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
