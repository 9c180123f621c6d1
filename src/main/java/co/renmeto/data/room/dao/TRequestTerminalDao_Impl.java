package co.renmeto.data.room.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import co.renmeto.data.remote.model.retroObj.SharedResponse;
import co.renmeto.data.room.converters.RoomConverters;
import co.renmeto.data.room.objects.RequestTerminal;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.lang.Void;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import javax.annotation.processing.Generated;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation"})
public final class TRequestTerminalDao_Impl implements TRequestTerminalDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RequestTerminal> __insertionAdapterOfRequestTerminal;

  private final RoomConverters __roomConverters = new RoomConverters();

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TRequestTerminalDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRequestTerminal = new EntityInsertionAdapter<RequestTerminal>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `RequestTerminal` (`id`,`terminal_type`,`outright_purchase`,`lease_to_own`,`subscription`,`phone`,`quantity`,`address`,`sync_status`,`accessories`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RequestTerminal entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getTerminal_type() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTerminal_type());
        }
        if (entity.getOutright_purchase() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getOutright_purchase());
        }
        if (entity.getLease_to_own() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getLease_to_own());
        }
        if (entity.getSubscription() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getSubscription());
        }
        if (entity.getPhone() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getPhone());
        }
        if (entity.getQuantity() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getQuantity());
        }
        if (entity.getAddress() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getAddress());
        }
        final int _tmp = entity.getSync_status() ? 1 : 0;
        statement.bindLong(9, _tmp);
        final String _tmp_1 = __roomConverters.fromMposAccessories(entity.getAccessories());
        if (_tmp_1 == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp_1);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE from RequestTerminal";
        return _query;
      }
    };
  }

  @Override
  public void createTerminalRequestPrice(final RequestTerminal terminal) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRequestTerminal.insert(terminal);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Completable deleteAll() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      @Nullable
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return null;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<List<RequestTerminal>> unSyncedTerminals() {
    final String _sql = "SELECT * FROM RequestTerminal WHERE sync_status = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<RequestTerminal>>() {
      @Override
      @Nullable
      public List<RequestTerminal> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTerminalType = CursorUtil.getColumnIndexOrThrow(_cursor, "terminal_type");
          final int _cursorIndexOfOutrightPurchase = CursorUtil.getColumnIndexOrThrow(_cursor, "outright_purchase");
          final int _cursorIndexOfLeaseToOwn = CursorUtil.getColumnIndexOrThrow(_cursor, "lease_to_own");
          final int _cursorIndexOfSubscription = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
          final int _cursorIndexOfAccessories = CursorUtil.getColumnIndexOrThrow(_cursor, "accessories");
          final List<RequestTerminal> _result = new ArrayList<RequestTerminal>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RequestTerminal _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpTerminal_type;
            if (_cursor.isNull(_cursorIndexOfTerminalType)) {
              _tmpTerminal_type = null;
            } else {
              _tmpTerminal_type = _cursor.getString(_cursorIndexOfTerminalType);
            }
            final String _tmpOutright_purchase;
            if (_cursor.isNull(_cursorIndexOfOutrightPurchase)) {
              _tmpOutright_purchase = null;
            } else {
              _tmpOutright_purchase = _cursor.getString(_cursorIndexOfOutrightPurchase);
            }
            final String _tmpLease_to_own;
            if (_cursor.isNull(_cursorIndexOfLeaseToOwn)) {
              _tmpLease_to_own = null;
            } else {
              _tmpLease_to_own = _cursor.getString(_cursorIndexOfLeaseToOwn);
            }
            final String _tmpSubscription;
            if (_cursor.isNull(_cursorIndexOfSubscription)) {
              _tmpSubscription = null;
            } else {
              _tmpSubscription = _cursor.getString(_cursorIndexOfSubscription);
            }
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            final String _tmpQuantity;
            if (_cursor.isNull(_cursorIndexOfQuantity)) {
              _tmpQuantity = null;
            } else {
              _tmpQuantity = _cursor.getString(_cursorIndexOfQuantity);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final boolean _tmpSync_status;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSyncStatus);
            _tmpSync_status = _tmp != 0;
            final List<SharedResponse.Accessories> _tmpAccessories;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfAccessories)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfAccessories);
            }
            _tmpAccessories = __roomConverters.toMposAccessorie(_tmp_1);
            _item = new RequestTerminal(_tmpId,_tmpTerminal_type,_tmpOutright_purchase,_tmpLease_to_own,_tmpSubscription,_tmpPhone,_tmpQuantity,_tmpAddress,_tmpSync_status,_tmpAccessories);
            _result.add(_item);
          }
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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
  public Observable<List<RequestTerminal>> terminalPrices() {
    final String _sql = "SELECT * FROM RequestTerminal order by rowid desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createObservable(__db, false, new String[] {"RequestTerminal"}, new Callable<List<RequestTerminal>>() {
      @Override
      @NonNull
      public List<RequestTerminal> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTerminalType = CursorUtil.getColumnIndexOrThrow(_cursor, "terminal_type");
          final int _cursorIndexOfOutrightPurchase = CursorUtil.getColumnIndexOrThrow(_cursor, "outright_purchase");
          final int _cursorIndexOfLeaseToOwn = CursorUtil.getColumnIndexOrThrow(_cursor, "lease_to_own");
          final int _cursorIndexOfSubscription = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
          final int _cursorIndexOfAccessories = CursorUtil.getColumnIndexOrThrow(_cursor, "accessories");
          final List<RequestTerminal> _result = new ArrayList<RequestTerminal>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RequestTerminal _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpTerminal_type;
            if (_cursor.isNull(_cursorIndexOfTerminalType)) {
              _tmpTerminal_type = null;
            } else {
              _tmpTerminal_type = _cursor.getString(_cursorIndexOfTerminalType);
            }
            final String _tmpOutright_purchase;
            if (_cursor.isNull(_cursorIndexOfOutrightPurchase)) {
              _tmpOutright_purchase = null;
            } else {
              _tmpOutright_purchase = _cursor.getString(_cursorIndexOfOutrightPurchase);
            }
            final String _tmpLease_to_own;
            if (_cursor.isNull(_cursorIndexOfLeaseToOwn)) {
              _tmpLease_to_own = null;
            } else {
              _tmpLease_to_own = _cursor.getString(_cursorIndexOfLeaseToOwn);
            }
            final String _tmpSubscription;
            if (_cursor.isNull(_cursorIndexOfSubscription)) {
              _tmpSubscription = null;
            } else {
              _tmpSubscription = _cursor.getString(_cursorIndexOfSubscription);
            }
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            final String _tmpQuantity;
            if (_cursor.isNull(_cursorIndexOfQuantity)) {
              _tmpQuantity = null;
            } else {
              _tmpQuantity = _cursor.getString(_cursorIndexOfQuantity);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final boolean _tmpSync_status;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSyncStatus);
            _tmpSync_status = _tmp != 0;
            final List<SharedResponse.Accessories> _tmpAccessories;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfAccessories)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfAccessories);
            }
            _tmpAccessories = __roomConverters.toMposAccessorie(_tmp_1);
            _item = new RequestTerminal(_tmpId,_tmpTerminal_type,_tmpOutright_purchase,_tmpLease_to_own,_tmpSubscription,_tmpPhone,_tmpQuantity,_tmpAddress,_tmpSync_status,_tmpAccessories);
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
  public Flowable<RequestTerminal> terminalPriceByTerminalType(final String terminalType) {
    final String _sql = "SELECT * from RequestTerminal where terminal_type = ? order by rowid desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (terminalType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, terminalType);
    }
    return RxRoom.createFlowable(__db, false, new String[] {"RequestTerminal"}, new Callable<RequestTerminal>() {
      @Override
      @NonNull
      public RequestTerminal call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTerminalType = CursorUtil.getColumnIndexOrThrow(_cursor, "terminal_type");
          final int _cursorIndexOfOutrightPurchase = CursorUtil.getColumnIndexOrThrow(_cursor, "outright_purchase");
          final int _cursorIndexOfLeaseToOwn = CursorUtil.getColumnIndexOrThrow(_cursor, "lease_to_own");
          final int _cursorIndexOfSubscription = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
          final int _cursorIndexOfAccessories = CursorUtil.getColumnIndexOrThrow(_cursor, "accessories");
          final RequestTerminal _result;
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpTerminal_type;
            if (_cursor.isNull(_cursorIndexOfTerminalType)) {
              _tmpTerminal_type = null;
            } else {
              _tmpTerminal_type = _cursor.getString(_cursorIndexOfTerminalType);
            }
            final String _tmpOutright_purchase;
            if (_cursor.isNull(_cursorIndexOfOutrightPurchase)) {
              _tmpOutright_purchase = null;
            } else {
              _tmpOutright_purchase = _cursor.getString(_cursorIndexOfOutrightPurchase);
            }
            final String _tmpLease_to_own;
            if (_cursor.isNull(_cursorIndexOfLeaseToOwn)) {
              _tmpLease_to_own = null;
            } else {
              _tmpLease_to_own = _cursor.getString(_cursorIndexOfLeaseToOwn);
            }
            final String _tmpSubscription;
            if (_cursor.isNull(_cursorIndexOfSubscription)) {
              _tmpSubscription = null;
            } else {
              _tmpSubscription = _cursor.getString(_cursorIndexOfSubscription);
            }
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            final String _tmpQuantity;
            if (_cursor.isNull(_cursorIndexOfQuantity)) {
              _tmpQuantity = null;
            } else {
              _tmpQuantity = _cursor.getString(_cursorIndexOfQuantity);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final boolean _tmpSync_status;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSyncStatus);
            _tmpSync_status = _tmp != 0;
            final List<SharedResponse.Accessories> _tmpAccessories;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfAccessories)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfAccessories);
            }
            _tmpAccessories = __roomConverters.toMposAccessorie(_tmp_1);
            _result = new RequestTerminal(_tmpId,_tmpTerminal_type,_tmpOutright_purchase,_tmpLease_to_own,_tmpSubscription,_tmpPhone,_tmpQuantity,_tmpAddress,_tmpSync_status,_tmpAccessories);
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
        _statement.release();
      }
    });
  }

  @Override
  public RequestTerminal terminalByTerminalType(final String terminalType) {
    final String _sql = "SELECT * from RequestTerminal where terminal_type = ? order by rowid desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (terminalType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, terminalType);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTerminalType = CursorUtil.getColumnIndexOrThrow(_cursor, "terminal_type");
      final int _cursorIndexOfOutrightPurchase = CursorUtil.getColumnIndexOrThrow(_cursor, "outright_purchase");
      final int _cursorIndexOfLeaseToOwn = CursorUtil.getColumnIndexOrThrow(_cursor, "lease_to_own");
      final int _cursorIndexOfSubscription = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
      final int _cursorIndexOfAccessories = CursorUtil.getColumnIndexOrThrow(_cursor, "accessories");
      final RequestTerminal _result;
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpTerminal_type;
        if (_cursor.isNull(_cursorIndexOfTerminalType)) {
          _tmpTerminal_type = null;
        } else {
          _tmpTerminal_type = _cursor.getString(_cursorIndexOfTerminalType);
        }
        final String _tmpOutright_purchase;
        if (_cursor.isNull(_cursorIndexOfOutrightPurchase)) {
          _tmpOutright_purchase = null;
        } else {
          _tmpOutright_purchase = _cursor.getString(_cursorIndexOfOutrightPurchase);
        }
        final String _tmpLease_to_own;
        if (_cursor.isNull(_cursorIndexOfLeaseToOwn)) {
          _tmpLease_to_own = null;
        } else {
          _tmpLease_to_own = _cursor.getString(_cursorIndexOfLeaseToOwn);
        }
        final String _tmpSubscription;
        if (_cursor.isNull(_cursorIndexOfSubscription)) {
          _tmpSubscription = null;
        } else {
          _tmpSubscription = _cursor.getString(_cursorIndexOfSubscription);
        }
        final String _tmpPhone;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        }
        final String _tmpQuantity;
        if (_cursor.isNull(_cursorIndexOfQuantity)) {
          _tmpQuantity = null;
        } else {
          _tmpQuantity = _cursor.getString(_cursorIndexOfQuantity);
        }
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        final boolean _tmpSync_status;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSyncStatus);
        _tmpSync_status = _tmp != 0;
        final List<SharedResponse.Accessories> _tmpAccessories;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfAccessories)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfAccessories);
        }
        _tmpAccessories = __roomConverters.toMposAccessorie(_tmp_1);
        _result = new RequestTerminal(_tmpId,_tmpTerminal_type,_tmpOutright_purchase,_tmpLease_to_own,_tmpSubscription,_tmpPhone,_tmpQuantity,_tmpAddress,_tmpSync_status,_tmpAccessories);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
