/*
 * Stores and reads TractionPayment rows in a Room-managed SQLite table, both synchronously and
 * through RxJava types. Writes go through one shared insertion adapter that upserts each payment
 * by binding its 23 columns in a fixed order. Deletes use either a shared prepared statement that
 * clears the table or a statement built on each call for a list of ids. Reads either fetch a
 * single row by id into a Maybe, or run a caller-supplied query and map each row through a private
 * converter that skips columns the result lacks. The paymentCharges and paymentLogDetails fields
 * pass through one RoomConverters instance in both directions, so what is written as text is
 * parsed back by the matching converter method.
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
import co.renmeto.data.room.objects.TractionPayment;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements TPaymentDao on top of one RoomDatabase; every field is set once at construction and
 * then shared by all calls, including calls from different threads through the Rx wrappers.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TPaymentDao_Impl implements TPaymentDao {
  // All statements, cursors and transactions in this class go through this handle, so each method
  // sees the same database and the same invalidation tracking that the Flowable readers rely on.
  private final RoomDatabase __db;

  // Reused for every batch insert; the column order in its SQL must match the bind positions 1 to
  // 23 used in its bind method, or values would land in the wrong columns.
  private final EntityInsertionAdapter<TractionPayment> __insertionAdapterOfTractionPayment;

  // A single pooled DELETE statement; each use must pair acquire with release so that the next
  // caller can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // The same converter instance handles writing (fromTractionPaymentCharges,
  // fromTractionPaymentLogDetails) and reading (toTractionPaymentCharges,
  // toTractionPaymentLogDetails), which keeps the text stored in those two columns in a shape the
  // readers can parse.
  private final RoomConverters __roomConverters = new RoomConverters();

  // Builds the insertion adapter and the delete statement up front, so later calls only bind
  // values and run them.
  public TPaymentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTractionPayment = new EntityInsertionAdapter<TractionPayment>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, SQLite deletes any existing row that conflicts on a key or
        // unique constraint and inserts the new one, so saving a payment a second time overwrites
        // it rather than failing; the 23 placeholders line up one to one with the 23 listed
        // columns.
        return "INSERT OR REPLACE INTO `TractionPayment` (`id`,`payoutId`,`businessId`,`businessEmail`,`businessName`,`businessPhone`,`customerName`,`dateOfPaymentByCustomer`,`offlineDate`,`paymentStatus`,`paymentMethod`,`paymentChannel`,`createdAt`,`updatedAt`,`storeId`,`storeName`,`dateOfPaymentByTraction`,`paymentReference`,`amountPaid`,`netFeeDueMerchant`,`paymentCharges`,`paymentLogDetails`,`paymentAccountName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TractionPayment value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getPayoutId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPayoutId());
        }
        if (value.getBusinessId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBusinessId());
        }
        if (value.getBusinessEmail() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBusinessEmail());
        }
        if (value.getBusinessName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBusinessName());
        }
        if (value.getBusinessPhone() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBusinessPhone());
        }
        if (value.getCustomerName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCustomerName());
        }
        if (value.getDateOfPaymentByCustomer() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDateOfPaymentByCustomer());
        }
        if (value.getOfflineDate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getOfflineDate());
        }
        if (value.getPaymentStatus() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPaymentStatus());
        }
        if (value.getPaymentMethod() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPaymentMethod());
        }
        if (value.getPaymentChannel() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPaymentChannel());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCreatedAt());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getUpdatedAt());
        }
        if (value.getStoreId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getStoreId());
        }
        if (value.getStoreName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getStoreName());
        }
        if (value.getDateOfPaymentByTraction() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getDateOfPaymentByTraction());
        }
        if (value.getPaymentReference() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getPaymentReference());
        }
        // The two amounts are bound without a null check because bindDouble takes a primitive
        // double; these two columns never receive NULL from this adapter.
        stmt.bindDouble(19, value.getAmountPaid());
        stmt.bindDouble(20, value.getNetFeeDueMerchant());
        final String _tmp;
        // The charges object is turned into a string first; if the converter returns null, the
        // column gets NULL, and on reading that NULL is handed back to toTractionPaymentCharges.
        _tmp = __roomConverters.fromTractionPaymentCharges(value.getPaymentCharges());
        if (_tmp == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp);
        }
        final String _tmp_1;
        // The log details follow the same round trip as the charges, through their own pair of
        // converter methods.
        _tmp_1 = __roomConverters.fromTractionPaymentLogDetails(value.getPaymentLogDetails());
        if (_tmp_1 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_1);
        }
        // The last column, position 23, must stay last here and in the SQL column list.
        if (value.getPaymentAccountName() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getPaymentAccountName());
        }
      }
    };
    // The statement has no WHERE clause and no parameters, so each execution removes every row of
    // the table.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TractionPayment";
        return _query;
      }
    };
  }

  // Inserts the whole list inside one transaction, so either every row is written or, if any
  // insert throws, setTransactionSuccessful is skipped and endTransaction rolls all of them back.
  // An empty list commits a transaction that changes nothing. It runs on the calling thread and
  // blocks until done.
  @Override
  public void createTractionPayments(final List<TractionPayment> paymentList) {
    // Room raises an error here if the call is made while a suspending transaction is active,
    // because this blocking transaction cannot take part in it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTractionPayment.insert(paymentList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deferred: nothing is deleted until the Completable is subscribed, and each new subscription
  // runs the delete again. Observers of the TractionPayment table, such as pagedLocalPayments, are
  // triggered after the commit.
  @Override
  public Completable deleteAll() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The shared statement is acquired before the transaction starts and released only after
        // endTransaction, in the finally block, so it is returned to the pool even when the delete
        // throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
        return null;
      }
    });
  }

  // The lookup query is built and bound right away, but it only runs when the Maybe is subscribed;
  // a match yields one payment and no match yields an empty Maybe.
  @Override
  public Maybe<TractionPayment> paymentById(final String id) {
    final String _sql = "select * from TractionPayment where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds SQL NULL, and because "id = NULL" is never true in SQL, such a lookup finds
    // no row and completes empty.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return Maybe.fromCallable(new Callable<TractionPayment>() {
      @Override
      public TractionPayment call() throws Exception {
        // The cursor is opened directly, without making a copy and without a cancellation signal,
        // and it is read on whatever thread subscribes.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Unlike the tolerant converter used by the raw-query readers, these lookups throw at
          // once if any of the 23 columns is missing from the result. Because the query is "select
          // *", every column is expected to be present.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPayoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "payoutId");
          final int _cursorIndexOfBusinessId = CursorUtil.getColumnIndexOrThrow(_cursor, "businessId");
          final int _cursorIndexOfBusinessEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "businessEmail");
          final int _cursorIndexOfBusinessName = CursorUtil.getColumnIndexOrThrow(_cursor, "businessName");
          final int _cursorIndexOfBusinessPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "businessPhone");
          final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerName");
          final int _cursorIndexOfDateOfPaymentByCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "dateOfPaymentByCustomer");
          final int _cursorIndexOfOfflineDate = CursorUtil.getColumnIndexOrThrow(_cursor, "offlineDate");
          final int _cursorIndexOfPaymentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentStatus");
          final int _cursorIndexOfPaymentMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMethod");
          final int _cursorIndexOfPaymentChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentChannel");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeId");
          final int _cursorIndexOfStoreName = CursorUtil.getColumnIndexOrThrow(_cursor, "storeName");
          final int _cursorIndexOfDateOfPaymentByTraction = CursorUtil.getColumnIndexOrThrow(_cursor, "dateOfPaymentByTraction");
          final int _cursorIndexOfPaymentReference = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentReference");
          final int _cursorIndexOfAmountPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "amountPaid");
          final int _cursorIndexOfNetFeeDueMerchant = CursorUtil.getColumnIndexOrThrow(_cursor, "netFeeDueMerchant");
          final int _cursorIndexOfPaymentCharges = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentCharges");
          final int _cursorIndexOfPaymentLogDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentLogDetails");
          final int _cursorIndexOfPaymentAccountName = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentAccountName");
          final TractionPayment _result;
          // Only the first row is read; any further rows that share the id are ignored.
          if(_cursor.moveToFirst()) {
            _result = new TractionPayment();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _result.setId(_tmpId);
            final String _tmpPayoutId;
            if (_cursor.isNull(_cursorIndexOfPayoutId)) {
              _tmpPayoutId = null;
            } else {
              _tmpPayoutId = _cursor.getString(_cursorIndexOfPayoutId);
            }
            _result.setPayoutId(_tmpPayoutId);
            final String _tmpBusinessId;
            if (_cursor.isNull(_cursorIndexOfBusinessId)) {
              _tmpBusinessId = null;
            } else {
              _tmpBusinessId = _cursor.getString(_cursorIndexOfBusinessId);
            }
            _result.setBusinessId(_tmpBusinessId);
            final String _tmpBusinessEmail;
            if (_cursor.isNull(_cursorIndexOfBusinessEmail)) {
              _tmpBusinessEmail = null;
            } else {
              _tmpBusinessEmail = _cursor.getString(_cursorIndexOfBusinessEmail);
            }
            _result.setBusinessEmail(_tmpBusinessEmail);
            final String _tmpBusinessName;
            if (_cursor.isNull(_cursorIndexOfBusinessName)) {
              _tmpBusinessName = null;
            } else {
              _tmpBusinessName = _cursor.getString(_cursorIndexOfBusinessName);
            }
            _result.setBusinessName(_tmpBusinessName);
            final String _tmpBusinessPhone;
            if (_cursor.isNull(_cursorIndexOfBusinessPhone)) {
              _tmpBusinessPhone = null;
            } else {
              _tmpBusinessPhone = _cursor.getString(_cursorIndexOfBusinessPhone);
            }
            _result.setBusinessPhone(_tmpBusinessPhone);
            final String _tmpCustomerName;
            if (_cursor.isNull(_cursorIndexOfCustomerName)) {
              _tmpCustomerName = null;
            } else {
              _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
            }
            _result.setCustomerName(_tmpCustomerName);
            final String _tmpDateOfPaymentByCustomer;
            if (_cursor.isNull(_cursorIndexOfDateOfPaymentByCustomer)) {
              _tmpDateOfPaymentByCustomer = null;
            } else {
              _tmpDateOfPaymentByCustomer = _cursor.getString(_cursorIndexOfDateOfPaymentByCustomer);
            }
            _result.setDateOfPaymentByCustomer(_tmpDateOfPaymentByCustomer);
            final String _tmpOfflineDate;
            if (_cursor.isNull(_cursorIndexOfOfflineDate)) {
              _tmpOfflineDate = null;
            } else {
              _tmpOfflineDate = _cursor.getString(_cursorIndexOfOfflineDate);
            }
            _result.setOfflineDate(_tmpOfflineDate);
            final String _tmpPaymentStatus;
            if (_cursor.isNull(_cursorIndexOfPaymentStatus)) {
              _tmpPaymentStatus = null;
            } else {
              _tmpPaymentStatus = _cursor.getString(_cursorIndexOfPaymentStatus);
            }
            _result.setPaymentStatus(_tmpPaymentStatus);
            final String _tmpPaymentMethod;
            if (_cursor.isNull(_cursorIndexOfPaymentMethod)) {
              _tmpPaymentMethod = null;
            } else {
              _tmpPaymentMethod = _cursor.getString(_cursorIndexOfPaymentMethod);
            }
            _result.setPaymentMethod(_tmpPaymentMethod);
            final String _tmpPaymentChannel;
            if (_cursor.isNull(_cursorIndexOfPaymentChannel)) {
              _tmpPaymentChannel = null;
            } else {
              _tmpPaymentChannel = _cursor.getString(_cursorIndexOfPaymentChannel);
            }
            _result.setPaymentChannel(_tmpPaymentChannel);
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            _result.setCreatedAt(_tmpCreatedAt);
            final String _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            _result.setUpdatedAt(_tmpUpdatedAt);
            final String _tmpStoreId;
            if (_cursor.isNull(_cursorIndexOfStoreId)) {
              _tmpStoreId = null;
            } else {
              _tmpStoreId = _cursor.getString(_cursorIndexOfStoreId);
            }
            _result.setStoreId(_tmpStoreId);
            final String _tmpStoreName;
            if (_cursor.isNull(_cursorIndexOfStoreName)) {
              _tmpStoreName = null;
            } else {
              _tmpStoreName = _cursor.getString(_cursorIndexOfStoreName);
            }
            _result.setStoreName(_tmpStoreName);
            final String _tmpDateOfPaymentByTraction;
            if (_cursor.isNull(_cursorIndexOfDateOfPaymentByTraction)) {
              _tmpDateOfPaymentByTraction = null;
            } else {
              _tmpDateOfPaymentByTraction = _cursor.getString(_cursorIndexOfDateOfPaymentByTraction);
            }
            _result.setDateOfPaymentByTraction(_tmpDateOfPaymentByTraction);
            final String _tmpPaymentReference;
            if (_cursor.isNull(_cursorIndexOfPaymentReference)) {
              _tmpPaymentReference = null;
            } else {
              _tmpPaymentReference = _cursor.getString(_cursorIndexOfPaymentReference);
            }
            _result.setPaymentReference(_tmpPaymentReference);
            // The amounts are read without an isNull check; on the Android cursor, a NULL in these
            // columns would come back as 0.0.
            final double _tmpAmountPaid;
            _tmpAmountPaid = _cursor.getDouble(_cursorIndexOfAmountPaid);
            _result.setAmountPaid(_tmpAmountPaid);
            final double _tmpNetFeeDueMerchant;
            _tmpNetFeeDueMerchant = _cursor.getDouble(_cursorIndexOfNetFeeDueMerchant);
            _result.setNetFeeDueMerchant(_tmpNetFeeDueMerchant);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfPaymentCharges)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPaymentCharges);
            }
            // A NULL column reaches the converter as null, which mirrors the write path where a
            // null converter result was stored as NULL.
            _result.setPaymentCharges(__roomConverters.toTractionPaymentCharges(_tmp));
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPaymentLogDetails)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfPaymentLogDetails);
            }
            _result.setPaymentLogDetails(__roomConverters.toTractionPaymentLogDetails(_tmp_1));
            final String _tmpPaymentAccountName;
            if (_cursor.isNull(_cursorIndexOfPaymentAccountName)) {
              _tmpPaymentAccountName = null;
            } else {
              _tmpPaymentAccountName = _cursor.getString(_cursorIndexOfPaymentAccountName);
            }
            _result.setPaymentAccountName(_tmpPaymentAccountName);
          } else {
            // An empty cursor gives null here, which Maybe.fromCallable turns into an empty
            // completion rather than an error.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed even if column lookup or a converter throws partway through the
          // mapping.
          _cursor.close();
        }
      }

      // The pooled query object is returned only when this callable is finalized, so the same
      // bound statement serves every subscription to the returned Maybe.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Builds and runs a DELETE with one placeholder per id, synchronously on the calling thread. For
  // ids ["a", "b", "c"] the SQL becomes "DELETE FROM TractionPayment WHERE id in (?,?,?)" with
  // "a", "b" and "c" bound to positions 1, 2 and 3.
  @Override
  public void deletePaymentsById(final List<String> ids) {
    // Same guard as in the insert path: this blocking transaction cannot run inside a suspending
    // one.
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM TractionPayment WHERE id in (");
    final int _inputSize = ids.size();
    // Appends exactly ids.size() question marks, separated by commas; the SQL text therefore
    // changes with the list length, which is why the statement is compiled on each call instead of
    // being shared.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    // Bind positions are 1-based and advance once per element, so list order matches placeholder
    // order. A null element binds NULL, which matches no id, and duplicate ids simply repeat a
    // value in the IN list.
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The delete runs in its own transaction, so it is committed or rolled back as one unit.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns a stream that runs the caller's query on subscription and again whenever Room reports
  // a change to the TractionPayment table, emitting a fresh list each time. Only that table is
  // watched, so if the query also reads other tables, changes to those tables do not cause a new
  // emission.
  @Override
  public Flowable<List<TractionPayment>> pagedLocalPayments(final SupportSQLiteQuery query) {
    return RxRoom.createFlowable(__db, false, new String[]{"TractionPayment"}, new Callable<List<TractionPayment>>() {
      @Override
      public List<TractionPayment> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
          // The list is sized from the row count; a query with no rows emits an empty list, not
          // null.
          final List<TractionPayment> _result = new ArrayList<TractionPayment>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TractionPayment _item;
            // Each row goes through the tolerant converter, so a query that selects only some
            // columns still maps, and any field without a column keeps the value set by the
            // TractionPayment no-argument constructor.
            _item = __entityCursorConverter_coRenmetoDataRoomObjectsTractionPayment(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  // One-shot version of pagedLocalPayments: the query runs once per subscription and does not
  // watch the table, so later writes are not seen unless the caller subscribes again.
  @Override
  public Single<List<TractionPayment>> singlePayments(final SupportSQLiteQuery query) {
    return RxRoom.createSingle(new Callable<List<TractionPayment>>() {
      @Override
      public List<TractionPayment> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
          final List<TractionPayment> _result = new ArrayList<TractionPayment>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TractionPayment _item;
            _item = __entityCursorConverter_coRenmetoDataRoomObjectsTractionPayment(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  // Reads one aggregate row from the caller's query. The query is expected to alias its results as
  // totalAmount and totalItems, for example SUM(amountPaid) AS totalAmount with COUNT(*) AS
  // totalItems. The stream re-runs whenever the TractionPayment table changes.
  @Override
  public Flowable<DoubleIntPair> paymentAmountAndCountByDate(final SupportSQLiteQuery query) {
    return RxRoom.createFlowable(__db, false, new String[]{"TractionPayment"}, new Callable<DoubleIntPair>() {
      @Override
      public DoubleIntPair call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
          // getColumnIndex returns -1 instead of throwing, so a query that omits one of the two
          // aliases still maps, and the missing field keeps the DoubleIntPair default.
          final int _cursorIndexOfTotalAmount = CursorUtil.getColumnIndex(_cursor, "totalAmount");
          final int _cursorIndexOfTotalItems = CursorUtil.getColumnIndex(_cursor, "totalItems");
          final DoubleIntPair _result;
          // An aggregate query without GROUP BY returns one row even when no payment matches, so
          // this branch is the usual path; the null result applies only to queries that yield no
          // rows at all.
          if(_cursor.moveToFirst()) {
            _result = new DoubleIntPair();
            final double _tmpTotalAmount;
            if (_cursorIndexOfTotalAmount != -1) {
              // When no rows match, SUM gives NULL, which the Android cursor reads as 0.0; a count
              // of zero rows still reads as 0 below.
              _tmpTotalAmount = _cursor.getDouble(_cursorIndexOfTotalAmount);
              _result.setTotalAmount(_tmpTotalAmount);
            }
            final int _tmpTotalItems;
            if (_cursorIndexOfTotalItems != -1) {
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

  // Reports that no type converters need to be supplied from outside, since RoomConverters is
  // created directly in the field initializer above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps the current cursor row to a new TractionPayment, setting only the fields whose columns
  // are present in the result. For a query that selects just id and amountPaid, only setId and
  // setAmountPaid are called, and every other field stays as the constructor left it. The cursor
  // must already be positioned on a row, and the method never moves it.
  private TractionPayment __entityCursorConverter_coRenmetoDataRoomObjectsTractionPayment(
      final Cursor cursor) {
    final TractionPayment _entity;
    // Column positions are looked up by name on every call, that is once per row, so the mapping
    // follows the actual projection of whatever query produced the cursor.
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfPayoutId = cursor.getColumnIndex("payoutId");
    final int _cursorIndexOfBusinessId = cursor.getColumnIndex("businessId");
    final int _cursorIndexOfBusinessEmail = cursor.getColumnIndex("businessEmail");
    final int _cursorIndexOfBusinessName = cursor.getColumnIndex("businessName");
    final int _cursorIndexOfBusinessPhone = cursor.getColumnIndex("businessPhone");
    final int _cursorIndexOfCustomerName = cursor.getColumnIndex("customerName");
    final int _cursorIndexOfDateOfPaymentByCustomer = cursor.getColumnIndex("dateOfPaymentByCustomer");
    final int _cursorIndexOfOfflineDate = cursor.getColumnIndex("offlineDate");
    final int _cursorIndexOfPaymentStatus = cursor.getColumnIndex("paymentStatus");
    final int _cursorIndexOfPaymentMethod = cursor.getColumnIndex("paymentMethod");
    final int _cursorIndexOfPaymentChannel = cursor.getColumnIndex("paymentChannel");
    final int _cursorIndexOfCreatedAt = cursor.getColumnIndex("createdAt");
    final int _cursorIndexOfUpdatedAt = cursor.getColumnIndex("updatedAt");
    final int _cursorIndexOfStoreId = cursor.getColumnIndex("storeId");
    final int _cursorIndexOfStoreName = cursor.getColumnIndex("storeName");
    final int _cursorIndexOfDateOfPaymentByTraction = cursor.getColumnIndex("dateOfPaymentByTraction");
    final int _cursorIndexOfPaymentReference = cursor.getColumnIndex("paymentReference");
    final int _cursorIndexOfAmountPaid = cursor.getColumnIndex("amountPaid");
    final int _cursorIndexOfNetFeeDueMerchant = cursor.getColumnIndex("netFeeDueMerchant");
    final int _cursorIndexOfPaymentCharges = cursor.getColumnIndex("paymentCharges");
    final int _cursorIndexOfPaymentLogDetails = cursor.getColumnIndex("paymentLogDetails");
    final int _cursorIndexOfPaymentAccountName = cursor.getColumnIndex("paymentAccountName");
    _entity = new TractionPayment();
    // Every field follows the same rule: -1 means the column is absent, so its setter is skipped;
    // a present but NULL string column sets the field to null.
    if (_cursorIndexOfId != -1) {
      final String _tmpId;
      if (cursor.isNull(_cursorIndexOfId)) {
        _tmpId = null;
      } else {
        _tmpId = cursor.getString(_cursorIndexOfId);
      }
      _entity.setId(_tmpId);
    }
    if (_cursorIndexOfPayoutId != -1) {
      final String _tmpPayoutId;
      if (cursor.isNull(_cursorIndexOfPayoutId)) {
        _tmpPayoutId = null;
      } else {
        _tmpPayoutId = cursor.getString(_cursorIndexOfPayoutId);
      }
      _entity.setPayoutId(_tmpPayoutId);
    }
    if (_cursorIndexOfBusinessId != -1) {
      final String _tmpBusinessId;
      if (cursor.isNull(_cursorIndexOfBusinessId)) {
        _tmpBusinessId = null;
      } else {
        _tmpBusinessId = cursor.getString(_cursorIndexOfBusinessId);
      }
      _entity.setBusinessId(_tmpBusinessId);
    }
    if (_cursorIndexOfBusinessEmail != -1) {
      final String _tmpBusinessEmail;
      if (cursor.isNull(_cursorIndexOfBusinessEmail)) {
        _tmpBusinessEmail = null;
      } else {
        _tmpBusinessEmail = cursor.getString(_cursorIndexOfBusinessEmail);
      }
      _entity.setBusinessEmail(_tmpBusinessEmail);
    }
    if (_cursorIndexOfBusinessName != -1) {
      final String _tmpBusinessName;
      if (cursor.isNull(_cursorIndexOfBusinessName)) {
        _tmpBusinessName = null;
      } else {
        _tmpBusinessName = cursor.getString(_cursorIndexOfBusinessName);
      }
      _entity.setBusinessName(_tmpBusinessName);
    }
    if (_cursorIndexOfBusinessPhone != -1) {
      final String _tmpBusinessPhone;
      if (cursor.isNull(_cursorIndexOfBusinessPhone)) {
        _tmpBusinessPhone = null;
      } else {
        _tmpBusinessPhone = cursor.getString(_cursorIndexOfBusinessPhone);
      }
      _entity.setBusinessPhone(_tmpBusinessPhone);
    }
    if (_cursorIndexOfCustomerName != -1) {
      final String _tmpCustomerName;
      if (cursor.isNull(_cursorIndexOfCustomerName)) {
        _tmpCustomerName = null;
      } else {
        _tmpCustomerName = cursor.getString(_cursorIndexOfCustomerName);
      }
      _entity.setCustomerName(_tmpCustomerName);
    }
    if (_cursorIndexOfDateOfPaymentByCustomer != -1) {
      final String _tmpDateOfPaymentByCustomer;
      if (cursor.isNull(_cursorIndexOfDateOfPaymentByCustomer)) {
        _tmpDateOfPaymentByCustomer = null;
      } else {
        _tmpDateOfPaymentByCustomer = cursor.getString(_cursorIndexOfDateOfPaymentByCustomer);
      }
      _entity.setDateOfPaymentByCustomer(_tmpDateOfPaymentByCustomer);
    }
    if (_cursorIndexOfOfflineDate != -1) {
      final String _tmpOfflineDate;
      if (cursor.isNull(_cursorIndexOfOfflineDate)) {
        _tmpOfflineDate = null;
      } else {
        _tmpOfflineDate = cursor.getString(_cursorIndexOfOfflineDate);
      }
      _entity.setOfflineDate(_tmpOfflineDate);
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
    if (_cursorIndexOfPaymentMethod != -1) {
      final String _tmpPaymentMethod;
      if (cursor.isNull(_cursorIndexOfPaymentMethod)) {
        _tmpPaymentMethod = null;
      } else {
        _tmpPaymentMethod = cursor.getString(_cursorIndexOfPaymentMethod);
      }
      _entity.setPaymentMethod(_tmpPaymentMethod);
    }
    if (_cursorIndexOfPaymentChannel != -1) {
      final String _tmpPaymentChannel;
      if (cursor.isNull(_cursorIndexOfPaymentChannel)) {
        _tmpPaymentChannel = null;
      } else {
        _tmpPaymentChannel = cursor.getString(_cursorIndexOfPaymentChannel);
      }
      _entity.setPaymentChannel(_tmpPaymentChannel);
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
    if (_cursorIndexOfUpdatedAt != -1) {
      final String _tmpUpdatedAt;
      if (cursor.isNull(_cursorIndexOfUpdatedAt)) {
        _tmpUpdatedAt = null;
      } else {
        _tmpUpdatedAt = cursor.getString(_cursorIndexOfUpdatedAt);
      }
      _entity.setUpdatedAt(_tmpUpdatedAt);
    }
    if (_cursorIndexOfStoreId != -1) {
      final String _tmpStoreId;
      if (cursor.isNull(_cursorIndexOfStoreId)) {
        _tmpStoreId = null;
      } else {
        _tmpStoreId = cursor.getString(_cursorIndexOfStoreId);
      }
      _entity.setStoreId(_tmpStoreId);
    }
    if (_cursorIndexOfStoreName != -1) {
      final String _tmpStoreName;
      if (cursor.isNull(_cursorIndexOfStoreName)) {
        _tmpStoreName = null;
      } else {
        _tmpStoreName = cursor.getString(_cursorIndexOfStoreName);
      }
      _entity.setStoreName(_tmpStoreName);
    }
    if (_cursorIndexOfDateOfPaymentByTraction != -1) {
      final String _tmpDateOfPaymentByTraction;
      if (cursor.isNull(_cursorIndexOfDateOfPaymentByTraction)) {
        _tmpDateOfPaymentByTraction = null;
      } else {
        _tmpDateOfPaymentByTraction = cursor.getString(_cursorIndexOfDateOfPaymentByTraction);
      }
      _entity.setDateOfPaymentByTraction(_tmpDateOfPaymentByTraction);
    }
    if (_cursorIndexOfPaymentReference != -1) {
      final String _tmpPaymentReference;
      if (cursor.isNull(_cursorIndexOfPaymentReference)) {
        _tmpPaymentReference = null;
      } else {
        _tmpPaymentReference = cursor.getString(_cursorIndexOfPaymentReference);
      }
      _entity.setPaymentReference(_tmpPaymentReference);
    }
    // When the amount columns are present, they are read without an isNull check, so a NULL value
    // there becomes 0.0 rather than being skipped.
    if (_cursorIndexOfAmountPaid != -1) {
      final double _tmpAmountPaid;
      _tmpAmountPaid = cursor.getDouble(_cursorIndexOfAmountPaid);
      _entity.setAmountPaid(_tmpAmountPaid);
    }
    if (_cursorIndexOfNetFeeDueMerchant != -1) {
      final double _tmpNetFeeDueMerchant;
      _tmpNetFeeDueMerchant = cursor.getDouble(_cursorIndexOfNetFeeDueMerchant);
      _entity.setNetFeeDueMerchant(_tmpNetFeeDueMerchant);
    }
    // The two converted columns go through the same read converters as in paymentById, so both
    // read paths produce the same charges and log-details objects for the same stored text.
    if (_cursorIndexOfPaymentCharges != -1) {
      final String _tmp;
      if (cursor.isNull(_cursorIndexOfPaymentCharges)) {
        _tmp = null;
      } else {
        _tmp = cursor.getString(_cursorIndexOfPaymentCharges);
      }
      _entity.setPaymentCharges(__roomConverters.toTractionPaymentCharges(_tmp));
    }
    if (_cursorIndexOfPaymentLogDetails != -1) {
      final String _tmp_1;
      if (cursor.isNull(_cursorIndexOfPaymentLogDetails)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = cursor.getString(_cursorIndexOfPaymentLogDetails);
      }
      _entity.setPaymentLogDetails(__roomConverters.toTractionPaymentLogDetails(_tmp_1));
    }
    if (_cursorIndexOfPaymentAccountName != -1) {
      final String _tmpPaymentAccountName;
      if (cursor.isNull(_cursorIndexOfPaymentAccountName)) {
        _tmpPaymentAccountName = null;
      } else {
        _tmpPaymentAccountName = cursor.getString(_cursorIndexOfPaymentAccountName);
      }
      _entity.setPaymentAccountName(_tmpPaymentAccountName);
    }
    // The entity is always non-null, even when none of its columns were found, in which case it
    // carries only constructor defaults.
    return _entity;
  }
}
