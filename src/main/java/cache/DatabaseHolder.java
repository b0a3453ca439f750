package cache;

import androidx.room.n0_2;

import app.puja.common.PujaUiUtils;

import com.fennevia.features.mandir.local.MandirDatabase;

import kotlin.jvm.functions.Function0;

/**
 * Supplies the generated implementation of MandirDatabase.
 */
public final class DatabaseHolder implements Function0 {
   public static final DatabaseHolder INSTANCE = new DatabaseHolder();

   @Override
   public final Object invoke() {
      // The result is cast to n0_2, so the implementation found for MandirDatabase must extend it
      // or a ClassCastException follows.
      return (n0_2)PujaUiUtils.findDatabaseImpl(MandirDatabase.class);
   }
}
