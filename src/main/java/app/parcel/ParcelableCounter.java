/*
 * A Parcelable that pairs a name with an AtomicLong. The count starts at zero when built from a
 * name, or at the parceled value when read back from a Parcel.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.concurrent.atomic.AtomicLong;

public final class ParcelableCounter implements Parcelable {
    public static final Parcelable.Creator<ParcelableCounter> CREATOR = new IndexedParcelCreator(0);
    public final AtomicLong counter;
    public final String name;

    public ParcelableCounter(String name) {
        this.name = name;
        this.counter = new AtomicLong(0L);
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // Writes the name and then a snapshot of the count; the Parcel constructor must read them
        // in this same order.
        parcel.writeString(this.name);
        parcel.writeLong(this.counter.get());
    }

    /**
     * Reads the fields in the order writeToParcel wrote them, so swapping the two reads would
     * misread the parcel.
     */
    public ParcelableCounter(Parcel parcel) {
        this.name = parcel.readString();
        this.counter = new AtomicLong(parcel.readLong());
    }
}
