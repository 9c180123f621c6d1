package co.renmeto.data.room.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import co.renmeto.data.room.converters.RoomConverters;
import co.renmeto.data.room.objects.TractionTransferLocation;
import co.renmeto.data.room.objects.TractionTransferOrder;
import co.renmeto.data.room.objects.TractionTransferOrderItem;
import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.lang.Void;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import javax.annotation.processing.Generated;
import kotlin.coroutines.Continuation;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation"})
public final class TTransferOrderDao_Impl implements TTransferOrderDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TractionTransferOrder> __insertionAdapterOfTractionTransferOrder;

  private final RoomConverters __roomConverters = new RoomConverters();

  private final SharedSQLiteStatement __preparedStmtOfDeleteTransferById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllTransferOrders;

  public TTransferOrderDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTractionTransferOrder = new EntityInsertionAdapter<TractionTransferOrder>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `TractionTransferOrder` (`_id`,`sn`,`business_id`,`orderedBy`,`sendReceive`,`status`,`source`,`destination`,`incoming`,`transfer_date`,`received_date`,`items`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TractionTransferOrder entity) {
        if (entity.get_id() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.get_id());
        }
        statement.bindLong(2, entity.getSn());
        if (entity.getBusiness_id() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getBusiness_id());
        }
        if (entity.getOrderedBy() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getOrderedBy());
        }
        final int _tmp = entity.getSendReceive() ? 1 : 0;
        statement.bindLong(5, _tmp);
        if (entity.getStatus() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getStatus());
        }
        final String _tmp_1 = __roomConverters.fromTractionTransferLocation(entity.getSource());
        if (_tmp_1 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_1);
        }
        final String _tmp_2 = __roomConverters.fromTractionTransferLocation(entity.getDestination());
        if (_tmp_2 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp_2);
        }
        final int _tmp_3 = entity.getIncoming() ? 1 : 0;
        statement.bindLong(9, _tmp_3);
        if (entity.getTransfer_date() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getTransfer_date());
        }
        if (entity.getReceived_date() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getReceived_date());
        }
        final String _tmp_4 = __roomConverters.fromTractionTransferOrderItems(entity.getItems());
        if (_tmp_4 == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmp_4);
        }
      }
    };
    this.__preparedStmtOfDeleteTransferById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM TractionTransferOrder WHERE _id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllTransferOrders = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM TractionTransferOrder";
        return _query;
      }
    };
  }

  @Override
  public void createOrUpdateTransfer(final List<TractionTransferOrder> inventoryTransfers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTractionTransferOrder.insert(inventoryTransfers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTransferById(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTransferById.acquire();
    int _argIndex = 1;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteTransferById.release(_stmt);
    }
  }

  @Override
  public Object deleteAllTransferOrders(final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllTransferOrders.acquire();
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAllTransferOrders.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Completable deleteAll() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      @Nullable
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllTransferOrders.acquire();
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
          __preparedStmtOfDeleteAllTransferOrders.release(_stmt);
        }
      }
    });
  }

  @Override
  public Observable<List<TractionTransferOrder>> allInventoryTransfers() {
    final String _sql = "SELECT * from TractionTransferOrder order by transfer_date desc limit 200";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createObservable(__db, false, new String[] {"TractionTransferOrder"}, new Callable<List<TractionTransferOrder>>() {
      @Override
      @NonNull
      public List<TractionTransferOrder> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfSn = CursorUtil.getColumnIndexOrThrow(_cursor, "sn");
          final int _cursorIndexOfBusinessId = CursorUtil.getColumnIndexOrThrow(_cursor, "business_id");
          final int _cursorIndexOfOrderedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "orderedBy");
          final int _cursorIndexOfSendReceive = CursorUtil.getColumnIndexOrThrow(_cursor, "sendReceive");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfDestination = CursorUtil.getColumnIndexOrThrow(_cursor, "destination");
          final int _cursorIndexOfIncoming = CursorUtil.getColumnIndexOrThrow(_cursor, "incoming");
          final int _cursorIndexOfTransferDate = CursorUtil.getColumnIndexOrThrow(_cursor, "transfer_date");
          final int _cursorIndexOfReceivedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "received_date");
          final int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "items");
          final List<TractionTransferOrder> _result = new ArrayList<TractionTransferOrder>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TractionTransferOrder _item;
            final String _tmp_id;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmp_id = null;
            } else {
              _tmp_id = _cursor.getString(_cursorIndexOfId);
            }
            final int _tmpSn;
            _tmpSn = _cursor.getInt(_cursorIndexOfSn);
            final String _tmpBusiness_id;
            if (_cursor.isNull(_cursorIndexOfBusinessId)) {
              _tmpBusiness_id = null;
            } else {
              _tmpBusiness_id = _cursor.getString(_cursorIndexOfBusinessId);
            }
            final String _tmpOrderedBy;
            if (_cursor.isNull(_cursorIndexOfOrderedBy)) {
              _tmpOrderedBy = null;
            } else {
              _tmpOrderedBy = _cursor.getString(_cursorIndexOfOrderedBy);
            }
            final boolean _tmpSendReceive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSendReceive);
            _tmpSendReceive = _tmp != 0;
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final TractionTransferLocation _tmpSource;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfSource)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfSource);
            }
            _tmpSource = __roomConverters.toTractionTransferLocation(_tmp_1);
            final TractionTransferLocation _tmpDestination;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfDestination)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfDestination);
            }
            _tmpDestination = __roomConverters.toTractionTransferLocation(_tmp_2);
            final boolean _tmpIncoming;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIncoming);
            _tmpIncoming = _tmp_3 != 0;
            final String _tmpTransfer_date;
            if (_cursor.isNull(_cursorIndexOfTransferDate)) {
              _tmpTransfer_date = null;
            } else {
              _tmpTransfer_date = _cursor.getString(_cursorIndexOfTransferDate);
            }
            final String _tmpReceived_date;
            if (_cursor.isNull(_cursorIndexOfReceivedDate)) {
              _tmpReceived_date = null;
            } else {
              _tmpReceived_date = _cursor.getString(_cursorIndexOfReceivedDate);
            }
            final List<TractionTransferOrderItem> _tmpItems;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfItems)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfItems);
            }
            _tmpItems = __roomConverters.toTractionTransferOrderItems(_tmp_4);
            _item = new TractionTransferOrder(_tmp_id,_tmpSn,_tmpBusiness_id,_tmpOrderedBy,_tmpSendReceive,_tmpStatus,_tmpSource,_tmpDestination,_tmpIncoming,_tmpTransfer_date,_tmpReceived_date,_tmpItems);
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
  public Maybe<TractionTransferOrder> inventoryTransferById(final String id) {
    final String _sql = "SELECT * FROM TractionTransferOrder WHERE _id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return Maybe.fromCallable(new Callable<TractionTransferOrder>() {
      @Override
      @Nullable
      public TractionTransferOrder call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfSn = CursorUtil.getColumnIndexOrThrow(_cursor, "sn");
          final int _cursorIndexOfBusinessId = CursorUtil.getColumnIndexOrThrow(_cursor, "business_id");
          final int _cursorIndexOfOrderedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "orderedBy");
          final int _cursorIndexOfSendReceive = CursorUtil.getColumnIndexOrThrow(_cursor, "sendReceive");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfDestination = CursorUtil.getColumnIndexOrThrow(_cursor, "destination");
          final int _cursorIndexOfIncoming = CursorUtil.getColumnIndexOrThrow(_cursor, "incoming");
          final int _cursorIndexOfTransferDate = CursorUtil.getColumnIndexOrThrow(_cursor, "transfer_date");
          final int _cursorIndexOfReceivedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "received_date");
          final int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "items");
          final TractionTransferOrder _result;
          if (_cursor.moveToFirst()) {
            final String _tmp_id;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmp_id = null;
            } else {
              _tmp_id = _cursor.getString(_cursorIndexOfId);
            }
            final int _tmpSn;
            _tmpSn = _cursor.getInt(_cursorIndexOfSn);
            final String _tmpBusiness_id;
            if (_cursor.isNull(_cursorIndexOfBusinessId)) {
              _tmpBusiness_id = null;
            } else {
              _tmpBusiness_id = _cursor.getString(_cursorIndexOfBusinessId);
            }
            final String _tmpOrderedBy;
            if (_cursor.isNull(_cursorIndexOfOrderedBy)) {
              _tmpOrderedBy = null;
            } else {
              _tmpOrderedBy = _cursor.getString(_cursorIndexOfOrderedBy);
            }
            final boolean _tmpSendReceive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSendReceive);
            _tmpSendReceive = _tmp != 0;
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final TractionTransferLocation _tmpSource;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfSource)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfSource);
            }
            _tmpSource = __roomConverters.toTractionTransferLocation(_tmp_1);
            final TractionTransferLocation _tmpDestination;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfDestination)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfDestination);
            }
            _tmpDestination = __roomConverters.toTractionTransferLocation(_tmp_2);
            final boolean _tmpIncoming;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIncoming);
            _tmpIncoming = _tmp_3 != 0;
            final String _tmpTransfer_date;
            if (_cursor.isNull(_cursorIndexOfTransferDate)) {
              _tmpTransfer_date = null;
            } else {
              _tmpTransfer_date = _cursor.getString(_cursorIndexOfTransferDate);
            }
            final String _tmpReceived_date;
            if (_cursor.isNull(_cursorIndexOfReceivedDate)) {
              _tmpReceived_date = null;
            } else {
              _tmpReceived_date = _cursor.getString(_cursorIndexOfReceivedDate);
            }
            final List<TractionTransferOrderItem> _tmpItems;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfItems)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfItems);
            }
            _tmpItems = __roomConverters.toTractionTransferOrderItems(_tmp_4);
            _result = new TractionTransferOrder(_tmp_id,_tmpSn,_tmpBusiness_id,_tmpOrderedBy,_tmpSendReceive,_tmpStatus,_tmpSource,_tmpDestination,_tmpIncoming,_tmpTransfer_date,_tmpReceived_date,_tmpItems);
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

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
