/*
 * Builds a data-access object over the captured database on each call: kind 0 yields a
 * RoomCardStore and any other kind a DarshanCardsDao_Impl. Nothing is cached, so every invoke
 * returns a new instance.
 */
package cache;

import com.fennevia.features.mandir.local.MandirDatabase_Impl;

import kotlin.jvm.functions.Function0;

public final class DatabaseFactory implements Function0 {
   public final int kind;
   public final MandirDatabase_Impl database;

   public DatabaseFactory(MandirDatabase_Impl database, int kind) {
      this.kind = kind;
      this.database = database;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
      case 0:
         return new RoomCardStore(this.database);
      default:
         return new DarshanCardsDao_Impl(this.database);
      }
   }
}
