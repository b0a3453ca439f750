/*
 * Implements SongDetailModelDao with no queries of its own, keeping only the given database and
 * reporting no required converters.
 */
package com.fennevia.v2.home.base.dao;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

public final class SongDetailModelDao_Impl implements SongDetailModelDao {
  private final RoomDatabase __db;

  public SongDetailModelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
