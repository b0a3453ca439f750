/*
 * Stores community profiles in the SocialCommunityProfile table and reads them back, through Room
 * over SQLite. Writes go through prepared statements: an insert-or-replace adapter that binds 22
 * columns from a SocialGetCommunityModel, plus two shared delete statements, each run inside its
 * own transaction. Reads map the first cursor row back into a model by looking up every column
 * index by name, then decoding nulls, booleans and the category list. getAll and getCommunity
 * return LiveData that re-runs the query whenever the table changes, while getCommunityList
 * queries once, blocking the caller. One DataConverters instance is shared by the write and read
 * paths to turn the category list into text and back.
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
import com.fennevia.v2.socialNew.data.model.Category;
import com.fennevia.v2.socialNew.data.model.SocialGetCommunityModel;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements SocialCommunityProfileDao against one RoomDatabase handed in at construction; every
 * statement and query in this class runs on that database.
 */
public final class SocialCommunityProfileDao_Impl implements SocialCommunityProfileDao {
  /**
   * The database every method runs against, and whose invalidation tracker drives the LiveData
   * queries.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by every insert call; it owns the INSERT OR REPLACE
   * text and the mapping from model getters to the 22 bind positions.
   */
  private final EntityInsertionAdapter<SocialGetCommunityModel> __insertionAdapterOfSocialGetCommunityModel;

  /**
   * Created here rather than supplied by the database builder, which is why getRequiredConverters
   * can return an empty list; bind and every read path call it to move the categories column
   * between a List<Category> and its stored text.
   */
  private final DataConverters __dataConverters = new DataConverters();

  /**
   * Shared statement that empties the table; acquire and release hand one compiled statement
   * between calls instead of recompiling it each time.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Shared statement for deleting by id; its single placeholder is rebound on every
   * deleteCommunity call, so it must be released before another caller can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteCommunity;

  /**
   * Only wires up statements and adapters; nothing touches the database until a DAO method runs,
   * so this can be called before the database is opened.
   */
  public SocialCommunityProfileDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Anonymous adapter whose createQuery text and bind method must agree exactly: the n-th column
    // named in the INSERT is filled by bind position n.
    this.__insertionAdapterOfSocialGetCommunityModel = new EntityInsertionAdapter<SocialGetCommunityModel>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that conflicts on a unique or primary key replace the existing
        // one instead of failing, so inserting a community already stored overwrites it with the
        // new values. The 22 columns here must stay in the same order as the positions used in
        // bind.
        return "INSERT OR REPLACE INTO `SocialCommunityProfile` (`id`,`active`,`subscribed`,`categories`,`code`,`cover_attachment_url`,`created_by`,`deeplink`,`en_name`,`fake_members_count`,`members_count`,`featured`,`local_name`,`long_description`,`nudge_message`,`profile_attachment_url`,`rank`,`share_text`,`short_description`,`welcome_message`,`community_share_text`,`unread_count`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the 22 placeholders from one model; nullable reference values become SQL NULL, while
      // active, subscribed and unread_count are bound with no null check. Adding a column means
      // adding it to the INSERT text and binding its matching position here.
      @Override
      public void bind(SupportSQLiteStatement stmt, SocialGetCommunityModel value) {
        // Position 1 is id; a null id is bound as NULL rather than skipped, so the column count
        // always matches the placeholders.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // active and subscribed are primitive booleans, so they are always stored as a number, 1
        // for true and 0 for false, never NULL.
        final int _tmp;
        _tmp = value.getActive() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getSubscribed() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        // Categories are converted to a single string before binding; if the converter returns
        // null the column is stored as NULL, and the read path passes that NULL back into
        // toSocialCategory.
        final String _tmp_2;
        _tmp_2 = __dataConverters.fromSocialCategory(value.getCategories());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_2);
        }
        if (value.getCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCode());
        }
        if (value.getCover_attachment_url() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCover_attachment_url());
        }
        if (value.getCreated_by() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCreated_by());
        }
        if (value.getDeeplink() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDeeplink());
        }
        if (value.getEn_name() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEn_name());
        }
        // fake_members_count and members_count are nullable numbers; a null count is stored as
        // NULL, which the readers bring back as a null Integer rather than 0.
        if (value.getFake_members_count() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getFake_members_count());
        }
        if (value.getMembers_count() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getMembers_count());
        }
        // featured is a nullable Boolean with three stored states: null stays NULL, true becomes 1
        // and false becomes 0; the intermediate Integer keeps null from being unboxed.
        final Integer _tmp_3;
        if (value.getFeatured() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.getFeatured() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_3);
        }
        if (value.getLocal_name() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLocal_name());
        }
        if (value.getLong_description() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getLong_description());
        }
        if (value.getNudge_message() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getNudge_message());
        }
        if (value.getProfile_attachment_url() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getProfile_attachment_url());
        }
        // rank is bound as a long when present, and read back with getInt, so it round-trips as an
        // Integer.
        if (value.getRank() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getRank());
        }
        if (value.getShare_text() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getShare_text());
        }
        if (value.getShort_description() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getShort_description());
        }
        if (value.getWelcome_message() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getWelcome_message());
        }
        if (value.getCommunity_share_text() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getCommunity_share_text());
        }
        // The last position is bound straight from the getter with no null branch, so the stored
        // unread count is always a number; the readers likewise use getInt without an isNull
        // check.
        stmt.bindLong(22, value.getUnread_count());
      }
    };
    // The query text is fixed, so one compiled statement can be shared by all deleteAll calls.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SocialCommunityProfile";
        return _query;
      }
    };
    // The placeholder is filled on each deleteCommunity call after acquire and before the
    // statement runs.
    this.__preparedStmtOfDeleteCommunity = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SocialCommunityProfile WHERE id = ?";
        return _query;
      }
    };
  }

  /**
   * Writes every given community in one transaction; either all rows are committed or, if any bind
   * or insert throws, none are. An empty argument list opens and closes a transaction without
   * changing any row.
   */
  @Override
  public void insert(final SocialGetCommunityModel... communities) {
    // Room guard that makes this blocking call throw if made from within a suspending transaction
    // instead of silently running outside it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and executes its statement once per element of the array, in array
      // order; a later element with the same key replaces an earlier one.
      __insertionAdapterOfSocialGetCommunityModel.insert(communities);
      // Marks the work for commit; if an exception skips this line, endTransaction below rolls
      // back every row inserted in this call.
      __db.setTransactionSuccessful();
    } finally {
      // Runs in finally so the transaction is always closed, committing only when
      // setTransactionSuccessful was reached.
      __db.endTransaction();
    }
  }

  /**
   * Removes every row in one transaction; observers of getAll and getCommunity are notified
   * through the invalidation tracker and then receive null, since their queries find no first row.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released only after it ends, so
    // no other caller can take it while it is executing.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed; that count is ignored here, so an
      // already-empty table is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release is the last step, after endTransaction, so the shared statement is given back even
      // when the delete throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Deletes the row or rows whose id equals communityId, in one transaction, reusing the shared
   * statement.
   */
  @Override
  public void deleteCommunity(final String communityId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCommunity.acquire();
    // A null id is bound as NULL; since id = NULL is never true in SQL, a null communityId deletes
    // nothing rather than every row.
    if (communityId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, communityId);
    }
    // Binding happens before the transaction starts; only the execution itself is inside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returns the statement with its binding still set; the next caller overwrites position 1
      // before executing, so the old value never leaks into another delete.
      __preparedStmtOfDeleteCommunity.release(_stmt);
    }
  }

  /**
   * Returns a LiveData that yields a single model built from the first row the query returns, or
   * null when the table is empty; it re-queries every time the table changes while the LiveData is
   * observed.
   */
  @Override
  public LiveData<SocialGetCommunityModel> getAll() {
    final String _sql = "SELECT * FROM SocialCommunityProfile";
    // The acquired query is held by the Callable below for as long as the LiveData lives, not
    // released after one run; its finalize gives it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watching the SocialCommunityProfile table means any insert or delete through this DAO
    // triggers a fresh call(); the false flag runs the query outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"SocialCommunityProfile"}, false, new Callable<SocialGetCommunityModel>() {
      @Override
      public SocialGetCommunityModel call() throws Exception {
        // Runs on the thread the LiveData uses for its query, not the caller's thread; each run
        // opens its own cursor.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name on every run, so they survive column reordering
          // in the table; a missing column makes this throw and the query fails.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfSubscribed = CursorUtil.getColumnIndexOrThrow(_cursor, "subscribed");
          final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfCoverAttachmentUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_attachment_url");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by");
          final int _cursorIndexOfDeeplink = CursorUtil.getColumnIndexOrThrow(_cursor, "deeplink");
          final int _cursorIndexOfEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "en_name");
          final int _cursorIndexOfFakeMembersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "fake_members_count");
          final int _cursorIndexOfMembersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "members_count");
          final int _cursorIndexOfFeatured = CursorUtil.getColumnIndexOrThrow(_cursor, "featured");
          final int _cursorIndexOfLocalName = CursorUtil.getColumnIndexOrThrow(_cursor, "local_name");
          final int _cursorIndexOfLongDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "long_description");
          final int _cursorIndexOfNudgeMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "nudge_message");
          final int _cursorIndexOfProfileAttachmentUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_attachment_url");
          final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
          final int _cursorIndexOfShareText = CursorUtil.getColumnIndexOrThrow(_cursor, "share_text");
          final int _cursorIndexOfShortDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "short_description");
          final int _cursorIndexOfWelcomeMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "welcome_message");
          final int _cursorIndexOfCommunityShareText = CursorUtil.getColumnIndexOrThrow(_cursor, "community_share_text");
          final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unread_count");
          final SocialGetCommunityModel _result;
          // moveToFirst is false on an empty result, which leads to the null branch; when there
          // are several rows only the first one is mapped and the rest are ignored.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            // No isNull check here: the value comes straight from getInt, and any nonzero number,
            // for example 1 or 2, reads as true while 0 reads as false.
            final boolean _tmpActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfActive);
            _tmpActive = _tmp != 0;
            final boolean _tmpSubscribed;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSubscribed);
            _tmpSubscribed = _tmp_1 != 0;
            final List<Category> _tmpCategories;
            final String _tmp_2;
            // NULL text is passed on as null, so toSocialCategory receives null for a row stored
            // without categories and decides what list that becomes.
            if (_cursor.isNull(_cursorIndexOfCategories)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfCategories);
            }
            // Reverses the conversion done by fromSocialCategory when the row was inserted, using
            // the same shared converter instance.
            _tmpCategories = __dataConverters.toSocialCategory(_tmp_2);
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final String _tmpCover_attachment_url;
            if (_cursor.isNull(_cursorIndexOfCoverAttachmentUrl)) {
              _tmpCover_attachment_url = null;
            } else {
              _tmpCover_attachment_url = _cursor.getString(_cursorIndexOfCoverAttachmentUrl);
            }
            final String _tmpCreated_by;
            if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
              _tmpCreated_by = null;
            } else {
              _tmpCreated_by = _cursor.getString(_cursorIndexOfCreatedBy);
            }
            final String _tmpDeeplink;
            if (_cursor.isNull(_cursorIndexOfDeeplink)) {
              _tmpDeeplink = null;
            } else {
              _tmpDeeplink = _cursor.getString(_cursorIndexOfDeeplink);
            }
            final String _tmpEn_name;
            if (_cursor.isNull(_cursorIndexOfEnName)) {
              _tmpEn_name = null;
            } else {
              _tmpEn_name = _cursor.getString(_cursorIndexOfEnName);
            }
            // Each nullable number is checked with isNull first, so NULL becomes a null Integer
            // instead of the 0 that getInt would give.
            final Integer _tmpFake_members_count;
            if (_cursor.isNull(_cursorIndexOfFakeMembersCount)) {
              _tmpFake_members_count = null;
            } else {
              _tmpFake_members_count = _cursor.getInt(_cursorIndexOfFakeMembersCount);
            }
            final Integer _tmpMembers_count;
            if (_cursor.isNull(_cursorIndexOfMembersCount)) {
              _tmpMembers_count = null;
            } else {
              _tmpMembers_count = _cursor.getInt(_cursorIndexOfMembersCount);
            }
            // Rebuilds the three states of featured: NULL gives null, 0 gives false, and 1 or any
            // other number gives true.
            final Boolean _tmpFeatured;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfFeatured)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfFeatured);
            }
            if (_tmp_3 == null) {
              _tmpFeatured = null;
            } else {
              _tmpFeatured = _tmp_3 != 0;
            }
            final String _tmpLocal_name;
            if (_cursor.isNull(_cursorIndexOfLocalName)) {
              _tmpLocal_name = null;
            } else {
              _tmpLocal_name = _cursor.getString(_cursorIndexOfLocalName);
            }
            final String _tmpLong_description;
            if (_cursor.isNull(_cursorIndexOfLongDescription)) {
              _tmpLong_description = null;
            } else {
              _tmpLong_description = _cursor.getString(_cursorIndexOfLongDescription);
            }
            final String _tmpNudge_message;
            if (_cursor.isNull(_cursorIndexOfNudgeMessage)) {
              _tmpNudge_message = null;
            } else {
              _tmpNudge_message = _cursor.getString(_cursorIndexOfNudgeMessage);
            }
            final String _tmpProfile_attachment_url;
            if (_cursor.isNull(_cursorIndexOfProfileAttachmentUrl)) {
              _tmpProfile_attachment_url = null;
            } else {
              _tmpProfile_attachment_url = _cursor.getString(_cursorIndexOfProfileAttachmentUrl);
            }
            final Integer _tmpRank;
            if (_cursor.isNull(_cursorIndexOfRank)) {
              _tmpRank = null;
            } else {
              _tmpRank = _cursor.getInt(_cursorIndexOfRank);
            }
            final String _tmpShare_text;
            if (_cursor.isNull(_cursorIndexOfShareText)) {
              _tmpShare_text = null;
            } else {
              _tmpShare_text = _cursor.getString(_cursorIndexOfShareText);
            }
            final String _tmpShort_description;
            if (_cursor.isNull(_cursorIndexOfShortDescription)) {
              _tmpShort_description = null;
            } else {
              _tmpShort_description = _cursor.getString(_cursorIndexOfShortDescription);
            }
            final String _tmpWelcome_message;
            if (_cursor.isNull(_cursorIndexOfWelcomeMessage)) {
              _tmpWelcome_message = null;
            } else {
              _tmpWelcome_message = _cursor.getString(_cursorIndexOfWelcomeMessage);
            }
            final String _tmpCommunity_share_text;
            if (_cursor.isNull(_cursorIndexOfCommunityShareText)) {
              _tmpCommunity_share_text = null;
            } else {
              _tmpCommunity_share_text = _cursor.getString(_cursorIndexOfCommunityShareText);
            }
            // Read with no null check, matching the insert path, which always binds a number for
            // this column.
            final int _tmpUnread_count;
            _tmpUnread_count = _cursor.getInt(_cursorIndexOfUnreadCount);
            // Arguments follow the model constructor's parameter order, which is the same as the
            // column order in the INSERT; swapping two of the same type, such as two strings,
            // would compile but put values in the wrong fields.
            _result = new SocialGetCommunityModel(_tmpId,_tmpActive,_tmpSubscribed,_tmpCategories,_tmpCode,_tmpCover_attachment_url,_tmpCreated_by,_tmpDeeplink,_tmpEn_name,_tmpFake_members_count,_tmpMembers_count,_tmpFeatured,_tmpLocal_name,_tmpLong_description,_tmpNudge_message,_tmpProfile_attachment_url,_tmpRank,_tmpShare_text,_tmpShort_description,_tmpWelcome_message,_tmpCommunity_share_text,_tmpUnread_count);
          } else {
            // An empty table yields null here, so observers of the LiveData must handle a null
            // value.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed in finally on every run, including when column lookup or
          // conversion throws; the query object itself stays open for the next run.
          _cursor.close();
        }
      }

      // Called when the Callable is garbage collected, which happens only after the LiveData is
      // dropped; this is the one place the query is released back to Room's pool.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Like getAll, but filtered by id; the LiveData yields the first matching row, or null when
   * nothing matches, and updates on any change to the table.
   */
  @Override
  public LiveData<SocialGetCommunityModel> getCommunity(final String searchId) {
    final String _sql = "SELECT * FROM SocialCommunityProfile WHERE id = ?";
    // Sized for exactly one argument, matching the single placeholder in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once, here; every later re-run of the query reuses this same binding, so a
    // different id needs a new call. A null searchId binds NULL, which matches no row, so the
    // LiveData emits null.
    if (searchId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchId);
    }
    // Observes the whole table rather than the one row, so a change to any community re-runs this
    // query even if the searched row did not change.
    return __db.getInvalidationTracker().createLiveData(new String[] {"SocialCommunityProfile"}, false, new Callable<SocialGetCommunityModel>() {
      @Override
      public SocialGetCommunityModel call() throws Exception {
        // Reads with the id bound above; the mapping below is the same column-by-column decoding
        // used in getAll.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfSubscribed = CursorUtil.getColumnIndexOrThrow(_cursor, "subscribed");
          final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfCoverAttachmentUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_attachment_url");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by");
          final int _cursorIndexOfDeeplink = CursorUtil.getColumnIndexOrThrow(_cursor, "deeplink");
          final int _cursorIndexOfEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "en_name");
          final int _cursorIndexOfFakeMembersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "fake_members_count");
          final int _cursorIndexOfMembersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "members_count");
          final int _cursorIndexOfFeatured = CursorUtil.getColumnIndexOrThrow(_cursor, "featured");
          final int _cursorIndexOfLocalName = CursorUtil.getColumnIndexOrThrow(_cursor, "local_name");
          final int _cursorIndexOfLongDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "long_description");
          final int _cursorIndexOfNudgeMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "nudge_message");
          final int _cursorIndexOfProfileAttachmentUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_attachment_url");
          final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
          final int _cursorIndexOfShareText = CursorUtil.getColumnIndexOrThrow(_cursor, "share_text");
          final int _cursorIndexOfShortDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "short_description");
          final int _cursorIndexOfWelcomeMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "welcome_message");
          final int _cursorIndexOfCommunityShareText = CursorUtil.getColumnIndexOrThrow(_cursor, "community_share_text");
          final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unread_count");
          final SocialGetCommunityModel _result;
          // With a unique id there is at most one match; if several rows shared the id, only the
          // first would be mapped.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final boolean _tmpActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfActive);
            _tmpActive = _tmp != 0;
            final boolean _tmpSubscribed;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSubscribed);
            _tmpSubscribed = _tmp_1 != 0;
            final List<Category> _tmpCategories;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCategories)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfCategories);
            }
            // The same converter instance used by bind turns the stored category text back into a
            // list.
            _tmpCategories = __dataConverters.toSocialCategory(_tmp_2);
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final String _tmpCover_attachment_url;
            if (_cursor.isNull(_cursorIndexOfCoverAttachmentUrl)) {
              _tmpCover_attachment_url = null;
            } else {
              _tmpCover_attachment_url = _cursor.getString(_cursorIndexOfCoverAttachmentUrl);
            }
            final String _tmpCreated_by;
            if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
              _tmpCreated_by = null;
            } else {
              _tmpCreated_by = _cursor.getString(_cursorIndexOfCreatedBy);
            }
            final String _tmpDeeplink;
            if (_cursor.isNull(_cursorIndexOfDeeplink)) {
              _tmpDeeplink = null;
            } else {
              _tmpDeeplink = _cursor.getString(_cursorIndexOfDeeplink);
            }
            final String _tmpEn_name;
            if (_cursor.isNull(_cursorIndexOfEnName)) {
              _tmpEn_name = null;
            } else {
              _tmpEn_name = _cursor.getString(_cursorIndexOfEnName);
            }
            final Integer _tmpFake_members_count;
            if (_cursor.isNull(_cursorIndexOfFakeMembersCount)) {
              _tmpFake_members_count = null;
            } else {
              _tmpFake_members_count = _cursor.getInt(_cursorIndexOfFakeMembersCount);
            }
            final Integer _tmpMembers_count;
            if (_cursor.isNull(_cursorIndexOfMembersCount)) {
              _tmpMembers_count = null;
            } else {
              _tmpMembers_count = _cursor.getInt(_cursorIndexOfMembersCount);
            }
            final Boolean _tmpFeatured;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfFeatured)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfFeatured);
            }
            // Null, 0 and nonzero stored values for featured map to null, false and true
            // respectively, as in getAll.
            if (_tmp_3 == null) {
              _tmpFeatured = null;
            } else {
              _tmpFeatured = _tmp_3 != 0;
            }
            final String _tmpLocal_name;
            if (_cursor.isNull(_cursorIndexOfLocalName)) {
              _tmpLocal_name = null;
            } else {
              _tmpLocal_name = _cursor.getString(_cursorIndexOfLocalName);
            }
            final String _tmpLong_description;
            if (_cursor.isNull(_cursorIndexOfLongDescription)) {
              _tmpLong_description = null;
            } else {
              _tmpLong_description = _cursor.getString(_cursorIndexOfLongDescription);
            }
            final String _tmpNudge_message;
            if (_cursor.isNull(_cursorIndexOfNudgeMessage)) {
              _tmpNudge_message = null;
            } else {
              _tmpNudge_message = _cursor.getString(_cursorIndexOfNudgeMessage);
            }
            final String _tmpProfile_attachment_url;
            if (_cursor.isNull(_cursorIndexOfProfileAttachmentUrl)) {
              _tmpProfile_attachment_url = null;
            } else {
              _tmpProfile_attachment_url = _cursor.getString(_cursorIndexOfProfileAttachmentUrl);
            }
            final Integer _tmpRank;
            if (_cursor.isNull(_cursorIndexOfRank)) {
              _tmpRank = null;
            } else {
              _tmpRank = _cursor.getInt(_cursorIndexOfRank);
            }
            final String _tmpShare_text;
            if (_cursor.isNull(_cursorIndexOfShareText)) {
              _tmpShare_text = null;
            } else {
              _tmpShare_text = _cursor.getString(_cursorIndexOfShareText);
            }
            final String _tmpShort_description;
            if (_cursor.isNull(_cursorIndexOfShortDescription)) {
              _tmpShort_description = null;
            } else {
              _tmpShort_description = _cursor.getString(_cursorIndexOfShortDescription);
            }
            final String _tmpWelcome_message;
            if (_cursor.isNull(_cursorIndexOfWelcomeMessage)) {
              _tmpWelcome_message = null;
            } else {
              _tmpWelcome_message = _cursor.getString(_cursorIndexOfWelcomeMessage);
            }
            final String _tmpCommunity_share_text;
            if (_cursor.isNull(_cursorIndexOfCommunityShareText)) {
              _tmpCommunity_share_text = null;
            } else {
              _tmpCommunity_share_text = _cursor.getString(_cursorIndexOfCommunityShareText);
            }
            final int _tmpUnread_count;
            _tmpUnread_count = _cursor.getInt(_cursorIndexOfUnreadCount);
            _result = new SocialGetCommunityModel(_tmpId,_tmpActive,_tmpSubscribed,_tmpCategories,_tmpCode,_tmpCover_attachment_url,_tmpCreated_by,_tmpDeeplink,_tmpEn_name,_tmpFake_members_count,_tmpMembers_count,_tmpFeatured,_tmpLocal_name,_tmpLong_description,_tmpNudge_message,_tmpProfile_attachment_url,_tmpRank,_tmpShare_text,_tmpShort_description,_tmpWelcome_message,_tmpCommunity_share_text,_tmpUnread_count);
          } else {
            // No row with this id, including the case of a null searchId, gives null.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Releases the query, with its bound id, only when the Callable is collected, after the
        // LiveData is gone.
        _statement.release();
      }
    });
  }

  /**
   * Synchronous read of the table that returns one model, built from the first row, or null when
   * the table is empty; it runs on the calling thread and blocks until the query finishes.
   */
  @Override
  public SocialGetCommunityModel getCommunityList() {
    final String _sql = "SELECT * FROM SocialCommunityProfile";
    // Unlike the LiveData queries, this query object lives only for this call and is released in
    // the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Throws if called from within a suspending transaction instead of running outside it.
    __db.assertNotSuspendingTransaction();
    // The cursor is opened right away on the caller's thread; there is no invalidation tracking,
    // so later table changes do not update the returned model.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final int _cursorIndexOfSubscribed = CursorUtil.getColumnIndexOrThrow(_cursor, "subscribed");
      final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfCoverAttachmentUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_attachment_url");
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by");
      final int _cursorIndexOfDeeplink = CursorUtil.getColumnIndexOrThrow(_cursor, "deeplink");
      final int _cursorIndexOfEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "en_name");
      final int _cursorIndexOfFakeMembersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "fake_members_count");
      final int _cursorIndexOfMembersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "members_count");
      final int _cursorIndexOfFeatured = CursorUtil.getColumnIndexOrThrow(_cursor, "featured");
      final int _cursorIndexOfLocalName = CursorUtil.getColumnIndexOrThrow(_cursor, "local_name");
      final int _cursorIndexOfLongDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "long_description");
      final int _cursorIndexOfNudgeMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "nudge_message");
      final int _cursorIndexOfProfileAttachmentUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_attachment_url");
      final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
      final int _cursorIndexOfShareText = CursorUtil.getColumnIndexOrThrow(_cursor, "share_text");
      final int _cursorIndexOfShortDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "short_description");
      final int _cursorIndexOfWelcomeMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "welcome_message");
      final int _cursorIndexOfCommunityShareText = CursorUtil.getColumnIndexOrThrow(_cursor, "community_share_text");
      final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unread_count");
      final SocialGetCommunityModel _result;
      // Only the first row is used, as in the other readers; null is returned when there are no
      // rows.
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final boolean _tmpActive;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfActive);
        _tmpActive = _tmp != 0;
        final boolean _tmpSubscribed;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSubscribed);
        _tmpSubscribed = _tmp_1 != 0;
        final List<Category> _tmpCategories;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfCategories)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfCategories);
        }
        // Categories are decoded the same way as in the LiveData readers, through the shared
        // converter.
        _tmpCategories = __dataConverters.toSocialCategory(_tmp_2);
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        final String _tmpCover_attachment_url;
        if (_cursor.isNull(_cursorIndexOfCoverAttachmentUrl)) {
          _tmpCover_attachment_url = null;
        } else {
          _tmpCover_attachment_url = _cursor.getString(_cursorIndexOfCoverAttachmentUrl);
        }
        final String _tmpCreated_by;
        if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
          _tmpCreated_by = null;
        } else {
          _tmpCreated_by = _cursor.getString(_cursorIndexOfCreatedBy);
        }
        final String _tmpDeeplink;
        if (_cursor.isNull(_cursorIndexOfDeeplink)) {
          _tmpDeeplink = null;
        } else {
          _tmpDeeplink = _cursor.getString(_cursorIndexOfDeeplink);
        }
        final String _tmpEn_name;
        if (_cursor.isNull(_cursorIndexOfEnName)) {
          _tmpEn_name = null;
        } else {
          _tmpEn_name = _cursor.getString(_cursorIndexOfEnName);
        }
        final Integer _tmpFake_members_count;
        if (_cursor.isNull(_cursorIndexOfFakeMembersCount)) {
          _tmpFake_members_count = null;
        } else {
          _tmpFake_members_count = _cursor.getInt(_cursorIndexOfFakeMembersCount);
        }
        final Integer _tmpMembers_count;
        if (_cursor.isNull(_cursorIndexOfMembersCount)) {
          _tmpMembers_count = null;
        } else {
          _tmpMembers_count = _cursor.getInt(_cursorIndexOfMembersCount);
        }
        // featured keeps its three states here as well: NULL gives null, 0 gives false, any other
        // number gives true.
        final Boolean _tmpFeatured;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfFeatured)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfFeatured);
        }
        if (_tmp_3 == null) {
          _tmpFeatured = null;
        } else {
          _tmpFeatured = _tmp_3 != 0;
        }
        final String _tmpLocal_name;
        if (_cursor.isNull(_cursorIndexOfLocalName)) {
          _tmpLocal_name = null;
        } else {
          _tmpLocal_name = _cursor.getString(_cursorIndexOfLocalName);
        }
        final String _tmpLong_description;
        if (_cursor.isNull(_cursorIndexOfLongDescription)) {
          _tmpLong_description = null;
        } else {
          _tmpLong_description = _cursor.getString(_cursorIndexOfLongDescription);
        }
        final String _tmpNudge_message;
        if (_cursor.isNull(_cursorIndexOfNudgeMessage)) {
          _tmpNudge_message = null;
        } else {
          _tmpNudge_message = _cursor.getString(_cursorIndexOfNudgeMessage);
        }
        final String _tmpProfile_attachment_url;
        if (_cursor.isNull(_cursorIndexOfProfileAttachmentUrl)) {
          _tmpProfile_attachment_url = null;
        } else {
          _tmpProfile_attachment_url = _cursor.getString(_cursorIndexOfProfileAttachmentUrl);
        }
        final Integer _tmpRank;
        if (_cursor.isNull(_cursorIndexOfRank)) {
          _tmpRank = null;
        } else {
          _tmpRank = _cursor.getInt(_cursorIndexOfRank);
        }
        final String _tmpShare_text;
        if (_cursor.isNull(_cursorIndexOfShareText)) {
          _tmpShare_text = null;
        } else {
          _tmpShare_text = _cursor.getString(_cursorIndexOfShareText);
        }
        final String _tmpShort_description;
        if (_cursor.isNull(_cursorIndexOfShortDescription)) {
          _tmpShort_description = null;
        } else {
          _tmpShort_description = _cursor.getString(_cursorIndexOfShortDescription);
        }
        final String _tmpWelcome_message;
        if (_cursor.isNull(_cursorIndexOfWelcomeMessage)) {
          _tmpWelcome_message = null;
        } else {
          _tmpWelcome_message = _cursor.getString(_cursorIndexOfWelcomeMessage);
        }
        final String _tmpCommunity_share_text;
        if (_cursor.isNull(_cursorIndexOfCommunityShareText)) {
          _tmpCommunity_share_text = null;
        } else {
          _tmpCommunity_share_text = _cursor.getString(_cursorIndexOfCommunityShareText);
        }
        final int _tmpUnread_count;
        _tmpUnread_count = _cursor.getInt(_cursorIndexOfUnreadCount);
        // The result holds values copied from the cursor at this moment; it is not tied to the
        // database afterward.
        _result = new SocialGetCommunityModel(_tmpId,_tmpActive,_tmpSubscribed,_tmpCategories,_tmpCode,_tmpCover_attachment_url,_tmpCreated_by,_tmpDeeplink,_tmpEn_name,_tmpFake_members_count,_tmpMembers_count,_tmpFeatured,_tmpLocal_name,_tmpLong_description,_tmpNudge_message,_tmpProfile_attachment_url,_tmpRank,_tmpShare_text,_tmpShort_description,_tmpWelcome_message,_tmpCommunity_share_text,_tmpUnread_count);
      } else {
        // An empty table gives null, so callers must check the result before using it.
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor comes before releasing the statement, and both sit in finally so they
      // run even when mapping throws.
      _cursor.close();
      // Returns the query object to Room's pool right away, since nothing holds on to it once this
      // method returns.
      _statement.release();
    }
  }

  /**
   * Lists converters that must be supplied through the database builder; none are needed because
   * this class makes its own DataConverters.
   */
  public static List<Class<?>> getRequiredConverters() {
    // The returned list is empty and cannot be modified.
    return Collections.emptyList();
  }
}
