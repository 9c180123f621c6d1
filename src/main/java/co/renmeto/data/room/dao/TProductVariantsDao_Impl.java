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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import co.renmeto.data.room.converters.RoomConverters;
import co.renmeto.data.room.objects.TractionProductComboItems;
import co.renmeto.data.room.objects.TractionProductVariants;
import co.renmeto.data.room.objects.TractionStoreStock;
import io.reactivex.Completable;
import io.reactivex.Maybe;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Override;
import java.lang.String;
import java.lang.StringBuilder;
import java.lang.SuppressWarnings;
import java.lang.Void;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import javax.annotation.processing.Generated;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation"})
public final class TProductVariantsDao_Impl implements TProductVariantsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TractionProductVariants> __insertionAdapterOfTractionProductVariants;

  private final RoomConverters __roomConverters = new RoomConverters();

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TProductVariantsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTractionProductVariants = new EntityInsertionAdapter<TractionProductVariants>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `TractionProductVariants` (`id`,`manageStock`,`price`,`costPrice`,`stock`,`description`,`re_order`,`combo`,`title`,`barcode`,`combo_items`,`store_stock`,`isNewVariants`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TractionProductVariants entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        final int _tmp = entity.getManageStock() ? 1 : 0;
        statement.bindLong(2, _tmp);
        statement.bindLong(3, entity.getPrice());
        statement.bindDouble(4, entity.getCostPrice());
        statement.bindLong(5, entity.getStock());
        if (entity.getDescription() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getDescription());
        }
        statement.bindLong(7, entity.getRe_order());
        final int _tmp_1 = entity.getCombo() ? 1 : 0;
        statement.bindLong(8, _tmp_1);
        if (entity.getTitle() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getTitle());
        }
        if (entity.getBarcode() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getBarcode());
        }
        final String _tmp_2 = __roomConverters.fromProductComboItems(entity.getCombo_items());
        if (_tmp_2 == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp_2);
        }
        final String _tmp_3 = __roomConverters.fromTractionStoreStock(entity.getStore_stock());
        if (_tmp_3 == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmp_3);
        }
        statement.bindLong(13, entity.isNewVariants());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM TractionProductVariants";
        return _query;
      }
    };
  }

  @Override
  public void createVariants(final List<? extends TractionProductVariants> variants) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTractionProductVariants.insert(variants);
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
  public Maybe<TractionProductVariants> variantByBarcode(final String code) {
    final String _sql = "SELECT * FROM TractionProductVariants WHERE barcode = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, code);
    }
    return Maybe.fromCallable(new Callable<TractionProductVariants>() {
      @Override
      @Nullable
      public TractionProductVariants call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfManageStock = CursorUtil.getColumnIndexOrThrow(_cursor, "manageStock");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfCostPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "costPrice");
          final int _cursorIndexOfStock = CursorUtil.getColumnIndexOrThrow(_cursor, "stock");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfReOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "re_order");
          final int _cursorIndexOfCombo = CursorUtil.getColumnIndexOrThrow(_cursor, "combo");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
          final int _cursorIndexOfComboItems = CursorUtil.getColumnIndexOrThrow(_cursor, "combo_items");
          final int _cursorIndexOfStoreStock = CursorUtil.getColumnIndexOrThrow(_cursor, "store_stock");
          final int _cursorIndexOfIsNewVariants = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewVariants");
          final TractionProductVariants _result;
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final boolean _tmpManageStock;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfManageStock);
            _tmpManageStock = _tmp != 0;
            final int _tmpPrice;
            _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
            final double _tmpCostPrice;
            _tmpCostPrice = _cursor.getDouble(_cursorIndexOfCostPrice);
            final int _tmpStock;
            _tmpStock = _cursor.getInt(_cursorIndexOfStock);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final int _tmpRe_order;
            _tmpRe_order = _cursor.getInt(_cursorIndexOfReOrder);
            final boolean _tmpCombo;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfCombo);
            _tmpCombo = _tmp_1 != 0;
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpBarcode;
            if (_cursor.isNull(_cursorIndexOfBarcode)) {
              _tmpBarcode = null;
            } else {
              _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
            }
            final List<TractionProductComboItems> _tmpCombo_items;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfComboItems)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfComboItems);
            }
            _tmpCombo_items = __roomConverters.toProductComboItems(_tmp_2);
            final List<TractionStoreStock> _tmpStore_stock;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfStoreStock)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfStoreStock);
            }
            _tmpStore_stock = __roomConverters.toTractionStoreStock(_tmp_3);
            final int _tmpIsNewVariants;
            _tmpIsNewVariants = _cursor.getInt(_cursorIndexOfIsNewVariants);
            _result = new TractionProductVariants(_tmpId,_tmpManageStock,_tmpPrice,_tmpCostPrice,_tmpStock,_tmpDescription,_tmpRe_order,_tmpCombo,_tmpTitle,_tmpBarcode,_tmpCombo_items,_tmpStore_stock,_tmpIsNewVariants);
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
  public void deleteVariantById(final List<String> variantIds) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM TractionProductVariants WHERE id IN (");
    final int _inputSize = variantIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : variantIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
