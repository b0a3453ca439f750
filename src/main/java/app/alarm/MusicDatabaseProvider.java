/*
 * Shared no-argument factory that asks Room's KClassUtil to find the MusicDatabase implementation
 * class with the _Impl suffix, create it by reflection and return it as a RoomDatabase.
 */
package app.alarm;

import androidx.room.RoomDatabase;

import com.fennevia.features.music.local.MusicDatabase;

import kotlin.jvm.functions.Function0;

import androidx.room.util.KClassUtil;

public final class MusicDatabaseProvider implements Function0 {
    public static final MusicDatabaseProvider INSTANCE = new MusicDatabaseProvider();

    @Override
    public final Object invoke() {
        return (RoomDatabase) KClassUtil.findAndInstantiateDatabaseImpl(MusicDatabase.class, "_Impl");
    }
}
