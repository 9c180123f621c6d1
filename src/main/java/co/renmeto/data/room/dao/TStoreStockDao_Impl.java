package co.renmeto.data.room.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import co.renmeto.data.room.objects.TractionStoreStock;
import io.reactivex.Completable;
import io.reactivex.Maybe;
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
public final class TStoreStockDao_Impl implements TStoreStockDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TractionStoreStock> __insertionAdapterOfTractionStoreStock;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteStoreStockById;

  public TStoreStockDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTractionStoreStock = new EntityInsertionAdapter<TractionStoreStock>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `TractionStoreStock` (`id`,`store_id`,`product_id`,`store_name`,`stock`,`re_order`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TractionStoreStock entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getStore_id() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getStore_id());
        }
        if (entity.getProduct_id() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getProduct_id());
        }
        if (entity.getStore_name() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getStore_name());
        }
        statement.bindLong(5, entity.getStock());
        statement.bindLong(6, entity.getRe_order());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE from TractionStoreStock";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteStoreStockById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE from TractionStoreStock where id = ?";
        return _query;
      }
    };
  }

  @Override
  public void createStoreStocks(final List<TractionStoreStock> storeStocks) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTractionStoreStock.insert(storeStocks);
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
  public void deleteStoreStockById(final String storeStockId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteStoreStockById.acquire();
    int _argIndex = 1;
    if (storeStockId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, storeStockId);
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
      __preparedStmtOfDeleteStoreStockById.release(_stmt);
    }
  }

  @Override
  public Maybe<TractionStoreStock> storeStockById(final String id) {
    final String _sql = "SELECT * FROM TractionStoreStock where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return Maybe.fromCallable(new Callable<TractionStoreStock>() {
      @Override
      @Nullable
      public TractionStoreStock call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "store_id");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
          final int _cursorIndexOfStoreName = CursorUtil.getColumnIndexOrThrow(_cursor, "store_name");
          final int _cursorIndexOfStock = CursorUtil.getColumnIndexOrThrow(_cursor, "stock");
          final int _cursorIndexOfReOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "re_order");
          final TractionStoreStock _result;
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpStore_id;
            if (_cursor.isNull(_cursorIndexOfStoreId)) {
              _tmpStore_id = null;
            } else {
              _tmpStore_id = _cursor.getString(_cursorIndexOfStoreId);
            }
            final String _tmpProduct_id;
            if (_cursor.isNull(_cursorIndexOfProductId)) {
              _tmpProduct_id = null;
            } else {
              _tmpProduct_id = _cursor.getString(_cursorIndexOfProductId);
            }
            final String _tmpStore_name;
            if (_cursor.isNull(_cursorIndexOfStoreName)) {
              _tmpStore_name = null;
            } else {
              _tmpStore_name = _cursor.getString(_cursorIndexOfStoreName);
            }
            final int _tmpStock;
            _tmpStock = _cursor.getInt(_cursorIndexOfStock);
            final int _tmpRe_order;
            _tmpRe_order = _cursor.getInt(_cursorIndexOfReOrder);
            _result = new TractionStoreStock(_tmpId,_tmpStore_id,_tmpProduct_id,_tmpStore_name,_tmpStock,_tmpRe_order);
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
  public Maybe<TractionStoreStock> storeStockByProductAndStoreId(final String productId,
      final String storeId) {
    final String _sql = "SELECT * FROM TractionStoreStock where store_id = ? and product_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (storeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storeId);
    }
    _argIndex = 2;
    if (productId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, productId);
    }
    return Maybe.fromCallable(new Callable<TractionStoreStock>() {
      @Override
      @Nullable
      public TractionStoreStock call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "store_id");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
          final int _cursorIndexOfStoreName = CursorUtil.getColumnIndexOrThrow(_cursor, "store_name");
          final int _cursorIndexOfStock = CursorUtil.getColumnIndexOrThrow(_cursor, "stock");
          final int _cursorIndexOfReOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "re_order");
          final TractionStoreStock _result;
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpStore_id;
            if (_cursor.isNull(_cursorIndexOfStoreId)) {
              _tmpStore_id = null;
            } else {
              _tmpStore_id = _cursor.getString(_cursorIndexOfStoreId);
            }
            final String _tmpProduct_id;
            if (_cursor.isNull(_cursorIndexOfProductId)) {
              _tmpProduct_id = null;
            } else {
              _tmpProduct_id = _cursor.getString(_cursorIndexOfProductId);
            }
            final String _tmpStore_name;
            if (_cursor.isNull(_cursorIndexOfStoreName)) {
              _tmpStore_name = null;
            } else {
              _tmpStore_name = _cursor.getString(_cursorIndexOfStoreName);
            }
            final int _tmpStock;
            _tmpStock = _cursor.getInt(_cursorIndexOfStock);
            final int _tmpRe_order;
            _tmpRe_order = _cursor.getInt(_cursorIndexOfReOrder);
            _result = new TractionStoreStock(_tmpId,_tmpStore_id,_tmpProduct_id,_tmpStore_name,_tmpStock,_tmpRe_order);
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
