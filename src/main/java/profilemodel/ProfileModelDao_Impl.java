/*
 * Deletes every row of profile_model when deleteAllProfile is suspended on. The constructor builds
 * one shared statement that holds the DELETE query. Each call acquires that statement, runs it
 * inside a database transaction and then releases it.
 */
package profilemodel;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for profile_model; the logout paths only clear it.
 */
public final class ProfileModelDao_Impl implements ProfileModelDao {
  private final RoomDatabase __db;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllProfile;

  public ProfileModelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfDeleteAllProfile = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM profile_model";
      }
    };
  }

  @Override
  public Object deleteAllProfile(Continuation<? super Unit> $completion) {
    // With the true flag, CoroutinesRoom runs the block on Room's transaction dispatcher rather
    // than the caller's thread, then resumes $completion with Unit.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllProfile.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            // This commits only if setTransactionSuccessful was reached; a throwing delete leaves
            // the table unchanged.
            __db.endTransaction();
          }
        } finally {
          // This outer finally returns the statement for reuse even when beginTransaction itself
          // throws.
          __preparedStmtOfDeleteAllProfile.release(_stmt);
        }
      }
    }, $completion);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
