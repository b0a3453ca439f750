/*
 * Holds one timestamped sample, a long time and a float value, which VelocityEstimator keeps in
 * its ring buffer and overwrites in place. Equality and hashing both use the two fields.
 */
package app.collections;

import com.google.android.gms.measurement.internal.a_2;

public final class DataPointAtTime {
    public long time;
    public float dataPoint;

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DataPointAtTime)) {
            return false;
        }
        DataPointAtTime that = (DataPointAtTime) other;
        if (this.time != that.time) {
            return false;
        }
        // Float.compare is used instead of == so that two NaN values count as equal and 0.0
        // differs from -0.0, which matches Float.hashCode.
        return Float.compare(this.dataPoint, that.dataPoint) == 0;
    }

    public int hashCode() {
        int hash = Long.hashCode(this.time);
        return hash * 31 + Float.hashCode(this.dataPoint);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("DataPointAtTime(time=");
        sb.append(this.time);
        sb.append(", dataPoint=");
        return a_2.h(sb, this.dataPoint, ')');
    }
}
