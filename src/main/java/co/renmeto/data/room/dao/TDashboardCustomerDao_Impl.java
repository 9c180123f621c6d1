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
import co.renmeto.data.room.converters.DashboardRoomConverters;
import co.renmeto.data.room.objects.TDashboardCustomer;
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
public final class TDashboardCustomerDao_Impl implements TDashboardCustomerDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TDashboardCustomer> __insertionAdapterOfTDashboardCustomer;

  private final DashboardRoomConverters __dashboardRoomConverters = new DashboardRoomConverters();

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllDashboardCustomers;

  public TDashboardCustomerDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTDashboardCustomer = new EntityInsertionAdapter<TDashboardCustomer>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `TDashboardCustomer` (`storeId`,`topSellingCustomers`,`newCustomer`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TDashboardCustomer entity) {
        if (entity.getStoreId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getStoreId());
        }
        final String _tmp = __dashboardRoomConverters.fromTopSellingCustomers(entity.getTopSellingCustomers());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        final String _tmp_1 = __dashboardRoomConverters.fromDashboardCustomer(entity.getNewCustomer());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_1);
        }
      }
    };
    this.__preparedStmtOfDeleteAllDashboardCustomers = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM TDashboardCustomer";
        return _query;
      }
    };
  }

  @Override
  public void createDashboardCustomer(final TDashboardCustomer customerReport) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTDashboardCustomer.insert(customerReport);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllDashboardCustomers() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllDashboardCustomers.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllDashboardCustomers.release(_stmt);
    }
  }

  @Override
  public Completable deleteAll() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      @Nullable
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllDashboardCustomers.acquire();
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
          __preparedStmtOfDeleteAllDashboardCustomers.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<TDashboardCustomer> dashboardCustomer() {
    final String _sql = "SELECT * FROM TDashboardCustomer";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<TDashboardCustomer>() {
      @Override
      @Nullable
      public TDashboardCustomer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeId");
          final int _cursorIndexOfTopSellingCustomers = CursorUtil.getColumnIndexOrThrow(_cursor, "topSellingCustomers");
          final int _cursorIndexOfNewCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "newCustomer");
          final TDashboardCustomer _result;
          if (_cursor.moveToFirst()) {
            final String _tmpStoreId;
            if (_cursor.isNull(_cursorIndexOfStoreId)) {
              _tmpStoreId = null;
            } else {
              _tmpStoreId = _cursor.getString(_cursorIndexOfStoreId);
            }
            final List<ResponseData.DashboardCustomer.TopSellingCustomer> _tmpTopSellingCustomers;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfTopSellingCustomers)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfTopSellingCustomers);
            }
            _tmpTopSellingCustomers = __dashboardRoomConverters.toTopSellingCustomers(_tmp);
            final ResponseData.DashboardCustomer.Customer _tmpNewCustomer;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfNewCustomer)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfNewCustomer);
            }
            _tmpNewCustomer = __dashboardRoomConverters.toDashboardCustomer(_tmp_1);
            _result = new TDashboardCustomer(_tmpStoreId,_tmpTopSellingCustomers,_tmpNewCustomer);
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
