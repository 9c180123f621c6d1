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
import co.renmeto.data.room.objects.TractionBusinessAccount;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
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
public final class TBusinessAccountDao_Impl implements TBusinessAccountDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TractionBusinessAccount> __insertionAdapterOfTractionBusinessAccount;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TBusinessAccountDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTractionBusinessAccount = new EntityInsertionAdapter<TractionBusinessAccount>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `TractionBusinessAccount` (`account_number`,`serverId`,`business_name`,`bank_name`,`createdAt`,`code`,`bankLogo`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TractionBusinessAccount entity) {
        if (entity.getAccount_number() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getAccount_number());
        }
        if (entity.getServerId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getServerId());
        }
        if (entity.getBusiness_name() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getBusiness_name());
        }
        if (entity.getBank_name() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getBank_name());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getCreatedAt());
        }
        if (entity.getCode() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getCode());
        }
        if (entity.getBankLogo() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getBankLogo());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM TractionBusinessAccount";
        return _query;
      }
    };
  }

  @Override
  public void createBusinessAccount(final List<? extends TractionBusinessAccount> businessAccount) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTractionBusinessAccount.insert(businessAccount);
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
  public void deleteBusinessAccounts() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Flowable<List<TractionBusinessAccount>> businessAccounts() {
    final String _sql = "SELECT * FROM TractionBusinessAccount";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[] {"TractionBusinessAccount"}, new Callable<List<TractionBusinessAccount>>() {
      @Override
      @NonNull
      public List<TractionBusinessAccount> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAccountNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "account_number");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
          final int _cursorIndexOfBusinessName = CursorUtil.getColumnIndexOrThrow(_cursor, "business_name");
          final int _cursorIndexOfBankName = CursorUtil.getColumnIndexOrThrow(_cursor, "bank_name");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfBankLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "bankLogo");
          final List<TractionBusinessAccount> _result = new ArrayList<TractionBusinessAccount>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TractionBusinessAccount _item;
            final String _tmpAccount_number;
            if (_cursor.isNull(_cursorIndexOfAccountNumber)) {
              _tmpAccount_number = null;
            } else {
              _tmpAccount_number = _cursor.getString(_cursorIndexOfAccountNumber);
            }
            final String _tmpServerId;
            if (_cursor.isNull(_cursorIndexOfServerId)) {
              _tmpServerId = null;
            } else {
              _tmpServerId = _cursor.getString(_cursorIndexOfServerId);
            }
            final String _tmpBusiness_name;
            if (_cursor.isNull(_cursorIndexOfBusinessName)) {
              _tmpBusiness_name = null;
            } else {
              _tmpBusiness_name = _cursor.getString(_cursorIndexOfBusinessName);
            }
            final String _tmpBank_name;
            if (_cursor.isNull(_cursorIndexOfBankName)) {
              _tmpBank_name = null;
            } else {
              _tmpBank_name = _cursor.getString(_cursorIndexOfBankName);
            }
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final String _tmpBankLogo;
            if (_cursor.isNull(_cursorIndexOfBankLogo)) {
              _tmpBankLogo = null;
            } else {
              _tmpBankLogo = _cursor.getString(_cursorIndexOfBankLogo);
            }
            _item = new TractionBusinessAccount(_tmpAccount_number,_tmpServerId,_tmpBusiness_name,_tmpBank_name,_tmpCreatedAt,_tmpCode,_tmpBankLogo);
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
  public Maybe<TractionBusinessAccount> businessAccountById(final String accountId) {
    final String _sql = "SELECT * FROM TractionBusinessAccount WHERE serverId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (accountId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountId);
    }
    return Maybe.fromCallable(new Callable<TractionBusinessAccount>() {
      @Override
      @Nullable
      public TractionBusinessAccount call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAccountNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "account_number");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
          final int _cursorIndexOfBusinessName = CursorUtil.getColumnIndexOrThrow(_cursor, "business_name");
          final int _cursorIndexOfBankName = CursorUtil.getColumnIndexOrThrow(_cursor, "bank_name");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfBankLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "bankLogo");
          final TractionBusinessAccount _result;
          if (_cursor.moveToFirst()) {
            final String _tmpAccount_number;
            if (_cursor.isNull(_cursorIndexOfAccountNumber)) {
              _tmpAccount_number = null;
            } else {
              _tmpAccount_number = _cursor.getString(_cursorIndexOfAccountNumber);
            }
            final String _tmpServerId;
            if (_cursor.isNull(_cursorIndexOfServerId)) {
              _tmpServerId = null;
            } else {
              _tmpServerId = _cursor.getString(_cursorIndexOfServerId);
            }
            final String _tmpBusiness_name;
            if (_cursor.isNull(_cursorIndexOfBusinessName)) {
              _tmpBusiness_name = null;
            } else {
              _tmpBusiness_name = _cursor.getString(_cursorIndexOfBusinessName);
            }
            final String _tmpBank_name;
            if (_cursor.isNull(_cursorIndexOfBankName)) {
              _tmpBank_name = null;
            } else {
              _tmpBank_name = _cursor.getString(_cursorIndexOfBankName);
            }
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final String _tmpBankLogo;
            if (_cursor.isNull(_cursorIndexOfBankLogo)) {
              _tmpBankLogo = null;
            } else {
              _tmpBankLogo = _cursor.getString(_cursorIndexOfBankLogo);
            }
            _result = new TractionBusinessAccount(_tmpAccount_number,_tmpServerId,_tmpBusiness_name,_tmpBank_name,_tmpCreatedAt,_tmpCode,_tmpBankLogo);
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
  public Maybe<List<TractionBusinessAccount>> settlementAccounts() {
    final String _sql = "SELECT * FROM TractionBusinessAccount";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<List<TractionBusinessAccount>>() {
      @Override
      @Nullable
      public List<TractionBusinessAccount> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAccountNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "account_number");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
          final int _cursorIndexOfBusinessName = CursorUtil.getColumnIndexOrThrow(_cursor, "business_name");
          final int _cursorIndexOfBankName = CursorUtil.getColumnIndexOrThrow(_cursor, "bank_name");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfBankLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "bankLogo");
          final List<TractionBusinessAccount> _result = new ArrayList<TractionBusinessAccount>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TractionBusinessAccount _item;
            final String _tmpAccount_number;
            if (_cursor.isNull(_cursorIndexOfAccountNumber)) {
              _tmpAccount_number = null;
            } else {
              _tmpAccount_number = _cursor.getString(_cursorIndexOfAccountNumber);
            }
            final String _tmpServerId;
            if (_cursor.isNull(_cursorIndexOfServerId)) {
              _tmpServerId = null;
            } else {
              _tmpServerId = _cursor.getString(_cursorIndexOfServerId);
            }
            final String _tmpBusiness_name;
            if (_cursor.isNull(_cursorIndexOfBusinessName)) {
              _tmpBusiness_name = null;
            } else {
              _tmpBusiness_name = _cursor.getString(_cursorIndexOfBusinessName);
            }
            final String _tmpBank_name;
            if (_cursor.isNull(_cursorIndexOfBankName)) {
              _tmpBank_name = null;
            } else {
              _tmpBank_name = _cursor.getString(_cursorIndexOfBankName);
            }
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final String _tmpBankLogo;
            if (_cursor.isNull(_cursorIndexOfBankLogo)) {
              _tmpBankLogo = null;
            } else {
              _tmpBankLogo = _cursor.getString(_cursorIndexOfBankLogo);
            }
            _item = new TractionBusinessAccount(_tmpAccount_number,_tmpServerId,_tmpBusiness_name,_tmpBank_name,_tmpCreatedAt,_tmpCode,_tmpBankLogo);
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
