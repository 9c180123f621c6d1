package co.renmeto.data.room.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import co.renmeto.data.room.objects.TractionBanks;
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
public final class TBankDao_Impl implements TBankDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TractionBanks> __insertionAdapterOfTractionBanks;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TBankDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTractionBanks = new EntityInsertionAdapter<TractionBanks>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `TractionBanks` (`id`,`bank_name`,`bank_code`,`bank_logo`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TractionBanks entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getBank_name() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getBank_name());
        }
        if (entity.getBank_code() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getBank_code());
        }
        if (entity.getBank_logo() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getBank_logo());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM TractionBanks";
        return _query;
      }
    };
  }

  @Override
  public void insertBanks(final List<? extends TractionBanks> banks) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTractionBanks.insert(banks);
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
  public Observable<List<TractionBanks>> banks() {
    final String _sql = "SELECT * FROM TractionBanks";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createObservable(__db, false, new String[] {"TractionBanks"}, new Callable<List<TractionBanks>>() {
      @Override
      @NonNull
      public List<TractionBanks> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBankName = CursorUtil.getColumnIndexOrThrow(_cursor, "bank_name");
          final int _cursorIndexOfBankCode = CursorUtil.getColumnIndexOrThrow(_cursor, "bank_code");
          final int _cursorIndexOfBankLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "bank_logo");
          final List<TractionBanks> _result = new ArrayList<TractionBanks>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TractionBanks _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpBank_name;
            if (_cursor.isNull(_cursorIndexOfBankName)) {
              _tmpBank_name = null;
            } else {
              _tmpBank_name = _cursor.getString(_cursorIndexOfBankName);
            }
            final String _tmpBank_code;
            if (_cursor.isNull(_cursorIndexOfBankCode)) {
              _tmpBank_code = null;
            } else {
              _tmpBank_code = _cursor.getString(_cursorIndexOfBankCode);
            }
            final String _tmpBank_logo;
            if (_cursor.isNull(_cursorIndexOfBankLogo)) {
              _tmpBank_logo = null;
            } else {
              _tmpBank_logo = _cursor.getString(_cursorIndexOfBankLogo);
            }
            _item = new TractionBanks(_tmpId,_tmpBank_name,_tmpBank_code,_tmpBank_logo);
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
