/*
 * Keeps one set of key material, two components plus a base key, as a row of the ConfigKeys table
 * through Room. The constructor builds an insert adapter and an update adapter on the shared
 * database handle. save runs an INSERT OR REPLACE and update runs an UPDATE OR ABORT matched on
 * id, and each wraps its adapter call in a transaction that commits only if the call returns
 * normally. getConfigKeys maps back just the row whose id is 1, or returns null when that row is
 * absent.
 */
package co.valnovia.iso8583nibsslib.data.localDataSource.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import co.valnovia.iso8583nibsslib.data.localDataSource.entity.ConfigKeys;

import java.util.Collections;
import java.util.List;

public final class ConfigKeysDao_Impl implements ConfigKeysDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ConfigKeys> __insertionAdapterOfConfigKeys;

  private final EntityDeletionOrUpdateAdapter<ConfigKeys> __updateAdapterOfConfigKeys;

  public ConfigKeysDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConfigKeys = new EntityInsertionAdapter<ConfigKeys>(__db) {
      @Override
      public String createQuery() {
        // Placeholders follow column order: 1 firstComponent, 2 secondComponent, 3 baseKey, 4 id.
        // With OR REPLACE, a row that clashes on a key or unique column is replaced rather than
        // making the insert fail.
        return "INSERT OR REPLACE INTO `ConfigKeys` (`firstComponent`,`secondComponent`,`baseKey`,`id`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConfigKeys value) {
        // Each nullable text field is checked first so that a null getter result is stored as SQL
        // NULL instead of being handed to bindString.
        if (value.getFirstComponent() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFirstComponent());
        }
        if (value.getSecondComponent() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSecondComponent());
        }
        if (value.getBaseKey() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBaseKey());
        }
        stmt.bindLong(4, value.getId());
      }
    };
    this.__updateAdapterOfConfigKeys = new EntityDeletionOrUpdateAdapter<ConfigKeys>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail the statement, and the surrounding
        // transaction then rolls back. If no row has the given id, nothing changes and no error is
        // raised.
        return "UPDATE OR ABORT `ConfigKeys` SET `firstComponent` = ?,`secondComponent` = ?,`baseKey` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConfigKeys value) {
        if (value.getFirstComponent() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFirstComponent());
        }
        if (value.getSecondComponent() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSecondComponent());
        }
        if (value.getBaseKey() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBaseKey());
        }
        stmt.bindLong(4, value.getId());
        // The same id fills both the SET and the WHERE placeholder, so the object's own id picks
        // the row it overwrites and an id can never be changed through this path.
        stmt.bindLong(5, value.getId());
      }
    };
  }

  @Override
  public void save(final ConfigKeys dataObject) {
    // Room checks that the call is not made inside a suspending transaction before opening a
    // blocking one on this thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfConfigKeys.insert(dataObject);
      // Marking success before endTransaction is what commits the write; if insert throws, this
      // line is skipped and endTransaction rolls it back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ConfigKeys dataObject) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count returned by handle is ignored, so the caller cannot tell an update
      // that matched nothing from one that worked.
      __updateAdapterOfConfigKeys.handle(dataObject);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ConfigKeys getConfigKeys() {
    // The id is fixed at 1, so keys saved under any other id land in rows this query never
    // returns. SQLite matches table names case-insensitively, so configkeys reaches the ConfigKeys
    // table.
    final String _sql = "SELECT * FROM configkeys WHERE id = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Looking up each column by name throws if the result set lacks it, so a schema mismatch
      // fails here instead of yielding a half-filled object.
      final int _cursorIndexOfFirstComponent = CursorUtil.getColumnIndexOrThrow(_cursor, "firstComponent");
      final int _cursorIndexOfSecondComponent = CursorUtil.getColumnIndexOrThrow(_cursor, "secondComponent");
      final int _cursorIndexOfBaseKey = CursorUtil.getColumnIndexOrThrow(_cursor, "baseKey");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final ConfigKeys _result;
      // Only the first row is mapped; with the id filter there is at most one matching row unless
      // id is not unique.
      if(_cursor.moveToFirst()) {
        final String _tmpFirstComponent;
        if (_cursor.isNull(_cursorIndexOfFirstComponent)) {
          _tmpFirstComponent = null;
        } else {
          _tmpFirstComponent = _cursor.getString(_cursorIndexOfFirstComponent);
        }
        final String _tmpSecondComponent;
        if (_cursor.isNull(_cursorIndexOfSecondComponent)) {
          _tmpSecondComponent = null;
        } else {
          _tmpSecondComponent = _cursor.getString(_cursorIndexOfSecondComponent);
        }
        final String _tmpBaseKey;
        if (_cursor.isNull(_cursorIndexOfBaseKey)) {
          _tmpBaseKey = null;
        } else {
          _tmpBaseKey = _cursor.getString(_cursorIndexOfBaseKey);
        }
        // The constructor takes only the three strings, so the id is set afterwards from its own
        // column.
        _result = new ConfigKeys(_tmpFirstComponent,_tmpSecondComponent,_tmpBaseKey);
        _result.setId(_cursor.getInt(_cursorIndexOfId));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement sit in finally so they run even when
      // mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are listed because every column maps directly to a string or an integer.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
