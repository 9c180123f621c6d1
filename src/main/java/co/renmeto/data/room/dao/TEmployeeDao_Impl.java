package co.renmeto.data.room.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import co.renmeto.data.room.converters.RoomConverters;
import co.renmeto.data.room.objects.TractionBusinessStore;
import co.renmeto.data.room.objects.TractionEmployee;
import io.reactivex.Completable;
import io.reactivex.Observable;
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
public final class TEmployeeDao_Impl implements TEmployeeDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TractionEmployee> __insertionAdapterOfTractionEmployee;

  private final RoomConverters __roomConverters = new RoomConverters();

  private final EntityDeletionOrUpdateAdapter<TractionEmployee> __updateAdapterOfTractionEmployee;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TEmployeeDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTractionEmployee = new EntityInsertionAdapter<TractionEmployee>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `TractionEmployee` (`business_id`,`id`,`f_name`,`l_name`,`email`,`phone`,`created_at`,`role`,`active`,`stores`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TractionEmployee entity) {
        if (entity.getBusiness_id() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getBusiness_id());
        }
        if (entity.getId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getId());
        }
        if (entity.getF_name() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getF_name());
        }
        if (entity.getL_name() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getL_name());
        }
        if (entity.getEmail() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getEmail());
        }
        if (entity.getPhone() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getPhone());
        }
        if (entity.getCreated_at() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getCreated_at());
        }
        if (entity.getRole() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getRole());
        }
        final int _tmp = entity.getActive() ? 1 : 0;
        statement.bindLong(9, _tmp);
        final String _tmp_1 = __roomConverters.fromTractionBusinessStores(entity.getStores());
        if (_tmp_1 == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp_1);
        }
      }
    };
    this.__updateAdapterOfTractionEmployee = new EntityDeletionOrUpdateAdapter<TractionEmployee>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR REPLACE `TractionEmployee` SET `business_id` = ?,`id` = ?,`f_name` = ?,`l_name` = ?,`email` = ?,`phone` = ?,`created_at` = ?,`role` = ?,`active` = ?,`stores` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TractionEmployee entity) {
        if (entity.getBusiness_id() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getBusiness_id());
        }
        if (entity.getId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getId());
        }
        if (entity.getF_name() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getF_name());
        }
        if (entity.getL_name() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getL_name());
        }
        if (entity.getEmail() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getEmail());
        }
        if (entity.getPhone() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getPhone());
        }
        if (entity.getCreated_at() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getCreated_at());
        }
        if (entity.getRole() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getRole());
        }
        final int _tmp = entity.getActive() ? 1 : 0;
        statement.bindLong(9, _tmp);
        final String _tmp_1 = __roomConverters.fromTractionBusinessStores(entity.getStores());
        if (_tmp_1 == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp_1);
        }
        if (entity.getId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM TractionEmployee";
        return _query;
      }
    };
  }

  @Override
  public void createEmployees(final List<? extends TractionEmployee> employees) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTractionEmployee.insert(employees);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Completable updateEmployee(final TractionEmployee tractionEmployee) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      @Nullable
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfTractionEmployee.handle(tractionEmployee);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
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
  public Observable<List<TractionEmployee>> myEmployee(final String businessId) {
    final String _sql = "SELECT * FROM TractionEmployee WHERE business_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (businessId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, businessId);
    }
    return RxRoom.createObservable(__db, false, new String[] {"TractionEmployee"}, new Callable<List<TractionEmployee>>() {
      @Override
      @NonNull
      public List<TractionEmployee> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfBusinessId = CursorUtil.getColumnIndexOrThrow(_cursor, "business_id");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFName = CursorUtil.getColumnIndexOrThrow(_cursor, "f_name");
          final int _cursorIndexOfLName = CursorUtil.getColumnIndexOrThrow(_cursor, "l_name");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfStores = CursorUtil.getColumnIndexOrThrow(_cursor, "stores");
          final List<TractionEmployee> _result = new ArrayList<TractionEmployee>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TractionEmployee _item;
            final String _tmpBusiness_id;
            if (_cursor.isNull(_cursorIndexOfBusinessId)) {
              _tmpBusiness_id = null;
            } else {
              _tmpBusiness_id = _cursor.getString(_cursorIndexOfBusinessId);
            }
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpF_name;
            if (_cursor.isNull(_cursorIndexOfFName)) {
              _tmpF_name = null;
            } else {
              _tmpF_name = _cursor.getString(_cursorIndexOfFName);
            }
            final String _tmpL_name;
            if (_cursor.isNull(_cursorIndexOfLName)) {
              _tmpL_name = null;
            } else {
              _tmpL_name = _cursor.getString(_cursorIndexOfLName);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            final String _tmpCreated_at;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreated_at = null;
            } else {
              _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpRole;
            if (_cursor.isNull(_cursorIndexOfRole)) {
              _tmpRole = null;
            } else {
              _tmpRole = _cursor.getString(_cursorIndexOfRole);
            }
            final boolean _tmpActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfActive);
            _tmpActive = _tmp != 0;
            final List<? extends TractionBusinessStore> _tmpStores;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfStores)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfStores);
            }
            _tmpStores = __roomConverters.toTractionBusinessStores(_tmp_1);
            _item = new TractionEmployee(_tmpBusiness_id,_tmpId,_tmpF_name,_tmpL_name,_tmpEmail,_tmpPhone,_tmpCreated_at,_tmpRole,_tmpActive,_tmpStores);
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
