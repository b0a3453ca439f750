/*
 * Adds nothing of its own; the constructor passes the version straight to the superclass.
 */
package app.io.continuations;

import androidx.room.p0_2;

public final class PagedRoomDatabase extends p0_2 {
    public PagedRoomDatabase(int version) {
        super(version);
    }
}
