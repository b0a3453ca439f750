/*
 * Stores reaction records in the reaction_db table. Callers add one record at a time from a
 * coroutine, read back up to ten records, and remove them either by entity or by a list of ids.
 * Each record's reaction items are kept as one text column through a DataConverters instance.
 * Every write runs in its own transaction; insert is the only suspending call, and the rest block
 * the calling thread.
 */
package com.fennevia.v2.socialNew.domain.dao;

import androidx.room.CoroutinesRoom;

import android.database.Cursor;

import androidx.room.util.DBUtil;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.StringUtil;

import androidx.room.util.CursorUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.fennevia.v2.common.db.DataConverters;
import com.fennevia.v2.socialNew.data.model.SocialReactionItem;
import com.fennevia.v2.socialNew.data.model.SocialReactionModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class SocialReactionDao_Impl implements SocialReactionDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SocialReactionModel> __insertionAdapterOfSocialReactionModel;

  /**
   * Deletes by the primary key id alone; the reactions column plays no part in matching.
   */
  private final EntityDeletionOrUpdateAdapter<SocialReactionModel> __deletionAdapterOfSocialReactionModel;

  /**
   * Turns the reaction item list into stored text and back again.
   */
  private final DataConverters __dataConverters = new DataConverters();

  public SocialReactionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSocialReactionModel = new EntityInsertionAdapter<SocialReactionModel>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL so SQLite assigns a new row id; OR ABORT (the DAO sets
        // no strategy) rejects a nonzero id that already exists.
        return "INSERT OR ABORT INTO `reaction_db` (`id`,`reactions`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SocialReactionModel value) {
        // The primitive id is always bound; a value of 0 becomes NULL through nullif in the query.
        stmt.bindLong(1, value.getId());
        final String _tmp = __dataConverters.fromSocialReactionItem(value.getReactions());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
      }
    };
    this.__deletionAdapterOfSocialReactionModel = new EntityDeletionOrUpdateAdapter<SocialReactionModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `reaction_db` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SocialReactionModel value) {
        stmt.bindLong(1, value.getId());
      }
    };
  }

  /**
   * Suspending insert: the work is handed to Room's coroutine executor and the completion resumes
   * with Unit when the transaction ends.
   */
  @Override
  public Object insert(final SocialReactionModel reactionModel,
      Continuation<? super Unit> $completion) {
    // true makes the callable run inside a transaction on Room's executor rather than on the
    // caller's thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfSocialReactionModel.insert(reactionModel);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void delete(final SocialReactionModel... reactionModels) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes each model by its id, and all the deletes commit together; an id with no stored
      // row removes nothing.
      __deletionAdapterOfSocialReactionModel.handleMultiple(reactionModels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteBatch(final List<Long> ids) {
    __db.assertNotSuspendingTransaction();
    // Builds one placeholder per id; for example, three ids give `id in (?,?,?)`.
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("DELETE FROM reaction_db WHERE id in (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : ids) {
      // A null id binds NULL, which no row's id equals, so that entry deletes nothing.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      // All the listed ids are removed by one statement in one transaction.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<SocialReactionModel> getReactionsBatch() {
    // LIMIT 10 caps each batch; with no ORDER BY, the query does not fix which ten rows come back.
    final String _sql = "SELECT * FROM reaction_db LIMIT 10";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfReactions = CursorUtil.getColumnIndex(_cursor, "reactions");
      // Sized from the row count; an empty table gives an empty list, never null.
      final List<SocialReactionModel> _result = new ArrayList<SocialReactionModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SocialReactionModel _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfReactions)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfReactions);
        }
        final List<SocialReactionItem> _tmpReactions;
        // The stored text is converted back into reaction items, the reverse of
        // fromSocialReactionItem in the insert adapter.
        _tmpReactions = __dataConverters.toSocialReactionItem(_tmp);
        _item = new SocialReactionModel(_tmpId,_tmpReactions);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No converters are requested from outside; this class creates its own DataConverters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
