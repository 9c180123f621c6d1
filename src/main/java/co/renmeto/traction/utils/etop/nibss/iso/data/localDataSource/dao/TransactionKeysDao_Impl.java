/*
 * Maps TransactionKeys objects to and from the TransactionKeys table through Room. The constructor
 * builds two reusable statement adapters: one inserts or replaces a row, the other updates a row
 * by id. save and update each run their adapter inside a database transaction that is marked
 * successful only when the write returns without throwing. getTransactionKeys reads only the row
 * whose id is 1, so keys must be stored under id 1 to be found. The three key columns are nullable
 * strings, and the id is bound as a long.
 */
package co.renmeto.traction.utils.etop.nibss.iso.data.localDataSource.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import co.valnovia.iso8583nibsslib.data.localDataSource.entity.TransactionKeys;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TransactionKeysDao_Impl implements TransactionKeysDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TransactionKeys> __insertionAdapterOfTransactionKeys;

  private final EntityDeletionOrUpdateAdapter<TransactionKeys> __updateAdapterOfTransactionKeys;

  public TransactionKeysDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Bind positions follow the column list: 1 masterKey, 2 sessionKey, 3 pinKey, 4 id. With OR
    // REPLACE, a row that clashes on a key or unique column is replaced instead of raising an
    // error.
    this.__insertionAdapterOfTransactionKeys = new EntityInsertionAdapter<TransactionKeys>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `TransactionKeys` (`masterKey`,`sessionKey`,`pinKey`,`id`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TransactionKeys value) {
        // A null key is bound as SQL NULL rather than passed to bindString, so absent keys are
        // stored as NULL.
        if (value.getMasterKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMasterKey());
        }
        if (value.getSessionKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSessionKey());
        }
        if (value.getPinKey() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPinKey());
        }
        stmt.bindLong(4, value.getId());
      }
    };
    // The id appears twice, at position 4 to set it and at position 5 to pick the row, and both
    // take getId, so an update never changes a row's id. OR ABORT rolls back this statement and
    // throws on a constraint violation.
    this.__updateAdapterOfTransactionKeys = new EntityDeletionOrUpdateAdapter<TransactionKeys>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `TransactionKeys` SET `masterKey` = ?,`sessionKey` = ?,`pinKey` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TransactionKeys value) {
        if (value.getMasterKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMasterKey());
        }
        if (value.getSessionKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSessionKey());
        }
        if (value.getPinKey() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPinKey());
        }
        stmt.bindLong(4, value.getId());
        stmt.bindLong(5, value.getId());
      }
    };
  }

  @Override
  public void save(final TransactionKeys dataObject) {
    // Rejects calls made from inside a suspending (coroutine) transaction before a blocking
    // transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTransactionKeys.insert(dataObject);
      // Without this mark, endTransaction in the finally block rolls the insert back, so an
      // exception from insert leaves the table unchanged.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final TransactionKeys dataObject) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, and that count is dropped. If no row has this
      // id, nothing is written and no error is raised.
      __updateAdapterOfTransactionKeys.handle(dataObject);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public TransactionKeys getTransactionKeys() {
    final String _sql = "SELECT * FROM transactionkeys WHERE id = 1";
    // The SQL has no placeholders, so the statement is acquired with zero arguments. It comes from
    // a shared pool and is returned by release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once. A missing column throws
      // IllegalArgumentException.
      final int _cursorIndexOfMasterKey = CursorUtil.getColumnIndexOrThrow(_cursor, "masterKey");
      final int _cursorIndexOfSessionKey = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionKey");
      final int _cursorIndexOfPinKey = CursorUtil.getColumnIndexOrThrow(_cursor, "pinKey");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final TransactionKeys _result;
      // Only the first row is mapped. An empty result makes the method return null.
      if(_cursor.moveToFirst()) {
        final String _tmpMasterKey;
        if (_cursor.isNull(_cursorIndexOfMasterKey)) {
          _tmpMasterKey = null;
        } else {
          _tmpMasterKey = _cursor.getString(_cursorIndexOfMasterKey);
        }
        final String _tmpSessionKey;
        if (_cursor.isNull(_cursorIndexOfSessionKey)) {
          _tmpSessionKey = null;
        } else {
          _tmpSessionKey = _cursor.getString(_cursorIndexOfSessionKey);
        }
        final String _tmpPinKey;
        if (_cursor.isNull(_cursorIndexOfPinKey)) {
          _tmpPinKey = null;
        } else {
          _tmpPinKey = _cursor.getString(_cursorIndexOfPinKey);
        }
        // The constructor takes only the three keys, so the id is applied afterwards with setId.
        _result = new TransactionKeys(_tmpMasterKey,_tmpSessionKey,_tmpPinKey);
        _result.setId(_cursor.getInt(_cursorIndexOfId));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed because every column is a string or a number, so the list is
  // empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
