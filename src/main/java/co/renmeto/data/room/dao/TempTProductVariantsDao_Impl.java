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
import co.renmeto.data.room.objects.TempTProductVariants;
import co.renmeto.data.room.objects.TractionProductVariants;
import io.reactivex.Completable;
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
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation"})
public final class TempTProductVariantsDao_Impl implements TempTProductVariantsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TempTProductVariants> __insertionAdapterOfTempTProductVariants;

  private final RoomConverters __roomConverters = new RoomConverters();

  private final SharedSQLiteStatement __preparedStmtOfDeleteTempVariantById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllTempVariants;

  public TempTProductVariantsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTempTProductVariants = new EntityInsertionAdapter<TempTProductVariants>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `TempTProductVariants` (`temp_id`,`variant`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TempTProductVariants entity) {
        if (entity.getTemp_id() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getTemp_id());
        }
        final String _tmp = __roomConverters.fromTractionProductVariant(entity.getVariant());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteTempVariantById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE from TempTProductVariants where temp_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllTempVariants = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE from TempTProductVariants";
        return _query;
      }
    };
  }

  @Override
  public Object createTempVariants(final List<TempTProductVariants> variants,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfTempTProductVariants.insert(variants);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void deleteTempVariantById(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTempVariantById.acquire();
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
      __preparedStmtOfDeleteTempVariantById.release(_stmt);
    }
  }

  @Override
  public Object deleteAllTempVariants(final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllTempVariants.acquire();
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
          __preparedStmtOfDeleteAllTempVariants.release(_stmt);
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
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllTempVariants.acquire();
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
          __preparedStmtOfDeleteAllTempVariants.release(_stmt);
        }
      }
    });
  }

  @Override
  public Observable<List<TempTProductVariants>> allTempVariants() {
    final String _sql = "SELECT * FROM TempTProductVariants order by temp_id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createObservable(__db, false, new String[] {"TempTProductVariants"}, new Callable<List<TempTProductVariants>>() {
      @Override
      @NonNull
      public List<TempTProductVariants> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTempId = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_id");
          final int _cursorIndexOfVariant = CursorUtil.getColumnIndexOrThrow(_cursor, "variant");
          final List<TempTProductVariants> _result = new ArrayList<TempTProductVariants>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TempTProductVariants _item;
            final String _tmpTemp_id;
            if (_cursor.isNull(_cursorIndexOfTempId)) {
              _tmpTemp_id = null;
            } else {
              _tmpTemp_id = _cursor.getString(_cursorIndexOfTempId);
            }
            final TractionProductVariants _tmpVariant;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfVariant)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfVariant);
            }
            _tmpVariant = __roomConverters.toTractionProductVariant(_tmp);
            _item = new TempTProductVariants(_tmpTemp_id,_tmpVariant);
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

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
