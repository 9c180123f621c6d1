/*
 * Stores and loads TractionCommerce records in one SQLite table through Room, mapping each entity
 * to 22 columns. Writes go through one insertion adapter that uses INSERT OR REPLACE. Deletes go
 * through two shared statements, and every write runs inside a transaction on __db. Reads rebuild
 * entities from a cursor column by column, and RoomConverters turns the shippingInfo, lineItems
 * and paymentLog text columns back into objects. createCommerceOrders and deleteCommerceOrderById
 * run on the calling thread; every other method does its work only when the returned Rx type is
 * subscribed, and the Observable and Flowable reads run again whenever RxRoom sees the
 * TractionCommerce table change.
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
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import co.renmeto.data.room.converters.RoomConverters;
import co.renmeto.data.room.objects.TractionCommerce;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * All state below is final and set in the constructor, so the table mapping and the prepared SQL
 * stay the same for the instance's lifetime.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TCommerceDao_Impl implements TCommerceDao {
  // Every transaction, statement and cursor query uses this handle, and RxRoom uses it to watch
  // the TractionCommerce table for the observable reads.
  private final RoomDatabase __db;

  // Binds one TractionCommerce into the 22 placeholders of the insert. createCommerceOrders uses
  // it for a list and cacheOfflineOrders for a single row, so both get the same
  // replace-on-conflict behaviour.
  private final EntityInsertionAdapter<TractionCommerce> __insertionAdapterOfTractionCommerce;

  // This converter is created here and not obtained from the database, which is why
  // getRequiredConverters can return an empty list. It handles the three structured columns in
  // both directions: from* when writing, to* when reading.
  private final RoomConverters __roomConverters = new RoomConverters();

  // Backs deleteAll. It is acquired and released on each call, so one compiled statement can be
  // reused across calls.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Backs deleteCommerceOrderById. Its single placeholder is rebound on every acquire before it
  // runs.
  private final SharedSQLiteStatement __preparedStmtOfDeleteCommerceOrderById;

  // Only wires up the SQL. Nothing reaches the database until one of the DAO methods runs and
  // acquires a statement.
  public TCommerceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTractionCommerce = new EntityInsertionAdapter<TractionCommerce>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that hits a unique or primary key conflict is replaced, not
        // rejected, so saving an order that is already stored overwrites it. The column order here
        // fixes the bind indexes 1 to 22 used in bind, and both must change together.
        return "INSERT OR REPLACE INTO `TractionCommerce` (`id`,`businessId`,`orderId`,`number`,`isPendingUpdate`,`updateType`,`status`,`dateCreated`,`total`,`email`,`customerFirstName`,`customerLastName`,`phone`,`shippingInfo`,`paymentMethod`,`paymentMethodTitle`,`transactionId`,`shippingFee`,`amountReceived`,`dateCompleted`,`lineItems`,`paymentLog`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TractionCommerce value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getBusinessId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBusinessId());
        }
        // orderId is bound directly as a long with no null branch. The read side takes it back
        // with getInt, also without a null check.
        stmt.bindLong(3, value.getOrderId());
        if (value.getNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNumber());
        }
        // The boolean is stored as an integer: true becomes 1 and false becomes 0. unSyncedOrders
        // depends on this, because it selects rows with isPendingUpdate = 1, so a value written as
        // true is exactly what it finds.
        final int _tmp;
        _tmp = value.isPendingUpdate() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getUpdateType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUpdateType());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStatus());
        }
        if (value.getDateCreated() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDateCreated());
        }
        if (value.getTotal() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTotal());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getEmail());
        }
        if (value.getCustomerFirstName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCustomerFirstName());
        }
        if (value.getCustomerLastName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCustomerLastName());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPhone());
        }
        // shippingInfo is stored as the converter's text form. If the converter returns null, for
        // example for a missing object, the column gets NULL and reading it back passes null into
        // toCommerceShippingInfo.
        final String _tmp_1 = __roomConverters.fromCommerceShippingInfo(value.getShippingInfo());
        if (_tmp_1 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_1);
        }
        if (value.getPaymentMethod() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPaymentMethod());
        }
        if (value.getPaymentMethodTitle() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPaymentMethodTitle());
        }
        if (value.getTransactionId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getTransactionId());
        }
        // Both amounts are widened to double for binding, and every read narrows them again with
        // getFloat. A stored value therefore comes back at float precision, whatever precision the
        // column holds.
        stmt.bindDouble(18, value.getShippingFee());
        stmt.bindDouble(19, value.getAmountReceived());
        if (value.getDateCompleted() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getDateCompleted());
        }
        // The line items go into a single text column through the converter, so the whole list is
        // replaced whenever the row is written again.
        final String _tmp_2 = __roomConverters.fromCommerceLineItems(value.getLineItems());
        if (_tmp_2 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_2);
        }
        // The payment log is handled like the line items. A null from the converter leaves the
        // column NULL.
        final String _tmp_3 = __roomConverters.fromCommercePaymentLog(value.getPaymentLog());
        if (_tmp_3 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_3);
        }
      }
    };
    // This has no WHERE clause, so it clears every order row in the table, including rows still
    // marked isPendingUpdate.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TractionCommerce";
        return _query;
      }
    };
    // The ? is bound in deleteCommerceOrderById. In SQL, id = NULL is never true, so binding a
    // null id deletes nothing and raises no error.
    this.__preparedStmtOfDeleteCommerceOrderById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TractionCommerce WHERE id= ?";
        return _query;
      }
    };
  }

  @Override
  public void createCommerceOrders(final List<TractionCommerce> orders) {
    // Room checks that the caller is not inside a suspending transaction and throws if it is,
    // before anything is written.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTractionCommerce.insert(orders);
      // Only this call marks the transaction for commit. If insert throws, it is skipped and
      // endTransaction in the finally block rolls the batch back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<Long> cacheOfflineOrders(final TractionCommerce orders) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // There is no assertNotSuspendingTransaction here, unlike the synchronous writers. The
        // insert and its commit are still wrapped so a failure leaves no partial row.
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfTractionCommerce.insertAndReturnId(orders);
          __db.setTransactionSuccessful();
          // The id is returned only after setTransactionSuccessful. endTransaction still runs in
          // the finally block before the value reaches the subscriber.
          return _result;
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
      public Void call() throws Exception {
        // The statement is taken from the shared slot before the transaction begins. It is given
        // back in the finally block, after endTransaction, so a failed delete still returns it for
        // reuse.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
        // Completable.fromCallable ignores the callable's value, so null here only satisfies the
        // Void signature.
        return null;
      }
    });
  }

  @Override
  public void deleteCommerceOrderById(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCommerceOrderById.acquire();
    // The id is bound before the transaction starts. The acquired statement keeps that binding
    // until release hands it back.
    int _argIndex = 1;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The release comes after endTransaction, so the statement is returned whether the delete
      // committed or rolled back.
      __preparedStmtOfDeleteCommerceOrderById.release(_stmt);
    }
  }

  @Override
  public Observable<TractionCommerce> commerceOrderById(final String id) {
    // LIMIT 1 caps the result at one row, so only the first row the query returns is turned into
    // an entity.
    final String _sql = "Select * from TractionCommerce where id= ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The table-name array tells RxRoom which table's changes rerun the callable. false means the
    // query runs outside a transaction.
    return RxRoom.createObservable(__db, false, new String[]{"TractionCommerce"}, new Callable<TractionCommerce>() {
      @Override
      public TractionCommerce call() throws Exception {
        // false means the cursor is used as returned, with no copy, and no cancellation signal is
        // passed. The cursor is closed in the finally block below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getColumnIndexOrThrow makes a missing column fail the whole read with an exception.
          // The helper at the end of the class instead skips columns it cannot find.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBusinessId = CursorUtil.getColumnIndexOrThrow(_cursor, "businessId");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          final int _cursorIndexOfIsPendingUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "isPendingUpdate");
          final int _cursorIndexOfUpdateType = CursorUtil.getColumnIndexOrThrow(_cursor, "updateType");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCreated");
          final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfCustomerFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerFirstName");
          final int _cursorIndexOfCustomerLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerLastName");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfShippingInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingInfo");
          final int _cursorIndexOfPaymentMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMethod");
          final int _cursorIndexOfPaymentMethodTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMethodTitle");
          final int _cursorIndexOfTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionId");
          final int _cursorIndexOfShippingFee = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingFee");
          final int _cursorIndexOfAmountReceived = CursorUtil.getColumnIndexOrThrow(_cursor, "amountReceived");
          final int _cursorIndexOfDateCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCompleted");
          final int _cursorIndexOfLineItems = CursorUtil.getColumnIndexOrThrow(_cursor, "lineItems");
          final int _cursorIndexOfPaymentLog = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentLog");
          final TractionCommerce _result;
          // moveToFirst is false when no row has that id. The callable then yields null and builds
          // no entity.
          if(_cursor.moveToFirst()) {
            _result = new TractionCommerce();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _result.setId(_tmpId);
            final String _tmpBusinessId;
            if (_cursor.isNull(_cursorIndexOfBusinessId)) {
              _tmpBusinessId = null;
            } else {
              _tmpBusinessId = _cursor.getString(_cursorIndexOfBusinessId);
            }
            _result.setBusinessId(_tmpBusinessId);
            final int _tmpOrderId;
            // orderId is read with getInt and has no isNull branch, in line with how it is bound
            // without one.
            _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
            _result.setOrderId(_tmpOrderId);
            final String _tmpNumber;
            if (_cursor.isNull(_cursorIndexOfNumber)) {
              _tmpNumber = null;
            } else {
              _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
            }
            _result.setNumber(_tmpNumber);
            final boolean _tmpIsPendingUpdate;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsPendingUpdate);
            // Any nonzero integer counts as true, so this read is looser than the = 1 filter in
            // unSyncedOrders. Rows written by bind only ever hold 0 or 1.
            _tmpIsPendingUpdate = _tmp != 0;
            _result.setPendingUpdate(_tmpIsPendingUpdate);
            final String _tmpUpdateType;
            if (_cursor.isNull(_cursorIndexOfUpdateType)) {
              _tmpUpdateType = null;
            } else {
              _tmpUpdateType = _cursor.getString(_cursorIndexOfUpdateType);
            }
            _result.setUpdateType(_tmpUpdateType);
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            _result.setStatus(_tmpStatus);
            final String _tmpDateCreated;
            if (_cursor.isNull(_cursorIndexOfDateCreated)) {
              _tmpDateCreated = null;
            } else {
              _tmpDateCreated = _cursor.getString(_cursorIndexOfDateCreated);
            }
            _result.setDateCreated(_tmpDateCreated);
            final String _tmpTotal;
            if (_cursor.isNull(_cursorIndexOfTotal)) {
              _tmpTotal = null;
            } else {
              _tmpTotal = _cursor.getString(_cursorIndexOfTotal);
            }
            _result.setTotal(_tmpTotal);
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            _result.setEmail(_tmpEmail);
            final String _tmpCustomerFirstName;
            if (_cursor.isNull(_cursorIndexOfCustomerFirstName)) {
              _tmpCustomerFirstName = null;
            } else {
              _tmpCustomerFirstName = _cursor.getString(_cursorIndexOfCustomerFirstName);
            }
            _result.setCustomerFirstName(_tmpCustomerFirstName);
            final String _tmpCustomerLastName;
            if (_cursor.isNull(_cursorIndexOfCustomerLastName)) {
              _tmpCustomerLastName = null;
            } else {
              _tmpCustomerLastName = _cursor.getString(_cursorIndexOfCustomerLastName);
            }
            _result.setCustomerLastName(_tmpCustomerLastName);
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            _result.setPhone(_tmpPhone);
            final String _tmpShippingInfo;
            if (_cursor.isNull(_cursorIndexOfShippingInfo)) {
              _tmpShippingInfo = null;
            } else {
              _tmpShippingInfo = _cursor.getString(_cursorIndexOfShippingInfo);
            }
            // The converter receives the raw text, or null for a NULL column. What it returns for
            // null is decided in RoomConverters.
            _result.setShippingInfo(__roomConverters.toCommerceShippingInfo(_tmpShippingInfo));
            final String _tmpPaymentMethod;
            if (_cursor.isNull(_cursorIndexOfPaymentMethod)) {
              _tmpPaymentMethod = null;
            } else {
              _tmpPaymentMethod = _cursor.getString(_cursorIndexOfPaymentMethod);
            }
            _result.setPaymentMethod(_tmpPaymentMethod);
            final String _tmpPaymentMethodTitle;
            if (_cursor.isNull(_cursorIndexOfPaymentMethodTitle)) {
              _tmpPaymentMethodTitle = null;
            } else {
              _tmpPaymentMethodTitle = _cursor.getString(_cursorIndexOfPaymentMethodTitle);
            }
            _result.setPaymentMethodTitle(_tmpPaymentMethodTitle);
            final String _tmpTransactionId;
            if (_cursor.isNull(_cursorIndexOfTransactionId)) {
              _tmpTransactionId = null;
            } else {
              _tmpTransactionId = _cursor.getString(_cursorIndexOfTransactionId);
            }
            _result.setTransactionId(_tmpTransactionId);
            final float _tmpShippingFee;
            // Both money fields come back as floats through getFloat, matching the float locals
            // and setters they feed.
            _tmpShippingFee = _cursor.getFloat(_cursorIndexOfShippingFee);
            _result.setShippingFee(_tmpShippingFee);
            final float _tmpAmountReceived;
            _tmpAmountReceived = _cursor.getFloat(_cursorIndexOfAmountReceived);
            _result.setAmountReceived(_tmpAmountReceived);
            final String _tmpDateCompleted;
            if (_cursor.isNull(_cursorIndexOfDateCompleted)) {
              _tmpDateCompleted = null;
            } else {
              _tmpDateCompleted = _cursor.getString(_cursorIndexOfDateCompleted);
            }
            _result.setDateCompleted(_tmpDateCompleted);
            final String _tmpLineItems;
            if (_cursor.isNull(_cursorIndexOfLineItems)) {
              _tmpLineItems = null;
            } else {
              _tmpLineItems = _cursor.getString(_cursorIndexOfLineItems);
            }
            // The line items are rebuilt from their single text column on every read. Each
            // emission therefore carries a new list object.
            _result.setLineItems(__roomConverters.toCommerceLineItems(_tmpLineItems));
            final String _tmpPaymentLog;
            if (_cursor.isNull(_cursorIndexOfPaymentLog)) {
              _tmpPaymentLog = null;
            } else {
              _tmpPaymentLog = _cursor.getString(_cursorIndexOfPaymentLog);
            }
            _result.setPaymentLog(__roomConverters.toCommercePaymentLog(_tmpPaymentLog));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed even if a converter throws while the entity is being built.
          _cursor.close();
        }
      }

      // The pooled query is released only when this callable is garbage collected, not after each
      // run. It has to stay alive because RxRoom reruns the callable on every table change.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<TractionCommerce>> allCommerceOrder() {
    final String _sql = "Select * from TractionCommerce";
    // Zero arguments are requested because this query has no placeholders to bind.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[]{"TractionCommerce"}, new Callable<List<TractionCommerce>>() {
      @Override
      public List<TractionCommerce> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBusinessId = CursorUtil.getColumnIndexOrThrow(_cursor, "businessId");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          final int _cursorIndexOfIsPendingUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "isPendingUpdate");
          final int _cursorIndexOfUpdateType = CursorUtil.getColumnIndexOrThrow(_cursor, "updateType");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCreated");
          final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfCustomerFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerFirstName");
          final int _cursorIndexOfCustomerLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerLastName");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfShippingInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingInfo");
          final int _cursorIndexOfPaymentMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMethod");
          final int _cursorIndexOfPaymentMethodTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMethodTitle");
          final int _cursorIndexOfTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionId");
          final int _cursorIndexOfShippingFee = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingFee");
          final int _cursorIndexOfAmountReceived = CursorUtil.getColumnIndexOrThrow(_cursor, "amountReceived");
          final int _cursorIndexOfDateCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCompleted");
          final int _cursorIndexOfLineItems = CursorUtil.getColumnIndexOrThrow(_cursor, "lineItems");
          final int _cursorIndexOfPaymentLog = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentLog");
          // The list is sized from getCount, which makes the cursor count its rows before the loop
          // walks them.
          final List<TractionCommerce> _result = new ArrayList<TractionCommerce>(_cursor.getCount());
          // moveToNext starts from before the first row. An empty table therefore gives an empty
          // list, never null.
          while(_cursor.moveToNext()) {
            final TractionCommerce _item;
            _item = new TractionCommerce();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            // Each field is read in the same way as in commerceOrderById. Only the target changes,
            // to the per-row _item.
            _item.setId(_tmpId);
            final String _tmpBusinessId;
            if (_cursor.isNull(_cursorIndexOfBusinessId)) {
              _tmpBusinessId = null;
            } else {
              _tmpBusinessId = _cursor.getString(_cursorIndexOfBusinessId);
            }
            _item.setBusinessId(_tmpBusinessId);
            final int _tmpOrderId;
            _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
            _item.setOrderId(_tmpOrderId);
            final String _tmpNumber;
            if (_cursor.isNull(_cursorIndexOfNumber)) {
              _tmpNumber = null;
            } else {
              _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
            }
            _item.setNumber(_tmpNumber);
            final boolean _tmpIsPendingUpdate;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsPendingUpdate);
            _tmpIsPendingUpdate = _tmp != 0;
            _item.setPendingUpdate(_tmpIsPendingUpdate);
            final String _tmpUpdateType;
            if (_cursor.isNull(_cursorIndexOfUpdateType)) {
              _tmpUpdateType = null;
            } else {
              _tmpUpdateType = _cursor.getString(_cursorIndexOfUpdateType);
            }
            _item.setUpdateType(_tmpUpdateType);
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            _item.setStatus(_tmpStatus);
            final String _tmpDateCreated;
            if (_cursor.isNull(_cursorIndexOfDateCreated)) {
              _tmpDateCreated = null;
            } else {
              _tmpDateCreated = _cursor.getString(_cursorIndexOfDateCreated);
            }
            _item.setDateCreated(_tmpDateCreated);
            final String _tmpTotal;
            if (_cursor.isNull(_cursorIndexOfTotal)) {
              _tmpTotal = null;
            } else {
              _tmpTotal = _cursor.getString(_cursorIndexOfTotal);
            }
            _item.setTotal(_tmpTotal);
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            _item.setEmail(_tmpEmail);
            final String _tmpCustomerFirstName;
            if (_cursor.isNull(_cursorIndexOfCustomerFirstName)) {
              _tmpCustomerFirstName = null;
            } else {
              _tmpCustomerFirstName = _cursor.getString(_cursorIndexOfCustomerFirstName);
            }
            _item.setCustomerFirstName(_tmpCustomerFirstName);
            final String _tmpCustomerLastName;
            if (_cursor.isNull(_cursorIndexOfCustomerLastName)) {
              _tmpCustomerLastName = null;
            } else {
              _tmpCustomerLastName = _cursor.getString(_cursorIndexOfCustomerLastName);
            }
            _item.setCustomerLastName(_tmpCustomerLastName);
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            _item.setPhone(_tmpPhone);
            final String _tmpShippingInfo;
            if (_cursor.isNull(_cursorIndexOfShippingInfo)) {
              _tmpShippingInfo = null;
            } else {
              _tmpShippingInfo = _cursor.getString(_cursorIndexOfShippingInfo);
            }
            // The converter runs once per row, so converting a large table costs one call per
            // structured column for every row.
            _item.setShippingInfo(__roomConverters.toCommerceShippingInfo(_tmpShippingInfo));
            final String _tmpPaymentMethod;
            if (_cursor.isNull(_cursorIndexOfPaymentMethod)) {
              _tmpPaymentMethod = null;
            } else {
              _tmpPaymentMethod = _cursor.getString(_cursorIndexOfPaymentMethod);
            }
            _item.setPaymentMethod(_tmpPaymentMethod);
            final String _tmpPaymentMethodTitle;
            if (_cursor.isNull(_cursorIndexOfPaymentMethodTitle)) {
              _tmpPaymentMethodTitle = null;
            } else {
              _tmpPaymentMethodTitle = _cursor.getString(_cursorIndexOfPaymentMethodTitle);
            }
            _item.setPaymentMethodTitle(_tmpPaymentMethodTitle);
            final String _tmpTransactionId;
            if (_cursor.isNull(_cursorIndexOfTransactionId)) {
              _tmpTransactionId = null;
            } else {
              _tmpTransactionId = _cursor.getString(_cursorIndexOfTransactionId);
            }
            _item.setTransactionId(_tmpTransactionId);
            final float _tmpShippingFee;
            _tmpShippingFee = _cursor.getFloat(_cursorIndexOfShippingFee);
            _item.setShippingFee(_tmpShippingFee);
            final float _tmpAmountReceived;
            _tmpAmountReceived = _cursor.getFloat(_cursorIndexOfAmountReceived);
            _item.setAmountReceived(_tmpAmountReceived);
            final String _tmpDateCompleted;
            if (_cursor.isNull(_cursorIndexOfDateCompleted)) {
              _tmpDateCompleted = null;
            } else {
              _tmpDateCompleted = _cursor.getString(_cursorIndexOfDateCompleted);
            }
            _item.setDateCompleted(_tmpDateCompleted);
            final String _tmpLineItems;
            if (_cursor.isNull(_cursorIndexOfLineItems)) {
              _tmpLineItems = null;
            } else {
              _tmpLineItems = _cursor.getString(_cursorIndexOfLineItems);
            }
            // Each row gets its own line-item list from its own text column. No list object is
            // shared between rows.
            _item.setLineItems(__roomConverters.toCommerceLineItems(_tmpLineItems));
            final String _tmpPaymentLog;
            if (_cursor.isNull(_cursorIndexOfPaymentLog)) {
              _tmpPaymentLog = null;
            } else {
              _tmpPaymentLog = _cursor.getString(_cursorIndexOfPaymentLog);
            }
            _item.setPaymentLog(__roomConverters.toCommercePaymentLog(_tmpPaymentLog));
            // Rows are added in cursor order. The resulting list order is therefore the
            // unspecified order SQLite returned.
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
  public Single<List<TractionCommerce>> unSyncedOrders() {
    final String _sql = "Select * from TractionCommerce where isPendingUpdate = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createSingle takes no table names, so this read runs once per subscription and does not
    // follow later changes.
    return RxRoom.createSingle(new Callable<List<TractionCommerce>>() {
      @Override
      public List<TractionCommerce> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBusinessId = CursorUtil.getColumnIndexOrThrow(_cursor, "businessId");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          final int _cursorIndexOfIsPendingUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "isPendingUpdate");
          final int _cursorIndexOfUpdateType = CursorUtil.getColumnIndexOrThrow(_cursor, "updateType");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCreated");
          final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfCustomerFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerFirstName");
          final int _cursorIndexOfCustomerLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerLastName");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfShippingInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingInfo");
          final int _cursorIndexOfPaymentMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMethod");
          final int _cursorIndexOfPaymentMethodTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMethodTitle");
          final int _cursorIndexOfTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionId");
          final int _cursorIndexOfShippingFee = CursorUtil.getColumnIndexOrThrow(_cursor, "shippingFee");
          final int _cursorIndexOfAmountReceived = CursorUtil.getColumnIndexOrThrow(_cursor, "amountReceived");
          final int _cursorIndexOfDateCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCompleted");
          final int _cursorIndexOfLineItems = CursorUtil.getColumnIndexOrThrow(_cursor, "lineItems");
          final int _cursorIndexOfPaymentLog = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentLog");
          // With no unsynced rows the list is empty, so the Single succeeds with an empty list
          // instead of failing.
          final List<TractionCommerce> _result = new ArrayList<TractionCommerce>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TractionCommerce _item;
            _item = new TractionCommerce();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpBusinessId;
            if (_cursor.isNull(_cursorIndexOfBusinessId)) {
              _tmpBusinessId = null;
            } else {
              _tmpBusinessId = _cursor.getString(_cursorIndexOfBusinessId);
            }
            _item.setBusinessId(_tmpBusinessId);
            final int _tmpOrderId;
            _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
            _item.setOrderId(_tmpOrderId);
            final String _tmpNumber;
            if (_cursor.isNull(_cursorIndexOfNumber)) {
              _tmpNumber = null;
            } else {
              _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
            }
            // Every column is rebuilt here even though the query filters on only one, so callers
            // get complete entities.
            _item.setNumber(_tmpNumber);
            final boolean _tmpIsPendingUpdate;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsPendingUpdate);
            _tmpIsPendingUpdate = _tmp != 0;
            // After the WHERE clause, this always sets true for the rows returned here.
            _item.setPendingUpdate(_tmpIsPendingUpdate);
            final String _tmpUpdateType;
            if (_cursor.isNull(_cursorIndexOfUpdateType)) {
              _tmpUpdateType = null;
            } else {
              _tmpUpdateType = _cursor.getString(_cursorIndexOfUpdateType);
            }
            _item.setUpdateType(_tmpUpdateType);
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            _item.setStatus(_tmpStatus);
            final String _tmpDateCreated;
            if (_cursor.isNull(_cursorIndexOfDateCreated)) {
              _tmpDateCreated = null;
            } else {
              _tmpDateCreated = _cursor.getString(_cursorIndexOfDateCreated);
            }
            _item.setDateCreated(_tmpDateCreated);
            final String _tmpTotal;
            if (_cursor.isNull(_cursorIndexOfTotal)) {
              _tmpTotal = null;
            } else {
              _tmpTotal = _cursor.getString(_cursorIndexOfTotal);
            }
            _item.setTotal(_tmpTotal);
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            _item.setEmail(_tmpEmail);
            final String _tmpCustomerFirstName;
            if (_cursor.isNull(_cursorIndexOfCustomerFirstName)) {
              _tmpCustomerFirstName = null;
            } else {
              _tmpCustomerFirstName = _cursor.getString(_cursorIndexOfCustomerFirstName);
            }
            _item.setCustomerFirstName(_tmpCustomerFirstName);
            final String _tmpCustomerLastName;
            if (_cursor.isNull(_cursorIndexOfCustomerLastName)) {
              _tmpCustomerLastName = null;
            } else {
              _tmpCustomerLastName = _cursor.getString(_cursorIndexOfCustomerLastName);
            }
            _item.setCustomerLastName(_tmpCustomerLastName);
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            _item.setPhone(_tmpPhone);
            final String _tmpShippingInfo;
            if (_cursor.isNull(_cursorIndexOfShippingInfo)) {
              _tmpShippingInfo = null;
            } else {
              _tmpShippingInfo = _cursor.getString(_cursorIndexOfShippingInfo);
            }
            // Same converter step as the other reads. A NULL shippingInfo column passes null into
            // toCommerceShippingInfo.
            _item.setShippingInfo(__roomConverters.toCommerceShippingInfo(_tmpShippingInfo));
            final String _tmpPaymentMethod;
            if (_cursor.isNull(_cursorIndexOfPaymentMethod)) {
              _tmpPaymentMethod = null;
            } else {
              _tmpPaymentMethod = _cursor.getString(_cursorIndexOfPaymentMethod);
            }
            _item.setPaymentMethod(_tmpPaymentMethod);
            final String _tmpPaymentMethodTitle;
            if (_cursor.isNull(_cursorIndexOfPaymentMethodTitle)) {
              _tmpPaymentMethodTitle = null;
            } else {
              _tmpPaymentMethodTitle = _cursor.getString(_cursorIndexOfPaymentMethodTitle);
            }
            _item.setPaymentMethodTitle(_tmpPaymentMethodTitle);
            final String _tmpTransactionId;
            if (_cursor.isNull(_cursorIndexOfTransactionId)) {
              _tmpTransactionId = null;
            } else {
              _tmpTransactionId = _cursor.getString(_cursorIndexOfTransactionId);
            }
            _item.setTransactionId(_tmpTransactionId);
            final float _tmpShippingFee;
            _tmpShippingFee = _cursor.getFloat(_cursorIndexOfShippingFee);
            _item.setShippingFee(_tmpShippingFee);
            final float _tmpAmountReceived;
            _tmpAmountReceived = _cursor.getFloat(_cursorIndexOfAmountReceived);
            _item.setAmountReceived(_tmpAmountReceived);
            final String _tmpDateCompleted;
            if (_cursor.isNull(_cursorIndexOfDateCompleted)) {
              _tmpDateCompleted = null;
            } else {
              _tmpDateCompleted = _cursor.getString(_cursorIndexOfDateCompleted);
            }
            _item.setDateCompleted(_tmpDateCompleted);
            final String _tmpLineItems;
            if (_cursor.isNull(_cursorIndexOfLineItems)) {
              _tmpLineItems = null;
            } else {
              _tmpLineItems = _cursor.getString(_cursorIndexOfLineItems);
            }
            _item.setLineItems(__roomConverters.toCommerceLineItems(_tmpLineItems));
            final String _tmpPaymentLog;
            if (_cursor.isNull(_cursorIndexOfPaymentLog)) {
              _tmpPaymentLog = null;
            } else {
              _tmpPaymentLog = _cursor.getString(_cursorIndexOfPaymentLog);
            }
            _item.setPaymentLog(__roomConverters.toCommercePaymentLog(_tmpPaymentLog));
            // Only rows that passed the isPendingUpdate filter reach the list, one entity per row.
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The same pooled-query release as the other reads. The statement lives as long as the
      // callable that may run it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<TractionCommerce>> localCommerceOrders(final SupportSQLiteQuery _internalQuery) {
    return RxRoom.createFlowable(__db, false, new String[]{"TractionCommerce"}, new Callable<List<TractionCommerce>>() {
      @Override
      public List<TractionCommerce> call() throws Exception {
        // The caller's query object goes straight to DBUtil and is never released here. It belongs
        // to whoever created it.
        final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
        try {
          final List<TractionCommerce> _result = new ArrayList<TractionCommerce>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TractionCommerce _item;
            // The lenient mapper is used because a custom query may omit columns, and
            // getColumnIndexOrThrow would make such a query fail.
            _item = __entityCursorConverter_coRenmetoDataRoomObjectsTractionCommerce(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  // Returns no types because the one converter this class needs is created directly in the field
  // above, not looked up from the database.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps the cursor's current row without moving the cursor. Each column's index is looked up by
  // name, and getColumnIndex returns -1 for a column the query did not select. For example, SELECT
  // id, status FROM TractionCommerce leads to only setId and setStatus being called. Every other
  // field keeps whatever the TractionCommerce constructor gave it.
  private TractionCommerce __entityCursorConverter_coRenmetoDataRoomObjectsTractionCommerce(
      final Cursor cursor) {
    // The indexes are looked up again for every row, because this helper is called once per row
    // from localCommerceOrders.
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfBusinessId = cursor.getColumnIndex("businessId");
    final int _cursorIndexOfOrderId = cursor.getColumnIndex("orderId");
    final int _cursorIndexOfNumber = cursor.getColumnIndex("number");
    final int _cursorIndexOfIsPendingUpdate = cursor.getColumnIndex("isPendingUpdate");
    final int _cursorIndexOfUpdateType = cursor.getColumnIndex("updateType");
    final int _cursorIndexOfStatus = cursor.getColumnIndex("status");
    final int _cursorIndexOfDateCreated = cursor.getColumnIndex("dateCreated");
    final int _cursorIndexOfTotal = cursor.getColumnIndex("total");
    final int _cursorIndexOfEmail = cursor.getColumnIndex("email");
    final int _cursorIndexOfCustomerFirstName = cursor.getColumnIndex("customerFirstName");
    final int _cursorIndexOfCustomerLastName = cursor.getColumnIndex("customerLastName");
    final int _cursorIndexOfPhone = cursor.getColumnIndex("phone");
    final int _cursorIndexOfShippingInfo = cursor.getColumnIndex("shippingInfo");
    final int _cursorIndexOfPaymentMethod = cursor.getColumnIndex("paymentMethod");
    final int _cursorIndexOfPaymentMethodTitle = cursor.getColumnIndex("paymentMethodTitle");
    final int _cursorIndexOfTransactionId = cursor.getColumnIndex("transactionId");
    final int _cursorIndexOfShippingFee = cursor.getColumnIndex("shippingFee");
    final int _cursorIndexOfAmountReceived = cursor.getColumnIndex("amountReceived");
    final int _cursorIndexOfDateCompleted = cursor.getColumnIndex("dateCompleted");
    final int _cursorIndexOfLineItems = cursor.getColumnIndex("lineItems");
    final int _cursorIndexOfPaymentLog = cursor.getColumnIndex("paymentLog");

    final TractionCommerce _entity = new TractionCommerce();
    // A missing column (-1) skips the setter entirely, which is different from a present NULL
    // column: that one calls setId with null.
    if (_cursorIndexOfId != -1) {
      final String _tmpId;
      if (cursor.isNull(_cursorIndexOfId)) {
        _tmpId = null;
      } else {
        _tmpId = cursor.getString(_cursorIndexOfId);
      }
      _entity.setId(_tmpId);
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
    // A present orderId column is read with getInt and no null check, the same as in the fixed
    // queries.
    if (_cursorIndexOfOrderId != -1) {
      final int _tmpOrderId;
      _tmpOrderId = cursor.getInt(_cursorIndexOfOrderId);
      _entity.setOrderId(_tmpOrderId);
    }
    if (_cursorIndexOfNumber != -1) {
      final String _tmpNumber;
      if (cursor.isNull(_cursorIndexOfNumber)) {
        _tmpNumber = null;
      } else {
        _tmpNumber = cursor.getString(_cursorIndexOfNumber);
      }
      _entity.setNumber(_tmpNumber);
    }
    // When the column is present, any nonzero value maps to true, as in the other reads. When it
    // is absent, the setter is never called.
    if (_cursorIndexOfIsPendingUpdate != -1) {
      final boolean _tmpIsPendingUpdate;
      final int _tmp;
      _tmp = cursor.getInt(_cursorIndexOfIsPendingUpdate);
      _tmpIsPendingUpdate = _tmp != 0;
      _entity.setPendingUpdate(_tmpIsPendingUpdate);
    }
    if (_cursorIndexOfUpdateType != -1) {
      final String _tmpUpdateType;
      if (cursor.isNull(_cursorIndexOfUpdateType)) {
        _tmpUpdateType = null;
      } else {
        _tmpUpdateType = cursor.getString(_cursorIndexOfUpdateType);
      }
      _entity.setUpdateType(_tmpUpdateType);
    }
    if (_cursorIndexOfStatus != -1) {
      final String _tmpStatus;
      if (cursor.isNull(_cursorIndexOfStatus)) {
        _tmpStatus = null;
      } else {
        _tmpStatus = cursor.getString(_cursorIndexOfStatus);
      }
      _entity.setStatus(_tmpStatus);
    }
    if (_cursorIndexOfDateCreated != -1) {
      final String _tmpDateCreated;
      if (cursor.isNull(_cursorIndexOfDateCreated)) {
        _tmpDateCreated = null;
      } else {
        _tmpDateCreated = cursor.getString(_cursorIndexOfDateCreated);
      }
      _entity.setDateCreated(_tmpDateCreated);
    }
    if (_cursorIndexOfTotal != -1) {
      final String _tmpTotal;
      if (cursor.isNull(_cursorIndexOfTotal)) {
        _tmpTotal = null;
      } else {
        _tmpTotal = cursor.getString(_cursorIndexOfTotal);
      }
      _entity.setTotal(_tmpTotal);
    }
    if (_cursorIndexOfEmail != -1) {
      final String _tmpEmail;
      if (cursor.isNull(_cursorIndexOfEmail)) {
        _tmpEmail = null;
      } else {
        _tmpEmail = cursor.getString(_cursorIndexOfEmail);
      }
      _entity.setEmail(_tmpEmail);
    }
    if (_cursorIndexOfCustomerFirstName != -1) {
      final String _tmpCustomerFirstName;
      if (cursor.isNull(_cursorIndexOfCustomerFirstName)) {
        _tmpCustomerFirstName = null;
      } else {
        _tmpCustomerFirstName = cursor.getString(_cursorIndexOfCustomerFirstName);
      }
      _entity.setCustomerFirstName(_tmpCustomerFirstName);
    }
    if (_cursorIndexOfCustomerLastName != -1) {
      final String _tmpCustomerLastName;
      if (cursor.isNull(_cursorIndexOfCustomerLastName)) {
        _tmpCustomerLastName = null;
      } else {
        _tmpCustomerLastName = cursor.getString(_cursorIndexOfCustomerLastName);
      }
      _entity.setCustomerLastName(_tmpCustomerLastName);
    }
    if (_cursorIndexOfPhone != -1) {
      final String _tmpPhone;
      if (cursor.isNull(_cursorIndexOfPhone)) {
        _tmpPhone = null;
      } else {
        _tmpPhone = cursor.getString(_cursorIndexOfPhone);
      }
      _entity.setPhone(_tmpPhone);
    }
    // The converter runs only when the column was selected. A query without shippingInfo never
    // calls toCommerceShippingInfo.
    if (_cursorIndexOfShippingInfo != -1) {
      final String _tmpShippingInfo;
      if (cursor.isNull(_cursorIndexOfShippingInfo)) {
        _tmpShippingInfo = null;
      } else {
        _tmpShippingInfo = cursor.getString(_cursorIndexOfShippingInfo);
      }
      _entity.setShippingInfo(__roomConverters.toCommerceShippingInfo(_tmpShippingInfo));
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
    if (_cursorIndexOfPaymentMethodTitle != -1) {
      final String _tmpPaymentMethodTitle;
      if (cursor.isNull(_cursorIndexOfPaymentMethodTitle)) {
        _tmpPaymentMethodTitle = null;
      } else {
        _tmpPaymentMethodTitle = cursor.getString(_cursorIndexOfPaymentMethodTitle);
      }
      _entity.setPaymentMethodTitle(_tmpPaymentMethodTitle);
    }
    if (_cursorIndexOfTransactionId != -1) {
      final String _tmpTransactionId;
      if (cursor.isNull(_cursorIndexOfTransactionId)) {
        _tmpTransactionId = null;
      } else {
        _tmpTransactionId = cursor.getString(_cursorIndexOfTransactionId);
      }
      _entity.setTransactionId(_tmpTransactionId);
    }
    // These two float fields are set only when selected. Otherwise they keep the constructor's
    // value rather than getting a value read from a NULL column.
    if (_cursorIndexOfShippingFee != -1) {
      final float _tmpShippingFee;
      _tmpShippingFee = cursor.getFloat(_cursorIndexOfShippingFee);
      _entity.setShippingFee(_tmpShippingFee);
    }
    if (_cursorIndexOfAmountReceived != -1) {
      final float _tmpAmountReceived;
      _tmpAmountReceived = cursor.getFloat(_cursorIndexOfAmountReceived);
      _entity.setAmountReceived(_tmpAmountReceived);
    }
    if (_cursorIndexOfDateCompleted != -1) {
      final String _tmpDateCompleted;
      if (cursor.isNull(_cursorIndexOfDateCompleted)) {
        _tmpDateCompleted = null;
      } else {
        _tmpDateCompleted = cursor.getString(_cursorIndexOfDateCompleted);
      }
      _entity.setDateCompleted(_tmpDateCompleted);
    }
    // The line items are parsed only when the caller's query included the lineItems column.
    if (_cursorIndexOfLineItems != -1) {
      final String _tmpLineItems;
      if (cursor.isNull(_cursorIndexOfLineItems)) {
        _tmpLineItems = null;
      } else {
        _tmpLineItems = cursor.getString(_cursorIndexOfLineItems);
      }
      _entity.setLineItems(__roomConverters.toCommerceLineItems(_tmpLineItems));
    }
    // The last converted column follows the same rule: if it is absent, nothing is parsed and the
    // setter is skipped.
    if (_cursorIndexOfPaymentLog != -1) {
      final String _tmpPaymentLog;
      if (cursor.isNull(_cursorIndexOfPaymentLog)) {
        _tmpPaymentLog = null;
      } else {
        _tmpPaymentLog = cursor.getString(_cursorIndexOfPaymentLog);
      }
      _entity.setPaymentLog(__roomConverters.toCommercePaymentLog(_tmpPaymentLog));
    }
    // The entity may be only partly filled, depending on which columns the caller's query
    // selected.
    return _entity;
  }
}
