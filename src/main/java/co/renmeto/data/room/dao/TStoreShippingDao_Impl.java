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
import co.renmeto.data.room.converters.RoomConverters;
import co.renmeto.data.room.objects.TStoreShippingCost;
import co.renmeto.data.room.objects.TractionOnlineCatalog;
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
public final class TStoreShippingDao_Impl implements TStoreShippingDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TractionOnlineCatalog> __insertionAdapterOfTractionOnlineCatalog;

  private final RoomConverters __roomConverters = new RoomConverters();

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TStoreShippingDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTractionOnlineCatalog = new EntityInsertionAdapter<TractionOnlineCatalog>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `TractionOnlineCatalog` (`businessId`,`catalogUrl`,`isCatalogEnabled`,`isShippingEnabled`,`shippingCosts`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TractionOnlineCatalog entity) {
        if (entity.getBusinessId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getBusinessId());
        }
        if (entity.getCatalogUrl() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCatalogUrl());
        }
        final int _tmp = entity.isCatalogEnabled() ? 1 : 0;
        statement.bindLong(3, _tmp);
        final int _tmp_1 = entity.isShippingEnabled() ? 1 : 0;
        statement.bindLong(4, _tmp_1);
        final String _tmp_2 = __roomConverters.fromStoreShippingCosts(entity.getShippingCosts());
        if (_tmp_2 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_2);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM TractionOnlineCatalog";
        return _query;
      }
    };
  }

  @Override
  public void createShippingDetails(final TractionOnlineCatalog shippingDetail) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTractionOnlineCatalog.insert(shippingDetail);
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
  public Single<TractionOnlineCatalog> storeShippingDetail() {
    final String _sql = "SELECT * FROM TractionOnlineCatalog limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<TractionOnlineCatalog>() {
      @Override
      @Nullable
      public TractionOnlineCatalog call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfBusinessId = CursorUtil.getColumnIndexOrThrow(_cursor, "businessId");
          final int _cursorIndexOfCatalogUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "catalogUrl");
          final int _cursorIndexOfIsCatalogEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isCatalogEnabled");
          final int _cursorIndexOfIsShippingEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isShippingEnabled");
          final int _cursorIndexOfShippingCosts = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingCosts");
          final TractionOnlineCatalog _result;
          if (_cursor.moveToFirst()) {
            final String _tmpBusinessId;
            if (_cursor.isNull(_cursorIndexOfBusinessId)) {
              _tmpBusinessId = null;
            } else {
              _tmpBusinessId = _cursor.getString(_cursorIndexOfBusinessId);
            }
            final String _tmpCatalogUrl;
            if (_cursor.isNull(_cursorIndexOfCatalogUrl)) {
              _tmpCatalogUrl = null;
            } else {
              _tmpCatalogUrl = _cursor.getString(_cursorIndexOfCatalogUrl);
            }
            final boolean _tmpIsCatalogEnabled;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCatalogEnabled);
            _tmpIsCatalogEnabled = _tmp != 0;
            final boolean _tmpIsShippingEnabled;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsShippingEnabled);
            _tmpIsShippingEnabled = _tmp_1 != 0;
            final List<TStoreShippingCost> _tmpShippingCosts;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfShippingCosts)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfShippingCosts);
            }
            _tmpShippingCosts = __roomConverters.toStoreShippingCosts(_tmp_2);
            _result = new TractionOnlineCatalog(_tmpBusinessId,_tmpCatalogUrl,_tmpIsCatalogEnabled,_tmpIsShippingEnabled,_tmpShippingCosts);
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
