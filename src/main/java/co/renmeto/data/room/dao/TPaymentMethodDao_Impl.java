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
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import co.renmeto.data.room.objects.TractionFixedAccount;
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
public final class TPaymentMethodDao_Impl implements TPaymentMethodDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TractionFixedAccount> __insertionAdapterOfTractionFixedAccount;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TPaymentMethodDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTractionFixedAccount = new EntityInsertionAdapter<TractionFixedAccount>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `TractionFixedAccount` (`id`,`businessId`,`createdAt`,`updatedAt`,`customAccountName`,`customAccountNumber`,`bankName`,`bankCode`,`bankLogo`,`accountReference`,`storeId`,`storeName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TractionFixedAccount entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getBusinessId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getBusinessId());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getUpdatedAt());
        }
        if (entity.getCustomAccountName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getCustomAccountName());
        }
        if (entity.getCustomAccountNumber() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getCustomAccountNumber());
        }
        if (entity.getBankName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getBankName());
        }
        if (entity.getBankCode() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getBankCode());
        }
        if (entity.getBankLogo() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getBankLogo());
        }
        if (entity.getAccountReference() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getAccountReference());
        }
        if (entity.getStoreId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getStoreId());
        }
        if (entity.getStoreName() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getStoreName());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM TractionFixedAccount";
        return _query;
      }
    };
  }

  @Override
  public void createFixedAccounts(final List<? extends TractionFixedAccount> accounts) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTractionFixedAccount.insert(accounts);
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
  public Maybe<TractionFixedAccount> fixedAccountById(final String id) {
    final String _sql = "SELECT * FROM TractionFixedAccount WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return Maybe.fromCallable(new Callable<TractionFixedAccount>() {
      @Override
      @Nullable
      public TractionFixedAccount call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBusinessId = CursorUtil.getColumnIndexOrThrow(_cursor, "businessId");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfCustomAccountName = CursorUtil.getColumnIndexOrThrow(_cursor, "customAccountName");
          final int _cursorIndexOfCustomAccountNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "customAccountNumber");
          final int _cursorIndexOfBankName = CursorUtil.getColumnIndexOrThrow(_cursor, "bankName");
          final int _cursorIndexOfBankCode = CursorUtil.getColumnIndexOrThrow(_cursor, "bankCode");
          final int _cursorIndexOfBankLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "bankLogo");
          final int _cursorIndexOfAccountReference = CursorUtil.getColumnIndexOrThrow(_cursor, "accountReference");
          final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeId");
          final int _cursorIndexOfStoreName = CursorUtil.getColumnIndexOrThrow(_cursor, "storeName");
          final TractionFixedAccount _result;
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpBusinessId;
            if (_cursor.isNull(_cursorIndexOfBusinessId)) {
              _tmpBusinessId = null;
            } else {
              _tmpBusinessId = _cursor.getString(_cursorIndexOfBusinessId);
            }
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            final String _tmpCustomAccountName;
            if (_cursor.isNull(_cursorIndexOfCustomAccountName)) {
              _tmpCustomAccountName = null;
            } else {
              _tmpCustomAccountName = _cursor.getString(_cursorIndexOfCustomAccountName);
            }
            final String _tmpCustomAccountNumber;
            if (_cursor.isNull(_cursorIndexOfCustomAccountNumber)) {
              _tmpCustomAccountNumber = null;
            } else {
              _tmpCustomAccountNumber = _cursor.getString(_cursorIndexOfCustomAccountNumber);
            }
            final String _tmpBankName;
            if (_cursor.isNull(_cursorIndexOfBankName)) {
              _tmpBankName = null;
            } else {
              _tmpBankName = _cursor.getString(_cursorIndexOfBankName);
            }
            final String _tmpBankCode;
            if (_cursor.isNull(_cursorIndexOfBankCode)) {
              _tmpBankCode = null;
            } else {
              _tmpBankCode = _cursor.getString(_cursorIndexOfBankCode);
            }
            final String _tmpBankLogo;
            if (_cursor.isNull(_cursorIndexOfBankLogo)) {
              _tmpBankLogo = null;
            } else {
              _tmpBankLogo = _cursor.getString(_cursorIndexOfBankLogo);
            }
            final String _tmpAccountReference;
            if (_cursor.isNull(_cursorIndexOfAccountReference)) {
              _tmpAccountReference = null;
            } else {
              _tmpAccountReference = _cursor.getString(_cursorIndexOfAccountReference);
            }
            final String _tmpStoreId;
            if (_cursor.isNull(_cursorIndexOfStoreId)) {
              _tmpStoreId = null;
            } else {
              _tmpStoreId = _cursor.getString(_cursorIndexOfStoreId);
            }
            final String _tmpStoreName;
            if (_cursor.isNull(_cursorIndexOfStoreName)) {
              _tmpStoreName = null;
            } else {
              _tmpStoreName = _cursor.getString(_cursorIndexOfStoreName);
            }
            _result = new TractionFixedAccount(_tmpId,_tmpBusinessId,_tmpCreatedAt,_tmpUpdatedAt,_tmpCustomAccountName,_tmpCustomAccountNumber,_tmpBankName,_tmpBankCode,_tmpBankLogo,_tmpAccountReference,_tmpStoreId,_tmpStoreName);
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
  public Flowable<List<TractionFixedAccount>> pagedLocalFixedAccounts(
      final SupportSQLiteQuery query) {
    return RxRoom.createFlowable(__db, false, new String[] {"TractionFixedAccount"}, new Callable<List<TractionFixedAccount>>() {
      @Override
      @NonNull
      public List<TractionFixedAccount> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
          final List<TractionFixedAccount> _result = new ArrayList<TractionFixedAccount>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TractionFixedAccount _item;
            _item = __entityCursorConverter_coRenmetoDataRoomObjectsTractionFixedAccount(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  private TractionFixedAccount __entityCursorConverter_coRenmetoDataRoomObjectsTractionFixedAccount(
      @NonNull final Cursor cursor) {
    final TractionFixedAccount _entity;
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfBusinessId = CursorUtil.getColumnIndex(cursor, "businessId");
    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndex(cursor, "createdAt");
    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndex(cursor, "updatedAt");
    final int _cursorIndexOfCustomAccountName = CursorUtil.getColumnIndex(cursor, "customAccountName");
    final int _cursorIndexOfCustomAccountNumber = CursorUtil.getColumnIndex(cursor, "customAccountNumber");
    final int _cursorIndexOfBankName = CursorUtil.getColumnIndex(cursor, "bankName");
    final int _cursorIndexOfBankCode = CursorUtil.getColumnIndex(cursor, "bankCode");
    final int _cursorIndexOfBankLogo = CursorUtil.getColumnIndex(cursor, "bankLogo");
    final int _cursorIndexOfAccountReference = CursorUtil.getColumnIndex(cursor, "accountReference");
    final int _cursorIndexOfStoreId = CursorUtil.getColumnIndex(cursor, "storeId");
    final int _cursorIndexOfStoreName = CursorUtil.getColumnIndex(cursor, "storeName");
    final String _tmpId;
    if (_cursorIndexOfId == -1) {
      _tmpId = null;
    } else {
      if (cursor.isNull(_cursorIndexOfId)) {
        _tmpId = null;
      } else {
        _tmpId = cursor.getString(_cursorIndexOfId);
      }
    }
    final String _tmpBusinessId;
    if (_cursorIndexOfBusinessId == -1) {
      _tmpBusinessId = null;
    } else {
      if (cursor.isNull(_cursorIndexOfBusinessId)) {
        _tmpBusinessId = null;
      } else {
        _tmpBusinessId = cursor.getString(_cursorIndexOfBusinessId);
      }
    }
    final String _tmpCreatedAt;
    if (_cursorIndexOfCreatedAt == -1) {
      _tmpCreatedAt = null;
    } else {
      if (cursor.isNull(_cursorIndexOfCreatedAt)) {
        _tmpCreatedAt = null;
      } else {
        _tmpCreatedAt = cursor.getString(_cursorIndexOfCreatedAt);
      }
    }
    final String _tmpUpdatedAt;
    if (_cursorIndexOfUpdatedAt == -1) {
      _tmpUpdatedAt = null;
    } else {
      if (cursor.isNull(_cursorIndexOfUpdatedAt)) {
        _tmpUpdatedAt = null;
      } else {
        _tmpUpdatedAt = cursor.getString(_cursorIndexOfUpdatedAt);
      }
    }
    final String _tmpCustomAccountName;
    if (_cursorIndexOfCustomAccountName == -1) {
      _tmpCustomAccountName = null;
    } else {
      if (cursor.isNull(_cursorIndexOfCustomAccountName)) {
        _tmpCustomAccountName = null;
      } else {
        _tmpCustomAccountName = cursor.getString(_cursorIndexOfCustomAccountName);
      }
    }
    final String _tmpCustomAccountNumber;
    if (_cursorIndexOfCustomAccountNumber == -1) {
      _tmpCustomAccountNumber = null;
    } else {
      if (cursor.isNull(_cursorIndexOfCustomAccountNumber)) {
        _tmpCustomAccountNumber = null;
      } else {
        _tmpCustomAccountNumber = cursor.getString(_cursorIndexOfCustomAccountNumber);
      }
    }
    final String _tmpBankName;
    if (_cursorIndexOfBankName == -1) {
      _tmpBankName = null;
    } else {
      if (cursor.isNull(_cursorIndexOfBankName)) {
        _tmpBankName = null;
      } else {
        _tmpBankName = cursor.getString(_cursorIndexOfBankName);
      }
    }
    final String _tmpBankCode;
    if (_cursorIndexOfBankCode == -1) {
      _tmpBankCode = null;
    } else {
      if (cursor.isNull(_cursorIndexOfBankCode)) {
        _tmpBankCode = null;
      } else {
        _tmpBankCode = cursor.getString(_cursorIndexOfBankCode);
      }
    }
    final String _tmpBankLogo;
    if (_cursorIndexOfBankLogo == -1) {
      _tmpBankLogo = null;
    } else {
      if (cursor.isNull(_cursorIndexOfBankLogo)) {
        _tmpBankLogo = null;
      } else {
        _tmpBankLogo = cursor.getString(_cursorIndexOfBankLogo);
      }
    }
    final String _tmpAccountReference;
    if (_cursorIndexOfAccountReference == -1) {
      _tmpAccountReference = null;
    } else {
      if (cursor.isNull(_cursorIndexOfAccountReference)) {
        _tmpAccountReference = null;
      } else {
        _tmpAccountReference = cursor.getString(_cursorIndexOfAccountReference);
      }
    }
    final String _tmpStoreId;
    if (_cursorIndexOfStoreId == -1) {
      _tmpStoreId = null;
    } else {
      if (cursor.isNull(_cursorIndexOfStoreId)) {
        _tmpStoreId = null;
      } else {
        _tmpStoreId = cursor.getString(_cursorIndexOfStoreId);
      }
    }
    final String _tmpStoreName;
    if (_cursorIndexOfStoreName == -1) {
      _tmpStoreName = null;
    } else {
      if (cursor.isNull(_cursorIndexOfStoreName)) {
        _tmpStoreName = null;
      } else {
        _tmpStoreName = cursor.getString(_cursorIndexOfStoreName);
      }
    }
    _entity = new TractionFixedAccount(_tmpId,_tmpBusinessId,_tmpCreatedAt,_tmpUpdatedAt,_tmpCustomAccountName,_tmpCustomAccountNumber,_tmpBankName,_tmpBankCode,_tmpBankLogo,_tmpAccountReference,_tmpStoreId,_tmpStoreName);
    return _entity;
  }
}
