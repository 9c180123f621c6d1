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
import co.renmeto.data.remote.model.retroObj.ResponseData;
import co.renmeto.data.room.converters.RoomConverters;
import co.renmeto.data.room.objects.TractionLoanEligibility;
import io.reactivex.Completable;
import io.reactivex.Observable;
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
public final class TLoanEligibilityDao_Impl implements TLoanEligibilityDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TractionLoanEligibility> __insertionAdapterOfTractionLoanEligibility;

  private final RoomConverters __roomConverters = new RoomConverters();

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TLoanEligibilityDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTractionLoanEligibility = new EntityInsertionAdapter<TractionLoanEligibility>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `TractionLoanEligibility` (`id`,`membership_info`,`kyc`,`transactions_count`,`transactions_total_value`,`wallet`,`eligible`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TractionLoanEligibility entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        final String _tmp = __roomConverters.fromMemberShipInfo(entity.getMembership_info());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        final String _tmp_1 = __roomConverters.fromKyc(entity.getKyc());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_1);
        }
        final String _tmp_2 = __roomConverters.fromTransactionCount(entity.getTransactions_count());
        if (_tmp_2 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_2);
        }
        final String _tmp_3 = __roomConverters.fromTransactTotalValue(entity.getTransactions_total_value());
        if (_tmp_3 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_3);
        }
        final String _tmp_4 = __roomConverters.fromWallet(entity.getWallet());
        if (_tmp_4 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_4);
        }
        final int _tmp_5 = entity.getEligible() ? 1 : 0;
        statement.bindLong(7, _tmp_5);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM TractionLoanEligibility";
        return _query;
      }
    };
  }

  @Override
  public void create(final TractionLoanEligibility tractionLoanEligibility) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTractionLoanEligibility.insert(tractionLoanEligibility);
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
  public Observable<TractionLoanEligibility> loanEligibility() {
    final String _sql = "SELECT * FROM TractionLoanEligibility";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createObservable(__db, false, new String[] {"TractionLoanEligibility"}, new Callable<TractionLoanEligibility>() {
      @Override
      @NonNull
      public TractionLoanEligibility call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMembershipInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "membership_info");
          final int _cursorIndexOfKyc = CursorUtil.getColumnIndexOrThrow(_cursor, "kyc");
          final int _cursorIndexOfTransactionsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "transactions_count");
          final int _cursorIndexOfTransactionsTotalValue = CursorUtil.getColumnIndexOrThrow(_cursor, "transactions_total_value");
          final int _cursorIndexOfWallet = CursorUtil.getColumnIndexOrThrow(_cursor, "wallet");
          final int _cursorIndexOfEligible = CursorUtil.getColumnIndexOrThrow(_cursor, "eligible");
          final TractionLoanEligibility _result;
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final ResponseData.LoanAccess.MembershipInfo _tmpMembership_info;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfMembershipInfo)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfMembershipInfo);
            }
            _tmpMembership_info = __roomConverters.toMemberShipInfo(_tmp);
            final ResponseData.LoanAccess.Kyc _tmpKyc;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfKyc)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfKyc);
            }
            _tmpKyc = __roomConverters.toKyc(_tmp_1);
            final ResponseData.LoanAccess.TransactionsCount _tmpTransactions_count;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfTransactionsCount)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfTransactionsCount);
            }
            _tmpTransactions_count = __roomConverters.toTransactionCount(_tmp_2);
            final ResponseData.LoanAccess.TransactionsTotalValue _tmpTransactions_total_value;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfTransactionsTotalValue)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfTransactionsTotalValue);
            }
            _tmpTransactions_total_value = __roomConverters.toTransactTotalValue(_tmp_3);
            final ResponseData.LoanAccess.Wallet _tmpWallet;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfWallet)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfWallet);
            }
            _tmpWallet = __roomConverters.toWallet(_tmp_4);
            final boolean _tmpEligible;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfEligible);
            _tmpEligible = _tmp_5 != 0;
            _result = new TractionLoanEligibility(_tmpId,_tmpMembership_info,_tmpKyc,_tmpTransactions_count,_tmpTransactions_total_value,_tmpWallet,_tmpEligible);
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
