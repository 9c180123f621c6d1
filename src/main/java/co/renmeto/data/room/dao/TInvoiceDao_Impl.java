/*
 * Stores and loads TractionInvoice rows in a Room-managed SQLite database, implementing
 * TInvoiceDao with a mix of blocking, RxJava and coroutine entry points. The constructor builds
 * one insertion adapter and two shared delete statements against the same RoomDatabase, and later
 * calls reuse them. Each read runs its query inside a Callable, walks the cursor and fills a fresh
 * object column by column. Seven text columns pass through RoomConverters on the way in and on the
 * way out. The Observable and Flowable reads run their Callable again whenever Room reports a
 * change to the tables they name, so inserts and deletes made here reach live subscribers.
 */
package co.renmeto.data.room.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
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
import co.renmeto.data.room.objects.DoubleIntPair;
import co.renmeto.data.room.objects.InvoiceAndCustomer;
import co.renmeto.data.room.objects.TractionInvoice;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * The unchecked warning is silenced for the whole class. This covers the generic Callable and
 * adapter instances created in every method below.
 */
@SuppressWarnings("unchecked")
public final class TInvoiceDao_Impl implements TInvoiceDao {
  /**
   * Every statement, query and transaction in this class runs against this one database instance.
   * Its invalidation tracker is what makes the reactive reads below re-query after a write to
   * TractionInvoice or TractionCustomer.
   */
  private final RoomDatabase __db;

  /**
   * Holds the compiled INSERT OR REPLACE statement for TractionInvoice. On each insert it binds
   * one object's 26 values through bind(...) and executes, then moves on to the next object.
   */
  private final EntityInsertionAdapter<TractionInvoice> __insertionAdapterOfTractionInvoice;

  /**
   * One converter instance serves both the bind path and every reader in this class. The from*
   * method that writes a column and the to* method that reads it back must therefore agree on the
   * text format. For example, whatever fromInvoiceBalance produces in bind has to be accepted by
   * toInvoiceBalance in the readers.
   */
  private final RoomConverters __roomConverters = new RoomConverters();

  /**
   * Shared statement for the unconditional delete. It is compiled once and handed out by
   * acquire(). It must be handed back with release() after each use so the next call can reuse it
   * instead of compiling it again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Shared statement for the single-id delete. Its one parameter is bound fresh on each acquire
   * before it runs.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteInvoiceById;

  /**
   * No SQL is compiled here. Each anonymous class only says which SQL to use, and the database
   * compiles that text the first time the statement is acquired.
   */
  public TInvoiceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter supplies two things: the SQL text and a bind routine that maps one
    // TractionInvoice onto the statement's placeholders.
    this.__insertionAdapterOfTractionInvoice = new EntityInsertionAdapter<TractionInvoice>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that collides on the table's primary key or a unique constraint
        // be deleted and then inserted again, rather than failing. There are 26 column names and
        // 26 placeholders, and placeholder n takes the value that bind(...) writes at index n.
        // Adding a column means changing this list, the bind indices and every reader together.
        return "INSERT OR REPLACE INTO `TractionInvoice` (`id`,`business_id`,`client_id`,`createdAt`,`due_date`,`invoice_status`,`order_status`,`order_note`,`payment_option`,`pdfLink`,`note`,`title`,`paymentMethods`,`sn`,`order_percent`,`sent`,`opened`,`overdue`,`owing`,`balance`,`type`,`milestone`,`items`,`payment`,`storeId`,`storeName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TractionInvoice value) {
        // Index 1 is id. The same null-or-string pattern repeats for every plain text column up to
        // pdfLink at index 10.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getBusiness_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBusiness_id());
        }
        if (value.getClient_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getClient_id());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCreatedAt());
        }
        if (value.getDue_date() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDue_date());
        }
        if (value.getInvoice_status() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getInvoice_status());
        }
        if (value.getOrder_status() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getOrder_status());
        }
        if (value.getOrder_note() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getOrder_note());
        }
        if (value.getPayment_option() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPayment_option());
        }
        if (value.getPdfLink() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPdfLink());
        }
        // note is not a plain string. fromTInvoiceNote turns it into text for column 11, and a
        // null result from the converter is stored as SQL NULL.
        final String _tmp;
        _tmp = __roomConverters.fromTInvoiceNote(value.getNote());
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp);
        }
        if (value.getTitle() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getTitle());
        }
        final String _tmp_1;
        // paymentMethods is stored the same way, as converter text in column 13. The readers turn
        // it back with toInvoicePaymentMethods.
        _tmp_1 = __roomConverters.fromInvoicePaymentMethods(value.getPaymentMethods());
        if (_tmp_1 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_1);
        }
        // sn and order_percent are primitive ints, so there is no null branch, and each is widened
        // to long for bindLong at indices 14 and 15.
        stmt.bindLong(14, value.getSn());
        stmt.bindLong(15, value.getOrder_percent());
        final int _tmp_2;
        // Booleans are stored as integers: a sent flag of true binds 1 and false binds 0 at index
        // 16. opened, overdue and owing follow the same rule at indices 17 to 19.
        _tmp_2 = value.getSent() ? 1 : 0;
        stmt.bindLong(16, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getOpened() ? 1 : 0;
        stmt.bindLong(17, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.getOverdue() ? 1 : 0;
        stmt.bindLong(18, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.getOwing() ? 1 : 0;
        stmt.bindLong(19, _tmp_5);
        final String _tmp_6;
        // balance, type, milestone, items and payment are each stored as converter text at indices
        // 20 to 24. When a converter returns null, SQL NULL is stored for that column.
        _tmp_6 = __roomConverters.fromInvoiceBalance(value.getBalance());
        if (_tmp_6 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_6);
        }
        final String _tmp_7;
        _tmp_7 = __roomConverters.fromInvoiceType(value.getType());
        if (_tmp_7 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_7);
        }
        final String _tmp_8;
        _tmp_8 = __roomConverters.fromInvoiceMilestone(value.getMilestone());
        if (_tmp_8 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_8);
        }
        final String _tmp_9;
        _tmp_9 = __roomConverters.fromInvoiceItems(value.getItems());
        if (_tmp_9 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp_9);
        }
        final String _tmp_10;
        _tmp_10 = __roomConverters.fromInvoicePayment(value.getPayment());
        if (_tmp_10 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_10);
        }
        // storeId and storeName are plain nullable strings and take the last two placeholders, 25
        // and 26.
        if (value.getStoreId() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getStoreId());
        }
        if (value.getStoreName() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getStoreName());
        }
      }
    };
    // Removes every row of TractionInvoice with no condition. The statement has no parameters, so
    // nothing is bound before it runs.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TractionInvoice";
        return _query;
      }
    };
    // The single placeholder is the invoice id. deleteInvoiceById binds it after acquiring the
    // statement and before executing it.
    this.__preparedStmtOfDeleteInvoiceById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TractionInvoice WHERE id = ?";
        return _query;
      }
    };
  }

  /**
   * Blocking insert of a whole list in one transaction, so either every row is written or, if any
   * insert throws, none are. assertNotSuspendingTransaction makes Room throw instead of running
   * this blocking write while a suspending transaction is active. An empty list opens and commits
   * a transaction that writes nothing.
   */
  @Override
  public void insertInvoice(final List<TractionInvoice> employees) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds and executes the shared INSERT OR REPLACE statement once per list element, in list
      // order. If two elements share a key, the later one replaces the earlier.
      __insertionAdapterOfTractionInvoice.insert(employees);
      // Without this mark, endTransaction in the finally block rolls everything back. An exception
      // thrown by insert(...) skips this line, and that is how a partial list is undone.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on every path so the transaction is always closed. After a successful commit, Room's
      // invalidation tracker notices the table change, and that is what triggers the live reads
      // below.
      __db.endTransaction();
    }
  }

  /**
   * Nothing runs until a subscriber arrives. Completable.fromCallable calls the Callable on each
   * subscription, so subscribing twice deletes twice. Any exception from the delete reaches the
   * subscriber through onError.
   */
  @Override
  public Completable deleteAll() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The statement is acquired before the transaction begins. It is released after the
        // transaction ends, inside the finally block, so it goes back for reuse even when the
        // delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          // Callable<Void> has to return something, and Completable.fromCallable ignores the
          // value. Returning null simply signals completion.
          return null;
        } finally {
          __db.endTransaction();
          // Release comes after endTransaction because the statement belongs to this transaction
          // until it is committed or rolled back.
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    });
  }

  /**
   * A Kotlin suspend function seen from Java: the Continuation is the caller's coroutine, and the
   * returned Object is either the suspension marker or the boxed row count. CoroutinesRoom.execute
   * is called with inTransaction set to true, so Room runs the Callable off the caller's thread on
   * its transaction executor.
   */
  @Override
  public Object deleteInvoiceById(final String invoiceId,
      final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteInvoiceById.acquire();
        int _argIndex = 1;
        // A null invoiceId binds SQL NULL. Because "id = NULL" is never true in SQL, nothing is
        // deleted and the result is 0.
        if (invoiceId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, invoiceId);
        }
        // Even a single-statement delete is wrapped in a transaction here, so that an exception in
        // executeUpdateDelete rolls back and the statement is still released.
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the number of rows removed, which autoboxes to the Integer
          // result. One matching row gives 1; an id that matches no row gives 0.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteInvoiceById.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Live list of one client's invoices. The query object is taken from Room's pool and bound once
   * here, then the same bound object is reused each time the Observable runs its Callable again. A
   * null clientId binds NULL, and since "client_id = NULL" matches nothing, each emission is an
   * empty list.
   */
  @Override
  public Observable<List<TractionInvoice>> invoiceByCustomer(final String clientId) {
    // Rows come back sorted by sn in ascending order. Rows with equal sn have no defined order
    // between them.
    final String _sql = "select * from TractionInvoice where client_id= ? order by sn";
    // The second argument is the number of parameters the pooled query reserves, one here for the
    // client id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (clientId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, clientId);
    }
    // createObservable is called with inTransaction false and watches only TractionInvoice. Any
    // insert or delete on that table makes the Callable run again and emit a freshly built list.
    // Changes to other tables do not trigger this Observable.
    return RxRoom.createObservable(__db, false, new String[]{"TractionInvoice"}, new Callable<List<TractionInvoice>>() {
      @Override
      public List<TractionInvoice> call() throws Exception {
        // The false argument asks DBUtil not to copy the cursor into memory first. The null
        // argument means the query cannot be cancelled part way.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once per run, not once per row. The OrThrow variant
          // throws IllegalArgumentException when a name is missing from the result, which for a
          // select * means the table no longer matches the expected schema. That error reaches the
          // subscriber through onError.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBusinessId = CursorUtil.getColumnIndexOrThrow(_cursor, "business_id");
          final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "client_id");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "due_date");
          final int _cursorIndexOfInvoiceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "invoice_status");
          final int _cursorIndexOfOrderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "order_status");
          final int _cursorIndexOfOrderNote = CursorUtil.getColumnIndexOrThrow(_cursor, "order_note");
          final int _cursorIndexOfPaymentOption = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_option");
          final int _cursorIndexOfPdfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfLink");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfPaymentMethods = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMethods");
          final int _cursorIndexOfSn = CursorUtil.getColumnIndexOrThrow(_cursor, "sn");
          final int _cursorIndexOfOrderPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "order_percent");
          final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "sent");
          final int _cursorIndexOfOpened = CursorUtil.getColumnIndexOrThrow(_cursor, "opened");
          final int _cursorIndexOfOverdue = CursorUtil.getColumnIndexOrThrow(_cursor, "overdue");
          final int _cursorIndexOfOwing = CursorUtil.getColumnIndexOrThrow(_cursor, "owing");
          final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfMilestone = CursorUtil.getColumnIndexOrThrow(_cursor, "milestone");
          final int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "items");
          final int _cursorIndexOfPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "payment");
          final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeId");
          final int _cursorIndexOfStoreName = CursorUtil.getColumnIndexOrThrow(_cursor, "storeName");
          // The list is presized to the row count. A query with no matching rows yields an empty
          // list, not null.
          final List<TractionInvoice> _result = new ArrayList<TractionInvoice>(_cursor.getCount());
          // A fresh cursor starts before the first row, so the first moveToNext lands on row one,
          // and the loop ends after the last row.
          while (_cursor.moveToNext()) {
            final TractionInvoice _item;
            // Each row gets its own object, filled through setters. The no-argument constructor
            // must stay available for this to compile.
            _item = new TractionInvoice();
            final String _tmpId;
            // The isNull check keeps SQL NULL apart from stored text, so an absent id becomes null
            // while an empty string stays an empty string.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpBusiness_id;
            if (_cursor.isNull(_cursorIndexOfBusinessId)) {
              _tmpBusiness_id = null;
            } else {
              _tmpBusiness_id = _cursor.getString(_cursorIndexOfBusinessId);
            }
            _item.setBusiness_id(_tmpBusiness_id);
            final String _tmpClient_id;
            if (_cursor.isNull(_cursorIndexOfClientId)) {
              _tmpClient_id = null;
            } else {
              _tmpClient_id = _cursor.getString(_cursorIndexOfClientId);
            }
            _item.setClient_id(_tmpClient_id);
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            _item.setCreatedAt(_tmpCreatedAt);
            final String _tmpDue_date;
            if (_cursor.isNull(_cursorIndexOfDueDate)) {
              _tmpDue_date = null;
            } else {
              _tmpDue_date = _cursor.getString(_cursorIndexOfDueDate);
            }
            _item.setDue_date(_tmpDue_date);
            final String _tmpInvoice_status;
            if (_cursor.isNull(_cursorIndexOfInvoiceStatus)) {
              _tmpInvoice_status = null;
            } else {
              _tmpInvoice_status = _cursor.getString(_cursorIndexOfInvoiceStatus);
            }
            _item.setInvoice_status(_tmpInvoice_status);
            final String _tmpOrder_status;
            if (_cursor.isNull(_cursorIndexOfOrderStatus)) {
              _tmpOrder_status = null;
            } else {
              _tmpOrder_status = _cursor.getString(_cursorIndexOfOrderStatus);
            }
            _item.setOrder_status(_tmpOrder_status);
            final String _tmpOrder_note;
            if (_cursor.isNull(_cursorIndexOfOrderNote)) {
              _tmpOrder_note = null;
            } else {
              _tmpOrder_note = _cursor.getString(_cursorIndexOfOrderNote);
            }
            _item.setOrder_note(_tmpOrder_note);
            final String _tmpPayment_option;
            if (_cursor.isNull(_cursorIndexOfPaymentOption)) {
              _tmpPayment_option = null;
            } else {
              _tmpPayment_option = _cursor.getString(_cursorIndexOfPaymentOption);
            }
            _item.setPayment_option(_tmpPayment_option);
            final String _tmpPdfLink;
            if (_cursor.isNull(_cursorIndexOfPdfLink)) {
              _tmpPdfLink = null;
            } else {
              _tmpPdfLink = _cursor.getString(_cursorIndexOfPdfLink);
            }
            _item.setPdfLink(_tmpPdfLink);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfNote);
            }
            // The raw note text, possibly null, goes to toTInvoiceNote, and the object it returns
            // is set on the item. The converter therefore decides what a NULL column turns into.
            _item.setNote(__roomConverters.toTInvoiceNote(_tmp));
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _item.setTitle(_tmpTitle);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPaymentMethods)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfPaymentMethods);
            }
            // paymentMethods is read back through its converter in the same way. A NULL column
            // passes null to toInvoicePaymentMethods.
            _item.setPaymentMethods(__roomConverters.toInvoicePaymentMethods(_tmp_1));
            final int _tmpSn;
            // getInt has no null check for sn. Rows written by bind(...) above always carry a
            // number here, because sn is bound from a primitive.
            _tmpSn = _cursor.getInt(_cursorIndexOfSn);
            _item.setSn(_tmpSn);
            final int _tmpOrder_percent;
            _tmpOrder_percent = _cursor.getInt(_cursorIndexOfOrderPercent);
            _item.setOrder_percent(_tmpOrder_percent);
            final boolean _tmpSent;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSent);
            // Any nonzero integer reads as true. A stored 1 gives true, 0 gives false, and a value
            // such as 2 written by other SQL would also read as true.
            _tmpSent = _tmp_2 != 0;
            _item.setSent(_tmpSent);
            final boolean _tmpOpened;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfOpened);
            _tmpOpened = _tmp_3 != 0;
            _item.setOpened(_tmpOpened);
            final boolean _tmpOverdue;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfOverdue);
            _tmpOverdue = _tmp_4 != 0;
            _item.setOverdue(_tmpOverdue);
            final boolean _tmpOwing;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfOwing);
            _tmpOwing = _tmp_5 != 0;
            _item.setOwing(_tmpOwing);
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfBalance)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfBalance);
            }
            // The balance text is handed to toInvoiceBalance. Together with fromInvoiceBalance in
            // bind, these two methods define the stored format of the balance column.
            _item.setBalance(__roomConverters.toInvoiceBalance(_tmp_6));
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfType);
            }
            _item.setType(__roomConverters.toInvoiceType(_tmp_7));
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfMilestone)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfMilestone);
            }
            _item.setMilestone(__roomConverters.toInvoiceMilestone(_tmp_8));
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfItems)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfItems);
            }
            // This reads the items column with toInvoiceInvoiceItems. It has to accept the text
            // that fromInvoiceItems wrote for the same column in bind.
            _item.setItems(__roomConverters.toInvoiceInvoiceItems(_tmp_9));
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfPayment)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfPayment);
            }
            _item.setPayment(__roomConverters.toInvoicePayment(_tmp_10));
            final String _tmpStoreId;
            if (_cursor.isNull(_cursorIndexOfStoreId)) {
              _tmpStoreId = null;
            } else {
              _tmpStoreId = _cursor.getString(_cursorIndexOfStoreId);
            }
            _item.setStoreId(_tmpStoreId);
            final String _tmpStoreName;
            if (_cursor.isNull(_cursorIndexOfStoreName)) {
              _tmpStoreName = null;
            } else {
              _tmpStoreName = _cursor.getString(_cursorIndexOfStoreName);
            }
            _item.setStoreName(_tmpStoreName);
            // Rows are added in cursor order, so the list keeps the "order by sn" sequence from
            // the query.
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every run, including when mapping throws. The pooled query
          // itself stays open for the next run.
          _cursor.close();
        }
      }

      // The bound query is needed for as long as the Observable can run again, so it is not
      // released after each run. It goes back to Room's pool only when the garbage collector
      // finalizes this Callable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Live list of every invoice. There is no ORDER BY clause, so row order is whatever SQLite
   * returns and may differ between emissions.
   */
  @Override
  public Observable<List<TractionInvoice>> allInvoices() {
    final String _sql = "select * from TractionInvoice";
    // Zero parameters are reserved because the SQL has no placeholders, so nothing is bound before
    // the Observable is built.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Same re-query rule as invoiceByCustomer: any change to TractionInvoice makes this Callable
    // run again and emit a new full list.
    return RxRoom.createObservable(__db, false, new String[]{"TractionInvoice"}, new Callable<List<TractionInvoice>>() {
      @Override
      public List<TractionInvoice> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The strict lookup applies here too: a missing column fails the emission with
          // IllegalArgumentException instead of leaving a field unset.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBusinessId = CursorUtil.getColumnIndexOrThrow(_cursor, "business_id");
          final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "client_id");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "due_date");
          final int _cursorIndexOfInvoiceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "invoice_status");
          final int _cursorIndexOfOrderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "order_status");
          final int _cursorIndexOfOrderNote = CursorUtil.getColumnIndexOrThrow(_cursor, "order_note");
          final int _cursorIndexOfPaymentOption = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_option");
          final int _cursorIndexOfPdfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfLink");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfPaymentMethods = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMethods");
          final int _cursorIndexOfSn = CursorUtil.getColumnIndexOrThrow(_cursor, "sn");
          final int _cursorIndexOfOrderPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "order_percent");
          final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "sent");
          final int _cursorIndexOfOpened = CursorUtil.getColumnIndexOrThrow(_cursor, "opened");
          final int _cursorIndexOfOverdue = CursorUtil.getColumnIndexOrThrow(_cursor, "overdue");
          final int _cursorIndexOfOwing = CursorUtil.getColumnIndexOrThrow(_cursor, "owing");
          final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfMilestone = CursorUtil.getColumnIndexOrThrow(_cursor, "milestone");
          final int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "items");
          final int _cursorIndexOfPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "payment");
          final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeId");
          final int _cursorIndexOfStoreName = CursorUtil.getColumnIndexOrThrow(_cursor, "storeName");
          // An empty table produces an empty list with capacity 0.
          final List<TractionInvoice> _result = new ArrayList<TractionInvoice>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TractionInvoice _item;
            _item = new TractionInvoice();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpBusiness_id;
            if (_cursor.isNull(_cursorIndexOfBusinessId)) {
              _tmpBusiness_id = null;
            } else {
              _tmpBusiness_id = _cursor.getString(_cursorIndexOfBusinessId);
            }
            _item.setBusiness_id(_tmpBusiness_id);
            final String _tmpClient_id;
            if (_cursor.isNull(_cursorIndexOfClientId)) {
              _tmpClient_id = null;
            } else {
              _tmpClient_id = _cursor.getString(_cursorIndexOfClientId);
            }
            _item.setClient_id(_tmpClient_id);
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            _item.setCreatedAt(_tmpCreatedAt);
            final String _tmpDue_date;
            if (_cursor.isNull(_cursorIndexOfDueDate)) {
              _tmpDue_date = null;
            } else {
              _tmpDue_date = _cursor.getString(_cursorIndexOfDueDate);
            }
            _item.setDue_date(_tmpDue_date);
            final String _tmpInvoice_status;
            if (_cursor.isNull(_cursorIndexOfInvoiceStatus)) {
              _tmpInvoice_status = null;
            } else {
              _tmpInvoice_status = _cursor.getString(_cursorIndexOfInvoiceStatus);
            }
            _item.setInvoice_status(_tmpInvoice_status);
            final String _tmpOrder_status;
            if (_cursor.isNull(_cursorIndexOfOrderStatus)) {
              _tmpOrder_status = null;
            } else {
              _tmpOrder_status = _cursor.getString(_cursorIndexOfOrderStatus);
            }
            _item.setOrder_status(_tmpOrder_status);
            final String _tmpOrder_note;
            if (_cursor.isNull(_cursorIndexOfOrderNote)) {
              _tmpOrder_note = null;
            } else {
              _tmpOrder_note = _cursor.getString(_cursorIndexOfOrderNote);
            }
            _item.setOrder_note(_tmpOrder_note);
            final String _tmpPayment_option;
            if (_cursor.isNull(_cursorIndexOfPaymentOption)) {
              _tmpPayment_option = null;
            } else {
              _tmpPayment_option = _cursor.getString(_cursorIndexOfPaymentOption);
            }
            _item.setPayment_option(_tmpPayment_option);
            final String _tmpPdfLink;
            if (_cursor.isNull(_cursorIndexOfPdfLink)) {
              _tmpPdfLink = null;
            } else {
              _tmpPdfLink = _cursor.getString(_cursorIndexOfPdfLink);
            }
            _item.setPdfLink(_tmpPdfLink);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfNote);
            }
            // The note column uses the same converter path as the other readers, so a change to
            // its stored format affects every read method at once.
            _item.setNote(__roomConverters.toTInvoiceNote(_tmp));
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _item.setTitle(_tmpTitle);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPaymentMethods)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfPaymentMethods);
            }
            _item.setPaymentMethods(__roomConverters.toInvoicePaymentMethods(_tmp_1));
            final int _tmpSn;
            _tmpSn = _cursor.getInt(_cursorIndexOfSn);
            _item.setSn(_tmpSn);
            final int _tmpOrder_percent;
            _tmpOrder_percent = _cursor.getInt(_cursorIndexOfOrderPercent);
            _item.setOrder_percent(_tmpOrder_percent);
            final boolean _tmpSent;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSent);
            // Booleans are read back with the same nonzero-is-true rule used in invoiceByCustomer.
            _tmpSent = _tmp_2 != 0;
            _item.setSent(_tmpSent);
            final boolean _tmpOpened;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfOpened);
            _tmpOpened = _tmp_3 != 0;
            _item.setOpened(_tmpOpened);
            final boolean _tmpOverdue;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfOverdue);
            _tmpOverdue = _tmp_4 != 0;
            _item.setOverdue(_tmpOverdue);
            final boolean _tmpOwing;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfOwing);
            _tmpOwing = _tmp_5 != 0;
            _item.setOwing(_tmpOwing);
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfBalance)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfBalance);
            }
            _item.setBalance(__roomConverters.toInvoiceBalance(_tmp_6));
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfType);
            }
            _item.setType(__roomConverters.toInvoiceType(_tmp_7));
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfMilestone)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfMilestone);
            }
            _item.setMilestone(__roomConverters.toInvoiceMilestone(_tmp_8));
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfItems)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfItems);
            }
            // items again goes through toInvoiceInvoiceItems, matching the other entity readers.
            _item.setItems(__roomConverters.toInvoiceInvoiceItems(_tmp_9));
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfPayment)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfPayment);
            }
            _item.setPayment(__roomConverters.toInvoicePayment(_tmp_10));
            final String _tmpStoreId;
            if (_cursor.isNull(_cursorIndexOfStoreId)) {
              _tmpStoreId = null;
            } else {
              _tmpStoreId = _cursor.getString(_cursorIndexOfStoreId);
            }
            _item.setStoreId(_tmpStoreId);
            final String _tmpStoreName;
            if (_cursor.isNull(_cursorIndexOfStoreName)) {
              _tmpStoreName = null;
            } else {
              _tmpStoreName = _cursor.getString(_cursorIndexOfStoreName);
            }
            _item.setStoreName(_tmpStoreName);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after each emission is built, whether mapping succeeded or threw.
          _cursor.close();
        }
      }

      // As in invoiceByCustomer, the pooled query lives until this Callable is finalized, because
      // the Observable may run it again at any time.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Live single invoice by id. RxRoom runs the Callable through Maybe.fromCallable, so a round
   * that finds no row emits nothing instead of emitting null. The Flowable resumes emitting once a
   * matching row appears after a later table change. A null invoiceId binds NULL and so matches no
   * row.
   */
  @Override
  public Flowable<TractionInvoice> invoiceByIdLive(final String invoiceId) {
    final String _sql = "select * from TractionInvoice where id= ?";
    // One placeholder is reserved, for the id bound just below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (invoiceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, invoiceId);
    }
    // Watches only TractionInvoice. Each change there, including changes to other invoices, runs
    // this lookup again and can emit the same invoice again.
    return RxRoom.createFlowable(__db, false, new String[]{"TractionInvoice"}, new Callable<TractionInvoice>() {
      @Override
      public TractionInvoice call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBusinessId = CursorUtil.getColumnIndexOrThrow(_cursor, "business_id");
          final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "client_id");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "due_date");
          final int _cursorIndexOfInvoiceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "invoice_status");
          final int _cursorIndexOfOrderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "order_status");
          final int _cursorIndexOfOrderNote = CursorUtil.getColumnIndexOrThrow(_cursor, "order_note");
          final int _cursorIndexOfPaymentOption = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_option");
          final int _cursorIndexOfPdfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfLink");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfPaymentMethods = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMethods");
          final int _cursorIndexOfSn = CursorUtil.getColumnIndexOrThrow(_cursor, "sn");
          final int _cursorIndexOfOrderPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "order_percent");
          final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "sent");
          final int _cursorIndexOfOpened = CursorUtil.getColumnIndexOrThrow(_cursor, "opened");
          final int _cursorIndexOfOverdue = CursorUtil.getColumnIndexOrThrow(_cursor, "overdue");
          final int _cursorIndexOfOwing = CursorUtil.getColumnIndexOrThrow(_cursor, "owing");
          final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfMilestone = CursorUtil.getColumnIndexOrThrow(_cursor, "milestone");
          final int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "items");
          final int _cursorIndexOfPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "payment");
          final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeId");
          final int _cursorIndexOfStoreName = CursorUtil.getColumnIndexOrThrow(_cursor, "storeName");
          final TractionInvoice _result;
          // Only the first row is mapped. If several rows shared the id, the rest would be
          // ignored, and which one comes first is up to SQLite since the query has no ORDER BY.
          if(_cursor.moveToFirst()) {
            // The object is created only when a row exists, so the no-row case skips all the
            // column reads below.
            _result = new TractionInvoice();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _result.setId(_tmpId);
            final String _tmpBusiness_id;
            if (_cursor.isNull(_cursorIndexOfBusinessId)) {
              _tmpBusiness_id = null;
            } else {
              _tmpBusiness_id = _cursor.getString(_cursorIndexOfBusinessId);
            }
            _result.setBusiness_id(_tmpBusiness_id);
            final String _tmpClient_id;
            if (_cursor.isNull(_cursorIndexOfClientId)) {
              _tmpClient_id = null;
            } else {
              _tmpClient_id = _cursor.getString(_cursorIndexOfClientId);
            }
            _result.setClient_id(_tmpClient_id);
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            _result.setCreatedAt(_tmpCreatedAt);
            final String _tmpDue_date;
            if (_cursor.isNull(_cursorIndexOfDueDate)) {
              _tmpDue_date = null;
            } else {
              _tmpDue_date = _cursor.getString(_cursorIndexOfDueDate);
            }
            _result.setDue_date(_tmpDue_date);
            final String _tmpInvoice_status;
            if (_cursor.isNull(_cursorIndexOfInvoiceStatus)) {
              _tmpInvoice_status = null;
            } else {
              _tmpInvoice_status = _cursor.getString(_cursorIndexOfInvoiceStatus);
            }
            _result.setInvoice_status(_tmpInvoice_status);
            final String _tmpOrder_status;
            if (_cursor.isNull(_cursorIndexOfOrderStatus)) {
              _tmpOrder_status = null;
            } else {
              _tmpOrder_status = _cursor.getString(_cursorIndexOfOrderStatus);
            }
            _result.setOrder_status(_tmpOrder_status);
            final String _tmpOrder_note;
            if (_cursor.isNull(_cursorIndexOfOrderNote)) {
              _tmpOrder_note = null;
            } else {
              _tmpOrder_note = _cursor.getString(_cursorIndexOfOrderNote);
            }
            _result.setOrder_note(_tmpOrder_note);
            final String _tmpPayment_option;
            if (_cursor.isNull(_cursorIndexOfPaymentOption)) {
              _tmpPayment_option = null;
            } else {
              _tmpPayment_option = _cursor.getString(_cursorIndexOfPaymentOption);
            }
            _result.setPayment_option(_tmpPayment_option);
            final String _tmpPdfLink;
            if (_cursor.isNull(_cursorIndexOfPdfLink)) {
              _tmpPdfLink = null;
            } else {
              _tmpPdfLink = _cursor.getString(_cursorIndexOfPdfLink);
            }
            _result.setPdfLink(_tmpPdfLink);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfNote);
            }
            // The note is decoded with the same converter as the list readers, so a single invoice
            // and a list entry for the same row come out alike.
            _result.setNote(__roomConverters.toTInvoiceNote(_tmp));
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _result.setTitle(_tmpTitle);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPaymentMethods)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfPaymentMethods);
            }
            _result.setPaymentMethods(__roomConverters.toInvoicePaymentMethods(_tmp_1));
            final int _tmpSn;
            _tmpSn = _cursor.getInt(_cursorIndexOfSn);
            _result.setSn(_tmpSn);
            final int _tmpOrder_percent;
            _tmpOrder_percent = _cursor.getInt(_cursorIndexOfOrderPercent);
            _result.setOrder_percent(_tmpOrder_percent);
            final boolean _tmpSent;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSent);
            _tmpSent = _tmp_2 != 0;
            // sent follows the nonzero-is-true rule: a stored 0 reads false and 1 reads true.
            _result.setSent(_tmpSent);
            final boolean _tmpOpened;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfOpened);
            _tmpOpened = _tmp_3 != 0;
            _result.setOpened(_tmpOpened);
            final boolean _tmpOverdue;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfOverdue);
            _tmpOverdue = _tmp_4 != 0;
            _result.setOverdue(_tmpOverdue);
            final boolean _tmpOwing;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfOwing);
            _tmpOwing = _tmp_5 != 0;
            _result.setOwing(_tmpOwing);
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfBalance)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfBalance);
            }
            _result.setBalance(__roomConverters.toInvoiceBalance(_tmp_6));
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfType);
            }
            _result.setType(__roomConverters.toInvoiceType(_tmp_7));
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfMilestone)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfMilestone);
            }
            _result.setMilestone(__roomConverters.toInvoiceMilestone(_tmp_8));
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfItems)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfItems);
            }
            _result.setItems(__roomConverters.toInvoiceInvoiceItems(_tmp_9));
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfPayment)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfPayment);
            }
            _result.setPayment(__roomConverters.toInvoicePayment(_tmp_10));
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
          } else {
            // No row means a null result, which the Flowable turns into no emission for this round
            // rather than an error.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed on every pass. The bound query stays held until finalize.
          _cursor.close();
        }
      }

      // The pooled query is returned only when the Callable is collected, since every change to
      // the table can run it again.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * One-shot lookup by id with no change tracking: each subscription runs the query once.
   * Maybe.fromCallable completes empty when the Callable returns null, so a missing id yields
   * onComplete with no value. A null invoiceId binds NULL and takes that same empty path.
   */
  @Override
  public Maybe<TractionInvoice> invoiceById(final String invoiceId) {
    final String _sql = "select * from TractionInvoice where id= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (invoiceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, invoiceId);
    }
    // The query runs only when someone subscribes. Subscribing again re-reads the current row
    // using the same bound query object.
    return Maybe.fromCallable(new Callable<TractionInvoice>() {
      @Override
      public TractionInvoice call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBusinessId = CursorUtil.getColumnIndexOrThrow(_cursor, "business_id");
          final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "client_id");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "due_date");
          final int _cursorIndexOfInvoiceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "invoice_status");
          final int _cursorIndexOfOrderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "order_status");
          final int _cursorIndexOfOrderNote = CursorUtil.getColumnIndexOrThrow(_cursor, "order_note");
          final int _cursorIndexOfPaymentOption = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_option");
          final int _cursorIndexOfPdfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfLink");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfPaymentMethods = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMethods");
          final int _cursorIndexOfSn = CursorUtil.getColumnIndexOrThrow(_cursor, "sn");
          final int _cursorIndexOfOrderPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "order_percent");
          final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "sent");
          final int _cursorIndexOfOpened = CursorUtil.getColumnIndexOrThrow(_cursor, "opened");
          final int _cursorIndexOfOverdue = CursorUtil.getColumnIndexOrThrow(_cursor, "overdue");
          final int _cursorIndexOfOwing = CursorUtil.getColumnIndexOrThrow(_cursor, "owing");
          final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfMilestone = CursorUtil.getColumnIndexOrThrow(_cursor, "milestone");
          final int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "items");
          final int _cursorIndexOfPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "payment");
          final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeId");
          final int _cursorIndexOfStoreName = CursorUtil.getColumnIndexOrThrow(_cursor, "storeName");
          final TractionInvoice _result;
          // moveToFirst returns false on an empty result. That leads to the null branch and an
          // empty Maybe.
          if(_cursor.moveToFirst()) {
            _result = new TractionInvoice();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _result.setId(_tmpId);
            final String _tmpBusiness_id;
            if (_cursor.isNull(_cursorIndexOfBusinessId)) {
              _tmpBusiness_id = null;
            } else {
              _tmpBusiness_id = _cursor.getString(_cursorIndexOfBusinessId);
            }
            _result.setBusiness_id(_tmpBusiness_id);
            final String _tmpClient_id;
            if (_cursor.isNull(_cursorIndexOfClientId)) {
              _tmpClient_id = null;
            } else {
              _tmpClient_id = _cursor.getString(_cursorIndexOfClientId);
            }
            _result.setClient_id(_tmpClient_id);
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            _result.setCreatedAt(_tmpCreatedAt);
            final String _tmpDue_date;
            if (_cursor.isNull(_cursorIndexOfDueDate)) {
              _tmpDue_date = null;
            } else {
              _tmpDue_date = _cursor.getString(_cursorIndexOfDueDate);
            }
            _result.setDue_date(_tmpDue_date);
            final String _tmpInvoice_status;
            if (_cursor.isNull(_cursorIndexOfInvoiceStatus)) {
              _tmpInvoice_status = null;
            } else {
              _tmpInvoice_status = _cursor.getString(_cursorIndexOfInvoiceStatus);
            }
            _result.setInvoice_status(_tmpInvoice_status);
            final String _tmpOrder_status;
            if (_cursor.isNull(_cursorIndexOfOrderStatus)) {
              _tmpOrder_status = null;
            } else {
              _tmpOrder_status = _cursor.getString(_cursorIndexOfOrderStatus);
            }
            _result.setOrder_status(_tmpOrder_status);
            final String _tmpOrder_note;
            if (_cursor.isNull(_cursorIndexOfOrderNote)) {
              _tmpOrder_note = null;
            } else {
              _tmpOrder_note = _cursor.getString(_cursorIndexOfOrderNote);
            }
            _result.setOrder_note(_tmpOrder_note);
            final String _tmpPayment_option;
            if (_cursor.isNull(_cursorIndexOfPaymentOption)) {
              _tmpPayment_option = null;
            } else {
              _tmpPayment_option = _cursor.getString(_cursorIndexOfPaymentOption);
            }
            _result.setPayment_option(_tmpPayment_option);
            final String _tmpPdfLink;
            if (_cursor.isNull(_cursorIndexOfPdfLink)) {
              _tmpPdfLink = null;
            } else {
              _tmpPdfLink = _cursor.getString(_cursorIndexOfPdfLink);
            }
            _result.setPdfLink(_tmpPdfLink);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfNote);
            }
            // The note goes through toTInvoiceNote exactly as in invoiceByIdLive, so the one-shot
            // and live lookups return equal objects for the same row.
            _result.setNote(__roomConverters.toTInvoiceNote(_tmp));
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _result.setTitle(_tmpTitle);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPaymentMethods)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfPaymentMethods);
            }
            _result.setPaymentMethods(__roomConverters.toInvoicePaymentMethods(_tmp_1));
            final int _tmpSn;
            _tmpSn = _cursor.getInt(_cursorIndexOfSn);
            _result.setSn(_tmpSn);
            final int _tmpOrder_percent;
            _tmpOrder_percent = _cursor.getInt(_cursorIndexOfOrderPercent);
            _result.setOrder_percent(_tmpOrder_percent);
            final boolean _tmpSent;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSent);
            _tmpSent = _tmp_2 != 0;
            _result.setSent(_tmpSent);
            final boolean _tmpOpened;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfOpened);
            _tmpOpened = _tmp_3 != 0;
            _result.setOpened(_tmpOpened);
            final boolean _tmpOverdue;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfOverdue);
            _tmpOverdue = _tmp_4 != 0;
            _result.setOverdue(_tmpOverdue);
            final boolean _tmpOwing;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfOwing);
            _tmpOwing = _tmp_5 != 0;
            _result.setOwing(_tmpOwing);
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfBalance)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfBalance);
            }
            // balance is decoded with toInvoiceBalance, the read side of the format written by
            // fromInvoiceBalance in bind.
            _result.setBalance(__roomConverters.toInvoiceBalance(_tmp_6));
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfType);
            }
            _result.setType(__roomConverters.toInvoiceType(_tmp_7));
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfMilestone)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfMilestone);
            }
            _result.setMilestone(__roomConverters.toInvoiceMilestone(_tmp_8));
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfItems)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfItems);
            }
            _result.setItems(__roomConverters.toInvoiceInvoiceItems(_tmp_9));
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfPayment)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfPayment);
            }
            _result.setPayment(__roomConverters.toInvoicePayment(_tmp_10));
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
          } else {
            // A null result here makes Maybe.fromCallable complete without a value instead of
            // failing.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // This query object may be reused if the same Maybe is subscribed again, so it is released
      // only at finalization.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Runs a query that the caller builds and binds, so its WHERE clause and projection are entirely
   * up to the caller. Only TractionInvoice is watched, so a change to some other table that the
   * caller's query joins will not cause a new emission. Rows are mapped with the tolerant
   * converter at the bottom of the class.
   */
  @Override
  public Flowable<List<TractionInvoice>> invoiceByBusinessId(final SupportSQLiteQuery query) {
    return RxRoom.createFlowable(__db, false, new String[]{"TractionInvoice"}, new Callable<List<TractionInvoice>>() {
      @Override
      public List<TractionInvoice> call() throws Exception {
        // The query is passed straight through. Whatever it selects, joins or orders decides the
        // rows and their sequence.
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
          // An empty result gives an empty list. Room requires the Callable to return something
          // non-null to emit it, and an empty list satisfies that.
          final List<TractionInvoice> _result = new ArrayList<TractionInvoice>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TractionInvoice _item;
            // Uses the lenient converter, so columns left out of the projection are skipped
            // instead of failing the whole emission.
            _item = __entityCursorConverter_coRenmetoDataRoomObjectsTractionInvoice(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Live join of invoices with customer data from a caller-supplied query. Both TractionInvoice
   * and TractionCustomer are watched, so a change in either table makes the Callable run again.
   * The true flag passed to createFlowable tells Room the Callable runs a transaction of its own.
   */
  @Override
  public Flowable<List<InvoiceAndCustomer>> invoiceAndCustomer(final SupportSQLiteQuery query) {
    return RxRoom.createFlowable(__db, true, new String[]{"TractionInvoice","TractionCustomer"}, new Callable<List<InvoiceAndCustomer>>() {
      @Override
      public List<InvoiceAndCustomer> call() throws Exception {
        // The entire cursor walk happens inside one transaction, so every row of an emission is
        // read within the same transaction.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, query, false, null);
          try {
            // The list is presized to the row count. An empty result emits an empty list.
            final List<InvoiceAndCustomer> _result = new ArrayList<InvoiceAndCustomer>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final InvoiceAndCustomer _item;
              _item = new InvoiceAndCustomer();
              // CursorUtil.getColumnIndex returns -1 for a column that is not in the result. The
              // empty branch then leaves first name at whatever InvoiceAndCustomer sets by
              // default. Which fields get filled therefore depends only on the columns the
              // caller's query selects.
              final int _cursorFirstNameIndex = CursorUtil.getColumnIndex(_cursor, "first_name");
              if (_cursorFirstNameIndex == -1) {
                  } else {
                final String _tmp;
                if (_cursor.isNull(_cursorFirstNameIndex)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getString(_cursorFirstNameIndex);
                }
                _item.setFirstName(_tmp);
              }
              // last_name follows the same rule: it is set only when the projection includes that
              // column, and set to null when the column value is SQL NULL.
              final int _cursorLastNameIndex = CursorUtil.getColumnIndex(_cursor, "last_name");
              if (_cursorLastNameIndex == -1) {
                  } else {
                final String _tmp;
                if (_cursor.isNull(_cursorLastNameIndex)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getString(_cursorLastNameIndex);
                }
                _item.setLastName(_tmp);
              }
              // From id onward the invoice columns are filled with the same NULL handling and
              // converters as the entity readers. Each one is optional here, looked up by name
              // rather than required.
              final int _cursorIdIndex = CursorUtil.getColumnIndex(_cursor, "id");
              if (_cursorIdIndex == -1) {
                  } else {
                final String _tmp$1;
                if (_cursor.isNull(_cursorIdIndex)) {
                  _tmp$1 = null;
                } else {
                  _tmp$1 = _cursor.getString(_cursorIdIndex);
                }
                _item.setId(_tmp$1);
              }
              final int _cursorBusiness_idIndex = CursorUtil.getColumnIndex(_cursor, "business_id");
              if (_cursorBusiness_idIndex == -1) {
                  } else {
                final String _tmp$2;
                if (_cursor.isNull(_cursorBusiness_idIndex)) {
                  _tmp$2 = null;
                } else {
                  _tmp$2 = _cursor.getString(_cursorBusiness_idIndex);
                }
                _item.setBusiness_id(_tmp$2);
              }
              final int _cursorClient_idIndex = CursorUtil.getColumnIndex(_cursor, "client_id");
              if (_cursorClient_idIndex == -1) {
                  } else {
                final String _tmp$3;
                if (_cursor.isNull(_cursorClient_idIndex)) {
                  _tmp$3 = null;
                } else {
                  _tmp$3 = _cursor.getString(_cursorClient_idIndex);
                }
                _item.setClient_id(_tmp$3);
              }
              final int _cursorCreatedAtIndex = CursorUtil.getColumnIndex(_cursor, "createdAt");
              if (_cursorCreatedAtIndex == -1) {
                  } else {
                final String _tmp$4;
                if (_cursor.isNull(_cursorCreatedAtIndex)) {
                  _tmp$4 = null;
                } else {
                  _tmp$4 = _cursor.getString(_cursorCreatedAtIndex);
                }
                _item.setCreatedAt(_tmp$4);
              }
              final int _cursorDue_dateIndex = CursorUtil.getColumnIndex(_cursor, "due_date");
              if (_cursorDue_dateIndex == -1) {
                  } else {
                final String _tmp$5;
                if (_cursor.isNull(_cursorDue_dateIndex)) {
                  _tmp$5 = null;
                } else {
                  _tmp$5 = _cursor.getString(_cursorDue_dateIndex);
                }
                _item.setDue_date(_tmp$5);
              }
              final int _cursorInvoice_statusIndex = CursorUtil.getColumnIndex(_cursor, "invoice_status");
              if (_cursorInvoice_statusIndex == -1) {
                  } else {
                final String _tmp$6;
                if (_cursor.isNull(_cursorInvoice_statusIndex)) {
                  _tmp$6 = null;
                } else {
                  _tmp$6 = _cursor.getString(_cursorInvoice_statusIndex);
                }
                _item.setInvoice_status(_tmp$6);
              }
              final int _cursorOrder_statusIndex = CursorUtil.getColumnIndex(_cursor, "order_status");
              if (_cursorOrder_statusIndex == -1) {
                  } else {
                final String _tmp$7;
                if (_cursor.isNull(_cursorOrder_statusIndex)) {
                  _tmp$7 = null;
                } else {
                  _tmp$7 = _cursor.getString(_cursorOrder_statusIndex);
                }
                _item.setOrder_status(_tmp$7);
              }
              final int _cursorOrder_noteIndex = CursorUtil.getColumnIndex(_cursor, "order_note");
              if (_cursorOrder_noteIndex == -1) {
                  } else {
                final String _tmp$8;
                if (_cursor.isNull(_cursorOrder_noteIndex)) {
                  _tmp$8 = null;
                } else {
                  _tmp$8 = _cursor.getString(_cursorOrder_noteIndex);
                }
                _item.setOrder_note(_tmp$8);
              }
              final int _cursorPayment_optionIndex = CursorUtil.getColumnIndex(_cursor, "payment_option");
              if (_cursorPayment_optionIndex == -1) {
                  } else {
                final String _tmp$9;
                if (_cursor.isNull(_cursorPayment_optionIndex)) {
                  _tmp$9 = null;
                } else {
                  _tmp$9 = _cursor.getString(_cursorPayment_optionIndex);
                }
                _item.setPayment_option(_tmp$9);
              }
              final int _cursorPdfLinkIndex = CursorUtil.getColumnIndex(_cursor, "pdfLink");
              if (_cursorPdfLinkIndex == -1) {
                  } else {
                final String _tmp$10;
                if (_cursor.isNull(_cursorPdfLinkIndex)) {
                  _tmp$10 = null;
                } else {
                  _tmp$10 = _cursor.getString(_cursorPdfLinkIndex);
                }
                _item.setPdfLink(_tmp$10);
              }
              final int _cursorNoteIndex = CursorUtil.getColumnIndex(_cursor, "note");
              if (_cursorNoteIndex == -1) {
                  } else {
                final String _tmp$11;
                if (_cursor.isNull(_cursorNoteIndex)) {
                  _tmp$11 = null;
                } else {
                  _tmp$11 = _cursor.getString(_cursorNoteIndex);
                }
                // The note converter is applied only when the column is present. An absent note
                // column never reaches toTInvoiceNote at all.
                _item.setNote(__roomConverters.toTInvoiceNote(_tmp$11));
              }
              final int _cursorTitleIndex = CursorUtil.getColumnIndex(_cursor, "title");
              if (_cursorTitleIndex == -1) {
                  } else {
                final String _tmp$12;
                if (_cursor.isNull(_cursorTitleIndex)) {
                  _tmp$12 = null;
                } else {
                  _tmp$12 = _cursor.getString(_cursorTitleIndex);
                }
                _item.setTitle(_tmp$12);
              }
              final int _cursorPaymentMethodsIndex = CursorUtil.getColumnIndex(_cursor, "paymentMethods");
              if (_cursorPaymentMethodsIndex == -1) {
                  } else {
                final String _tmp$13;
                if (_cursor.isNull(_cursorPaymentMethodsIndex)) {
                  _tmp$13 = null;
                } else {
                  _tmp$13 = _cursor.getString(_cursorPaymentMethodsIndex);
                }
                _item.setPaymentMethods(__roomConverters.toInvoicePaymentMethods(_tmp$13));
              }
              // sn is read with getInt and no null check, and only when the projection includes
              // the column.
              final int _cursorSnIndex = CursorUtil.getColumnIndex(_cursor, "sn");
              if (_cursorSnIndex == -1) {
                  } else {
                final int _tmp$14;
                _tmp$14 = _cursor.getInt(_cursorSnIndex);
                _item.setSn(_tmp$14);
              }
              final int _cursorOrder_percentIndex = CursorUtil.getColumnIndex(_cursor, "order_percent");
              if (_cursorOrder_percentIndex == -1) {
                  } else {
                final int _tmp$15;
                _tmp$15 = _cursor.getInt(_cursorOrder_percentIndex);
                _item.setOrder_percent(_tmp$15);
              }
              // sent and the three boolean flags after it use the nonzero-is-true rule, again only
              // for columns that are present.
              final int _cursorSentIndex = CursorUtil.getColumnIndex(_cursor, "sent");
              if (_cursorSentIndex == -1) {
                  } else {
                final boolean _tmp$16;
                final int _tmp$17;
                _tmp$17 = _cursor.getInt(_cursorSentIndex);
                _tmp$16 = _tmp$17 != 0;
                _item.setSent(_tmp$16);
              }
              final int _cursorOpenedIndex = CursorUtil.getColumnIndex(_cursor, "opened");
              if (_cursorOpenedIndex == -1) {
                  } else {
                final boolean _tmp$18;
                final int _tmp$19;
                _tmp$19 = _cursor.getInt(_cursorOpenedIndex);
                _tmp$18 = _tmp$19 != 0;
                _item.setOpened(_tmp$18);
              }
              final int _cursorOverdueIndex = CursorUtil.getColumnIndex(_cursor, "overdue");
              if (_cursorOverdueIndex == -1) {
                  } else {
                final boolean _tmp$20;
                final int _tmp$21;
                _tmp$21 = _cursor.getInt(_cursorOverdueIndex);
                _tmp$20 = _tmp$21 != 0;
                _item.setOverdue(_tmp$20);
              }
              final int _cursorOwingIndex = CursorUtil.getColumnIndex(_cursor, "owing");
              if (_cursorOwingIndex == -1) {
                  } else {
                final boolean _tmp$22;
                final int _tmp$23;
                _tmp$23 = _cursor.getInt(_cursorOwingIndex);
                _tmp$22 = _tmp$23 != 0;
                _item.setOwing(_tmp$22);
              }
              final int _cursorBalanceIndex = CursorUtil.getColumnIndex(_cursor, "balance");
              if (_cursorBalanceIndex == -1) {
                  } else {
                final String _tmp$24;
                if (_cursor.isNull(_cursorBalanceIndex)) {
                  _tmp$24 = null;
                } else {
                  _tmp$24 = _cursor.getString(_cursorBalanceIndex);
                }
                // balance goes through toInvoiceBalance when selected, matching the entity
                // readers.
                _item.setBalance(__roomConverters.toInvoiceBalance(_tmp$24));
              }
              final int _cursorTypeIndex = CursorUtil.getColumnIndex(_cursor, "type");
              if (_cursorTypeIndex == -1) {
                  } else {
                final String _tmp$25;
                if (_cursor.isNull(_cursorTypeIndex)) {
                  _tmp$25 = null;
                } else {
                  _tmp$25 = _cursor.getString(_cursorTypeIndex);
                }
                _item.setType(__roomConverters.toInvoiceType(_tmp$25));
              }
              final int _cursorMilestoneIndex = CursorUtil.getColumnIndex(_cursor, "milestone");
              if (_cursorMilestoneIndex == -1) {
                  } else {
                final String _tmp$26;
                if (_cursor.isNull(_cursorMilestoneIndex)) {
                  _tmp$26 = null;
                } else {
                  _tmp$26 = _cursor.getString(_cursorMilestoneIndex);
                }
                _item.setMilestone(__roomConverters.toInvoiceMilestone(_tmp$26));
              }
              final int _cursorItemsIndex = CursorUtil.getColumnIndex(_cursor, "items");
              if (_cursorItemsIndex == -1) {
                  } else {
                final String _tmp$27;
                if (_cursor.isNull(_cursorItemsIndex)) {
                  _tmp$27 = null;
                } else {
                  _tmp$27 = _cursor.getString(_cursorItemsIndex);
                }
                // items is decoded through toInvoiceInvoiceItems when the column is selected.
                _item.setItems(__roomConverters.toInvoiceInvoiceItems(_tmp$27));
              }
              final int _cursorPaymentIndex = CursorUtil.getColumnIndex(_cursor, "payment");
              if (_cursorPaymentIndex == -1) {
                  } else {
                final String _tmp$28;
                if (_cursor.isNull(_cursorPaymentIndex)) {
                  _tmp$28 = null;
                } else {
                  _tmp$28 = _cursor.getString(_cursorPaymentIndex);
                }
                _item.setPayment(__roomConverters.toInvoicePayment(_tmp$28));
              }
              final int _cursorStoreIdIndex = CursorUtil.getColumnIndex(_cursor, "storeId");
              if (_cursorStoreIdIndex == -1) {
                  } else {
                final String _tmp$29;
                if (_cursor.isNull(_cursorStoreIdIndex)) {
                  _tmp$29 = null;
                } else {
                  _tmp$29 = _cursor.getString(_cursorStoreIdIndex);
                }
                _item.setStoreId(_tmp$29);
              }
              final int _cursorStoreNameIndex = CursorUtil.getColumnIndex(_cursor, "storeName");
              if (_cursorStoreNameIndex == -1) {
                  } else {
                final String _tmp$30;
                if (_cursor.isNull(_cursorStoreNameIndex)) {
                  _tmp$30 = null;
                } else {
                  _tmp$30 = _cursor.getString(_cursorStoreNameIndex);
                }
                _item.setStoreName(_tmp$30);
              }
              // The item is added even when none of its columns were found. A projection with no
              // matching names gives objects left at their defaults.
              _result.add(_item);
            }
            // The transaction is marked successful only after every row has been mapped. An
            // exception during mapping skips this mark, so endTransaction rolls back the read
            // transaction instead of committing it.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // This inner finally runs first, so the cursor is closed before the transaction it was
            // read in is ended.
            _cursor.close();
          }
        } finally {
          // The transaction ends on every path, whether mapping succeeded or threw.
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Live pair of an amount and a count, taken from a caller-supplied query whose first row should
   * carry columns named totalAmount and totalItems. Both invoice and customer tables are watched.
   * A query that returns no row produces a null result, which RxRoom's Maybe-based re-query turns
   * into no emission for that round.
   */
  @Override
  public Flowable<DoubleIntPair> outstandingBalanceWithCount(final SupportSQLiteQuery query) {
    return RxRoom.createFlowable(__db, false, new String[]{"TractionInvoice","TractionCustomer"}, new Callable<DoubleIntPair>() {
      @Override
      public DoubleIntPair call() throws Exception {
        // The false argument means the cursor is not copied into memory before it is read.
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
          // The column positions are looked up before the cursor moves, and a name missing from
          // the result gives -1. For example, a query that selects only totalAmount leaves
          // totalItems at the DoubleIntPair default.
          final int _cursorTotalAmountIndex = CursorUtil.getColumnIndex(_cursor, "totalAmount");
          final int _cursorTotalItemsIndex = CursorUtil.getColumnIndex(_cursor, "totalItems");
          final DoubleIntPair _result;
          // Only the first row is read. An aggregate query normally returns exactly one row, and
          // any extra rows are ignored.
          if(_cursor.moveToFirst()) {
            _result = new DoubleIntPair();
            if (_cursorTotalAmountIndex == -1) {
              
            } else {
              final double _tmp;
              // The amount is read as a double, and the count just below is read as an int.
              _tmp = _cursor.getDouble(_cursorTotalAmountIndex);
              _result.setTotalAmount(_tmp);
            }
            if (_cursorTotalItemsIndex == -1) {
              
            } else {
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorTotalItemsIndex);
              _result.setTotalItems(_tmp_1);
            }
          } else {
            // No row yields null, and no DoubleIntPair is built.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed after each emission whether or not reading succeeded.
          _cursor.close();
        }
      }
    });
  }

  /**
   * Reports that this DAO needs no type converters supplied from outside. It builds its own
   * RoomConverters instance in the field initializer instead.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Maps the current cursor row to a TractionInvoice and tolerates any subset of columns. It uses
   * the platform Cursor.getColumnIndex, which returns -1 for an absent name, and every field whose
   * column is missing keeps the TractionInvoice default. The caller must have moved the cursor
   * onto a row first; this method does not move it.
   */
  private TractionInvoice __entityCursorConverter_coRenmetoDataRoomObjectsTractionInvoice(
      Cursor cursor) {
    // The column positions are looked up again for every row because this helper is called once
    // per row. That is the price of staying independent of any particular projection.
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfBusinessId = cursor.getColumnIndex("business_id");
    final int _cursorIndexOfClientId = cursor.getColumnIndex("client_id");
    final int _cursorIndexOfCreatedAt = cursor.getColumnIndex("createdAt");
    final int _cursorIndexOfDueDate = cursor.getColumnIndex("due_date");
    final int _cursorIndexOfInvoiceStatus = cursor.getColumnIndex("invoice_status");
    final int _cursorIndexOfOrderStatus = cursor.getColumnIndex("order_status");
    final int _cursorIndexOfOrderNote = cursor.getColumnIndex("order_note");
    final int _cursorIndexOfPaymentOption = cursor.getColumnIndex("payment_option");
    final int _cursorIndexOfPdfLink = cursor.getColumnIndex("pdfLink");
    final int _cursorIndexOfNote = cursor.getColumnIndex("note");
    final int _cursorIndexOfTitle = cursor.getColumnIndex("title");
    final int _cursorIndexOfPaymentMethods = cursor.getColumnIndex("paymentMethods");
    final int _cursorIndexOfSn = cursor.getColumnIndex("sn");
    final int _cursorIndexOfOrderPercent = cursor.getColumnIndex("order_percent");
    final int _cursorIndexOfSent = cursor.getColumnIndex("sent");
    final int _cursorIndexOfOpened = cursor.getColumnIndex("opened");
    final int _cursorIndexOfOverdue = cursor.getColumnIndex("overdue");
    final int _cursorIndexOfOwing = cursor.getColumnIndex("owing");
    final int _cursorIndexOfBalance = cursor.getColumnIndex("balance");
    final int _cursorIndexOfType = cursor.getColumnIndex("type");
    final int _cursorIndexOfMilestone = cursor.getColumnIndex("milestone");
    final int _cursorIndexOfItems = cursor.getColumnIndex("items");
    final int _cursorIndexOfPayment = cursor.getColumnIndex("payment");
    final int _cursorIndexOfStoreId = cursor.getColumnIndex("storeId");
    final int _cursorIndexOfStoreName = cursor.getColumnIndex("storeName");
    final TractionInvoice _item;
    _item = new TractionInvoice();
    // Each block runs only for a column that is present. Within that block, SQL NULL still becomes
    // null, exactly as in the strict readers.
    if (_cursorIndexOfId != -1) {
      final String _tmpId;
      if (cursor.isNull(_cursorIndexOfId)) {
        _tmpId = null;
      } else {
        _tmpId = cursor.getString(_cursorIndexOfId);
      }
      _item.setId(_tmpId);
    }
    if (_cursorIndexOfBusinessId != -1) {
      final String _tmpBusiness_id;
      if (cursor.isNull(_cursorIndexOfBusinessId)) {
        _tmpBusiness_id = null;
      } else {
        _tmpBusiness_id = cursor.getString(_cursorIndexOfBusinessId);
      }
      _item.setBusiness_id(_tmpBusiness_id);
    }
    if (_cursorIndexOfClientId != -1) {
      final String _tmpClient_id;
      if (cursor.isNull(_cursorIndexOfClientId)) {
        _tmpClient_id = null;
      } else {
        _tmpClient_id = cursor.getString(_cursorIndexOfClientId);
      }
      _item.setClient_id(_tmpClient_id);
    }
    if (_cursorIndexOfCreatedAt != -1) {
      final String _tmpCreatedAt;
      if (cursor.isNull(_cursorIndexOfCreatedAt)) {
        _tmpCreatedAt = null;
      } else {
        _tmpCreatedAt = cursor.getString(_cursorIndexOfCreatedAt);
      }
      _item.setCreatedAt(_tmpCreatedAt);
    }
    if (_cursorIndexOfDueDate != -1) {
      final String _tmpDue_date;
      if (cursor.isNull(_cursorIndexOfDueDate)) {
        _tmpDue_date = null;
      } else {
        _tmpDue_date = cursor.getString(_cursorIndexOfDueDate);
      }
      _item.setDue_date(_tmpDue_date);
    }
    if (_cursorIndexOfInvoiceStatus != -1) {
      final String _tmpInvoice_status;
      if (cursor.isNull(_cursorIndexOfInvoiceStatus)) {
        _tmpInvoice_status = null;
      } else {
        _tmpInvoice_status = cursor.getString(_cursorIndexOfInvoiceStatus);
      }
      _item.setInvoice_status(_tmpInvoice_status);
    }
    if (_cursorIndexOfOrderStatus != -1) {
      final String _tmpOrder_status;
      if (cursor.isNull(_cursorIndexOfOrderStatus)) {
        _tmpOrder_status = null;
      } else {
        _tmpOrder_status = cursor.getString(_cursorIndexOfOrderStatus);
      }
      _item.setOrder_status(_tmpOrder_status);
    }
    if (_cursorIndexOfOrderNote != -1) {
      final String _tmpOrder_note;
      if (cursor.isNull(_cursorIndexOfOrderNote)) {
        _tmpOrder_note = null;
      } else {
        _tmpOrder_note = cursor.getString(_cursorIndexOfOrderNote);
      }
      _item.setOrder_note(_tmpOrder_note);
    }
    if (_cursorIndexOfPaymentOption != -1) {
      final String _tmpPayment_option;
      if (cursor.isNull(_cursorIndexOfPaymentOption)) {
        _tmpPayment_option = null;
      } else {
        _tmpPayment_option = cursor.getString(_cursorIndexOfPaymentOption);
      }
      _item.setPayment_option(_tmpPayment_option);
    }
    if (_cursorIndexOfPdfLink != -1) {
      final String _tmpPdfLink;
      if (cursor.isNull(_cursorIndexOfPdfLink)) {
        _tmpPdfLink = null;
      } else {
        _tmpPdfLink = cursor.getString(_cursorIndexOfPdfLink);
      }
      _item.setPdfLink(_tmpPdfLink);
    }
    // The note converter is skipped entirely when the projection has no note column, so
    // toTInvoiceNote is called only for selected notes.
    if (_cursorIndexOfNote != -1) {
      final String _tmp;
      if (cursor.isNull(_cursorIndexOfNote)) {
        _tmp = null;
      } else {
        _tmp = cursor.getString(_cursorIndexOfNote);
      }
      _item.setNote(__roomConverters.toTInvoiceNote(_tmp));
    }
    if (_cursorIndexOfTitle != -1) {
      final String _tmpTitle;
      if (cursor.isNull(_cursorIndexOfTitle)) {
        _tmpTitle = null;
      } else {
        _tmpTitle = cursor.getString(_cursorIndexOfTitle);
      }
      _item.setTitle(_tmpTitle);
    }
    if (_cursorIndexOfPaymentMethods != -1) {
      final String _tmp_1;
      if (cursor.isNull(_cursorIndexOfPaymentMethods)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = cursor.getString(_cursorIndexOfPaymentMethods);
      }
      _item.setPaymentMethods(__roomConverters.toInvoicePaymentMethods(_tmp_1));
    }
    // sn and order_percent are copied as ints when selected, with no null check.
    if (_cursorIndexOfSn != -1) {
      final int _tmpSn;
      _tmpSn = cursor.getInt(_cursorIndexOfSn);
      _item.setSn(_tmpSn);
    }
    if (_cursorIndexOfOrderPercent != -1) {
      final int _tmpOrder_percent;
      _tmpOrder_percent = cursor.getInt(_cursorIndexOfOrderPercent);
      _item.setOrder_percent(_tmpOrder_percent);
    }
    // Flags are decoded as nonzero-is-true. A selected sent column holding 0 gives false and 1
    // gives true.
    if (_cursorIndexOfSent != -1) {
      final boolean _tmpSent;
      final int _tmp_2;
      _tmp_2 = cursor.getInt(_cursorIndexOfSent);
      _tmpSent = _tmp_2 != 0;
      _item.setSent(_tmpSent);
    }
    if (_cursorIndexOfOpened != -1) {
      final boolean _tmpOpened;
      final int _tmp_3;
      _tmp_3 = cursor.getInt(_cursorIndexOfOpened);
      _tmpOpened = _tmp_3 != 0;
      _item.setOpened(_tmpOpened);
    }
    if (_cursorIndexOfOverdue != -1) {
      final boolean _tmpOverdue;
      final int _tmp_4;
      _tmp_4 = cursor.getInt(_cursorIndexOfOverdue);
      _tmpOverdue = _tmp_4 != 0;
      _item.setOverdue(_tmpOverdue);
    }
    if (_cursorIndexOfOwing != -1) {
      final boolean _tmpOwing;
      final int _tmp_5;
      _tmp_5 = cursor.getInt(_cursorIndexOfOwing);
      _tmpOwing = _tmp_5 != 0;
      _item.setOwing(_tmpOwing);
    }
    // The five converter columns are decoded only when selected: balance, type, milestone, items
    // and payment.
    if (_cursorIndexOfBalance != -1) {
      final String _tmp_6;
      if (cursor.isNull(_cursorIndexOfBalance)) {
        _tmp_6 = null;
      } else {
        _tmp_6 = cursor.getString(_cursorIndexOfBalance);
      }
      _item.setBalance(__roomConverters.toInvoiceBalance(_tmp_6));
    }
    if (_cursorIndexOfType != -1) {
      final String _tmp_7;
      if (cursor.isNull(_cursorIndexOfType)) {
        _tmp_7 = null;
      } else {
        _tmp_7 = cursor.getString(_cursorIndexOfType);
      }
      _item.setType(__roomConverters.toInvoiceType(_tmp_7));
    }
    if (_cursorIndexOfMilestone != -1) {
      final String _tmp_8;
      if (cursor.isNull(_cursorIndexOfMilestone)) {
        _tmp_8 = null;
      } else {
        _tmp_8 = cursor.getString(_cursorIndexOfMilestone);
      }
      _item.setMilestone(__roomConverters.toInvoiceMilestone(_tmp_8));
    }
    if (_cursorIndexOfItems != -1) {
      final String _tmp_9;
      if (cursor.isNull(_cursorIndexOfItems)) {
        _tmp_9 = null;
      } else {
        _tmp_9 = cursor.getString(_cursorIndexOfItems);
      }
      _item.setItems(__roomConverters.toInvoiceInvoiceItems(_tmp_9));
    }
    if (_cursorIndexOfPayment != -1) {
      final String _tmp_10;
      if (cursor.isNull(_cursorIndexOfPayment)) {
        _tmp_10 = null;
      } else {
        _tmp_10 = cursor.getString(_cursorIndexOfPayment);
      }
      _item.setPayment(__roomConverters.toInvoicePayment(_tmp_10));
    }
    // storeId and storeName are plain strings, copied as they are or as null.
    if (_cursorIndexOfStoreId != -1) {
      final String _tmpStoreId;
      if (cursor.isNull(_cursorIndexOfStoreId)) {
        _tmpStoreId = null;
      } else {
        _tmpStoreId = cursor.getString(_cursorIndexOfStoreId);
      }
      _item.setStoreId(_tmpStoreId);
    }
    if (_cursorIndexOfStoreName != -1) {
      final String _tmpStoreName;
      if (cursor.isNull(_cursorIndexOfStoreName)) {
        _tmpStoreName = null;
      } else {
        _tmpStoreName = cursor.getString(_cursorIndexOfStoreName);
      }
      _item.setStoreName(_tmpStoreName);
    }
    // The returned object has only the fields whose columns were present in the cursor.
    return _item;
  }
}
