/*
 * Supplies DAO objects on demand over one MusicDatabase_Impl. Each invoke builds a new
 * AlarmQueryDao when mode is 0 and a new AlarmDao for any other mode, with nothing cached between
 * calls.
 */
package app.alarm;

import com.fennevia.features.music.local.MusicDatabase_Impl;

import kotlin.jvm.functions.Function0;

public final class DaoProvider implements Function0 {
    public final int mode;
    public final MusicDatabase_Impl database;

    public DaoProvider(MusicDatabase_Impl database, int mode) {
        this.mode = mode;
        this.database = database;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return new AlarmQueryDao(this.database);
            default:
                return new AlarmDao(this.database);
        }
    }
}
