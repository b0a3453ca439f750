package alarm;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

/**
 * Room DAO for AlarmConfigDao, which declares no queries: it only holds the database.
 */
public final class AlarmConfigDao_Impl implements AlarmConfigDao {
  private final RoomDatabase __db;

  public AlarmConfigDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
