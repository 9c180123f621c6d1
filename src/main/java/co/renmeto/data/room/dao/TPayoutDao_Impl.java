/*
 * Stores TractionPayout rows in a Room database and reads them back, either one row by id or as
 * lists and totals from queries the caller builds. Plain columns map straight to entity fields.
 * Four object fields (transaction fees, payment charges, bank details, payment list) pass through
 * RoomConverters, which turns them into strings on write and back into objects on read. Inserts
 * and id-list deletes run at once on the calling thread, each in a database transaction. deleteAll
 * and payoutById do their work only when subscribed. The two Flowable queries watch the
 * TractionPayout table and run again after each change to it.
 */
package co.renmeto.data.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import co.renmeto.data.room.converters.RoomConverters;
import co.renmeto.data.room.objects.DoubleIntPair;
import co.renmeto.data.room.objects.TractionPayout;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class TPayoutDao_Impl implements TPayoutDao {
  /**
   * Database shared by every method here, used for transactions, statement compilation and the
   * table change tracking behind the Flowables.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused for each batch insert.
   */
  private final EntityInsertionAdapter<TractionPayout> __insertionAdapterOfTractionPayout;

  /**
   * One compiled DELETE statement shared across calls; each call acquires it and must release it
   * so that later calls can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * One converter instance serves both directions: the from-methods while binding inserts, and the
   * to-methods while reading cursors.
   */
  private final RoomConverters __roomConverters = new RoomConverters();

  public TPayoutDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTractionPayout = new EntityInsertionAdapter<TractionPayout>(__db) {
      @Override
      public String createQuery() {
        // The twelve placeholders are bound by their 1-based position in bind, in this same column
        // order, so adding or moving a column means changing both places. OR REPLACE makes a row
        // that breaks a uniqueness constraint replace the stored row instead of failing the batch.
        return "INSERT OR REPLACE INTO `TractionPayout` (`id`,`createdAt`,`dateOfPayment`,`paymentStatus`,`noOfPayment`,`totalValueOfPayment`,`transactionAmount`,`netPayout`,`transactionFees`,`paymentCharges`,`payoutBankDetails`,`listOfPayment`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TractionPayout value) {
        // The four plain string fields may be null, so each one binds SQL NULL explicitly instead
        // of passing null to bindString.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCreatedAt());
        }
        if (value.getDateOfPayment() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDateOfPayment());
        }
        if (value.getPaymentStatus() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPaymentStatus());
        }
        // Primitive fields have no null case; the int count is bound as a long and the three
        // amounts as doubles.
        stmt.bindLong(5, value.getNoOfPayment());
        stmt.bindDouble(6, value.getTotalValueOfPayment());
        stmt.bindDouble(7, value.getTransactionAmount());
        stmt.bindDouble(8, value.getNetPayout());
        final String _tmp;
        // The converter result, not the object, is what gets stored. If the converter returns
        // null, NULL is stored, and on read that null is handed back to toTractionTransactionFees.
        _tmp = __roomConverters.fromTractionTransactionFees(value.getTransactionFees());
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __roomConverters.fromTractionPaymentCharges(value.getPaymentCharges());
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __roomConverters.fromTBankAccountInfo(value.getPayoutBankDetails());
        if (_tmp_2 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = __roomConverters.fromTractionPayments(value.getListOfPayment());
        if (_tmp_3 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_3);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TractionPayout";
        return _query;
      }
    };
  }

  /**
   * Inserts the whole list in one transaction, so either all rows are kept or none. If insert
   * throws, setTransactionSuccessful is skipped and endTransaction rolls back. The assert makes
   * the call fail when it is made from inside a suspending transaction.
   */
  @Override
  public void createTractionPayouts(final List<TractionPayout> transactions) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTractionPayout.insert(transactions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Completable deleteAll() {
    // Nothing runs until the Completable is subscribed, and each subscription clears the table
    // again. The Completable completes once every row is gone, or errors if the delete throws.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          // The statement is released in finally, after the transaction has ended, so a failed
          // delete still hands it back for the next call.
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    });
  }

  @Override
  public Maybe<TractionPayout> payoutById(final String payoutId) {
    final String _sql = "select * from TractionPayout where id = ?";
    // The id is bound now, when payoutById is called, not when the Maybe is subscribed, so later
    // changes to the caller's variable have no effect.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL. In SQL, id = NULL matches no row, so the Maybe completes empty.
    if (payoutId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, payoutId);
    }
    return Maybe.fromCallable(new Callable<TractionPayout>() {
      @Override
      public TractionPayout call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // These lookups throw if the result lacks a column; the exception then reaches the
          // subscriber as a Maybe error.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfDateOfPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "dateOfPayment");
          final int _cursorIndexOfPaymentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentStatus");
          final int _cursorIndexOfNoOfPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "noOfPayment");
          final int _cursorIndexOfTotalValueOfPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "totalValueOfPayment");
          final int _cursorIndexOfTransactionAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionAmount");
          final int _cursorIndexOfNetPayout = CursorUtil.getColumnIndexOrThrow(_cursor, "netPayout");
          final int _cursorIndexOfTransactionFees = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionFees");
          final int _cursorIndexOfPaymentCharges = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentCharges");
          final int _cursorIndexOfPayoutBankDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "payoutBankDetails");
          final int _cursorIndexOfListOfPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "listOfPayment");
          final TractionPayout _result;
          // Only the first row is read; any other rows that match the id are ignored.
          if(_cursor.moveToFirst()) {
            _result = new TractionPayout();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _result.setId(_tmpId);
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            _result.setCreatedAt(_tmpCreatedAt);
            final String _tmpDateOfPayment;
            if (_cursor.isNull(_cursorIndexOfDateOfPayment)) {
              _tmpDateOfPayment = null;
            } else {
              _tmpDateOfPayment = _cursor.getString(_cursorIndexOfDateOfPayment);
            }
            _result.setDateOfPayment(_tmpDateOfPayment);
            final String _tmpPaymentStatus;
            if (_cursor.isNull(_cursorIndexOfPaymentStatus)) {
              _tmpPaymentStatus = null;
            } else {
              _tmpPaymentStatus = _cursor.getString(_cursorIndexOfPaymentStatus);
            }
            _result.setPaymentStatus(_tmpPaymentStatus);
            // Numeric columns are read with no NULL check because the entity fields are
            // primitives.
            final int _tmpNoOfPayment;
            _tmpNoOfPayment = _cursor.getInt(_cursorIndexOfNoOfPayment);
            _result.setNoOfPayment(_tmpNoOfPayment);
            final double _tmpTotalValueOfPayment;
            _tmpTotalValueOfPayment = _cursor.getDouble(_cursorIndexOfTotalValueOfPayment);
            _result.setTotalValueOfPayment(_tmpTotalValueOfPayment);
            final double _tmpTransactionAmount;
            _tmpTransactionAmount = _cursor.getDouble(_cursorIndexOfTransactionAmount);
            _result.setTransactionAmount(_tmpTransactionAmount);
            final double _tmpNetPayout;
            _tmpNetPayout = _cursor.getDouble(_cursorIndexOfNetPayout);
            _result.setNetPayout(_tmpNetPayout);
            // Each converted column is read as a nullable string and then given to the converter's
            // to-method, which also receives null when the column is NULL.
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfTransactionFees)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfTransactionFees);
            }
            _result.setTransactionFees(__roomConverters.toTractionTransactionFees(_tmp));
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPaymentCharges)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfPaymentCharges);
            }
            _result.setPaymentCharges(__roomConverters.toTractionPaymentCharges(_tmp_1));
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfPayoutBankDetails)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfPayoutBankDetails);
            }
            _result.setPayoutBankDetails(__roomConverters.toTBankAccountInfo(_tmp_2));
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfListOfPayment)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfListOfPayment);
            }
            _result.setListOfPayment(__roomConverters.toTractionPayments(_tmp_3));
          } else {
            // No matching row gives null, which Maybe.fromCallable turns into completion with no
            // value.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is released only when this callable is collected. Until then the bound
      // statement stays valid, so each new subscription runs the same query again.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Builds the SQL per call with one placeholder for each id. For example, three ids give "DELETE
   * FROM TractionPayout WHERE id in (?,?,?)", bound at positions 1, 2 and 3 in list order. A null
   * entry binds NULL, which matches no row.
   */
  @Override
  public void deletePayoutsById(final List<String> payoutIDs) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM TractionPayout WHERE id in (");
    final int _inputSize = payoutIDs.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled fresh each call rather than shared, because the placeholder count changes with the
    // list size.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : payoutIDs) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Binding happens before the transaction starts; only the delete itself runs inside it, and it
    // is rolled back if it throws.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the caller's query on every emission. Only TractionPayout is watched, so changes to other
   * tables that the query reads do not trigger a re-run.
   */
  @Override
  public Flowable<List<TractionPayout>> pagedLocalPayouts(final SupportSQLiteQuery _internalQuery) {
    return RxRoom.createFlowable(__db, false, new String[]{"TractionPayout"}, new Callable<List<TractionPayout>>() {
      @Override
      public List<TractionPayout> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
        try {
          // The list is presized to the cursor's row count, so one cursor row becomes one list
          // element, in cursor order.
          final List<TractionPayout> list = new ArrayList<TractionPayout>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            // Uses the lenient mapper because a caller-built query may select only some columns.
            list.add(__entityCursorConverter_coRenmetoDataRoomObjectsTractionPayout(_cursor));
          }
          return list;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Expects the caller's query to name its result columns totalAmount and totalItems. Only the
   * first row is read, and an empty result gives null.
   */
  @Override
  public Flowable<DoubleIntPair> payoutAmountAndCountByDate(final SupportSQLiteQuery _internalQuery) {
    return RxRoom.createFlowable(__db, false, new String[]{"TractionPayout"}, new Callable<DoubleIntPair>() {
      @Override
      public DoubleIntPair call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
        try {
          // getColumnIndex returns -1 instead of throwing, so a column the query leaves out just
          // leaves that field of DoubleIntPair at its default.
          final int _cursorIndexOfTotalAmount = CursorUtil.getColumnIndex(_cursor, "totalAmount");
          final int _cursorIndexOfTotalItems = CursorUtil.getColumnIndex(_cursor, "totalItems");
          final DoubleIntPair _result;
          if(_cursor.moveToFirst()) {
            _result = new DoubleIntPair();
            if (_cursorIndexOfTotalAmount != -1) {
              final double _tmpTotalAmount;
              _tmpTotalAmount = _cursor.getDouble(_cursorIndexOfTotalAmount);
              _result.setTotalAmount(_tmpTotalAmount);
            }
            if (_cursorIndexOfTotalItems != -1) {
              final int _tmpTotalItems;
              _tmpTotalItems = _cursor.getInt(_cursorIndexOfTotalItems);
              _result.setTotalItems(_tmpTotalItems);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Lists no converter classes: the only converter used, RoomConverters, is created by this class
   * in its own field.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Maps the current cursor row to a new entity, looking each column up by name. A missing column
   * (-1) is skipped, so that field keeps whatever value TractionPayout's constructor gives it. The
   * cursor is not moved or closed here; the caller does both.
   */
  private TractionPayout __entityCursorConverter_coRenmetoDataRoomObjectsTractionPayout(
      Cursor cursor) {
    final TractionPayout _entity;
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfCreatedAt = cursor.getColumnIndex("createdAt");
    final int _cursorIndexOfDateOfPayment = cursor.getColumnIndex("dateOfPayment");
    final int _cursorIndexOfPaymentStatus = cursor.getColumnIndex("paymentStatus");
    final int _cursorIndexOfNoOfPayment = cursor.getColumnIndex("noOfPayment");
    final int _cursorIndexOfTotalValueOfPayment = cursor.getColumnIndex("totalValueOfPayment");
    final int _cursorIndexOfTransactionAmount = cursor.getColumnIndex("transactionAmount");
    final int _cursorIndexOfNetPayout = cursor.getColumnIndex("netPayout");
    final int _cursorIndexOfTransactionFees = cursor.getColumnIndex("transactionFees");
    final int _cursorIndexOfPaymentCharges = cursor.getColumnIndex("paymentCharges");
    final int _cursorIndexOfPayoutBankDetails = cursor.getColumnIndex("payoutBankDetails");
    final int _cursorIndexOfListOfPayment = cursor.getColumnIndex("listOfPayment");
    _entity = new TractionPayout();
    if (_cursorIndexOfId != -1) {
      final String _tmpId;
      if (cursor.isNull(_cursorIndexOfId)) {
        _tmpId = null;
      } else {
        _tmpId = cursor.getString(_cursorIndexOfId);
      }
      _entity.setId(_tmpId);
    }
    if (_cursorIndexOfCreatedAt != -1) {
      final String _tmpCreatedAt;
      if (cursor.isNull(_cursorIndexOfCreatedAt)) {
        _tmpCreatedAt = null;
      } else {
        _tmpCreatedAt = cursor.getString(_cursorIndexOfCreatedAt);
      }
      _entity.setCreatedAt(_tmpCreatedAt);
    }
    if (_cursorIndexOfDateOfPayment != -1) {
      final String _tmpDateOfPayment;
      if (cursor.isNull(_cursorIndexOfDateOfPayment)) {
        _tmpDateOfPayment = null;
      } else {
        _tmpDateOfPayment = cursor.getString(_cursorIndexOfDateOfPayment);
      }
      _entity.setDateOfPayment(_tmpDateOfPayment);
    }
    if (_cursorIndexOfPaymentStatus != -1) {
      final String _tmpPaymentStatus;
      if (cursor.isNull(_cursorIndexOfPaymentStatus)) {
        _tmpPaymentStatus = null;
      } else {
        _tmpPaymentStatus = cursor.getString(_cursorIndexOfPaymentStatus);
      }
      _entity.setPaymentStatus(_tmpPaymentStatus);
    }
    if (_cursorIndexOfNoOfPayment != -1) {
      final int _tmpNoOfPayment;
      _tmpNoOfPayment = cursor.getInt(_cursorIndexOfNoOfPayment);
      _entity.setNoOfPayment(_tmpNoOfPayment);
    }
    if (_cursorIndexOfTotalValueOfPayment != -1) {
      final double _tmpTotalValueOfPayment;
      _tmpTotalValueOfPayment = cursor.getDouble(_cursorIndexOfTotalValueOfPayment);
      _entity.setTotalValueOfPayment(_tmpTotalValueOfPayment);
    }
    if (_cursorIndexOfTransactionAmount != -1) {
      final double _tmpTransactionAmount;
      _tmpTransactionAmount = cursor.getDouble(_cursorIndexOfTransactionAmount);
      _entity.setTransactionAmount(_tmpTransactionAmount);
    }
    if (_cursorIndexOfNetPayout != -1) {
      final double _tmpNetPayout;
      _tmpNetPayout = cursor.getDouble(_cursorIndexOfNetPayout);
      _entity.setNetPayout(_tmpNetPayout);
    }
    // As in the insert path, a NULL column reaches the converter as null and the converter's
    // result is set unchecked.
    if (_cursorIndexOfTransactionFees != -1) {
      final String _tmp;
      if (cursor.isNull(_cursorIndexOfTransactionFees)) {
        _tmp = null;
      } else {
        _tmp = cursor.getString(_cursorIndexOfTransactionFees);
      }
      _entity.setTransactionFees(__roomConverters.toTractionTransactionFees(_tmp));
    }
    if (_cursorIndexOfPaymentCharges != -1) {
      final String _tmp_1;
      if (cursor.isNull(_cursorIndexOfPaymentCharges)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = cursor.getString(_cursorIndexOfPaymentCharges);
      }
      _entity.setPaymentCharges(__roomConverters.toTractionPaymentCharges(_tmp_1));
    }
    if (_cursorIndexOfPayoutBankDetails != -1) {
      final String _tmp_2;
      if (cursor.isNull(_cursorIndexOfPayoutBankDetails)) {
        _tmp_2 = null;
      } else {
        _tmp_2 = cursor.getString(_cursorIndexOfPayoutBankDetails);
      }
      _entity.setPayoutBankDetails(__roomConverters.toTBankAccountInfo(_tmp_2));
    }
    if (_cursorIndexOfListOfPayment != -1) {
      final String _tmp_3;
      if (cursor.isNull(_cursorIndexOfListOfPayment)) {
        _tmp_3 = null;
      } else {
        _tmp_3 = cursor.getString(_cursorIndexOfListOfPayment);
      }
      _entity.setListOfPayment(__roomConverters.toTractionPayments(_tmp_3));
    }
    return _entity;
  }
}
