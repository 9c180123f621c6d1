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
import co.renmeto.data.remote.model.retroObj.ResponseData;
import co.renmeto.data.remote.model.retroObj.SharedResponse;
import co.renmeto.data.room.converters.DashboardRoomConverters;
import co.renmeto.data.room.objects.TDashboardInventory;
import io.reactivex.Completable;
import io.reactivex.Single;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.lang.Void;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import javax.annotation.processing.Generated;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation"})
public final class TDashboardInventoryDao_Impl implements TDashboardInventoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TDashboardInventory> __insertionAdapterOfTDashboardInventory;

  private final DashboardRoomConverters __dashboardRoomConverters = new DashboardRoomConverters();

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllDashboardInventories;

  public TDashboardInventoryDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTDashboardInventory = new EntityInsertionAdapter<TDashboardInventory>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `TDashboardInventory` (`storeId`,`totalInventoryValue`,`totalInventoryAmt`,`topInventoryItems`,`lowInventoryItems`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TDashboardInventory entity) {
        if (entity.getStoreId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getStoreId());
        }
        statement.bindLong(2, entity.getTotalInventoryValue());
        statement.bindDouble(3, entity.getTotalInventoryAmt());
        final String _tmp = __dashboardRoomConverters.fromNameValues(entity.getTopInventoryItems());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
        final String _tmp_1 = __dashboardRoomConverters.fromItemNameQtyList(entity.getLowInventoryItems());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_1);
        }
      }
    };
    this.__preparedStmtOfDeleteAllDashboardInventories = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM TDashboardInventory";
        return _query;
      }
    };
  }

  @Override
  public void createDashboardInventory(final TDashboardInventory inventoryReport) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTDashboardInventory.insert(inventoryReport);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllDashboardInventories() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllDashboardInventories.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllDashboardInventories.release(_stmt);
    }
  }

  @Override
  public Completable deleteAll() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      @Nullable
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllDashboardInventories.acquire();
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
          __preparedStmtOfDeleteAllDashboardInventories.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<TDashboardInventory> dashboardInventory() {
    final String _sql = "SELECT * FROM TDashboardInventory";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<TDashboardInventory>() {
      @Override
      @Nullable
      public TDashboardInventory call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeId");
          final int _cursorIndexOfTotalInventoryValue = CursorUtil.getColumnIndexOrThrow(_cursor, "totalInventoryValue");
          final int _cursorIndexOfTotalInventoryAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "totalInventoryAmt");
          final int _cursorIndexOfTopInventoryItems = CursorUtil.getColumnIndexOrThrow(_cursor, "topInventoryItems");
          final int _cursorIndexOfLowInventoryItems = CursorUtil.getColumnIndexOrThrow(_cursor, "lowInventoryItems");
          final TDashboardInventory _result;
          if (_cursor.moveToFirst()) {
            final String _tmpStoreId;
            if (_cursor.isNull(_cursorIndexOfStoreId)) {
              _tmpStoreId = null;
            } else {
              _tmpStoreId = _cursor.getString(_cursorIndexOfStoreId);
            }
            final long _tmpTotalInventoryValue;
            _tmpTotalInventoryValue = _cursor.getLong(_cursorIndexOfTotalInventoryValue);
            final double _tmpTotalInventoryAmt;
            _tmpTotalInventoryAmt = _cursor.getDouble(_cursorIndexOfTotalInventoryAmt);
            final List<ResponseData.DashboardInventory.NameValue> _tmpTopInventoryItems;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfTopInventoryItems)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfTopInventoryItems);
            }
            _tmpTopInventoryItems = __dashboardRoomConverters.toNameValues(_tmp);
            final List<SharedResponse.ItemNameAndQty> _tmpLowInventoryItems;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfLowInventoryItems)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfLowInventoryItems);
            }
            _tmpLowInventoryItems = __dashboardRoomConverters.toItemNameQtyList(_tmp_1);
            _result = new TDashboardInventory(_tmpStoreId,_tmpTotalInventoryValue,_tmpTotalInventoryAmt,_tmpTopInventoryItems,_tmpLowInventoryItems);
          } else {
            _result = null;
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

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
