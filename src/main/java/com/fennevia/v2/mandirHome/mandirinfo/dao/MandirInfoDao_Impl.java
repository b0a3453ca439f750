/*
 * Persists and reads temple details (MandirInfo) in the SQLite table mandir_info_table through
 * Room. Plain text fields map to their own columns. The gallery list, feature list, significance,
 * static content, history and architecture are each stored as one string from DataConverters and
 * rebuilt by the matching converter on read. Inserts overwrite conflicting rows and deletes remove
 * rows for one templeId, each in its own transaction. getMandirInfoById returns LiveData that
 * requeries whenever the table changes. The insert column list, the bind indexes and the
 * MandirInfo constructor arguments must stay in the same order.
 */
package com.fennevia.v2.mandirHome.mandirinfo.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.fennevia.v2.common.db.DataConverters;
import com.fennevia.v2.mandirHome.mandirinfo.models.Feature;
import com.fennevia.v2.mandirHome.mandirinfo.models.MandirInfo;
import com.fennevia.v2.mandirHome.mandirinfo.models.Significance;
import com.fennevia.v2.mandirHome.mandirinfo.models.StaticContent;
import com.fennevia.v2.mandirHome.mandirinfo.models.TempleArchitecture;
import com.fennevia.v2.mandirHome.mandirinfo.models.TempleHistory;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class MandirInfoDao_Impl implements MandirInfoDao {
  private final RoomDatabase __db;

  /**
   * Reusable insert that binds all fifteen MandirInfo fields; defined in the constructor.
   */
  private final EntityInsertionAdapter<MandirInfo> __insertionAdapterOfMandirInfo;

  /**
   * Serializes the list and object fields to text on insert and parses them back on read.
   */
  private final DataConverters __dataConverters = new DataConverters();

  /**
   * Shared delete keyed by templeId; each use must acquire it and release it afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteResponse;

  /**
   * Builds both reusable statements once for this DAO against the database passed in.
   */
  public MandirInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMandirInfo = new EntityInsertionAdapter<MandirInfo>(__db) {
      @Override
      public String createQuery() {
        // The bind method fills placeholders 1 to 15 in exactly this column order, so adding or
        // moving a column means updating both places. OR REPLACE overwrites a row that clashes on
        // a unique or primary key.
        return "INSERT OR REPLACE INTO `mandir_info_table` (`templeId`,`galleryUrls`,`title`,`subTitle`,`city`,`state`,`country`,`features`,`longDescription`,`significance`,`staticContent`,`verifiedText`,`deeplink`,`templeHistory`,`templeArchitecture`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MandirInfo value) {
        // Each nullable field is checked first because bindString expects a non-null value; null
        // fields become SQL NULL through bindNull.
        if (value.getTempleId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTempleId());
        }
        final String _tmp;
        // Here toString turns the gallery URL list into text and fromString reverses it on read,
        // the opposite naming to the from/to pairs used for the other converted fields.
        _tmp = __dataConverters.toString(value.getGalleryUrls());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getSubTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSubTitle());
        }
        if (value.getCity() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCity());
        }
        if (value.getState() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getState());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCountry());
        }
        final String _tmp_1;
        // Features, significance, static content, history and architecture are serialized the same
        // way; a null from any converter stores SQL NULL in that column.
        _tmp_1 = __dataConverters.fromFeature(value.getFeatures());
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_1);
        }
        if (value.getLongDescription() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLongDescription());
        }
        final String _tmp_2;
        _tmp_2 = __dataConverters.fromSignificance(value.getSignificance());
        if (_tmp_2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = __dataConverters.fromStaticConfig(value.getStaticContent());
        if (_tmp_3 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_3);
        }
        if (value.getVerifiedText() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getVerifiedText());
        }
        if (value.getDeeplink() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDeeplink());
        }
        final String _tmp_4;
        _tmp_4 = __dataConverters.fromTempleHistory(value.getTempleHistory());
        if (_tmp_4 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_4);
        }
        final String _tmp_5;
        _tmp_5 = __dataConverters.fromTempleArchitecture(value.getTempleArchitecture());
        if (_tmp_5 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_5);
        }
      }
    };
    this.__preparedStmtOfDeleteResponse = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes only rows whose templeId equals the bound value; other temples' rows stay.
        final String _query = "DELETE FROM mandir_info_table where templeId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final MandirInfo... mandirInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows from one call are written in a single transaction, so an exception leaves none of
      // them stored.
      __insertionAdapterOfMandirInfo.insert(mandirInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteResponse(final String templeId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteResponse.acquire();
    int _argIndex = 1;
    // A null templeId is bound as NULL, and because NULL = NULL is not true in SQL, the delete
    // then removes no rows, not even rows whose templeId is NULL.
    if (templeId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, templeId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release sits in finally so the shared statement returns for reuse even if the delete
      // throws.
      __preparedStmtOfDeleteResponse.release(_stmt);
    }
  }

  @Override
  public LiveData<MandirInfo> getMandirInfoById(final String templeId) {
    final String _sql = "SELECT * FROM mandir_info_table where templeId = ?";
    // Acquired with one argument slot for the single templeId placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // With a null templeId the WHERE clause matches nothing, so the LiveData emits null.
    if (templeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, templeId);
    }
    // The tracker watches the whole table, so a write for any temple reruns this query, not only
    // writes for the requested templeId.
    return __db.getInvalidationTracker().createLiveData(new String[]{"mandir_info_table"}, false, new Callable<MandirInfo>() {
      @Override
      public MandirInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are found by name, so SELECT * works whatever the column order in the table; a
          // missing column throws.
          final int _cursorIndexOfTempleId = CursorUtil.getColumnIndexOrThrow(_cursor, "templeId");
          final int _cursorIndexOfGalleryUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "galleryUrls");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subTitle");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfFeatures = CursorUtil.getColumnIndexOrThrow(_cursor, "features");
          final int _cursorIndexOfLongDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "longDescription");
          final int _cursorIndexOfSignificance = CursorUtil.getColumnIndexOrThrow(_cursor, "significance");
          final int _cursorIndexOfStaticContent = CursorUtil.getColumnIndexOrThrow(_cursor, "staticContent");
          final int _cursorIndexOfVerifiedText = CursorUtil.getColumnIndexOrThrow(_cursor, "verifiedText");
          final int _cursorIndexOfDeeplink = CursorUtil.getColumnIndexOrThrow(_cursor, "deeplink");
          final int _cursorIndexOfTempleHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "templeHistory");
          final int _cursorIndexOfTempleArchitecture = CursorUtil.getColumnIndexOrThrow(_cursor, "templeArchitecture");
          final MandirInfo _result;
          // Only the first matching row is used and no match gives null. For example, after
          // deleteResponse runs for this templeId, the rerun query finds no row and observers
          // receive null.
          if (_cursor.moveToFirst()) {
            final String _tmpTempleId;
            if (_cursor.isNull(_cursorIndexOfTempleId)) {
              _tmpTempleId = null;
            } else {
              _tmpTempleId = _cursor.getString(_cursorIndexOfTempleId);
            }
            final List<String> _tmpGalleryUrls;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfGalleryUrls)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfGalleryUrls);
            }
            // A NULL galleryUrls column reaches fromString as null, and the converter decides what
            // list, if any, results.
            _tmpGalleryUrls = __dataConverters.fromString(_tmp);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpSubTitle;
            if (_cursor.isNull(_cursorIndexOfSubTitle)) {
              _tmpSubTitle = null;
            } else {
              _tmpSubTitle = _cursor.getString(_cursorIndexOfSubTitle);
            }
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            final String _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState);
            }
            final String _tmpCountry;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null;
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            }
            final List<Feature> _tmpFeatures;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfFeatures)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfFeatures);
            }
            _tmpFeatures = __dataConverters.toFeature(_tmp_1);
            final String _tmpLongDescription;
            if (_cursor.isNull(_cursorIndexOfLongDescription)) {
              _tmpLongDescription = null;
            } else {
              _tmpLongDescription = _cursor.getString(_cursorIndexOfLongDescription);
            }
            final Significance _tmpSignificance;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfSignificance)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfSignificance);
            }
            _tmpSignificance = __dataConverters.toSignificance(_tmp_2);
            final StaticContent _tmpStaticContent;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfStaticContent)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfStaticContent);
            }
            _tmpStaticContent = __dataConverters.toStaticConfig(_tmp_3);
            final String _tmpVerifiedText;
            if (_cursor.isNull(_cursorIndexOfVerifiedText)) {
              _tmpVerifiedText = null;
            } else {
              _tmpVerifiedText = _cursor.getString(_cursorIndexOfVerifiedText);
            }
            final String _tmpDeeplink;
            if (_cursor.isNull(_cursorIndexOfDeeplink)) {
              _tmpDeeplink = null;
            } else {
              _tmpDeeplink = _cursor.getString(_cursorIndexOfDeeplink);
            }
            final TempleHistory _tmpTempleHistory;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfTempleHistory)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfTempleHistory);
            }
            _tmpTempleHistory = __dataConverters.toTempleHistory(_tmp_4);
            final TempleArchitecture _tmpTempleArchitecture;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfTempleArchitecture)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfTempleArchitecture);
            }
            _tmpTempleArchitecture = __dataConverters.toTempleArchitecture(_tmp_5);
            // Arguments are positional and follow the insert's column order. Several neighbouring
            // parameters are Strings, so reordering them could swap fields without a compile
            // error.
            _result = new MandirInfo(_tmpTempleId,_tmpGalleryUrls,_tmpTitle,_tmpSubTitle,_tmpCity,_tmpState,_tmpCountry,_tmpFeatures,_tmpLongDescription,_tmpSignificance,_tmpStaticContent,_tmpVerifiedText,_tmpDeeplink,_tmpTempleHistory,_tmpTempleArchitecture);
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
        // Released only when the callable is finalized, since the LiveData may run the same bound
        // query many times.
        _statement.release();
      }
    });
  }

  /**
   * Empty because the only converter is created in this class, so the database has none to supply.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
