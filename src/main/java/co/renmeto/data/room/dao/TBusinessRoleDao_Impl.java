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
import co.renmeto.data.remote.model.retroObj.SharedResponse;
import co.renmeto.data.room.converters.RoomConverters;
import co.renmeto.data.room.objects.TractionBusinessRole;
import co.renmeto.data.room.objects.TractionBusinessRoleFeature;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import java.lang.Class;
import java.lang.Exception;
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
public final class TBusinessRoleDao_Impl implements TBusinessRoleDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TractionBusinessRole> __insertionAdapterOfTractionBusinessRole;

  private final RoomConverters __roomConverters = new RoomConverters();

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRole;

  public TBusinessRoleDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTractionBusinessRole = new EntityInsertionAdapter<TractionBusinessRole>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `TractionBusinessRole` (`id`,`businessid`,`feature`,`role`,`stores`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TractionBusinessRole entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getBusinessid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getBusinessid());
        }
        final String _tmp = __roomConverters.fromTractionBusinessRoleFeature(entity.getFeature());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        if (entity.getRole() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getRole());
        }
        final String _tmp_1 = __roomConverters.fromNameAndIdList(entity.getStores());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_1);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM TractionBusinessRole";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRole = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM TractionBusinessRole WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void createRoles(final List<? extends TractionBusinessRole> roles) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTractionBusinessRole.insert(roles);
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
  public Object deleteRole(final String roleId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRole.acquire();
        int _argIndex = 1;
        if (roleId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, roleId);
        }
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteRole.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Flowable<List<TractionBusinessRole>> allBusinessRoles() {
    final String _sql = "SELECT * FROM TractionBusinessRole";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[] {"TractionBusinessRole"}, new Callable<List<TractionBusinessRole>>() {
      @Override
      @NonNull
      public List<TractionBusinessRole> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBusinessid = CursorUtil.getColumnIndexOrThrow(_cursor, "businessid");
          final int _cursorIndexOfFeature = CursorUtil.getColumnIndexOrThrow(_cursor, "feature");
          final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
          final int _cursorIndexOfStores = CursorUtil.getColumnIndexOrThrow(_cursor, "stores");
          final List<TractionBusinessRole> _result = new ArrayList<TractionBusinessRole>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TractionBusinessRole _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpBusinessid;
            if (_cursor.isNull(_cursorIndexOfBusinessid)) {
              _tmpBusinessid = null;
            } else {
              _tmpBusinessid = _cursor.getString(_cursorIndexOfBusinessid);
            }
            final List<? extends TractionBusinessRoleFeature> _tmpFeature;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfFeature)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfFeature);
            }
            _tmpFeature = __roomConverters.toTractionBusinessRoleFeature(_tmp);
            final String _tmpRole;
            if (_cursor.isNull(_cursorIndexOfRole)) {
              _tmpRole = null;
            } else {
              _tmpRole = _cursor.getString(_cursorIndexOfRole);
            }
            final List<SharedResponse.NameAndId> _tmpStores;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfStores)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfStores);
            }
            _tmpStores = __roomConverters.toNameAndIdList(_tmp_1);
            _item = new TractionBusinessRole(_tmpId,_tmpBusinessid,_tmpFeature,_tmpRole,_tmpStores);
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
  public Maybe<TractionBusinessRole> roleById(final String id) {
    final String _sql = "SELECT * FROM TractionBusinessRole WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return Maybe.fromCallable(new Callable<TractionBusinessRole>() {
      @Override
      @Nullable
      public TractionBusinessRole call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBusinessid = CursorUtil.getColumnIndexOrThrow(_cursor, "businessid");
          final int _cursorIndexOfFeature = CursorUtil.getColumnIndexOrThrow(_cursor, "feature");
          final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
          final int _cursorIndexOfStores = CursorUtil.getColumnIndexOrThrow(_cursor, "stores");
          final TractionBusinessRole _result;
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpBusinessid;
            if (_cursor.isNull(_cursorIndexOfBusinessid)) {
              _tmpBusinessid = null;
            } else {
              _tmpBusinessid = _cursor.getString(_cursorIndexOfBusinessid);
            }
            final List<? extends TractionBusinessRoleFeature> _tmpFeature;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfFeature)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfFeature);
            }
            _tmpFeature = __roomConverters.toTractionBusinessRoleFeature(_tmp);
            final String _tmpRole;
            if (_cursor.isNull(_cursorIndexOfRole)) {
              _tmpRole = null;
            } else {
              _tmpRole = _cursor.getString(_cursorIndexOfRole);
            }
            final List<SharedResponse.NameAndId> _tmpStores;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfStores)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfStores);
            }
            _tmpStores = __roomConverters.toNameAndIdList(_tmp_1);
            _result = new TractionBusinessRole(_tmpId,_tmpBusinessid,_tmpFeature,_tmpRole,_tmpStores);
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
