/*
 * Stores TractionPOSTerminal objects in one SQLite table through Room and reads them back, either
 * once or as streams that re-query when the table changes. Writes pass each object through an
 * insertion adapter that binds ten columns in a fixed order. Reads map cursor rows back into
 * objects through their setters. The assignment value passes through the shared RoomConverters
 * instance in both directions: as a String on the way in and back into an object on the way out.
 * The insert and delete-by-id methods block the calling thread, while deleteAll, terminalById and
 * the Flowable methods run nothing until they are subscribed.
 */
package co.renmeto.data.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import co.renmeto.data.room.converters.RoomConverters;
import co.renmeto.data.room.objects.TractionPOSTerminal;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class TPOSTerminalDao_Impl implements TPOSTerminalDao {
  /**
   * Every statement, transaction and query in this class runs against this one database, so all
   * methods share its connection and its invalidation tracking.
   */
  private final RoomDatabase __db;

  /**
   * Holds a reusable insert statement. Its bind callback writes one TractionPOSTerminal into the
   * ten placeholders for each element inserted.
   */
  private final EntityInsertionAdapter<TractionPOSTerminal> __insertionAdapterOfTractionPOSTerminal;

  /**
   * Created here rather than supplied by Room, so one converter instance serves the insert binding
   * and all three read paths of this DAO.
   */
  private final RoomConverters roomConverters = new RoomConverters();

  /**
   * Shared statements are reused when free, so a delete that runs often does not recompile its
   * SQL. A caller must release each acquired statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTerminalById;

  public TPOSTerminalDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTractionPOSTerminal = new EntityInsertionAdapter<TractionPOSTerminal>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that conflicts on a key be deleted and replaced by the new values
        // instead of failing. This lets the same call both create and update.
        return "INSERT OR REPLACE INTO `TractionPOSTerminal` (`_id`,`createdAt`,`updatedAt`,`serialNo`,`terminalProviderName`,`terminalProviderId`,`terminalType`,`macAddress`,`isAssigned`,`assignment`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TractionPOSTerminal value) {
        // Placeholder numbers 1 to 10 follow the column order of the INSERT text. Reordering
        // either the columns or the binds would write values into the wrong columns.
        if (value.get_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.get_id());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCreatedAt());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUpdatedAt());
        }
        if (value.getSerialNo() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSerialNo());
        }
        if (value.getTerminalProviderName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTerminalProviderName());
        }
        if (value.getTerminalProviderId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTerminalProviderId());
        }
        if (value.getTerminalType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTerminalType());
        }
        if (value.getMacAddress() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMacAddress());
        }
        // The boolean is stored as an integer: true binds 1 and false binds 0. The read paths
        // treat any nonzero value as true.
        final int _tmp;
        _tmp = value.isAssigned() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        // The assignment object is turned into a String by the converter before binding. A null
        // result from the converter is stored as SQL NULL.
        final String _tmp_1 = roomConverters.fromPOSTerminalAssignment(value.getAssignment());
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_1);
        }
      }
    };
    // Only the SQL text is fixed here. The statement is compiled when it is first acquired and
    // reused after that.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TractionPOSTerminal";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTerminalById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single placeholder is bound per call in deleteTerminalById.
        final String _query = "DELETE FROM TractionPOSTerminal WHERE _id= ?";
        return _query;
      }
    };
  }

  @Override
  public void createOrUpdateTerminal(final List<TractionPOSTerminal> terminals) {
    // Room's guard that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // All rows go in one transaction. If any insert throws, setTransactionSuccessful is skipped
    // and endTransaction rolls back the rows already written from this list. An empty list commits
    // with no change. Two entries that conflict on a key leave only the later one.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTractionPOSTerminal.insert(terminals);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Completable deleteAll() {
    // The delete is deferred: nothing happens until subscription, and each new subscription runs
    // the delete again.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          // With no WHERE clause this removes every row. Flowables built on this table are then
          // notified and re-emit, for example an empty list from businessTerminals.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
          // The statement is released in finally, after the transaction ends, so the shared
          // statement is handed back even when the delete throws.
          __preparedStmtOfDeleteAll.release(_stmt);
        }
        return null;
      }
    });
  }

  @Override
  public void deleteTerminalById(final String terminalId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTerminalById.acquire();
    // SQL's "_id = NULL" never matches, so a null id binds NULL and deletes nothing, without
    // throwing.
    if (terminalId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, terminalId);
    }
    // The transaction wraps a single statement. Without the success mark, endTransaction rolls the
    // delete back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTerminalById.release(_stmt);
    }
  }

  @Override
  public Maybe<TractionPOSTerminal> terminalById(final String terminalId) {
    // Arguments are bound once, here, when the method is called. Every subscription to the
    // returned Maybe runs the query with that same id.
    final String _sql = "Select * From TractionPOSTerminal Where _id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (terminalId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, terminalId);
    }
    // Maybe.fromCallable turns a null result into an empty completion instead of an error. So a
    // missing id, or a null id that matches nothing, completes with no value.
    return Maybe.fromCallable(new Callable<TractionPOSTerminal>() {
      @Override
      public TractionPOSTerminal call() throws Exception {
        // The false argument asks for no cursor copy, and the null argument means there is no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Unlike the lookups in cursorToTractionPOSTerminal, these throw if a column is absent.
          // Select * on this table is expected to return all ten.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfSerialNo = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNo");
          final int _cursorIndexOfTerminalProviderName = CursorUtil.getColumnIndexOrThrow(_cursor, "terminalProviderName");
          final int _cursorIndexOfTerminalProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "terminalProviderId");
          final int _cursorIndexOfTerminalType = CursorUtil.getColumnIndexOrThrow(_cursor, "terminalType");
          final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
          final int _cursorIndexOfIsAssigned = CursorUtil.getColumnIndexOrThrow(_cursor, "isAssigned");
          final int _cursorIndexOfAssignment = CursorUtil.getColumnIndexOrThrow(_cursor, "assignment");
          final TractionPOSTerminal _result;
          // Only the first row is read. Any further rows that share the id are ignored.
          if(_cursor.moveToFirst()) {
            _result = new TractionPOSTerminal();
            final String _tmp;
            // Each text column is checked for NULL before getString, so a stored NULL becomes a
            // null field rather than a read from an empty column.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfId);
            }
            _result.set_id(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            _result.setCreatedAt(_tmp_1);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            _result.setUpdatedAt(_tmp_2);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfSerialNo)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfSerialNo);
            }
            _result.setSerialNo(_tmp_3);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfTerminalProviderName)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfTerminalProviderName);
            }
            _result.setTerminalProviderName(_tmp_4);
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfTerminalProviderId)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfTerminalProviderId);
            }
            _result.setTerminalProviderId(_tmp_5);
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfTerminalType)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfTerminalType);
            }
            _result.setTerminalType(_tmp_6);
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfMacAddress)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfMacAddress);
            }
            _result.setMacAddress(_tmp_7);
            final boolean _tmp_8;
            final int _tmp_9;
            // Any nonzero stored value counts as true. A value of 2 yields true, and 0 yields
            // false.
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsAssigned);
            _tmp_8 = _tmp_9 != 0;
            _result.setAssigned(_tmp_8);
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfAssignment)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfAssignment);
            }
            // The stored String, or null, is turned back into the assignment object by the same
            // converter that produced it on insert.
            _result.setAssignment(roomConverters.toPOSTerminalAssignment(_tmp_10));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the bound query object to Room's pool when this callable is garbage-collected.
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<TractionPOSTerminal>> businessTerminals() {
    final String _sql = "Select * From TractionPOSTerminal";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // RxRoom emits the query result on subscription. It runs the callable again and emits a fresh
    // list whenever the TractionPOSTerminal table is reported changed. The false argument means
    // the query is not run inside a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"TractionPOSTerminal"}, new Callable<List<TractionPOSTerminal>>() {
      @Override
      public List<TractionPOSTerminal> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfSerialNo = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNo");
          final int _cursorIndexOfTerminalProviderName = CursorUtil.getColumnIndexOrThrow(_cursor, "terminalProviderName");
          final int _cursorIndexOfTerminalProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "terminalProviderId");
          final int _cursorIndexOfTerminalType = CursorUtil.getColumnIndexOrThrow(_cursor, "terminalType");
          final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
          final int _cursorIndexOfIsAssigned = CursorUtil.getColumnIndexOrThrow(_cursor, "isAssigned");
          final int _cursorIndexOfAssignment = CursorUtil.getColumnIndexOrThrow(_cursor, "assignment");
          // The count only presizes the list. An empty table yields an empty list, not null, so
          // subscribers always get a value.
          final List<TractionPOSTerminal> _result = new ArrayList<TractionPOSTerminal>(_cursor.getCount());
          // moveToNext starts before the first row, so the loop visits every row exactly once in
          // cursor order.
          while(_cursor.moveToNext()) {
            final TractionPOSTerminal _item;
            _item = new TractionPOSTerminal();
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfId);
            }
            _item.set_id(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            _item.setCreatedAt(_tmp_1);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            _item.setUpdatedAt(_tmp_2);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfSerialNo)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfSerialNo);
            }
            _item.setSerialNo(_tmp_3);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfTerminalProviderName)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfTerminalProviderName);
            }
            _item.setTerminalProviderName(_tmp_4);
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfTerminalProviderId)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfTerminalProviderId);
            }
            _item.setTerminalProviderId(_tmp_5);
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfTerminalType)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfTerminalType);
            }
            _item.setTerminalType(_tmp_6);
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfMacAddress)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfMacAddress);
            }
            _item.setMacAddress(_tmp_7);
            final boolean _tmp_8;
            final int _tmp_9;
            // Same integer-to-boolean rule as on insert: 0 is false and anything else is true.
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsAssigned);
            _tmp_8 = _tmp_9 != 0;
            _item.setAssigned(_tmp_8);
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfAssignment)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfAssignment);
            }
            // Each row's assignment text goes through the shared converter independently, so a
            // null column gives whatever the converter returns for null.
            _item.setAssignment(roomConverters.toPOSTerminalAssignment(_tmp_10));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<TractionPOSTerminal>> pagedPOSTerminal(final SupportSQLiteQuery internalQuery) {
    // The caller's query is run as given, but change tracking watches only TractionPOSTerminal.
    // Edits to other tables that the query reads trigger no new emission.
    return RxRoom.createFlowable(__db, false, new String[]{"TractionPOSTerminal"}, new Callable<List<TractionPOSTerminal>>() {
      @Override
      public List<TractionPOSTerminal> call() throws Exception {
        // The caller supplies the arguments inside the query. They are bound on each run, and that
        // happens again on every re-emission.
        final Cursor _cursor = DBUtil.query(__db, internalQuery, false, null);
        try {
          final List<TractionPOSTerminal> _result = new ArrayList<TractionPOSTerminal>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            // Rows are mapped by the column-tolerant helper because a raw query may return any
            // subset of columns.
            final TractionPOSTerminal _item = cursorToTractionPOSTerminal(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Returns no converter types, because this class creates its RoomConverters itself instead of
   * asking Room to supply one.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Raw queries may select only some columns, so absent ones (-1) are skipped.
  private TractionPOSTerminal cursorToTractionPOSTerminal(Cursor _cursor) {
    TractionPOSTerminal _res;
    // getColumnIndex returns -1 for a column the query did not select, instead of throwing as
    // getColumnIndexOrThrow does.
    final int columnIndexOrThrow_id = _cursor.getColumnIndex("_id");
    final int columnIndexOrThrow_createdAt = _cursor.getColumnIndex("createdAt");
    final int columnIndexOrThrow_updatedAt = _cursor.getColumnIndex("updatedAt");
    final int columnIndexOrThrow_serialNo = _cursor.getColumnIndex("serialNo");
    final int columnIndexOrThrow_terminalProviderName = _cursor.getColumnIndex("terminalProviderName");
    final int columnIndexOrThrow_terminalProviderId = _cursor.getColumnIndex("terminalProviderId");
    final int columnIndexOrThrow_terminalType = _cursor.getColumnIndex("terminalType");
    final int columnIndexOrThrow_macAddress = _cursor.getColumnIndex("macAddress");
    final int columnIndexOrThrow_isAssigned = _cursor.getColumnIndex("isAssigned");
    final int columnIndexOrThrow_assignment = _cursor.getColumnIndex("assignment");
    // A fresh object per row. Fields whose columns are absent are never set, so they keep whatever
    // TractionPOSTerminal starts with.
    _res = new TractionPOSTerminal();
    if (columnIndexOrThrow_id != -1) {
      final String _tmp;
      if (_cursor.isNull(columnIndexOrThrow_id)) {
        _tmp = null;
      } else {
        _tmp = _cursor.getString(columnIndexOrThrow_id);
      }
      _res.set_id(_tmp);
    }
    if (columnIndexOrThrow_createdAt != -1) {
      final String _tmp_1;
      if (_cursor.isNull(columnIndexOrThrow_createdAt)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = _cursor.getString(columnIndexOrThrow_createdAt);
      }
      _res.setCreatedAt(_tmp_1);
    }
    if (columnIndexOrThrow_updatedAt != -1) {
      final String _tmp_2;
      if (_cursor.isNull(columnIndexOrThrow_updatedAt)) {
        _tmp_2 = null;
      } else {
        _tmp_2 = _cursor.getString(columnIndexOrThrow_updatedAt);
      }
      _res.setUpdatedAt(_tmp_2);
    }
    if (columnIndexOrThrow_serialNo != -1) {
      final String _tmp_3;
      if (_cursor.isNull(columnIndexOrThrow_serialNo)) {
        _tmp_3 = null;
      } else {
        _tmp_3 = _cursor.getString(columnIndexOrThrow_serialNo);
      }
      _res.setSerialNo(_tmp_3);
    }
    if (columnIndexOrThrow_terminalProviderName != -1) {
      final String _tmp_4;
      if (_cursor.isNull(columnIndexOrThrow_terminalProviderName)) {
        _tmp_4 = null;
      } else {
        _tmp_4 = _cursor.getString(columnIndexOrThrow_terminalProviderName);
      }
      _res.setTerminalProviderName(_tmp_4);
    }
    if (columnIndexOrThrow_terminalProviderId != -1) {
      final String _tmp_5;
      if (_cursor.isNull(columnIndexOrThrow_terminalProviderId)) {
        _tmp_5 = null;
      } else {
        _tmp_5 = _cursor.getString(columnIndexOrThrow_terminalProviderId);
      }
      _res.setTerminalProviderId(_tmp_5);
    }
    if (columnIndexOrThrow_terminalType != -1) {
      final String _tmp_6;
      if (_cursor.isNull(columnIndexOrThrow_terminalType)) {
        _tmp_6 = null;
      } else {
        _tmp_6 = _cursor.getString(columnIndexOrThrow_terminalType);
      }
      _res.setTerminalType(_tmp_6);
    }
    if (columnIndexOrThrow_macAddress != -1) {
      final String _tmp_7;
      if (_cursor.isNull(columnIndexOrThrow_macAddress)) {
        _tmp_7 = null;
      } else {
        _tmp_7 = _cursor.getString(columnIndexOrThrow_macAddress);
      }
      _res.setMacAddress(_tmp_7);
    }
    // When isAssigned is not selected, setAssigned is never called. This differs from a selected
    // column holding 0, which sets false explicitly.
    if (columnIndexOrThrow_isAssigned != -1) {
      final boolean _tmp_8;
      final int _tmp_9;
      _tmp_9 = _cursor.getInt(columnIndexOrThrow_isAssigned);
      _tmp_8 = _tmp_9 != 0;
      _res.setAssigned(_tmp_8);
    }
    // The converter runs only when the column is present. An absent column leaves the assignment
    // unset instead of converting a null.
    if (columnIndexOrThrow_assignment != -1) {
      final String _tmp_10;
      if (_cursor.isNull(columnIndexOrThrow_assignment)) {
        _tmp_10 = null;
      } else {
        _tmp_10 = _cursor.getString(columnIndexOrThrow_assignment);
      }
      _res.setAssignment(roomConverters.toPOSTerminalAssignment(_tmp_10));
    }
    return _res;
  }
}
