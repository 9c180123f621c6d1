/*
 * Keeps the terminal's connection settings (address, port, SSL flag, terminal id and timeout) as a
 * row of the ConnectionData table through Room. The constructor builds an insert adapter and an
 * update adapter on one database handle. save uses INSERT OR REPLACE and update uses UPDATE OR
 * ABORT keyed on id, each inside a transaction that commits only when the adapter call returns.
 * getConnectionData reads the row with id 1 back into a ConnectionData object. The SSL flag makes
 * a round trip through an integer column.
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

import co.valnovia.iso8583nibsslib.data.localDataSource.entity.ConnectionData;

import java.util.Collections;
import java.util.List;

public final class ConnectionDataDao_Impl implements ConnectionDataDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ConnectionData> __insertionAdapterOfConnectionData;

  private final EntityDeletionOrUpdateAdapter<ConnectionData> __updateAdapterOfConnectionData;

  public ConnectionDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConnectionData = new EntityInsertionAdapter<ConnectionData>(__db) {
      @Override
      public String createQuery() {
        // Placeholders follow column order: 1 ipAddress, 2 port (kept as text), 3 isSsl, 4
        // terminalId, 5 timeout, 6 id. OR REPLACE overwrites a row that clashes on a key or unique
        // column instead of failing.
        return "INSERT OR REPLACE INTO `ConnectionData` (`ipAddress`,`port`,`isSsl`,`terminalId`,`timeout`,`id`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConnectionData value) {
        // Nullable text fields are checked one by one so that a null value becomes SQL NULL rather
        // than being passed to bindString.
        if (value.getIpAddress() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getIpAddress());
        }
        if (value.getPort() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPort());
        }
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false.
        _tmp = value.isSsl() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        if (value.getTerminalId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTerminalId());
        }
        // timeout and id are bound as numbers with no null check, so every saved row carries a
        // numeric value in both columns.
        stmt.bindLong(5, value.getTimeout());
        stmt.bindLong(6, value.getId());
      }
    };
    this.__updateAdapterOfConnectionData = new EntityDeletionOrUpdateAdapter<ConnectionData>(__db) {
      @Override
      public String createQuery() {
        // The id appears twice: once to rewrite the key column and once in WHERE to pick the row.
        // OR ABORT fails the statement on a constraint violation, and the transaction rolls back.
        return "UPDATE OR ABORT `ConnectionData` SET `ipAddress` = ?,`port` = ?,`isSsl` = ?,`terminalId` = ?,`timeout` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConnectionData value) {
        if (value.getIpAddress() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getIpAddress());
        }
        if (value.getPort() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPort());
        }
        final int _tmp;
        _tmp = value.isSsl() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        if (value.getTerminalId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTerminalId());
        }
        stmt.bindLong(5, value.getTimeout());
        stmt.bindLong(6, value.getId());
        // With the same id in both slots, the key is rewritten to itself; an update can never move
        // a row to a different id.
        stmt.bindLong(7, value.getId());
      }
    };
  }

  @Override
  public void save(final ConnectionData dataObject) {
    // Room checks that no suspending transaction is active on this thread before opening a
    // blocking one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfConnectionData.insert(dataObject);
      // Commit happens only when this line is reached; if the insert throws, endTransaction in
      // finally rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ConnectionData dataObject) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The number of rows changed is discarded, so an update for an id that is not stored passes
      // silently.
      __updateAdapterOfConnectionData.handle(dataObject);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ConnectionData getConnectionData() {
    // Only the row with id 1 is read and mapped. If that row does not exist, the result is null.
    final String _sql = "Select * From connectiondata WHERE id = 1";
    // The query has no bind arguments, hence the count of 0; the pooled statement is handed back
    // in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Looking up each column by name throws if it is missing, so a schema mismatch shows up here
      // rather than as wrong field values.
      final int _cursorIndexOfIpAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "ipAddress");
      final int _cursorIndexOfPort = CursorUtil.getColumnIndexOrThrow(_cursor, "port");
      final int _cursorIndexOfIsSsl = CursorUtil.getColumnIndexOrThrow(_cursor, "isSsl");
      final int _cursorIndexOfTerminalId = CursorUtil.getColumnIndexOrThrow(_cursor, "terminalId");
      final int _cursorIndexOfTimeout = CursorUtil.getColumnIndexOrThrow(_cursor, "timeout");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final ConnectionData _result;
      if(_cursor.moveToFirst()) {
        final String _tmpIpAddress;
        if (_cursor.isNull(_cursorIndexOfIpAddress)) {
          _tmpIpAddress = null;
        } else {
          _tmpIpAddress = _cursor.getString(_cursorIndexOfIpAddress);
        }
        final String _tmpPort;
        if (_cursor.isNull(_cursorIndexOfPort)) {
          _tmpPort = null;
        } else {
          _tmpPort = _cursor.getString(_cursorIndexOfPort);
        }
        final boolean _tmpIsSsl;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSsl);
        // Any nonzero stored value counts as SSL on: 1 gives true, 0 gives false, and a stray 2
        // would also give true.
        _tmpIsSsl = _tmp != 0;
        final String _tmpTerminalId;
        if (_cursor.isNull(_cursorIndexOfTerminalId)) {
          _tmpTerminalId = null;
        } else {
          _tmpTerminalId = _cursor.getString(_cursorIndexOfTerminalId);
        }
        final int _tmpTimeout;
        _tmpTimeout = _cursor.getInt(_cursorIndexOfTimeout);
        // The constructor takes no id, so the id is copied in afterwards from its own column.
        _result = new ConnectionData(_tmpIpAddress,_tmpPort,_tmpIsSsl,_tmpTerminalId,_tmpTimeout);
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
   * No type converters are listed because each column maps directly to a string, an integer or the
   * 1/0 flag handled inline.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
