package cache;

import androidx.room.RoomDatabase;
import androidx.room.util.KClassUtil;

import com.fennevia.features.mandir.local.MandirDatabase;

import kotlin.jvm.functions.Function0;

/**
 * Supplies the generated implementation of MandirDatabase.
 */
public final class DatabaseHolder implements Function0 {
   public static final DatabaseHolder INSTANCE = new DatabaseHolder();

   @Override
   public final Object invoke() {
      // The result is cast to RoomDatabase, so the implementation found for MandirDatabase must
      // extend it or a ClassCastException follows.
      return (RoomDatabase)KClassUtil.findAndInstantiateDatabaseImpl(MandirDatabase.class, "_Impl");
   }
}
