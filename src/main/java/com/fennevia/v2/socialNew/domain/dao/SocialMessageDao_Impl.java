/*
 * Stores a community's paged message lists, single messages and per-message comment threads in a
 * Room database, and reads them back either once or as LiveData that re-queries when its table
 * changes. Nested lists and objects pass through one DataConverters instance, which turns them
 * into text columns on write and back into model objects on read. Each write opens its own
 * transaction and commits only if every statement in it succeeds, so a failing row rolls back the
 * whole call. Delete statements are compiled once in the constructor and borrowed and returned on
 * each call. Each query takes a pooled RoomSQLiteQuery, which a one-shot read releases right after
 * use and a LiveData read keeps until its callable is finalized.
 */
package com.fennevia.v2.socialNew.domain.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.util.DBUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.fennevia.v2.common.db.DataConverters;
import com.fennevia.v2.socialNew.data.model.SocialCommentRelationResponse;
import com.fennevia.v2.socialNew.data.model.SocialMessagesChildEntity;
import com.fennevia.v2.socialNew.data.model.SocialMessagesResponse;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class SocialMessageDao_Impl implements SocialMessageDao {
  /**
   * Database whose transactions, compiled statements and invalidation tracker every method below
   * goes through.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole page snapshots into SocialMessagesList; its REPLACE mode lets a newer snapshot
   * overwrite a row that clashes on the table's key.
   */
  private final EntityInsertionAdapter<SocialMessagesResponse> __insertionAdapterOfSocialMessagesResponse;

  /**
   * Writes single messages into the messages table with ABORT, so a clash on a key throws instead
   * of overwriting; insertMessages and update both use it.
   */
  private final EntityInsertionAdapter<SocialMessagesChildEntity> __insertionAdapterOfSocialMessagesChildEntity;

  /**
   * Stores one message together with its comment thread; insertMessage and updateCommentTable both
   * write through it.
   */
  private final EntityInsertionAdapter<SocialCommentRelationResponse> __insertionAdapterOfSocialCommentRelationResponse;

  /**
   * Shared statements are compiled once and reused; every acquire must be paired with a release so
   * the next caller can take the statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteMessagesWithPageNo;

  private final SharedSQLiteStatement __preparedStmtOfDeleteMessages;

  /**
   * Converts lists and nested objects to and from the text kept in a single column; the read
   * methods use it to decode the same columns.
   */
  private final DataConverters __dataConverters = new DataConverters();

  /**
   * Prepares every insertion adapter and shared delete statement once, so each later call only
   * binds values and runs.
   */
  public SocialMessageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSocialMessagesResponse = new EntityInsertionAdapter<SocialMessagesResponse>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes bind indexes 1 to 4 used in bind below.
        return "INSERT OR REPLACE INTO `SocialMessagesList` (`communityId`,`page`,`total_count`,`messageList`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SocialMessagesResponse value) {
        // Nullable strings are bound as SQL NULL rather than passed to bindString.
        if (value.getCommunityId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCommunityId());
        }
        // page is a primitive int, so it is always bound and has no null branch.
        stmt.bindLong(2, value.getPage());
        if (value.getTotal_count() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTotal_count());
        }
        // The whole message list is stored as one text column; when the converter returns null the
        // column gets NULL.
        final String _tmp = __dataConverters.fromSocialCommentMessageList(value.getMessageList());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
      }
    };
    this.__insertionAdapterOfSocialMessagesChildEntity = new EntityInsertionAdapter<SocialMessagesChildEntity>(__db) {
      @Override
      public String createQuery() {
        // Twenty-two placeholders whose order must match bind indexes 1 to 22 below; adding a
        // column means changing both together.
        return "INSERT OR ABORT INTO `messages` (`attachments`,`author_name`,`author_profile_picture`,`code`,`id`,`comment_count`,`community_code`,`created_by`,`created_on`,`deeplink`,`has_attachment`,`last_comment`,`links`,`posted_on`,`reactions`,`reaction_count`,`schedule_status`,`scheduled_for`,`tags`,`text`,`type`,`message_share_text`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SocialMessagesChildEntity value) {
        final String _tmp = __dataConverters.fromSocialAttachments(value.getAttachments());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        if (value.getAuthor_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAuthor_name());
        }
        if (value.getAuthor_profile_picture() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAuthor_profile_picture());
        }
        if (value.getCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCode());
        }
        // The id bound at index 5 is the value update later matches on when it deletes the old
        // row.
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getId());
        }
        // The comment count is a nullable number, bound as an integer rather than as text.
        if (value.getComment_count() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getComment_count());
        }
        if (value.getCommunity_code() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCommunity_code());
        }
        if (value.getCreated_by() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCreated_by());
        }
        if (value.getCreated_on() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCreated_on());
        }
        if (value.getDeeplink() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDeeplink());
        }
        // A nullable Boolean is stored as an integer: true binds 1, false binds 0, and null stays
        // NULL.
        final Integer _tmp_1;
        if (value.getHas_attachment() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getHas_attachment() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_1);
        }
        // Last comment, links, reactions, reaction count and tags are each serialized to text by
        // the converter before binding.
        final String _tmp_2 = __dataConverters.fromSocialLastComment(value.getLast_comment());
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_2);
        }
        // Links and tags share the same generic toString converter.
        final String _tmp_3 = __dataConverters.toString(value.getLinks());
        if (_tmp_3 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_3);
        }
        if (value.getPosted_on() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPosted_on());
        }
        final String _tmp_4 = __dataConverters.fromSocialReactions(value.getReactions());
        if (_tmp_4 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_4);
        }
        final String _tmp_5 = __dataConverters.fromSocialReactionCount(value.getReaction_count());
        if (_tmp_5 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_5);
        }
        if (value.getSchedule_status() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getSchedule_status());
        }
        if (value.getScheduled_for() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getScheduled_for());
        }
        final String _tmp_6 = __dataConverters.toString(value.getTags());
        if (_tmp_6 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_6);
        }
        if (value.getText() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getText());
        }
        if (value.getType() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getType());
        }
        if (value.getMessage_share_text() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getMessage_share_text());
        }
      }
    };
    this.__insertionAdapterOfSocialCommentRelationResponse = new EntityInsertionAdapter<SocialCommentRelationResponse>(__db) {
      @Override
      public String createQuery() {
        // REPLACE on the message id keeps a single comment-thread record per message;
        // updateCommentTable uses it only for a messageId already stored.
        return "INSERT OR REPLACE INTO `messageComment` (`messageId`,`message`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SocialCommentRelationResponse value) {
        if (value.getMessageId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMessageId());
        }
        final String _tmp = __dataConverters.fromSocialCommentMessage(value.getMessage());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
      }
    };
    // Clears every page snapshot for all communities at once.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SocialMessagesList";
        return _query;
      }
    };
    // Deletes exactly one community's page, matching both communityId and page.
    this.__preparedStmtOfDeleteMessagesWithPageNo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SocialMessagesList WHERE communityId = ? AND page = ?";
        return _query;
      }
    };
    // Clears every row of the messages table, unlike deleteAll, which clears SocialMessagesList.
    this.__preparedStmtOfDeleteMessages = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM messages";
        return _query;
      }
    };
  }

  @Override
  public void insert(final SocialMessagesResponse... socialMessagesList) {
    // Guards that this blocking write is not made inside a suspending Room transaction on this
    // thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All varargs rows go in one transaction; an empty array writes nothing.
      __insertionAdapterOfSocialMessagesResponse.insert(socialMessagesList);
      // Reached only if every insert succeeded; if one throws, endTransaction below rolls the
      // batch back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertMessages(final List<SocialMessagesChildEntity> socialMessagesList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Because of ABORT, one clashing message makes the whole list fail and roll back, since the
      // success flag is never set.
      __insertionAdapterOfSocialMessagesChildEntity.insert(socialMessagesList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Matches on id: a stored row with this id is replaced by the message (delete, then insert in one
   * transaction); when no row has it, nothing changes.
   */
  @Override
  public void update(final SocialMessagesChildEntity message) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // This statement is compiled on each call rather than shared, and it is closed in the
      // finally below.
      final SupportSQLiteStatement _stmt = __db.compileStatement("DELETE FROM `messages` WHERE `id` = ?");
      try {
        // A null id binds NULL, which `id = ?` never matches, so update then changes nothing.
        if (message.getId() == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, message.getId());
        }
        // The delete count decides the insert: an id stored once gives 1 and the message is
        // reinserted, while 0 means nothing is written.
        if (_stmt.executeUpdateDelete() > 0) {
          __insertionAdapterOfSocialMessagesChildEntity.insert(message);
        }
      } finally {
        try {
          // A failing close is swallowed so that it does not skip setTransactionSuccessful and
          // undo the delete and insert.
          _stmt.close();
        } catch (IOException ignored) {
        }
      }
      // Commits even when no row matched; the delete and reinsert become visible together.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertMessage(final SocialCommentRelationResponse message) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Unlike updateCommentTable, this writes whether or not a thread for the messageId already
      // exists.
      __insertionAdapterOfSocialCommentRelationResponse.insert(message);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateCommentTable(final SocialCommentRelationResponse message) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An update changes only a stored row: the REPLACE insert runs when the messageId is present.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT 1 FROM `messageComment` WHERE `messageId` = ?", 1);
      if (message.getMessageId() == null) {
        _statement.bindNull(1);
      } else {
        _statement.bindString(1, message.getMessageId());
      }
      // Runs inside the open transaction, so the existence check and the write below work on the
      // same data.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      final boolean _exists;
      try {
        // Any returned row means the messageId is stored; an empty result gives false.
        _exists = _cursor.moveToFirst();
      } finally {
        _cursor.close();
        _statement.release();
      }
      // For a missing messageId nothing is written, yet the transaction still commits.
      if (_exists) {
        __insertionAdapterOfSocialCommentRelationResponse.insert(message);
      }
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally even if the delete
    // throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteMessagesWithPageNo(final String id, final int pageNo) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMessagesWithPageNo.acquire();
    // Arguments are bound before the transaction opens; a null id binds NULL and so matches no
    // row.
    if (id == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, id);
    }
    // The int page is widened to long; for example, pageNo 3 deletes only that community's row
    // with page 3.
    _stmt.bindLong(2, pageNo);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteMessagesWithPageNo.release(_stmt);
    }
  }

  @Override
  public void deleteMessages() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMessages.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteMessages.release(_stmt);
    }
  }

  @Override
  public LiveData<SocialMessagesResponse> getAll() {
    // There is no WHERE or ORDER BY, so with several stored pages the query does not fix which row
    // comes first.
    final String _sql = "SELECT * FROM SocialMessagesList";
    // The query is acquired once and reused on every re-run of the LiveData; it is released in
    // finalize, not after each call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-queries whenever SocialMessagesList changes; false means the read runs without a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"SocialMessagesList"}, false, new Callable<SocialMessagesResponse>() {
      @Override
      public SocialMessagesResponse call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCommunityId = CursorUtil.getColumnIndex(_cursor, "communityId");
          final int _cursorIndexOfPage = CursorUtil.getColumnIndex(_cursor, "page");
          final int _cursorIndexOfTotalCount = CursorUtil.getColumnIndex(_cursor, "total_count");
          final int _cursorIndexOfMessageList = CursorUtil.getColumnIndex(_cursor, "messageList");
          final SocialMessagesResponse _result;
          // Only the first row is mapped; an empty table yields null, which the LiveData emits.
          if(_cursor.moveToFirst()) {
            final String _tmpCommunityId;
            if (_cursor.isNull(_cursorIndexOfCommunityId)) {
              _tmpCommunityId = null;
            } else {
              _tmpCommunityId = _cursor.getString(_cursorIndexOfCommunityId);
            }
            final int _tmpPage;
            _tmpPage = _cursor.getInt(_cursorIndexOfPage);
            final String _tmpTotal_count;
            if (_cursor.isNull(_cursorIndexOfTotalCount)) {
              _tmpTotal_count = null;
            } else {
              _tmpTotal_count = _cursor.getString(_cursorIndexOfTotalCount);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfMessageList)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfMessageList);
            }
            final List<SocialMessagesChildEntity> _tmpMessageList;
            // The stored text is turned back into the message list, the reverse of
            // fromSocialCommentMessageList in the adapter.
            _tmpMessageList = __dataConverters.toSocialCommentMessageList(_tmp);
            _result = new SocialMessagesResponse(_tmpCommunityId,_tmpPage,_tmpTotal_count,_tmpMessageList);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Returns the pooled query only when this callable is finalized, since each re-run needs
        // it still bound.
        _statement.release();
      }
    });
  }

  /**
   * A blocking one-shot read with the same query and mapping as getAll; it returns the first row
   * or null and releases the query in finally.
   */
  @Override
  public SocialMessagesResponse getMessage() {
    final String _sql = "SELECT * FROM SocialMessagesList";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCommunityId = CursorUtil.getColumnIndex(_cursor, "communityId");
      final int _cursorIndexOfPage = CursorUtil.getColumnIndex(_cursor, "page");
      final int _cursorIndexOfTotalCount = CursorUtil.getColumnIndex(_cursor, "total_count");
      final int _cursorIndexOfMessageList = CursorUtil.getColumnIndex(_cursor, "messageList");
      final SocialMessagesResponse _result;
      if(_cursor.moveToFirst()) {
        final String _tmpCommunityId;
        if (_cursor.isNull(_cursorIndexOfCommunityId)) {
          _tmpCommunityId = null;
        } else {
          _tmpCommunityId = _cursor.getString(_cursorIndexOfCommunityId);
        }
        final int _tmpPage;
        _tmpPage = _cursor.getInt(_cursorIndexOfPage);
        final String _tmpTotal_count;
        if (_cursor.isNull(_cursorIndexOfTotalCount)) {
          _tmpTotal_count = null;
        } else {
          _tmpTotal_count = _cursor.getString(_cursorIndexOfTotalCount);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfMessageList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfMessageList);
        }
        final List<SocialMessagesChildEntity> _tmpMessageList;
        _tmpMessageList = __dataConverters.toSocialCommentMessageList(_tmp);
        _result = new SocialMessagesResponse(_tmpCommunityId,_tmpPage,_tmpTotal_count,_tmpMessageList);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<SocialCommentRelationResponse> getMessageByID(final String messageId) {
    // messageId is bound once here, so every re-run of the LiveData looks up the same message.
    final String _sql = "SELECT * FROM messageComment WHERE messageId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (messageId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, messageId);
    }
    // Watches messageComment, so writes from insertMessage or updateCommentTable make it emit
    // again.
    return __db.getInvalidationTracker().createLiveData(new String[]{"messageComment"}, false, new Callable<SocialCommentRelationResponse>() {
      @Override
      public SocialCommentRelationResponse call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndex(_cursor, "messageId");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndex(_cursor, "message");
          final SocialCommentRelationResponse _result;
          // At most one record is mapped; an unknown messageId yields null.
          if(_cursor.moveToFirst()) {
            final String _tmpMessageId;
            if (_cursor.isNull(_cursorIndexOfMessageId)) {
              _tmpMessageId = null;
            } else {
              _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfMessage)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfMessage);
            }
            final SocialMessagesChildEntity _tmpMessage;
            // The stored text becomes one message object, the reverse of fromSocialCommentMessage
            // in the adapter.
            _tmpMessage = __dataConverters.toSocialCommentMessage(_tmp);
            _result = new SocialCommentRelationResponse(_tmpMessageId,_tmpMessage);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<SocialMessagesResponse> getMessageList(final String messageId, final int page) {
    // Selects one community's page; for example, communityId "c1" with page 2 matches only the row
    // saved with both of those values.
    final String _sql = "SELECT * FROM SocialMessagesList WHERE communityId = ? AND page = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (messageId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, messageId);
    }
    _argIndex = 2;
    // The page is bound as a long at index 2, after the id at index 1.
    _statement.bindLong(_argIndex, page);
    // This read runs without a transaction, unlike getMessageCombineList, which runs the same
    // query.
    return __db.getInvalidationTracker().createLiveData(new String[]{"SocialMessagesList"}, false, new Callable<SocialMessagesResponse>() {
      @Override
      public SocialMessagesResponse call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCommunityId = CursorUtil.getColumnIndex(_cursor, "communityId");
          final int _cursorIndexOfPage = CursorUtil.getColumnIndex(_cursor, "page");
          final int _cursorIndexOfTotalCount = CursorUtil.getColumnIndex(_cursor, "total_count");
          final int _cursorIndexOfMessageList = CursorUtil.getColumnIndex(_cursor, "messageList");
          final SocialMessagesResponse _result;
          if(_cursor.moveToFirst()) {
            final String _tmpCommunityId;
            if (_cursor.isNull(_cursorIndexOfCommunityId)) {
              _tmpCommunityId = null;
            } else {
              _tmpCommunityId = _cursor.getString(_cursorIndexOfCommunityId);
            }
            final int _tmpPage;
            _tmpPage = _cursor.getInt(_cursorIndexOfPage);
            final String _tmpTotal_count;
            if (_cursor.isNull(_cursorIndexOfTotalCount)) {
              _tmpTotal_count = null;
            } else {
              _tmpTotal_count = _cursor.getString(_cursorIndexOfTotalCount);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfMessageList)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfMessageList);
            }
            final List<SocialMessagesChildEntity> _tmpMessageList;
            _tmpMessageList = __dataConverters.toSocialCommentMessageList(_tmp);
            _result = new SocialMessagesResponse(_tmpCommunityId,_tmpPage,_tmpTotal_count,_tmpMessageList);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<SocialMessagesResponse> getMessageCombineList(final String messageId, final int page) {
    final String _sql = "SELECT * FROM SocialMessagesList WHERE communityId = ? AND page = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (messageId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, messageId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, page);
    // true makes the tracker run the callable on the database's transaction executor.
    return __db.getInvalidationTracker().createLiveData(new String[]{"SocialMessagesList"}, true, new Callable<SocialMessagesResponse>() {
      @Override
      public SocialMessagesResponse call() throws Exception {
        // The read is wrapped in a transaction so the row comes from one consistent state of the
        // database.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfCommunityId = CursorUtil.getColumnIndex(_cursor, "communityId");
            final int _cursorIndexOfPage = CursorUtil.getColumnIndex(_cursor, "page");
            final int _cursorIndexOfTotalCount = CursorUtil.getColumnIndex(_cursor, "total_count");
            final int _cursorIndexOfMessageList = CursorUtil.getColumnIndex(_cursor, "messageList");
            final SocialMessagesResponse _result;
            if(_cursor.moveToFirst()) {
              final String _tmpCommunityId;
              if (_cursor.isNull(_cursorIndexOfCommunityId)) {
                _tmpCommunityId = null;
              } else {
                _tmpCommunityId = _cursor.getString(_cursorIndexOfCommunityId);
              }
              final int _tmpPage;
              _tmpPage = _cursor.getInt(_cursorIndexOfPage);
              final String _tmpTotal_count;
              if (_cursor.isNull(_cursorIndexOfTotalCount)) {
                _tmpTotal_count = null;
              } else {
                _tmpTotal_count = _cursor.getString(_cursorIndexOfTotalCount);
              }
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfMessageList)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfMessageList);
              }
              final List<SocialMessagesChildEntity> _tmpMessageList;
              _tmpMessageList = __dataConverters.toSocialCommentMessageList(_tmp);
              _result = new SocialMessagesResponse(_tmpCommunityId,_tmpPage,_tmpTotal_count,_tmpMessageList);
            } else {
              _result = null;
            }
            // Marked successful before returning; an exception while mapping skips this, and the
            // transaction ends unsuccessfully.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * No converters are requested from outside; the DataConverters field above is created by this
   * class itself.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
