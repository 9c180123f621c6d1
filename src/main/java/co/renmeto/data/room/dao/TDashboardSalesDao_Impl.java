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
import co.renmeto.data.room.objects.TDashboardSales;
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
public final class TDashboardSalesDao_Impl implements TDashboardSalesDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TDashboardSales> __insertionAdapterOfTDashboardSales;

  private final DashboardRoomConverters __dashboardRoomConverters = new DashboardRoomConverters();

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllDashboardSales;

  public TDashboardSalesDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTDashboardSales = new EntityInsertionAdapter<TDashboardSales>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `TDashboardSales` (`storeId`,`salesRev`,`salesItems`,`salesVol`,`topSellingItems`,`averageBasketSize`,`discountPercentage`,`discountDetails`,`paymentStats`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TDashboardSales entity) {
        if (entity.getStoreId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getStoreId());
        }
        final String _tmp = __dashboardRoomConverters.fromPeriodValues(entity.getSalesRev());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        final String _tmp_1 = __dashboardRoomConverters.fromPeriodValues(entity.getSalesItems());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_1);
        }
        final String _tmp_2 = __dashboardRoomConverters.fromPeriodValues(entity.getSalesVol());
        if (_tmp_2 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_2);
        }
        final String _tmp_3 = __dashboardRoomConverters.fromItemNameQtyList(entity.getTopSellingItems());
        if (_tmp_3 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_3);
        }
        statement.bindDouble(6, entity.getAverageBasketSize());
        statement.bindDouble(7, entity.getDiscountPercentage());
        final String _tmp_4 = __dashboardRoomConverters.fromDiscount(entity.getDiscountDetails());
        if (_tmp_4 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp_4);
        }
        final String _tmp_5 = __dashboardRoomConverters.fromPaymentStats(entity.getPaymentStats());
        if (_tmp_5 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp_5);
        }
      }
    };
    this.__preparedStmtOfDeleteAllDashboardSales = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM TDashboardSales";
        return _query;
      }
    };
  }

  @Override
  public void createDashboardSales(final TDashboardSales salesReport) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTDashboardSales.insert(salesReport);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllDashboardSales() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllDashboardSales.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllDashboardSales.release(_stmt);
    }
  }

  @Override
  public Completable deleteAll() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      @Nullable
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllDashboardSales.acquire();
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
          __preparedStmtOfDeleteAllDashboardSales.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<TDashboardSales> dashboardSales() {
    final String _sql = "SELECT * FROM TDashboardSales";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<TDashboardSales>() {
      @Override
      @Nullable
      public TDashboardSales call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeId");
          final int _cursorIndexOfSalesRev = CursorUtil.getColumnIndexOrThrow(_cursor, "salesRev");
          final int _cursorIndexOfSalesItems = CursorUtil.getColumnIndexOrThrow(_cursor, "salesItems");
          final int _cursorIndexOfSalesVol = CursorUtil.getColumnIndexOrThrow(_cursor, "salesVol");
          final int _cursorIndexOfTopSellingItems = CursorUtil.getColumnIndexOrThrow(_cursor, "topSellingItems");
          final int _cursorIndexOfAverageBasketSize = CursorUtil.getColumnIndexOrThrow(_cursor, "averageBasketSize");
          final int _cursorIndexOfDiscountPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "discountPercentage");
          final int _cursorIndexOfDiscountDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "discountDetails");
          final int _cursorIndexOfPaymentStats = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentStats");
          final TDashboardSales _result;
          if (_cursor.moveToFirst()) {
            final String _tmpStoreId;
            if (_cursor.isNull(_cursorIndexOfStoreId)) {
              _tmpStoreId = null;
            } else {
              _tmpStoreId = _cursor.getString(_cursorIndexOfStoreId);
            }
            final List<ResponseData.DashboardSales.PeriodValue> _tmpSalesRev;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfSalesRev)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfSalesRev);
            }
            _tmpSalesRev = __dashboardRoomConverters.toPeriodValues(_tmp);
            final List<ResponseData.DashboardSales.PeriodValue> _tmpSalesItems;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfSalesItems)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfSalesItems);
            }
            _tmpSalesItems = __dashboardRoomConverters.toPeriodValues(_tmp_1);
            final List<ResponseData.DashboardSales.PeriodValue> _tmpSalesVol;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfSalesVol)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfSalesVol);
            }
            _tmpSalesVol = __dashboardRoomConverters.toPeriodValues(_tmp_2);
            final List<SharedResponse.ItemNameAndQty> _tmpTopSellingItems;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfTopSellingItems)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfTopSellingItems);
            }
            _tmpTopSellingItems = __dashboardRoomConverters.toItemNameQtyList(_tmp_3);
            final float _tmpAverageBasketSize;
            _tmpAverageBasketSize = _cursor.getFloat(_cursorIndexOfAverageBasketSize);
            final float _tmpDiscountPercentage;
            _tmpDiscountPercentage = _cursor.getFloat(_cursorIndexOfDiscountPercentage);
            final ResponseData.DashboardSales.Discount _tmpDiscountDetails;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfDiscountDetails)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfDiscountDetails);
            }
            _tmpDiscountDetails = __dashboardRoomConverters.toDiscount(_tmp_4);
            final ResponseData.DashboardSales.PaymentStats _tmpPaymentStats;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfPaymentStats)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfPaymentStats);
            }
            _tmpPaymentStats = __dashboardRoomConverters.toPaymentStats(_tmp_5);
            _result = new TDashboardSales(_tmpStoreId,_tmpSalesRev,_tmpSalesItems,_tmpSalesVol,_tmpTopSellingItems,_tmpAverageBasketSize,_tmpDiscountPercentage,_tmpDiscountDetails,_tmpPaymentStats);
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
