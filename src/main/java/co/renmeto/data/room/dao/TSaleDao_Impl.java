/*
 * Stores and reads sale records in the local TractionSales table through Room and returns the
 * reads as RxJava Single, Maybe and Flowable values. Writes pass through one INSERT OR REPLACE
 * adapter that binds 36 columns by position. That adapter turns items, payments, bank account info
 * and POS payment detail into text with a shared RoomConverters instance, and the mappers that
 * build TractionSales parse the text back with the same instance. Fixed queries map rows with
 * strict column lookups, while caller-supplied queries use a lenient private mapper that fills
 * defaults for absent columns. Flowable reads re-query whenever TractionSales changes; Single and
 * Maybe reads run once per subscription.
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
import co.renmeto.data.room.objects.ExternalPOSPayment;
import co.renmeto.data.room.objects.TBankAccountInfo;
import co.renmeto.data.room.objects.TractionSaleItem;
import co.renmeto.data.room.objects.TractionSales;
import co.renmeto.data.room.objects.TractionSalesPayment;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements TSaleDao against one RoomDatabase. The database handle, insertion adapter, converter
 * instance and delete-all statement are all created once in the constructor and shared by every
 * method. One instance can therefore serve any number of calls without rebuilding its insert or
 * delete SQL. Only the per-call read queries and the variable-length delete are prepared fresh
 * each time.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TSaleDao_Impl implements TSaleDao {
    // Database that every statement, query and transaction here runs against. It also tracks which
    // tables were written, and the Flowable reads rely on that tracking to re-run their queries
    // after TractionSales changes.
    private final RoomDatabase __db;

    // Shared by createSales and createOfflineSale. For each entity it acquires a cached compiled
    // statement, calls bind and executes the insert. The placeholder numbers used in bind must
    // therefore match the column order written in createQuery.
    private final EntityInsertionAdapter<TractionSales> __insertionAdapterOfTractionSales;

    // Single converter instance used in both directions. bind serializes the four structured
    // fields to strings, and every TractionSales row mapper below parses those strings back. The
    // two directions must agree on the text format, or rows already stored cannot be read back
    // into objects.
    private final RoomConverters __roomConverters = new RoomConverters();

    // Reusable compiled DELETE for deleteAll. SharedSQLiteStatement hands back its cached
    // statement only while no other caller holds it, which is why deleteAll must release the
    // statement after each run.
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    // Creates the insert adapter and the shared delete statement up front. Neither compiles its
    // SQL here: createQuery is only consulted the first time a statement is acquired, so building
    // this object does not touch the database connection.
    public TSaleDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfTractionSales = new EntityInsertionAdapter<TractionSales>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE makes SQLite delete any existing row that conflicts on a unique or
                // primary key and insert the new one. Saving a sale that is already stored
                // therefore overwrites every column instead of failing. The 36 placeholders are
                // numbered 1 to 36 in exactly the column order listed here.
                return "INSERT OR REPLACE INTO `TractionSales` (`id`,`storeId`,`storeName`,`businessId`,`createdAt`,`offlineDate`,`discount`,`ticketId`,`ticketName`,`ticketStatus`,`syncStatus`,`salesMode`,`offlineSaleId`,`registerId`,`customerName`,`customerEmail`,`sessionId`,`paymentMethod`,`salesType`,`salesAgent`,`receiptNumber`,`transactionType`,`posReference`,`paymentChannel`,`tractionPosRef`,`tractionTrxnId`,`balance`,`amountTendered`,`totalPrice`,`link`,`items`,`payments`,`paymentLink`,`bankAccountInfo`,`posPaymentDetail`,`customerId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Binds one sale into the 36 placeholders by position. Each reference-typed field is
            // checked first and bound as SQL NULL when absent, because Android's bindString
            // rejects a null value. Primitive fields are bound straight from their getters.
            // Example: a sale with id "s1" and no storeId binds index 1 to "s1" and index 2 to
            // NULL.
            @Override
            public void bind(SupportSQLiteStatement stmt, TractionSales value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getStoreId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getStoreId());
                }
                if (value.getStoreName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getStoreName());
                }
                if (value.getBusinessId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getBusinessId());
                }
                if (value.getCreatedAt() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getCreatedAt());
                }
                if (value.getOfflineDate() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getOfflineDate());
                }
                // discount has no null branch, so it is always written as a 64-bit integer. The
                // row mappers read it back with getInt, so a value round-trips unchanged only
                // while it fits in an int.
                stmt.bindLong(7, value.getDiscount());
                if (value.getTicketId() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getTicketId());
                }
                if (value.getTicketName() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getTicketName());
                }
                // ticketStatus is also written as an integer with no null branch. Every mapper
                // reads it back with getInt, and the lenient mapper falls back to 0 when the
                // column is absent from the result.
                stmt.bindLong(10, value.getTicketStatus());
                final int _tmp;
                // SQLite has no boolean type, so true is stored as 1 and false as 0. unSyncedSales
                // depends on this encoding when it filters on syncStatus = 0, and the mappers turn
                // any non-zero integer back into true.
                _tmp = value.getSyncStatus() ? 1 : 0;
                stmt.bindLong(11, _tmp);
                if (value.getSalesMode() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getSalesMode());
                }
                if (value.getOfflineSaleId() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getOfflineSaleId());
                }
                if (value.getRegisterId() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getRegisterId());
                }
                if (value.getCustomerName() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getCustomerName());
                }
                if (value.getCustomerEmail() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getCustomerEmail());
                }
                if (value.getSessionId() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getSessionId());
                }
                if (value.getPaymentMethod() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getPaymentMethod());
                }
                if (value.getSalesType() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getSalesType());
                }
                if (value.getSalesAgent() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getSalesAgent());
                }
                if (value.getReceiptNumber() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getReceiptNumber());
                }
                if (value.getTransactionType() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getTransactionType());
                }
                if (value.getPosReference() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getPosReference());
                }
                if (value.getPaymentChannel() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getPaymentChannel());
                }
                if (value.getTractionPosRef() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getTractionPosRef());
                }
                if (value.getTractionTrxnId() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.getTractionTrxnId());
                }
                // balance, amountTendered and totalPrice are primitive doubles, so they bind as
                // REAL values with no null branch. They come back through getDouble, and the
                // lenient mapper substitutes 0.0 when a column is missing.
                stmt.bindDouble(27, value.getBalance());
                stmt.bindDouble(28, value.getAmountTendered());
                stmt.bindDouble(29, value.getTotalPrice());
                if (value.getLink() == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindString(30, value.getLink());
                }
                // The item list is flattened into one text column by fromTractionSaleItems. If the
                // converter returns null, the column is stored as SQL NULL. Reads hand the same
                // text to toTractionSaleItems, so what a read returns depends entirely on how the
                // two converter methods treat each other's output.
                final String _tmp_1 = __roomConverters.fromTractionSaleItems(value.getItems());
                if (_tmp_1 == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindString(31, _tmp_1);
                }
                // Payments are written by fromSalesPayments and read back by toSalesPayment. The
                // two method names differ, so a change to either one has to be matched in the
                // other for stored payments to load.
                final String _tmp_2 = __roomConverters.fromSalesPayments(value.getPayments());
                if (_tmp_2 == null) {
                    stmt.bindNull(32);
                } else {
                    stmt.bindString(32, _tmp_2);
                }
                if (value.getPaymentLink() == null) {
                    stmt.bindNull(33);
                } else {
                    stmt.bindString(33, value.getPaymentLink());
                }
                // Bank account info is stored as converter text in column 34, with a null
                // converter result stored as SQL NULL; reads rebuild it with toTBankAccountInfo.
                final String _tmp_3 = __roomConverters.fromTBankAccountInfo(value.getBankAccountInfo());
                if (_tmp_3 == null) {
                    stmt.bindNull(34);
                } else {
                    stmt.bindString(34, _tmp_3);
                }
                // The POS payment detail goes through fromExternalPOSPayment into column 35. The
                // read side calls toExternalPOSPayment on the same text, including when the stored
                // value is NULL.
                final String _tmp_4 = __roomConverters.fromExternalPOSPayment(value.getPosPaymentDetail());
                if (_tmp_4 == null) {
                    stmt.bindNull(35);
                } else {
                    stmt.bindString(35, _tmp_4);
                }
                // customerId is placeholder 36. Every mapper in this class also passes it as the
                // final TractionSales constructor argument, so the last column and the last
                // parameter line up.
                if (value.getCustomerId() == null) {
                    stmt.bindNull(36);
                } else {
                    stmt.bindString(36, value.getCustomerId());
                }
            }
        };
        // Deletes every TractionSales row, since the statement has no WHERE clause; deleteAll is
        // its only user.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM TractionSales";
                return _query;
            }
        };
    }

    // Inserts or replaces all given sales on the calling thread, blocking until done. Because they
    // share one transaction, a failure on any row rolls back the earlier rows too. An empty list
    // simply commits a transaction that writes nothing.
    @Override
    public void createSales(final List<TractionSales> sales) {
        // Guards against running this blocking write inside a coroutine-based Room transaction,
        // where holding the transaction thread could stall it.
        __db.assertNotSuspendingTransaction();
        // Opening the transaction before the batch makes the whole list one atomic write instead
        // of one commit per row.
        __db.beginTransaction();
        try {
            __insertionAdapterOfTractionSales.insert(sales);
            // Marked successful only after every insert has returned. If insert throws, this line
            // is skipped and endTransaction rolls the batch back.
            __db.setTransactionSuccessful();
        } finally {
            // Runs in finally so the transaction is always closed; it commits only when
            // setTransactionSuccessful was reached, and otherwise discards the inserts.
            __db.endTransaction();
        }
    }

    // Same insert-or-replace write as createSales, but deferred: nothing happens until the Single
    // is subscribed, and the work runs on the subscriber's scheduler. The Single emits the row ids
    // SQLite returned, one per input sale and in input order; for an empty input list it emits an
    // empty list.
    @Override
    public Single<List<Long>> createOfflineSale(final List<TractionSales> sales) {
        return Single.fromCallable(new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                // The transaction is opened inside call, so each subscription gets its own atomic
                // batch.
                __db.beginTransaction();
                try {
                    // insertAndReturnIdsList executes the insert once per entity and collects each
                    // returned row id. The result is captured before success is marked, so a
                    // throwing insert never reaches setTransactionSuccessful.
                    List<Long> _result = __insertionAdapterOfTractionSales.insertAndReturnIdsList(sales);
                    // Reached only when every row was inserted. An exception instead leaves call,
                    // endTransaction rolls back, and the Single signals the error.
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    // Closes the transaction on both paths, after the result list has already been
                    // built.
                    __db.endTransaction();
                }
            }
        });
    }

    // Deferred removal of every sale. It runs on subscription and completes without a value;
    // Completable.fromCallable ignores what call returns, which is why call returns null.
    @Override
    public Completable deleteAll() {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // The shared statement is acquired before the transaction opens. If another caller
                // is still holding it, SharedSQLiteStatement compiles a fresh one instead of
                // waiting.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
                __db.beginTransaction();
                try {
                    // executeUpdateDelete returns the number of rows removed, but deleteAll
                    // discards that count.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    // Completable needs no value, so null is returned once the delete has been
                    // marked successful.
                    return null;
                } finally {
                    __db.endTransaction();
                    // Release follows endTransaction in the same finally block, so the cached
                    // statement goes back to SharedSQLiteStatement even when the delete throws.
                    // Without it, later calls would keep compiling new statements.
                    __preparedStmtOfDeleteAll.release(_stmt);
                }
            }
        });
    }

    // Returns sales whose customerName equals the argument exactly, latest offlineDate first. The
    // statement and its argument are bound here, when the Maybe is built, and reused on every
    // subscription. The Maybe always succeeds with a list, possibly empty, and never completes
    // empty, because the callable never returns null.
    @Override
    public Maybe<List<TractionSales>> salesByCustomerName(final String customerName) {
        // offlineDate values are strings, so ORDER BY DESC compares text. Newest-first holds only
        // if the stored dates sort lexically, for example "2024-05-02" after "2024-05-01". Rows
        // with a NULL offlineDate sort last in descending order.
        final String _sql = "Select * from TractionSales where customerName= ? ORDER BY offlineDate DESC";
        // Borrows a pooled RoomSQLiteQuery sized for one argument. It is returned to the pool only
        // by finalize below, not after each run.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Binding null produces "customerName = NULL", which SQL never treats as true, so a null
        // name matches no rows and yields an empty list.
        if (customerName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, customerName);
        }
        // Maybe.fromCallable runs the query once per subscription and does not watch the table.
        // Unlike the Flowable reads, it will not see later writes unless the caller subscribes
        // again.
        return Maybe.fromCallable(new Callable<List<TractionSales>>() {
            @Override
            public List<TractionSales> call() throws Exception {
                // Runs the bound query directly. The false argument asks DBUtil not to copy the
                // cursor into memory first, so the live cursor must be closed in the finally block
                // once mapping ends.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are resolved once, before the loop, rather than per row.
                    // getColumnIndexOrThrow raises an exception if the result lacks any expected
                    // column, so a table missing a column fails loudly instead of producing
                    // half-filled sales.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeId");
                    final int _cursorIndexOfStoreName = CursorUtil.getColumnIndexOrThrow(_cursor, "storeName");
                    final int _cursorIndexOfBusinessId = CursorUtil.getColumnIndexOrThrow(_cursor, "businessId");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    final int _cursorIndexOfOfflineDate = CursorUtil.getColumnIndexOrThrow(_cursor, "offlineDate");
                    final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
                    final int _cursorIndexOfTicketId = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketId");
                    final int _cursorIndexOfTicketName = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketName");
                    final int _cursorIndexOfTicketStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketStatus");
                    final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
                    final int _cursorIndexOfSalesMode = CursorUtil.getColumnIndexOrThrow(_cursor, "salesMode");
                    final int _cursorIndexOfOfflineSaleId = CursorUtil.getColumnIndexOrThrow(_cursor, "offlineSaleId");
                    final int _cursorIndexOfRegisterId = CursorUtil.getColumnIndexOrThrow(_cursor, "registerId");
                    final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerName");
                    final int _cursorIndexOfCustomerEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "customerEmail");
                    final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
                    final int _cursorIndexOfPaymentMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMethod");
                    final int _cursorIndexOfSalesType = CursorUtil.getColumnIndexOrThrow(_cursor, "salesType");
                    final int _cursorIndexOfSalesAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "salesAgent");
                    final int _cursorIndexOfReceiptNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "receiptNumber");
                    final int _cursorIndexOfTransactionType = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionType");
                    final int _cursorIndexOfPosReference = CursorUtil.getColumnIndexOrThrow(_cursor, "posReference");
                    final int _cursorIndexOfPaymentChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentChannel");
                    final int _cursorIndexOfTractionPosRef = CursorUtil.getColumnIndexOrThrow(_cursor, "tractionPosRef");
                    final int _cursorIndexOfTractionTrxnId = CursorUtil.getColumnIndexOrThrow(_cursor, "tractionTrxnId");
                    final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
                    final int _cursorIndexOfAmountTendered = CursorUtil.getColumnIndexOrThrow(_cursor, "amountTendered");
                    final int _cursorIndexOfTotalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPrice");
                    final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
                    final int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "items");
                    final int _cursorIndexOfPayments = CursorUtil.getColumnIndexOrThrow(_cursor, "payments");
                    final int _cursorIndexOfPaymentLink = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentLink");
                    final int _cursorIndexOfBankAccountInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "bankAccountInfo");
                    final int _cursorIndexOfPosPaymentDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "posPaymentDetail");
                    final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
                    // Pre-sizing the list to the cursor's row count avoids regrowth. With zero
                    // rows the loop body never runs and an empty list is returned.
                    final List<TractionSales> _result = new ArrayList<TractionSales>(_cursor.getCount());
                    // The cursor starts before the first row, so moveToNext visits every row
                    // exactly once, in the ORDER BY sequence.
                    while(_cursor.moveToNext()) {
                        final TractionSales _item;
                        final String _tmpId;
                        // Each text column is tested with isNull first, so a database NULL becomes
                        // a Java null rather than depending on what getString returns for NULL.
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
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
                        final String _tmpOfflineDate;
                        if (_cursor.isNull(_cursorIndexOfOfflineDate)) {
                            _tmpOfflineDate = null;
                        } else {
                            _tmpOfflineDate = _cursor.getString(_cursorIndexOfOfflineDate);
                        }
                        final int _tmpDiscount;
                        // discount is read without a NULL check; Android cursors return 0 from
                        // getInt on a NULL cell, so a missing discount becomes 0.
                        _tmpDiscount = _cursor.getInt(_cursorIndexOfDiscount);
                        final String _tmpTicketId;
                        if (_cursor.isNull(_cursorIndexOfTicketId)) {
                            _tmpTicketId = null;
                        } else {
                            _tmpTicketId = _cursor.getString(_cursorIndexOfTicketId);
                        }
                        final String _tmpTicketName;
                        if (_cursor.isNull(_cursorIndexOfTicketName)) {
                            _tmpTicketName = null;
                        } else {
                            _tmpTicketName = _cursor.getString(_cursorIndexOfTicketName);
                        }
                        final int _tmpTicketStatus;
                        _tmpTicketStatus = _cursor.getInt(_cursorIndexOfTicketStatus);
                        final boolean _tmpSyncStatus;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfSyncStatus);
                        // Decodes the 1/0 storage used by bind: 0 gives false and any other
                        // integer gives true, so a stored 2 would also read as true.
                        _tmpSyncStatus = _tmp != 0;
                        final String _tmpSalesMode;
                        if (_cursor.isNull(_cursorIndexOfSalesMode)) {
                            _tmpSalesMode = null;
                        } else {
                            _tmpSalesMode = _cursor.getString(_cursorIndexOfSalesMode);
                        }
                        final String _tmpOfflineSaleId;
                        if (_cursor.isNull(_cursorIndexOfOfflineSaleId)) {
                            _tmpOfflineSaleId = null;
                        } else {
                            _tmpOfflineSaleId = _cursor.getString(_cursorIndexOfOfflineSaleId);
                        }
                        final String _tmpRegisterId;
                        if (_cursor.isNull(_cursorIndexOfRegisterId)) {
                            _tmpRegisterId = null;
                        } else {
                            _tmpRegisterId = _cursor.getString(_cursorIndexOfRegisterId);
                        }
                        final String _tmpCustomerName;
                        if (_cursor.isNull(_cursorIndexOfCustomerName)) {
                            _tmpCustomerName = null;
                        } else {
                            _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
                        }
                        final String _tmpCustomerEmail;
                        if (_cursor.isNull(_cursorIndexOfCustomerEmail)) {
                            _tmpCustomerEmail = null;
                        } else {
                            _tmpCustomerEmail = _cursor.getString(_cursorIndexOfCustomerEmail);
                        }
                        final String _tmpSessionId;
                        if (_cursor.isNull(_cursorIndexOfSessionId)) {
                            _tmpSessionId = null;
                        } else {
                            _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
                        }
                        final String _tmpPaymentMethod;
                        if (_cursor.isNull(_cursorIndexOfPaymentMethod)) {
                            _tmpPaymentMethod = null;
                        } else {
                            _tmpPaymentMethod = _cursor.getString(_cursorIndexOfPaymentMethod);
                        }
                        final String _tmpSalesType;
                        if (_cursor.isNull(_cursorIndexOfSalesType)) {
                            _tmpSalesType = null;
                        } else {
                            _tmpSalesType = _cursor.getString(_cursorIndexOfSalesType);
                        }
                        final String _tmpSalesAgent;
                        if (_cursor.isNull(_cursorIndexOfSalesAgent)) {
                            _tmpSalesAgent = null;
                        } else {
                            _tmpSalesAgent = _cursor.getString(_cursorIndexOfSalesAgent);
                        }
                        final String _tmpReceiptNumber;
                        if (_cursor.isNull(_cursorIndexOfReceiptNumber)) {
                            _tmpReceiptNumber = null;
                        } else {
                            _tmpReceiptNumber = _cursor.getString(_cursorIndexOfReceiptNumber);
                        }
                        final String _tmpTransactionType;
                        if (_cursor.isNull(_cursorIndexOfTransactionType)) {
                            _tmpTransactionType = null;
                        } else {
                            _tmpTransactionType = _cursor.getString(_cursorIndexOfTransactionType);
                        }
                        final String _tmpPosReference;
                        if (_cursor.isNull(_cursorIndexOfPosReference)) {
                            _tmpPosReference = null;
                        } else {
                            _tmpPosReference = _cursor.getString(_cursorIndexOfPosReference);
                        }
                        final String _tmpPaymentChannel;
                        if (_cursor.isNull(_cursorIndexOfPaymentChannel)) {
                            _tmpPaymentChannel = null;
                        } else {
                            _tmpPaymentChannel = _cursor.getString(_cursorIndexOfPaymentChannel);
                        }
                        final String _tmpTractionPosRef;
                        if (_cursor.isNull(_cursorIndexOfTractionPosRef)) {
                            _tmpTractionPosRef = null;
                        } else {
                            _tmpTractionPosRef = _cursor.getString(_cursorIndexOfTractionPosRef);
                        }
                        final String _tmpTractionTrxnId;
                        if (_cursor.isNull(_cursorIndexOfTractionTrxnId)) {
                            _tmpTractionTrxnId = null;
                        } else {
                            _tmpTractionTrxnId = _cursor.getString(_cursorIndexOfTractionTrxnId);
                        }
                        final double _tmpBalance;
                        // The three money columns are read with getDouble and no NULL check; a
                        // NULL cell reads as 0.0 on Android cursors. Example: a row with balance
                        // NULL, amountTendered 50.0 and totalPrice 45.0 builds a sale with balance
                        // 0.0.
                        _tmpBalance = _cursor.getDouble(_cursorIndexOfBalance);
                        final double _tmpAmountTendered;
                        _tmpAmountTendered = _cursor.getDouble(_cursorIndexOfAmountTendered);
                        final double _tmpTotalPrice;
                        _tmpTotalPrice = _cursor.getDouble(_cursorIndexOfTotalPrice);
                        final String _tmpLink;
                        if (_cursor.isNull(_cursorIndexOfLink)) {
                            _tmpLink = null;
                        } else {
                            _tmpLink = _cursor.getString(_cursorIndexOfLink);
                        }
                        final List<TractionSaleItem> _tmpItems;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfItems)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfItems);
                        }
                        // The converter is called even when the column is NULL, with a null
                        // string, so toTractionSaleItems alone decides what a missing item list
                        // becomes: null, empty or something else.
                        _tmpItems = __roomConverters.toTractionSaleItems(_tmp_1);
                        final List<TractionSalesPayment> _tmpPayments;
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfPayments)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfPayments);
                        }
                        // Payments are rebuilt from the raw text of the payments column. A NULL
                        // column still reaches toSalesPayment, as a null argument.
                        _tmpPayments = __roomConverters.toSalesPayment(_tmp_2);
                        final String _tmpPaymentLink;
                        if (_cursor.isNull(_cursorIndexOfPaymentLink)) {
                            _tmpPaymentLink = null;
                        } else {
                            _tmpPaymentLink = _cursor.getString(_cursorIndexOfPaymentLink);
                        }
                        final TBankAccountInfo _tmpBankAccountInfo;
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfBankAccountInfo)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfBankAccountInfo);
                        }
                        // Bank account info is parsed only after its text has been read, and a
                        // NULL column is passed to toTBankAccountInfo as null.
                        _tmpBankAccountInfo = __roomConverters.toTBankAccountInfo(_tmp_3);
                        final ExternalPOSPayment _tmpPosPaymentDetail;
                        final String _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfPosPaymentDetail)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfPosPaymentDetail);
                        }
                        // toExternalPOSPayment receives either the stored text or null and returns
                        // the object handed to the constructor, whatever the converter produces
                        // for a null input.
                        _tmpPosPaymentDetail = __roomConverters.toExternalPOSPayment(_tmp_4);
                        final String _tmpCustomerId;
                        if (_cursor.isNull(_cursorIndexOfCustomerId)) {
                            _tmpCustomerId = null;
                        } else {
                            _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
                        }
                        // Arguments follow the TractionSales constructor's parameter order, which
                        // matches the insert's column order. Swapping two same-typed arguments,
                        // such as storeId and storeName, would still compile but would silently
                        // store them in the wrong fields.
                        _item = new TractionSales(_tmpId,_tmpStoreId,_tmpStoreName,_tmpBusinessId,_tmpCreatedAt,_tmpOfflineDate,_tmpDiscount,_tmpTicketId,_tmpTicketName,_tmpTicketStatus,_tmpSyncStatus,_tmpSalesMode,_tmpOfflineSaleId,_tmpRegisterId,_tmpCustomerName,_tmpCustomerEmail,_tmpSessionId,_tmpPaymentMethod,_tmpSalesType,_tmpSalesAgent,_tmpReceiptNumber,_tmpTransactionType,_tmpPosReference,_tmpPaymentChannel,_tmpTractionPosRef,_tmpTractionTrxnId,_tmpBalance,_tmpAmountTendered,_tmpTotalPrice,_tmpLink,_tmpItems,_tmpPayments,_tmpPaymentLink,_tmpBankAccountInfo,_tmpPosPaymentDetail,_tmpCustomerId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing in finally frees the cursor even if a converter throws partway
                    // through a row, in which case the subscriber receives that error.
                    _cursor.close();
                }
            }

            // The pooled query is released only when this callable object is garbage collected.
            // Until then its bound argument stays valid for any number of subscriptions to the
            // same Maybe.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // Same lookup as salesByCustomerName but keyed on customerEmail. SQLite's default text
    // comparison is case-sensitive, so an email differing only in letter case finds nothing.
    @Override
    public Maybe<List<TractionSales>> salesByCustomerEmail(final String customerEmail) {
        // Sorted newest offlineDate first, with the same text-ordering caveat as the name lookup.
        final String _sql = "Select * from TractionSales where customerEmail= ? ORDER BY offlineDate DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null email binds NULL, and customerEmail = NULL is never true, so the result is an
        // empty list rather than rows whose email is missing.
        if (customerEmail == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, customerEmail);
        }
        // Query execution is deferred to subscription time, but the argument was already fixed
        // when this Maybe was built.
        return Maybe.fromCallable(new Callable<List<TractionSales>>() {
            @Override
            public List<TractionSales> call() throws Exception {
                // Each subscription opens a new cursor over the same bound statement, so repeated
                // subscriptions see the table as it is at that moment.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeId");
                    final int _cursorIndexOfStoreName = CursorUtil.getColumnIndexOrThrow(_cursor, "storeName");
                    final int _cursorIndexOfBusinessId = CursorUtil.getColumnIndexOrThrow(_cursor, "businessId");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    final int _cursorIndexOfOfflineDate = CursorUtil.getColumnIndexOrThrow(_cursor, "offlineDate");
                    final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
                    final int _cursorIndexOfTicketId = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketId");
                    final int _cursorIndexOfTicketName = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketName");
                    final int _cursorIndexOfTicketStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketStatus");
                    final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
                    final int _cursorIndexOfSalesMode = CursorUtil.getColumnIndexOrThrow(_cursor, "salesMode");
                    final int _cursorIndexOfOfflineSaleId = CursorUtil.getColumnIndexOrThrow(_cursor, "offlineSaleId");
                    final int _cursorIndexOfRegisterId = CursorUtil.getColumnIndexOrThrow(_cursor, "registerId");
                    final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerName");
                    final int _cursorIndexOfCustomerEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "customerEmail");
                    final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
                    final int _cursorIndexOfPaymentMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMethod");
                    final int _cursorIndexOfSalesType = CursorUtil.getColumnIndexOrThrow(_cursor, "salesType");
                    final int _cursorIndexOfSalesAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "salesAgent");
                    final int _cursorIndexOfReceiptNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "receiptNumber");
                    final int _cursorIndexOfTransactionType = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionType");
                    final int _cursorIndexOfPosReference = CursorUtil.getColumnIndexOrThrow(_cursor, "posReference");
                    final int _cursorIndexOfPaymentChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentChannel");
                    final int _cursorIndexOfTractionPosRef = CursorUtil.getColumnIndexOrThrow(_cursor, "tractionPosRef");
                    final int _cursorIndexOfTractionTrxnId = CursorUtil.getColumnIndexOrThrow(_cursor, "tractionTrxnId");
                    final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
                    final int _cursorIndexOfAmountTendered = CursorUtil.getColumnIndexOrThrow(_cursor, "amountTendered");
                    final int _cursorIndexOfTotalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPrice");
                    final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
                    final int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "items");
                    final int _cursorIndexOfPayments = CursorUtil.getColumnIndexOrThrow(_cursor, "payments");
                    final int _cursorIndexOfPaymentLink = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentLink");
                    final int _cursorIndexOfBankAccountInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "bankAccountInfo");
                    final int _cursorIndexOfPosPaymentDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "posPaymentDetail");
                    final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
                    // The capacity hint equals the number of matching rows, so the list is filled
                    // without resizing.
                    final List<TractionSales> _result = new ArrayList<TractionSales>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final TractionSales _item;
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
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
                        final String _tmpOfflineDate;
                        if (_cursor.isNull(_cursorIndexOfOfflineDate)) {
                            _tmpOfflineDate = null;
                        } else {
                            _tmpOfflineDate = _cursor.getString(_cursorIndexOfOfflineDate);
                        }
                        final int _tmpDiscount;
                        _tmpDiscount = _cursor.getInt(_cursorIndexOfDiscount);
                        final String _tmpTicketId;
                        if (_cursor.isNull(_cursorIndexOfTicketId)) {
                            _tmpTicketId = null;
                        } else {
                            _tmpTicketId = _cursor.getString(_cursorIndexOfTicketId);
                        }
                        final String _tmpTicketName;
                        if (_cursor.isNull(_cursorIndexOfTicketName)) {
                            _tmpTicketName = null;
                        } else {
                            _tmpTicketName = _cursor.getString(_cursorIndexOfTicketName);
                        }
                        final int _tmpTicketStatus;
                        _tmpTicketStatus = _cursor.getInt(_cursorIndexOfTicketStatus);
                        final boolean _tmpSyncStatus;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfSyncStatus);
                        // syncStatus reads as a boolean by comparing the stored integer with 0.
                        _tmpSyncStatus = _tmp != 0;
                        final String _tmpSalesMode;
                        if (_cursor.isNull(_cursorIndexOfSalesMode)) {
                            _tmpSalesMode = null;
                        } else {
                            _tmpSalesMode = _cursor.getString(_cursorIndexOfSalesMode);
                        }
                        final String _tmpOfflineSaleId;
                        if (_cursor.isNull(_cursorIndexOfOfflineSaleId)) {
                            _tmpOfflineSaleId = null;
                        } else {
                            _tmpOfflineSaleId = _cursor.getString(_cursorIndexOfOfflineSaleId);
                        }
                        final String _tmpRegisterId;
                        if (_cursor.isNull(_cursorIndexOfRegisterId)) {
                            _tmpRegisterId = null;
                        } else {
                            _tmpRegisterId = _cursor.getString(_cursorIndexOfRegisterId);
                        }
                        final String _tmpCustomerName;
                        if (_cursor.isNull(_cursorIndexOfCustomerName)) {
                            _tmpCustomerName = null;
                        } else {
                            _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
                        }
                        final String _tmpCustomerEmail;
                        if (_cursor.isNull(_cursorIndexOfCustomerEmail)) {
                            _tmpCustomerEmail = null;
                        } else {
                            _tmpCustomerEmail = _cursor.getString(_cursorIndexOfCustomerEmail);
                        }
                        final String _tmpSessionId;
                        if (_cursor.isNull(_cursorIndexOfSessionId)) {
                            _tmpSessionId = null;
                        } else {
                            _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
                        }
                        final String _tmpPaymentMethod;
                        if (_cursor.isNull(_cursorIndexOfPaymentMethod)) {
                            _tmpPaymentMethod = null;
                        } else {
                            _tmpPaymentMethod = _cursor.getString(_cursorIndexOfPaymentMethod);
                        }
                        final String _tmpSalesType;
                        if (_cursor.isNull(_cursorIndexOfSalesType)) {
                            _tmpSalesType = null;
                        } else {
                            _tmpSalesType = _cursor.getString(_cursorIndexOfSalesType);
                        }
                        final String _tmpSalesAgent;
                        if (_cursor.isNull(_cursorIndexOfSalesAgent)) {
                            _tmpSalesAgent = null;
                        } else {
                            _tmpSalesAgent = _cursor.getString(_cursorIndexOfSalesAgent);
                        }
                        final String _tmpReceiptNumber;
                        if (_cursor.isNull(_cursorIndexOfReceiptNumber)) {
                            _tmpReceiptNumber = null;
                        } else {
                            _tmpReceiptNumber = _cursor.getString(_cursorIndexOfReceiptNumber);
                        }
                        final String _tmpTransactionType;
                        if (_cursor.isNull(_cursorIndexOfTransactionType)) {
                            _tmpTransactionType = null;
                        } else {
                            _tmpTransactionType = _cursor.getString(_cursorIndexOfTransactionType);
                        }
                        final String _tmpPosReference;
                        if (_cursor.isNull(_cursorIndexOfPosReference)) {
                            _tmpPosReference = null;
                        } else {
                            _tmpPosReference = _cursor.getString(_cursorIndexOfPosReference);
                        }
                        final String _tmpPaymentChannel;
                        if (_cursor.isNull(_cursorIndexOfPaymentChannel)) {
                            _tmpPaymentChannel = null;
                        } else {
                            _tmpPaymentChannel = _cursor.getString(_cursorIndexOfPaymentChannel);
                        }
                        final String _tmpTractionPosRef;
                        if (_cursor.isNull(_cursorIndexOfTractionPosRef)) {
                            _tmpTractionPosRef = null;
                        } else {
                            _tmpTractionPosRef = _cursor.getString(_cursorIndexOfTractionPosRef);
                        }
                        final String _tmpTractionTrxnId;
                        if (_cursor.isNull(_cursorIndexOfTractionTrxnId)) {
                            _tmpTractionTrxnId = null;
                        } else {
                            _tmpTractionTrxnId = _cursor.getString(_cursorIndexOfTractionTrxnId);
                        }
                        final double _tmpBalance;
                        _tmpBalance = _cursor.getDouble(_cursorIndexOfBalance);
                        final double _tmpAmountTendered;
                        _tmpAmountTendered = _cursor.getDouble(_cursorIndexOfAmountTendered);
                        final double _tmpTotalPrice;
                        _tmpTotalPrice = _cursor.getDouble(_cursorIndexOfTotalPrice);
                        final String _tmpLink;
                        if (_cursor.isNull(_cursorIndexOfLink)) {
                            _tmpLink = null;
                        } else {
                            _tmpLink = _cursor.getString(_cursorIndexOfLink);
                        }
                        final List<TractionSaleItem> _tmpItems;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfItems)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfItems);
                        }
                        _tmpItems = __roomConverters.toTractionSaleItems(_tmp_1);
                        final List<TractionSalesPayment> _tmpPayments;
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfPayments)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfPayments);
                        }
                        // Stored payment text goes back through toSalesPayment, the counterpart of
                        // fromSalesPayments used in bind.
                        _tmpPayments = __roomConverters.toSalesPayment(_tmp_2);
                        final String _tmpPaymentLink;
                        if (_cursor.isNull(_cursorIndexOfPaymentLink)) {
                            _tmpPaymentLink = null;
                        } else {
                            _tmpPaymentLink = _cursor.getString(_cursorIndexOfPaymentLink);
                        }
                        final TBankAccountInfo _tmpBankAccountInfo;
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfBankAccountInfo)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfBankAccountInfo);
                        }
                        // The converter turns the bank account text, or null, into the
                        // TBankAccountInfo passed to the constructor.
                        _tmpBankAccountInfo = __roomConverters.toTBankAccountInfo(_tmp_3);
                        final ExternalPOSPayment _tmpPosPaymentDetail;
                        final String _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfPosPaymentDetail)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfPosPaymentDetail);
                        }
                        _tmpPosPaymentDetail = __roomConverters.toExternalPOSPayment(_tmp_4);
                        final String _tmpCustomerId;
                        if (_cursor.isNull(_cursorIndexOfCustomerId)) {
                            _tmpCustomerId = null;
                        } else {
                            _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
                        }
                        // One TractionSales is built per row with all 36 values; only the decoded
                        // objects from the four converter columns need parsing beyond a direct
                        // cursor read.
                        _item = new TractionSales(_tmpId,_tmpStoreId,_tmpStoreName,_tmpBusinessId,_tmpCreatedAt,_tmpOfflineDate,_tmpDiscount,_tmpTicketId,_tmpTicketName,_tmpTicketStatus,_tmpSyncStatus,_tmpSalesMode,_tmpOfflineSaleId,_tmpRegisterId,_tmpCustomerName,_tmpCustomerEmail,_tmpSessionId,_tmpPaymentMethod,_tmpSalesType,_tmpSalesAgent,_tmpReceiptNumber,_tmpTransactionType,_tmpPosReference,_tmpPaymentChannel,_tmpTractionPosRef,_tmpTractionTrxnId,_tmpBalance,_tmpAmountTendered,_tmpTotalPrice,_tmpLink,_tmpItems,_tmpPayments,_tmpPaymentLink,_tmpBankAccountInfo,_tmpPosPaymentDetail,_tmpCustomerId);
                        _result.add(_item);
                    }
                    // The list keeps the ORDER BY sequence, latest offlineDate first.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Returns the borrowed query to Room's pool once nothing can subscribe to this
                // Maybe any more.
                _statement.release();
            }
        });
    }

    // Finds sales recorded against one customerId, latest offlineDate first. Like the other
    // customer lookups, it reads once per subscription and succeeds with an empty list when
    // nothing matches.
    @Override
    public Maybe<List<TractionSales>> salesByCustomerId(final String customerId) {
        // customerId is the last column written by bind, and the equality test here compares it as
        // text.
        final String _sql = "Select * from TractionSales where customerId= ? ORDER BY offlineDate DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null customerId binds SQL NULL and therefore matches no rows, even rows whose
        // customerId is NULL.
        if (customerId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, customerId);
        }
        return Maybe.fromCallable(new Callable<List<TractionSales>>() {
            @Override
            public List<TractionSales> call() throws Exception {
                // Query runs against the live database without copying the cursor, and the cursor
                // is closed in the finally block below.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // These lookups throw at query time if the stored table lacks a column,
                    // surfacing a schema mismatch before any row is mapped.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeId");
                    final int _cursorIndexOfStoreName = CursorUtil.getColumnIndexOrThrow(_cursor, "storeName");
                    final int _cursorIndexOfBusinessId = CursorUtil.getColumnIndexOrThrow(_cursor, "businessId");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    final int _cursorIndexOfOfflineDate = CursorUtil.getColumnIndexOrThrow(_cursor, "offlineDate");
                    final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
                    final int _cursorIndexOfTicketId = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketId");
                    final int _cursorIndexOfTicketName = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketName");
                    final int _cursorIndexOfTicketStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketStatus");
                    final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
                    final int _cursorIndexOfSalesMode = CursorUtil.getColumnIndexOrThrow(_cursor, "salesMode");
                    final int _cursorIndexOfOfflineSaleId = CursorUtil.getColumnIndexOrThrow(_cursor, "offlineSaleId");
                    final int _cursorIndexOfRegisterId = CursorUtil.getColumnIndexOrThrow(_cursor, "registerId");
                    final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerName");
                    final int _cursorIndexOfCustomerEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "customerEmail");
                    final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
                    final int _cursorIndexOfPaymentMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMethod");
                    final int _cursorIndexOfSalesType = CursorUtil.getColumnIndexOrThrow(_cursor, "salesType");
                    final int _cursorIndexOfSalesAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "salesAgent");
                    final int _cursorIndexOfReceiptNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "receiptNumber");
                    final int _cursorIndexOfTransactionType = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionType");
                    final int _cursorIndexOfPosReference = CursorUtil.getColumnIndexOrThrow(_cursor, "posReference");
                    final int _cursorIndexOfPaymentChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentChannel");
                    final int _cursorIndexOfTractionPosRef = CursorUtil.getColumnIndexOrThrow(_cursor, "tractionPosRef");
                    final int _cursorIndexOfTractionTrxnId = CursorUtil.getColumnIndexOrThrow(_cursor, "tractionTrxnId");
                    final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
                    final int _cursorIndexOfAmountTendered = CursorUtil.getColumnIndexOrThrow(_cursor, "amountTendered");
                    final int _cursorIndexOfTotalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPrice");
                    final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
                    final int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "items");
                    final int _cursorIndexOfPayments = CursorUtil.getColumnIndexOrThrow(_cursor, "payments");
                    final int _cursorIndexOfPaymentLink = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentLink");
                    final int _cursorIndexOfBankAccountInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "bankAccountInfo");
                    final int _cursorIndexOfPosPaymentDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "posPaymentDetail");
                    final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
                    // Capacity equals the number of sales for this customer; zero gives an empty
                    // list.
                    final List<TractionSales> _result = new ArrayList<TractionSales>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final TractionSales _item;
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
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
                        final String _tmpOfflineDate;
                        if (_cursor.isNull(_cursorIndexOfOfflineDate)) {
                            _tmpOfflineDate = null;
                        } else {
                            _tmpOfflineDate = _cursor.getString(_cursorIndexOfOfflineDate);
                        }
                        final int _tmpDiscount;
                        // discount is read as an int without a NULL check, matching how bind
                        // writes it from a primitive.
                        _tmpDiscount = _cursor.getInt(_cursorIndexOfDiscount);
                        final String _tmpTicketId;
                        if (_cursor.isNull(_cursorIndexOfTicketId)) {
                            _tmpTicketId = null;
                        } else {
                            _tmpTicketId = _cursor.getString(_cursorIndexOfTicketId);
                        }
                        final String _tmpTicketName;
                        if (_cursor.isNull(_cursorIndexOfTicketName)) {
                            _tmpTicketName = null;
                        } else {
                            _tmpTicketName = _cursor.getString(_cursorIndexOfTicketName);
                        }
                        final int _tmpTicketStatus;
                        // ticketStatus comes back as a plain int; a NULL cell reads as 0.
                        _tmpTicketStatus = _cursor.getInt(_cursorIndexOfTicketStatus);
                        final boolean _tmpSyncStatus;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfSyncStatus);
                        _tmpSyncStatus = _tmp != 0;
                        final String _tmpSalesMode;
                        if (_cursor.isNull(_cursorIndexOfSalesMode)) {
                            _tmpSalesMode = null;
                        } else {
                            _tmpSalesMode = _cursor.getString(_cursorIndexOfSalesMode);
                        }
                        final String _tmpOfflineSaleId;
                        if (_cursor.isNull(_cursorIndexOfOfflineSaleId)) {
                            _tmpOfflineSaleId = null;
                        } else {
                            _tmpOfflineSaleId = _cursor.getString(_cursorIndexOfOfflineSaleId);
                        }
                        final String _tmpRegisterId;
                        if (_cursor.isNull(_cursorIndexOfRegisterId)) {
                            _tmpRegisterId = null;
                        } else {
                            _tmpRegisterId = _cursor.getString(_cursorIndexOfRegisterId);
                        }
                        final String _tmpCustomerName;
                        if (_cursor.isNull(_cursorIndexOfCustomerName)) {
                            _tmpCustomerName = null;
                        } else {
                            _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
                        }
                        final String _tmpCustomerEmail;
                        if (_cursor.isNull(_cursorIndexOfCustomerEmail)) {
                            _tmpCustomerEmail = null;
                        } else {
                            _tmpCustomerEmail = _cursor.getString(_cursorIndexOfCustomerEmail);
                        }
                        final String _tmpSessionId;
                        if (_cursor.isNull(_cursorIndexOfSessionId)) {
                            _tmpSessionId = null;
                        } else {
                            _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
                        }
                        final String _tmpPaymentMethod;
                        if (_cursor.isNull(_cursorIndexOfPaymentMethod)) {
                            _tmpPaymentMethod = null;
                        } else {
                            _tmpPaymentMethod = _cursor.getString(_cursorIndexOfPaymentMethod);
                        }
                        final String _tmpSalesType;
                        if (_cursor.isNull(_cursorIndexOfSalesType)) {
                            _tmpSalesType = null;
                        } else {
                            _tmpSalesType = _cursor.getString(_cursorIndexOfSalesType);
                        }
                        final String _tmpSalesAgent;
                        if (_cursor.isNull(_cursorIndexOfSalesAgent)) {
                            _tmpSalesAgent = null;
                        } else {
                            _tmpSalesAgent = _cursor.getString(_cursorIndexOfSalesAgent);
                        }
                        final String _tmpReceiptNumber;
                        if (_cursor.isNull(_cursorIndexOfReceiptNumber)) {
                            _tmpReceiptNumber = null;
                        } else {
                            _tmpReceiptNumber = _cursor.getString(_cursorIndexOfReceiptNumber);
                        }
                        final String _tmpTransactionType;
                        if (_cursor.isNull(_cursorIndexOfTransactionType)) {
                            _tmpTransactionType = null;
                        } else {
                            _tmpTransactionType = _cursor.getString(_cursorIndexOfTransactionType);
                        }
                        final String _tmpPosReference;
                        if (_cursor.isNull(_cursorIndexOfPosReference)) {
                            _tmpPosReference = null;
                        } else {
                            _tmpPosReference = _cursor.getString(_cursorIndexOfPosReference);
                        }
                        final String _tmpPaymentChannel;
                        if (_cursor.isNull(_cursorIndexOfPaymentChannel)) {
                            _tmpPaymentChannel = null;
                        } else {
                            _tmpPaymentChannel = _cursor.getString(_cursorIndexOfPaymentChannel);
                        }
                        final String _tmpTractionPosRef;
                        if (_cursor.isNull(_cursorIndexOfTractionPosRef)) {
                            _tmpTractionPosRef = null;
                        } else {
                            _tmpTractionPosRef = _cursor.getString(_cursorIndexOfTractionPosRef);
                        }
                        final String _tmpTractionTrxnId;
                        if (_cursor.isNull(_cursorIndexOfTractionTrxnId)) {
                            _tmpTractionTrxnId = null;
                        } else {
                            _tmpTractionTrxnId = _cursor.getString(_cursorIndexOfTractionTrxnId);
                        }
                        final double _tmpBalance;
                        // balance is read as a double; bind always wrote a number here because the
                        // field is primitive.
                        _tmpBalance = _cursor.getDouble(_cursorIndexOfBalance);
                        final double _tmpAmountTendered;
                        _tmpAmountTendered = _cursor.getDouble(_cursorIndexOfAmountTendered);
                        final double _tmpTotalPrice;
                        _tmpTotalPrice = _cursor.getDouble(_cursorIndexOfTotalPrice);
                        final String _tmpLink;
                        if (_cursor.isNull(_cursorIndexOfLink)) {
                            _tmpLink = null;
                        } else {
                            _tmpLink = _cursor.getString(_cursorIndexOfLink);
                        }
                        final List<TractionSaleItem> _tmpItems;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfItems)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfItems);
                        }
                        // Items are parsed by toTractionSaleItems from the stored text, or from
                        // null when the column holds NULL.
                        _tmpItems = __roomConverters.toTractionSaleItems(_tmp_1);
                        final List<TractionSalesPayment> _tmpPayments;
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfPayments)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfPayments);
                        }
                        _tmpPayments = __roomConverters.toSalesPayment(_tmp_2);
                        final String _tmpPaymentLink;
                        if (_cursor.isNull(_cursorIndexOfPaymentLink)) {
                            _tmpPaymentLink = null;
                        } else {
                            _tmpPaymentLink = _cursor.getString(_cursorIndexOfPaymentLink);
                        }
                        final TBankAccountInfo _tmpBankAccountInfo;
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfBankAccountInfo)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfBankAccountInfo);
                        }
                        // Bank account info is rebuilt per row, so each sale gets its own parsed
                        // object from the shared converter.
                        _tmpBankAccountInfo = __roomConverters.toTBankAccountInfo(_tmp_3);
                        final ExternalPOSPayment _tmpPosPaymentDetail;
                        final String _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfPosPaymentDetail)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfPosPaymentDetail);
                        }
                        _tmpPosPaymentDetail = __roomConverters.toExternalPOSPayment(_tmp_4);
                        final String _tmpCustomerId;
                        if (_cursor.isNull(_cursorIndexOfCustomerId)) {
                            _tmpCustomerId = null;
                        } else {
                            _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
                        }
                        // Constructor arguments run in the same order as the insert columns,
                        // ending with customerId.
                        _item = new TractionSales(_tmpId,_tmpStoreId,_tmpStoreName,_tmpBusinessId,_tmpCreatedAt,_tmpOfflineDate,_tmpDiscount,_tmpTicketId,_tmpTicketName,_tmpTicketStatus,_tmpSyncStatus,_tmpSalesMode,_tmpOfflineSaleId,_tmpRegisterId,_tmpCustomerName,_tmpCustomerEmail,_tmpSessionId,_tmpPaymentMethod,_tmpSalesType,_tmpSalesAgent,_tmpReceiptNumber,_tmpTransactionType,_tmpPosReference,_tmpPaymentChannel,_tmpTractionPosRef,_tmpTractionTrxnId,_tmpBalance,_tmpAmountTendered,_tmpTotalPrice,_tmpLink,_tmpItems,_tmpPayments,_tmpPaymentLink,_tmpBankAccountInfo,_tmpPosPaymentDetail,_tmpCustomerId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Releases the cursor whether mapping finished or a converter threw.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Returns the pooled query when this callable is collected, not after each query
                // run.
                _statement.release();
            }
        });
    }

    // Returns every sale recorded for one register and session pair. Both values must match. There
    // is no ORDER BY, so the row order is whatever SQLite yields and callers must not rely on it.
    @Override
    public Maybe<List<TractionSales>> salesByRegisterSession(final String registerId,
            final String sessionId) {
        // An AND of two equality tests: a sale must carry both the given registerId and the given
        // sessionId.
        final String _sql = "Select * from TractionSales where registerId= ? and sessionId = ?";
        // Acquires a pooled query sized for two arguments, matching the two placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (registerId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, registerId);
        }
        // Placeholders are numbered from 1, so sessionId goes into slot 2. A null in either slot
        // makes its comparison never true and empties the result.
        _argIndex = 2;
        if (sessionId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sessionId);
        }
        // Runs once per subscription and does not re-run when the table changes.
        return Maybe.fromCallable(new Callable<List<TractionSales>>() {
            @Override
            public List<TractionSales> call() throws Exception {
                // Executes with both arguments already bound when the Maybe was created.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeId");
                    final int _cursorIndexOfStoreName = CursorUtil.getColumnIndexOrThrow(_cursor, "storeName");
                    final int _cursorIndexOfBusinessId = CursorUtil.getColumnIndexOrThrow(_cursor, "businessId");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    final int _cursorIndexOfOfflineDate = CursorUtil.getColumnIndexOrThrow(_cursor, "offlineDate");
                    final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
                    final int _cursorIndexOfTicketId = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketId");
                    final int _cursorIndexOfTicketName = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketName");
                    final int _cursorIndexOfTicketStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketStatus");
                    final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
                    final int _cursorIndexOfSalesMode = CursorUtil.getColumnIndexOrThrow(_cursor, "salesMode");
                    final int _cursorIndexOfOfflineSaleId = CursorUtil.getColumnIndexOrThrow(_cursor, "offlineSaleId");
                    final int _cursorIndexOfRegisterId = CursorUtil.getColumnIndexOrThrow(_cursor, "registerId");
                    final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerName");
                    final int _cursorIndexOfCustomerEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "customerEmail");
                    final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
                    final int _cursorIndexOfPaymentMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMethod");
                    final int _cursorIndexOfSalesType = CursorUtil.getColumnIndexOrThrow(_cursor, "salesType");
                    final int _cursorIndexOfSalesAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "salesAgent");
                    final int _cursorIndexOfReceiptNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "receiptNumber");
                    final int _cursorIndexOfTransactionType = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionType");
                    final int _cursorIndexOfPosReference = CursorUtil.getColumnIndexOrThrow(_cursor, "posReference");
                    final int _cursorIndexOfPaymentChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentChannel");
                    final int _cursorIndexOfTractionPosRef = CursorUtil.getColumnIndexOrThrow(_cursor, "tractionPosRef");
                    final int _cursorIndexOfTractionTrxnId = CursorUtil.getColumnIndexOrThrow(_cursor, "tractionTrxnId");
                    final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
                    final int _cursorIndexOfAmountTendered = CursorUtil.getColumnIndexOrThrow(_cursor, "amountTendered");
                    final int _cursorIndexOfTotalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPrice");
                    final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
                    final int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "items");
                    final int _cursorIndexOfPayments = CursorUtil.getColumnIndexOrThrow(_cursor, "payments");
                    final int _cursorIndexOfPaymentLink = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentLink");
                    final int _cursorIndexOfBankAccountInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "bankAccountInfo");
                    final int _cursorIndexOfPosPaymentDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "posPaymentDetail");
                    final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
                    // Capacity equals the number of sales in this register session.
                    final List<TractionSales> _result = new ArrayList<TractionSales>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final TractionSales _item;
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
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
                        final String _tmpOfflineDate;
                        if (_cursor.isNull(_cursorIndexOfOfflineDate)) {
                            _tmpOfflineDate = null;
                        } else {
                            _tmpOfflineDate = _cursor.getString(_cursorIndexOfOfflineDate);
                        }
                        final int _tmpDiscount;
                        _tmpDiscount = _cursor.getInt(_cursorIndexOfDiscount);
                        final String _tmpTicketId;
                        if (_cursor.isNull(_cursorIndexOfTicketId)) {
                            _tmpTicketId = null;
                        } else {
                            _tmpTicketId = _cursor.getString(_cursorIndexOfTicketId);
                        }
                        final String _tmpTicketName;
                        if (_cursor.isNull(_cursorIndexOfTicketName)) {
                            _tmpTicketName = null;
                        } else {
                            _tmpTicketName = _cursor.getString(_cursorIndexOfTicketName);
                        }
                        final int _tmpTicketStatus;
                        _tmpTicketStatus = _cursor.getInt(_cursorIndexOfTicketStatus);
                        final boolean _tmpSyncStatus;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfSyncStatus);
                        // A non-zero stored integer becomes true.
                        _tmpSyncStatus = _tmp != 0;
                        final String _tmpSalesMode;
                        if (_cursor.isNull(_cursorIndexOfSalesMode)) {
                            _tmpSalesMode = null;
                        } else {
                            _tmpSalesMode = _cursor.getString(_cursorIndexOfSalesMode);
                        }
                        final String _tmpOfflineSaleId;
                        if (_cursor.isNull(_cursorIndexOfOfflineSaleId)) {
                            _tmpOfflineSaleId = null;
                        } else {
                            _tmpOfflineSaleId = _cursor.getString(_cursorIndexOfOfflineSaleId);
                        }
                        final String _tmpRegisterId;
                        if (_cursor.isNull(_cursorIndexOfRegisterId)) {
                            _tmpRegisterId = null;
                        } else {
                            _tmpRegisterId = _cursor.getString(_cursorIndexOfRegisterId);
                        }
                        final String _tmpCustomerName;
                        if (_cursor.isNull(_cursorIndexOfCustomerName)) {
                            _tmpCustomerName = null;
                        } else {
                            _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
                        }
                        final String _tmpCustomerEmail;
                        if (_cursor.isNull(_cursorIndexOfCustomerEmail)) {
                            _tmpCustomerEmail = null;
                        } else {
                            _tmpCustomerEmail = _cursor.getString(_cursorIndexOfCustomerEmail);
                        }
                        final String _tmpSessionId;
                        if (_cursor.isNull(_cursorIndexOfSessionId)) {
                            _tmpSessionId = null;
                        } else {
                            _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
                        }
                        final String _tmpPaymentMethod;
                        if (_cursor.isNull(_cursorIndexOfPaymentMethod)) {
                            _tmpPaymentMethod = null;
                        } else {
                            _tmpPaymentMethod = _cursor.getString(_cursorIndexOfPaymentMethod);
                        }
                        final String _tmpSalesType;
                        if (_cursor.isNull(_cursorIndexOfSalesType)) {
                            _tmpSalesType = null;
                        } else {
                            _tmpSalesType = _cursor.getString(_cursorIndexOfSalesType);
                        }
                        final String _tmpSalesAgent;
                        if (_cursor.isNull(_cursorIndexOfSalesAgent)) {
                            _tmpSalesAgent = null;
                        } else {
                            _tmpSalesAgent = _cursor.getString(_cursorIndexOfSalesAgent);
                        }
                        final String _tmpReceiptNumber;
                        if (_cursor.isNull(_cursorIndexOfReceiptNumber)) {
                            _tmpReceiptNumber = null;
                        } else {
                            _tmpReceiptNumber = _cursor.getString(_cursorIndexOfReceiptNumber);
                        }
                        final String _tmpTransactionType;
                        if (_cursor.isNull(_cursorIndexOfTransactionType)) {
                            _tmpTransactionType = null;
                        } else {
                            _tmpTransactionType = _cursor.getString(_cursorIndexOfTransactionType);
                        }
                        final String _tmpPosReference;
                        if (_cursor.isNull(_cursorIndexOfPosReference)) {
                            _tmpPosReference = null;
                        } else {
                            _tmpPosReference = _cursor.getString(_cursorIndexOfPosReference);
                        }
                        final String _tmpPaymentChannel;
                        if (_cursor.isNull(_cursorIndexOfPaymentChannel)) {
                            _tmpPaymentChannel = null;
                        } else {
                            _tmpPaymentChannel = _cursor.getString(_cursorIndexOfPaymentChannel);
                        }
                        final String _tmpTractionPosRef;
                        if (_cursor.isNull(_cursorIndexOfTractionPosRef)) {
                            _tmpTractionPosRef = null;
                        } else {
                            _tmpTractionPosRef = _cursor.getString(_cursorIndexOfTractionPosRef);
                        }
                        final String _tmpTractionTrxnId;
                        if (_cursor.isNull(_cursorIndexOfTractionTrxnId)) {
                            _tmpTractionTrxnId = null;
                        } else {
                            _tmpTractionTrxnId = _cursor.getString(_cursorIndexOfTractionTrxnId);
                        }
                        final double _tmpBalance;
                        // Money columns come back as doubles in the order balance, amountTendered,
                        // totalPrice, which is the order the constructor expects.
                        _tmpBalance = _cursor.getDouble(_cursorIndexOfBalance);
                        final double _tmpAmountTendered;
                        _tmpAmountTendered = _cursor.getDouble(_cursorIndexOfAmountTendered);
                        final double _tmpTotalPrice;
                        _tmpTotalPrice = _cursor.getDouble(_cursorIndexOfTotalPrice);
                        final String _tmpLink;
                        if (_cursor.isNull(_cursorIndexOfLink)) {
                            _tmpLink = null;
                        } else {
                            _tmpLink = _cursor.getString(_cursorIndexOfLink);
                        }
                        final List<TractionSaleItem> _tmpItems;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfItems)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfItems);
                        }
                        // The item list is parsed from text for each row independently.
                        _tmpItems = __roomConverters.toTractionSaleItems(_tmp_1);
                        final List<TractionSalesPayment> _tmpPayments;
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfPayments)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfPayments);
                        }
                        _tmpPayments = __roomConverters.toSalesPayment(_tmp_2);
                        final String _tmpPaymentLink;
                        if (_cursor.isNull(_cursorIndexOfPaymentLink)) {
                            _tmpPaymentLink = null;
                        } else {
                            _tmpPaymentLink = _cursor.getString(_cursorIndexOfPaymentLink);
                        }
                        final TBankAccountInfo _tmpBankAccountInfo;
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfBankAccountInfo)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfBankAccountInfo);
                        }
                        _tmpBankAccountInfo = __roomConverters.toTBankAccountInfo(_tmp_3);
                        final ExternalPOSPayment _tmpPosPaymentDetail;
                        final String _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfPosPaymentDetail)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfPosPaymentDetail);
                        }
                        // The POS payment detail comes from converter text; a NULL column is still
                        // passed through the converter.
                        _tmpPosPaymentDetail = __roomConverters.toExternalPOSPayment(_tmp_4);
                        final String _tmpCustomerId;
                        if (_cursor.isNull(_cursorIndexOfCustomerId)) {
                            _tmpCustomerId = null;
                        } else {
                            _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
                        }
                        // Builds the sale with arguments ordered exactly as the insert columns.
                        _item = new TractionSales(_tmpId,_tmpStoreId,_tmpStoreName,_tmpBusinessId,_tmpCreatedAt,_tmpOfflineDate,_tmpDiscount,_tmpTicketId,_tmpTicketName,_tmpTicketStatus,_tmpSyncStatus,_tmpSalesMode,_tmpOfflineSaleId,_tmpRegisterId,_tmpCustomerName,_tmpCustomerEmail,_tmpSessionId,_tmpPaymentMethod,_tmpSalesType,_tmpSalesAgent,_tmpReceiptNumber,_tmpTransactionType,_tmpPosReference,_tmpPaymentChannel,_tmpTractionPosRef,_tmpTractionTrxnId,_tmpBalance,_tmpAmountTendered,_tmpTotalPrice,_tmpLink,_tmpItems,_tmpPayments,_tmpPaymentLink,_tmpBankAccountInfo,_tmpPosPaymentDetail,_tmpCustomerId);
                        _result.add(_item);
                    }
                    // Unordered list of the session's sales; empty when no sale matches both
                    // identifiers.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Gives the two-argument query back to Room's pool once this callable is garbage
                // collected.
                _statement.release();
            }
        });
    }

    // Lists sales not yet flagged as synced that carry an offline sale id. RxRoom.createSingle
    // runs the query once per subscription and emits the full list, which may be empty; it does
    // not watch for later table changes.
    @Override
    public Single<List<TractionSales>> unSyncedSales() {
        // syncStatus = 0 keeps only rows stored as false. offlineSaleId != '' drops empty ids, and
        // it also drops NULL ids, because comparing NULL yields NULL, which WHERE treats as not
        // true.
        final String _sql = "Select * from TractionSales where syncStatus = 0 AND offlineSaleId != ''";
        // The query has no placeholders, so the pooled object is acquired with zero arguments and
        // nothing is bound.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The callable never returns null here, so the Single always emits a list.
        return RxRoom.createSingle(new Callable<List<TractionSales>>() {
            @Override
            public List<TractionSales> call() throws Exception {
                // Each subscription reads the current unsynced rows, so rows whose syncStatus
                // became 1 since the last run are no longer included.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeId");
                    final int _cursorIndexOfStoreName = CursorUtil.getColumnIndexOrThrow(_cursor, "storeName");
                    final int _cursorIndexOfBusinessId = CursorUtil.getColumnIndexOrThrow(_cursor, "businessId");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    final int _cursorIndexOfOfflineDate = CursorUtil.getColumnIndexOrThrow(_cursor, "offlineDate");
                    final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
                    final int _cursorIndexOfTicketId = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketId");
                    final int _cursorIndexOfTicketName = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketName");
                    final int _cursorIndexOfTicketStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketStatus");
                    final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
                    final int _cursorIndexOfSalesMode = CursorUtil.getColumnIndexOrThrow(_cursor, "salesMode");
                    final int _cursorIndexOfOfflineSaleId = CursorUtil.getColumnIndexOrThrow(_cursor, "offlineSaleId");
                    final int _cursorIndexOfRegisterId = CursorUtil.getColumnIndexOrThrow(_cursor, "registerId");
                    final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerName");
                    final int _cursorIndexOfCustomerEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "customerEmail");
                    final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
                    final int _cursorIndexOfPaymentMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMethod");
                    final int _cursorIndexOfSalesType = CursorUtil.getColumnIndexOrThrow(_cursor, "salesType");
                    final int _cursorIndexOfSalesAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "salesAgent");
                    final int _cursorIndexOfReceiptNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "receiptNumber");
                    final int _cursorIndexOfTransactionType = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionType");
                    final int _cursorIndexOfPosReference = CursorUtil.getColumnIndexOrThrow(_cursor, "posReference");
                    final int _cursorIndexOfPaymentChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentChannel");
                    final int _cursorIndexOfTractionPosRef = CursorUtil.getColumnIndexOrThrow(_cursor, "tractionPosRef");
                    final int _cursorIndexOfTractionTrxnId = CursorUtil.getColumnIndexOrThrow(_cursor, "tractionTrxnId");
                    final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
                    final int _cursorIndexOfAmountTendered = CursorUtil.getColumnIndexOrThrow(_cursor, "amountTendered");
                    final int _cursorIndexOfTotalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPrice");
                    final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
                    final int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "items");
                    final int _cursorIndexOfPayments = CursorUtil.getColumnIndexOrThrow(_cursor, "payments");
                    final int _cursorIndexOfPaymentLink = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentLink");
                    final int _cursorIndexOfBankAccountInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "bankAccountInfo");
                    final int _cursorIndexOfPosPaymentDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "posPaymentDetail");
                    final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
                    // Capacity equals the number of unsynced rows found.
                    final List<TractionSales> _result = new ArrayList<TractionSales>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final TractionSales _item;
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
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
                        final String _tmpOfflineDate;
                        if (_cursor.isNull(_cursorIndexOfOfflineDate)) {
                            _tmpOfflineDate = null;
                        } else {
                            _tmpOfflineDate = _cursor.getString(_cursorIndexOfOfflineDate);
                        }
                        final int _tmpDiscount;
                        _tmpDiscount = _cursor.getInt(_cursorIndexOfDiscount);
                        final String _tmpTicketId;
                        if (_cursor.isNull(_cursorIndexOfTicketId)) {
                            _tmpTicketId = null;
                        } else {
                            _tmpTicketId = _cursor.getString(_cursorIndexOfTicketId);
                        }
                        final String _tmpTicketName;
                        if (_cursor.isNull(_cursorIndexOfTicketName)) {
                            _tmpTicketName = null;
                        } else {
                            _tmpTicketName = _cursor.getString(_cursorIndexOfTicketName);
                        }
                        final int _tmpTicketStatus;
                        _tmpTicketStatus = _cursor.getInt(_cursorIndexOfTicketStatus);
                        final boolean _tmpSyncStatus;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfSyncStatus);
                        // Every row here was selected with syncStatus = 0, so this decoding yields
                        // false for each of them.
                        _tmpSyncStatus = _tmp != 0;
                        final String _tmpSalesMode;
                        if (_cursor.isNull(_cursorIndexOfSalesMode)) {
                            _tmpSalesMode = null;
                        } else {
                            _tmpSalesMode = _cursor.getString(_cursorIndexOfSalesMode);
                        }
                        final String _tmpOfflineSaleId;
                        if (_cursor.isNull(_cursorIndexOfOfflineSaleId)) {
                            _tmpOfflineSaleId = null;
                        } else {
                            // offlineSaleId is read normally; rows reaching this point hold a
                            // non-empty, non-NULL value because of the WHERE clause.
                            _tmpOfflineSaleId = _cursor.getString(_cursorIndexOfOfflineSaleId);
                        }
                        final String _tmpRegisterId;
                        if (_cursor.isNull(_cursorIndexOfRegisterId)) {
                            _tmpRegisterId = null;
                        } else {
                            _tmpRegisterId = _cursor.getString(_cursorIndexOfRegisterId);
                        }
                        final String _tmpCustomerName;
                        if (_cursor.isNull(_cursorIndexOfCustomerName)) {
                            _tmpCustomerName = null;
                        } else {
                            _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
                        }
                        final String _tmpCustomerEmail;
                        if (_cursor.isNull(_cursorIndexOfCustomerEmail)) {
                            _tmpCustomerEmail = null;
                        } else {
                            _tmpCustomerEmail = _cursor.getString(_cursorIndexOfCustomerEmail);
                        }
                        final String _tmpSessionId;
                        if (_cursor.isNull(_cursorIndexOfSessionId)) {
                            _tmpSessionId = null;
                        } else {
                            _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
                        }
                        final String _tmpPaymentMethod;
                        if (_cursor.isNull(_cursorIndexOfPaymentMethod)) {
                            _tmpPaymentMethod = null;
                        } else {
                            _tmpPaymentMethod = _cursor.getString(_cursorIndexOfPaymentMethod);
                        }
                        final String _tmpSalesType;
                        if (_cursor.isNull(_cursorIndexOfSalesType)) {
                            _tmpSalesType = null;
                        } else {
                            _tmpSalesType = _cursor.getString(_cursorIndexOfSalesType);
                        }
                        final String _tmpSalesAgent;
                        if (_cursor.isNull(_cursorIndexOfSalesAgent)) {
                            _tmpSalesAgent = null;
                        } else {
                            _tmpSalesAgent = _cursor.getString(_cursorIndexOfSalesAgent);
                        }
                        final String _tmpReceiptNumber;
                        if (_cursor.isNull(_cursorIndexOfReceiptNumber)) {
                            _tmpReceiptNumber = null;
                        } else {
                            _tmpReceiptNumber = _cursor.getString(_cursorIndexOfReceiptNumber);
                        }
                        final String _tmpTransactionType;
                        if (_cursor.isNull(_cursorIndexOfTransactionType)) {
                            _tmpTransactionType = null;
                        } else {
                            _tmpTransactionType = _cursor.getString(_cursorIndexOfTransactionType);
                        }
                        final String _tmpPosReference;
                        if (_cursor.isNull(_cursorIndexOfPosReference)) {
                            _tmpPosReference = null;
                        } else {
                            _tmpPosReference = _cursor.getString(_cursorIndexOfPosReference);
                        }
                        final String _tmpPaymentChannel;
                        if (_cursor.isNull(_cursorIndexOfPaymentChannel)) {
                            _tmpPaymentChannel = null;
                        } else {
                            _tmpPaymentChannel = _cursor.getString(_cursorIndexOfPaymentChannel);
                        }
                        final String _tmpTractionPosRef;
                        if (_cursor.isNull(_cursorIndexOfTractionPosRef)) {
                            _tmpTractionPosRef = null;
                        } else {
                            _tmpTractionPosRef = _cursor.getString(_cursorIndexOfTractionPosRef);
                        }
                        final String _tmpTractionTrxnId;
                        if (_cursor.isNull(_cursorIndexOfTractionTrxnId)) {
                            _tmpTractionTrxnId = null;
                        } else {
                            _tmpTractionTrxnId = _cursor.getString(_cursorIndexOfTractionTrxnId);
                        }
                        final double _tmpBalance;
                        _tmpBalance = _cursor.getDouble(_cursorIndexOfBalance);
                        final double _tmpAmountTendered;
                        _tmpAmountTendered = _cursor.getDouble(_cursorIndexOfAmountTendered);
                        final double _tmpTotalPrice;
                        _tmpTotalPrice = _cursor.getDouble(_cursorIndexOfTotalPrice);
                        final String _tmpLink;
                        if (_cursor.isNull(_cursorIndexOfLink)) {
                            _tmpLink = null;
                        } else {
                            _tmpLink = _cursor.getString(_cursorIndexOfLink);
                        }
                        final List<TractionSaleItem> _tmpItems;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfItems)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfItems);
                        }
                        // Items are parsed so the returned sales carry their line items as
                        // objects.
                        _tmpItems = __roomConverters.toTractionSaleItems(_tmp_1);
                        final List<TractionSalesPayment> _tmpPayments;
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfPayments)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfPayments);
                        }
                        _tmpPayments = __roomConverters.toSalesPayment(_tmp_2);
                        final String _tmpPaymentLink;
                        if (_cursor.isNull(_cursorIndexOfPaymentLink)) {
                            _tmpPaymentLink = null;
                        } else {
                            _tmpPaymentLink = _cursor.getString(_cursorIndexOfPaymentLink);
                        }
                        final TBankAccountInfo _tmpBankAccountInfo;
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfBankAccountInfo)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfBankAccountInfo);
                        }
                        _tmpBankAccountInfo = __roomConverters.toTBankAccountInfo(_tmp_3);
                        final ExternalPOSPayment _tmpPosPaymentDetail;
                        final String _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfPosPaymentDetail)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfPosPaymentDetail);
                        }
                        _tmpPosPaymentDetail = __roomConverters.toExternalPOSPayment(_tmp_4);
                        final String _tmpCustomerId;
                        if (_cursor.isNull(_cursorIndexOfCustomerId)) {
                            _tmpCustomerId = null;
                        } else {
                            _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
                        }
                        // One TractionSales per unsynced row, built in insert-column order.
                        _item = new TractionSales(_tmpId,_tmpStoreId,_tmpStoreName,_tmpBusinessId,_tmpCreatedAt,_tmpOfflineDate,_tmpDiscount,_tmpTicketId,_tmpTicketName,_tmpTicketStatus,_tmpSyncStatus,_tmpSalesMode,_tmpOfflineSaleId,_tmpRegisterId,_tmpCustomerName,_tmpCustomerEmail,_tmpSessionId,_tmpPaymentMethod,_tmpSalesType,_tmpSalesAgent,_tmpReceiptNumber,_tmpTransactionType,_tmpPosReference,_tmpPaymentChannel,_tmpTractionPosRef,_tmpTractionTrxnId,_tmpBalance,_tmpAmountTendered,_tmpTotalPrice,_tmpLink,_tmpItems,_tmpPayments,_tmpPaymentLink,_tmpBankAccountInfo,_tmpPosPaymentDetail,_tmpCustomerId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closes the cursor even if building a sale throws, so a failed run leaves no
                    // cursor open.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Releases the zero-argument pooled query when this callable is collected.
                _statement.release();
            }
        });
    }

    // Live stream of every stored sale. It emits the full list on subscription and again each time
    // the TractionSales table is invalidated by a write, including createSales, deleteAll and
    // deleteSalesByIds.
    @Override
    public Flowable<List<TractionSales>> allSales() {
        // No WHERE and no ORDER BY, so every row is returned in SQLite's own order.
        final String _sql = "Select * from TractionSales";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // RxRoom.createFlowable re-runs this callable on Room's query executor whenever the listed
        // table changes. Only TractionSales is watched. The false argument means the query is not
        // wrapped in a transaction.
        return RxRoom.createFlowable(__db, false, new String[]{"TractionSales"}, new Callable<List<TractionSales>>() {
            @Override
            public List<TractionSales> call() throws Exception {
                // Each re-run opens a new cursor, so every emission is a fresh list built from the
                // table's state at that moment.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeId");
                    final int _cursorIndexOfStoreName = CursorUtil.getColumnIndexOrThrow(_cursor, "storeName");
                    final int _cursorIndexOfBusinessId = CursorUtil.getColumnIndexOrThrow(_cursor, "businessId");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    final int _cursorIndexOfOfflineDate = CursorUtil.getColumnIndexOrThrow(_cursor, "offlineDate");
                    final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
                    final int _cursorIndexOfTicketId = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketId");
                    final int _cursorIndexOfTicketName = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketName");
                    final int _cursorIndexOfTicketStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketStatus");
                    final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
                    final int _cursorIndexOfSalesMode = CursorUtil.getColumnIndexOrThrow(_cursor, "salesMode");
                    final int _cursorIndexOfOfflineSaleId = CursorUtil.getColumnIndexOrThrow(_cursor, "offlineSaleId");
                    final int _cursorIndexOfRegisterId = CursorUtil.getColumnIndexOrThrow(_cursor, "registerId");
                    final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerName");
                    final int _cursorIndexOfCustomerEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "customerEmail");
                    final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
                    final int _cursorIndexOfPaymentMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMethod");
                    final int _cursorIndexOfSalesType = CursorUtil.getColumnIndexOrThrow(_cursor, "salesType");
                    final int _cursorIndexOfSalesAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "salesAgent");
                    final int _cursorIndexOfReceiptNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "receiptNumber");
                    final int _cursorIndexOfTransactionType = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionType");
                    final int _cursorIndexOfPosReference = CursorUtil.getColumnIndexOrThrow(_cursor, "posReference");
                    final int _cursorIndexOfPaymentChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentChannel");
                    final int _cursorIndexOfTractionPosRef = CursorUtil.getColumnIndexOrThrow(_cursor, "tractionPosRef");
                    final int _cursorIndexOfTractionTrxnId = CursorUtil.getColumnIndexOrThrow(_cursor, "tractionTrxnId");
                    final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
                    final int _cursorIndexOfAmountTendered = CursorUtil.getColumnIndexOrThrow(_cursor, "amountTendered");
                    final int _cursorIndexOfTotalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPrice");
                    final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
                    final int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "items");
                    final int _cursorIndexOfPayments = CursorUtil.getColumnIndexOrThrow(_cursor, "payments");
                    final int _cursorIndexOfPaymentLink = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentLink");
                    final int _cursorIndexOfBankAccountInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "bankAccountInfo");
                    final int _cursorIndexOfPosPaymentDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "posPaymentDetail");
                    final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
                    // Capacity equals the total number of stored sales; an empty table yields an
                    // empty list.
                    final List<TractionSales> _result = new ArrayList<TractionSales>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final TractionSales _item;
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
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
                        final String _tmpOfflineDate;
                        if (_cursor.isNull(_cursorIndexOfOfflineDate)) {
                            _tmpOfflineDate = null;
                        } else {
                            _tmpOfflineDate = _cursor.getString(_cursorIndexOfOfflineDate);
                        }
                        final int _tmpDiscount;
                        _tmpDiscount = _cursor.getInt(_cursorIndexOfDiscount);
                        final String _tmpTicketId;
                        if (_cursor.isNull(_cursorIndexOfTicketId)) {
                            _tmpTicketId = null;
                        } else {
                            _tmpTicketId = _cursor.getString(_cursorIndexOfTicketId);
                        }
                        final String _tmpTicketName;
                        if (_cursor.isNull(_cursorIndexOfTicketName)) {
                            _tmpTicketName = null;
                        } else {
                            _tmpTicketName = _cursor.getString(_cursorIndexOfTicketName);
                        }
                        final int _tmpTicketStatus;
                        _tmpTicketStatus = _cursor.getInt(_cursorIndexOfTicketStatus);
                        final boolean _tmpSyncStatus;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfSyncStatus);
                        // The 1/0 stored value becomes the sale's boolean.
                        _tmpSyncStatus = _tmp != 0;
                        final String _tmpSalesMode;
                        if (_cursor.isNull(_cursorIndexOfSalesMode)) {
                            _tmpSalesMode = null;
                        } else {
                            _tmpSalesMode = _cursor.getString(_cursorIndexOfSalesMode);
                        }
                        final String _tmpOfflineSaleId;
                        if (_cursor.isNull(_cursorIndexOfOfflineSaleId)) {
                            _tmpOfflineSaleId = null;
                        } else {
                            _tmpOfflineSaleId = _cursor.getString(_cursorIndexOfOfflineSaleId);
                        }
                        final String _tmpRegisterId;
                        if (_cursor.isNull(_cursorIndexOfRegisterId)) {
                            _tmpRegisterId = null;
                        } else {
                            _tmpRegisterId = _cursor.getString(_cursorIndexOfRegisterId);
                        }
                        final String _tmpCustomerName;
                        if (_cursor.isNull(_cursorIndexOfCustomerName)) {
                            _tmpCustomerName = null;
                        } else {
                            _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
                        }
                        final String _tmpCustomerEmail;
                        if (_cursor.isNull(_cursorIndexOfCustomerEmail)) {
                            _tmpCustomerEmail = null;
                        } else {
                            _tmpCustomerEmail = _cursor.getString(_cursorIndexOfCustomerEmail);
                        }
                        final String _tmpSessionId;
                        if (_cursor.isNull(_cursorIndexOfSessionId)) {
                            _tmpSessionId = null;
                        } else {
                            _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
                        }
                        final String _tmpPaymentMethod;
                        if (_cursor.isNull(_cursorIndexOfPaymentMethod)) {
                            _tmpPaymentMethod = null;
                        } else {
                            _tmpPaymentMethod = _cursor.getString(_cursorIndexOfPaymentMethod);
                        }
                        final String _tmpSalesType;
                        if (_cursor.isNull(_cursorIndexOfSalesType)) {
                            _tmpSalesType = null;
                        } else {
                            _tmpSalesType = _cursor.getString(_cursorIndexOfSalesType);
                        }
                        final String _tmpSalesAgent;
                        if (_cursor.isNull(_cursorIndexOfSalesAgent)) {
                            _tmpSalesAgent = null;
                        } else {
                            _tmpSalesAgent = _cursor.getString(_cursorIndexOfSalesAgent);
                        }
                        final String _tmpReceiptNumber;
                        if (_cursor.isNull(_cursorIndexOfReceiptNumber)) {
                            _tmpReceiptNumber = null;
                        } else {
                            _tmpReceiptNumber = _cursor.getString(_cursorIndexOfReceiptNumber);
                        }
                        final String _tmpTransactionType;
                        if (_cursor.isNull(_cursorIndexOfTransactionType)) {
                            _tmpTransactionType = null;
                        } else {
                            _tmpTransactionType = _cursor.getString(_cursorIndexOfTransactionType);
                        }
                        final String _tmpPosReference;
                        if (_cursor.isNull(_cursorIndexOfPosReference)) {
                            _tmpPosReference = null;
                        } else {
                            _tmpPosReference = _cursor.getString(_cursorIndexOfPosReference);
                        }
                        final String _tmpPaymentChannel;
                        if (_cursor.isNull(_cursorIndexOfPaymentChannel)) {
                            _tmpPaymentChannel = null;
                        } else {
                            _tmpPaymentChannel = _cursor.getString(_cursorIndexOfPaymentChannel);
                        }
                        final String _tmpTractionPosRef;
                        if (_cursor.isNull(_cursorIndexOfTractionPosRef)) {
                            _tmpTractionPosRef = null;
                        } else {
                            _tmpTractionPosRef = _cursor.getString(_cursorIndexOfTractionPosRef);
                        }
                        final String _tmpTractionTrxnId;
                        if (_cursor.isNull(_cursorIndexOfTractionTrxnId)) {
                            _tmpTractionTrxnId = null;
                        } else {
                            _tmpTractionTrxnId = _cursor.getString(_cursorIndexOfTractionTrxnId);
                        }
                        final double _tmpBalance;
                        _tmpBalance = _cursor.getDouble(_cursorIndexOfBalance);
                        final double _tmpAmountTendered;
                        _tmpAmountTendered = _cursor.getDouble(_cursorIndexOfAmountTendered);
                        final double _tmpTotalPrice;
                        _tmpTotalPrice = _cursor.getDouble(_cursorIndexOfTotalPrice);
                        final String _tmpLink;
                        if (_cursor.isNull(_cursorIndexOfLink)) {
                            _tmpLink = null;
                        } else {
                            _tmpLink = _cursor.getString(_cursorIndexOfLink);
                        }
                        final List<TractionSaleItem> _tmpItems;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfItems)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfItems);
                        }
                        // Items are rebuilt from stored text on every emission, so each emitted
                        // list holds newly parsed objects.
                        _tmpItems = __roomConverters.toTractionSaleItems(_tmp_1);
                        final List<TractionSalesPayment> _tmpPayments;
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfPayments)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfPayments);
                        }
                        _tmpPayments = __roomConverters.toSalesPayment(_tmp_2);
                        final String _tmpPaymentLink;
                        if (_cursor.isNull(_cursorIndexOfPaymentLink)) {
                            _tmpPaymentLink = null;
                        } else {
                            _tmpPaymentLink = _cursor.getString(_cursorIndexOfPaymentLink);
                        }
                        final TBankAccountInfo _tmpBankAccountInfo;
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfBankAccountInfo)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfBankAccountInfo);
                        }
                        _tmpBankAccountInfo = __roomConverters.toTBankAccountInfo(_tmp_3);
                        final ExternalPOSPayment _tmpPosPaymentDetail;
                        final String _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfPosPaymentDetail)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfPosPaymentDetail);
                        }
                        _tmpPosPaymentDetail = __roomConverters.toExternalPOSPayment(_tmp_4);
                        final String _tmpCustomerId;
                        if (_cursor.isNull(_cursorIndexOfCustomerId)) {
                            _tmpCustomerId = null;
                        } else {
                            _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
                        }
                        // Arguments follow the insert's column order; appending a column means
                        // updating both the insert and every mapper here.
                        _item = new TractionSales(_tmpId,_tmpStoreId,_tmpStoreName,_tmpBusinessId,_tmpCreatedAt,_tmpOfflineDate,_tmpDiscount,_tmpTicketId,_tmpTicketName,_tmpTicketStatus,_tmpSyncStatus,_tmpSalesMode,_tmpOfflineSaleId,_tmpRegisterId,_tmpCustomerName,_tmpCustomerEmail,_tmpSessionId,_tmpPaymentMethod,_tmpSalesType,_tmpSalesAgent,_tmpReceiptNumber,_tmpTransactionType,_tmpPosReference,_tmpPaymentChannel,_tmpTractionPosRef,_tmpTractionTrxnId,_tmpBalance,_tmpAmountTendered,_tmpTotalPrice,_tmpLink,_tmpItems,_tmpPayments,_tmpPaymentLink,_tmpBankAccountInfo,_tmpPosPaymentDetail,_tmpCustomerId);
                        _result.add(_item);
                    }
                    // Each emission carries the whole table, so large tables cost a full re-read
                    // after every write.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The zero-argument query stays borrowed for as long as the Flowable can re-run it
                // and is released when the callable is collected.
                _statement.release();
            }
        });
    }

    // Live stream of the sales for one storeId. It re-queries whenever TractionSales changes, even
    // if the change touched other stores. The result has no defined order.
    @Override
    public Flowable<List<TractionSales>> salesByStore(final String storeId) {
        // Plain equality on storeId with no ORDER BY.
        final String _sql = "Select * from TractionSales where storeId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null storeId binds NULL and never matches, so the Flowable keeps emitting empty lists
        // on each table change.
        if (storeId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, storeId);
        }
        // The argument bound above is reused on every re-run triggered by a TractionSales
        // invalidation.
        return RxRoom.createFlowable(__db, false, new String[]{"TractionSales"}, new Callable<List<TractionSales>>() {
            @Override
            public List<TractionSales> call() throws Exception {
                // Reads the current rows for the store each time the table is invalidated.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeId");
                    final int _cursorIndexOfStoreName = CursorUtil.getColumnIndexOrThrow(_cursor, "storeName");
                    final int _cursorIndexOfBusinessId = CursorUtil.getColumnIndexOrThrow(_cursor, "businessId");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    final int _cursorIndexOfOfflineDate = CursorUtil.getColumnIndexOrThrow(_cursor, "offlineDate");
                    final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
                    final int _cursorIndexOfTicketId = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketId");
                    final int _cursorIndexOfTicketName = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketName");
                    final int _cursorIndexOfTicketStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketStatus");
                    final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
                    final int _cursorIndexOfSalesMode = CursorUtil.getColumnIndexOrThrow(_cursor, "salesMode");
                    final int _cursorIndexOfOfflineSaleId = CursorUtil.getColumnIndexOrThrow(_cursor, "offlineSaleId");
                    final int _cursorIndexOfRegisterId = CursorUtil.getColumnIndexOrThrow(_cursor, "registerId");
                    final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerName");
                    final int _cursorIndexOfCustomerEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "customerEmail");
                    final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
                    final int _cursorIndexOfPaymentMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMethod");
                    final int _cursorIndexOfSalesType = CursorUtil.getColumnIndexOrThrow(_cursor, "salesType");
                    final int _cursorIndexOfSalesAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "salesAgent");
                    final int _cursorIndexOfReceiptNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "receiptNumber");
                    final int _cursorIndexOfTransactionType = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionType");
                    final int _cursorIndexOfPosReference = CursorUtil.getColumnIndexOrThrow(_cursor, "posReference");
                    final int _cursorIndexOfPaymentChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentChannel");
                    final int _cursorIndexOfTractionPosRef = CursorUtil.getColumnIndexOrThrow(_cursor, "tractionPosRef");
                    final int _cursorIndexOfTractionTrxnId = CursorUtil.getColumnIndexOrThrow(_cursor, "tractionTrxnId");
                    final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
                    final int _cursorIndexOfAmountTendered = CursorUtil.getColumnIndexOrThrow(_cursor, "amountTendered");
                    final int _cursorIndexOfTotalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPrice");
                    final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
                    final int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "items");
                    final int _cursorIndexOfPayments = CursorUtil.getColumnIndexOrThrow(_cursor, "payments");
                    final int _cursorIndexOfPaymentLink = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentLink");
                    final int _cursorIndexOfBankAccountInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "bankAccountInfo");
                    final int _cursorIndexOfPosPaymentDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "posPaymentDetail");
                    final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
                    // Capacity equals the number of sales for the store at this emission.
                    final List<TractionSales> _result = new ArrayList<TractionSales>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final TractionSales _item;
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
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
                        final String _tmpOfflineDate;
                        if (_cursor.isNull(_cursorIndexOfOfflineDate)) {
                            _tmpOfflineDate = null;
                        } else {
                            _tmpOfflineDate = _cursor.getString(_cursorIndexOfOfflineDate);
                        }
                        final int _tmpDiscount;
                        _tmpDiscount = _cursor.getInt(_cursorIndexOfDiscount);
                        final String _tmpTicketId;
                        if (_cursor.isNull(_cursorIndexOfTicketId)) {
                            _tmpTicketId = null;
                        } else {
                            _tmpTicketId = _cursor.getString(_cursorIndexOfTicketId);
                        }
                        final String _tmpTicketName;
                        if (_cursor.isNull(_cursorIndexOfTicketName)) {
                            _tmpTicketName = null;
                        } else {
                            _tmpTicketName = _cursor.getString(_cursorIndexOfTicketName);
                        }
                        final int _tmpTicketStatus;
                        _tmpTicketStatus = _cursor.getInt(_cursorIndexOfTicketStatus);
                        final boolean _tmpSyncStatus;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfSyncStatus);
                        // The stored integer becomes a boolean with any non-zero value meaning
                        // true.
                        _tmpSyncStatus = _tmp != 0;
                        final String _tmpSalesMode;
                        if (_cursor.isNull(_cursorIndexOfSalesMode)) {
                            _tmpSalesMode = null;
                        } else {
                            _tmpSalesMode = _cursor.getString(_cursorIndexOfSalesMode);
                        }
                        final String _tmpOfflineSaleId;
                        if (_cursor.isNull(_cursorIndexOfOfflineSaleId)) {
                            _tmpOfflineSaleId = null;
                        } else {
                            _tmpOfflineSaleId = _cursor.getString(_cursorIndexOfOfflineSaleId);
                        }
                        final String _tmpRegisterId;
                        if (_cursor.isNull(_cursorIndexOfRegisterId)) {
                            _tmpRegisterId = null;
                        } else {
                            _tmpRegisterId = _cursor.getString(_cursorIndexOfRegisterId);
                        }
                        final String _tmpCustomerName;
                        if (_cursor.isNull(_cursorIndexOfCustomerName)) {
                            _tmpCustomerName = null;
                        } else {
                            _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
                        }
                        final String _tmpCustomerEmail;
                        if (_cursor.isNull(_cursorIndexOfCustomerEmail)) {
                            _tmpCustomerEmail = null;
                        } else {
                            _tmpCustomerEmail = _cursor.getString(_cursorIndexOfCustomerEmail);
                        }
                        final String _tmpSessionId;
                        if (_cursor.isNull(_cursorIndexOfSessionId)) {
                            _tmpSessionId = null;
                        } else {
                            _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
                        }
                        final String _tmpPaymentMethod;
                        if (_cursor.isNull(_cursorIndexOfPaymentMethod)) {
                            _tmpPaymentMethod = null;
                        } else {
                            _tmpPaymentMethod = _cursor.getString(_cursorIndexOfPaymentMethod);
                        }
                        final String _tmpSalesType;
                        if (_cursor.isNull(_cursorIndexOfSalesType)) {
                            _tmpSalesType = null;
                        } else {
                            _tmpSalesType = _cursor.getString(_cursorIndexOfSalesType);
                        }
                        final String _tmpSalesAgent;
                        if (_cursor.isNull(_cursorIndexOfSalesAgent)) {
                            _tmpSalesAgent = null;
                        } else {
                            _tmpSalesAgent = _cursor.getString(_cursorIndexOfSalesAgent);
                        }
                        final String _tmpReceiptNumber;
                        if (_cursor.isNull(_cursorIndexOfReceiptNumber)) {
                            _tmpReceiptNumber = null;
                        } else {
                            _tmpReceiptNumber = _cursor.getString(_cursorIndexOfReceiptNumber);
                        }
                        final String _tmpTransactionType;
                        if (_cursor.isNull(_cursorIndexOfTransactionType)) {
                            _tmpTransactionType = null;
                        } else {
                            _tmpTransactionType = _cursor.getString(_cursorIndexOfTransactionType);
                        }
                        final String _tmpPosReference;
                        if (_cursor.isNull(_cursorIndexOfPosReference)) {
                            _tmpPosReference = null;
                        } else {
                            _tmpPosReference = _cursor.getString(_cursorIndexOfPosReference);
                        }
                        final String _tmpPaymentChannel;
                        if (_cursor.isNull(_cursorIndexOfPaymentChannel)) {
                            _tmpPaymentChannel = null;
                        } else {
                            _tmpPaymentChannel = _cursor.getString(_cursorIndexOfPaymentChannel);
                        }
                        final String _tmpTractionPosRef;
                        if (_cursor.isNull(_cursorIndexOfTractionPosRef)) {
                            _tmpTractionPosRef = null;
                        } else {
                            _tmpTractionPosRef = _cursor.getString(_cursorIndexOfTractionPosRef);
                        }
                        final String _tmpTractionTrxnId;
                        if (_cursor.isNull(_cursorIndexOfTractionTrxnId)) {
                            _tmpTractionTrxnId = null;
                        } else {
                            _tmpTractionTrxnId = _cursor.getString(_cursorIndexOfTractionTrxnId);
                        }
                        final double _tmpBalance;
                        _tmpBalance = _cursor.getDouble(_cursorIndexOfBalance);
                        final double _tmpAmountTendered;
                        _tmpAmountTendered = _cursor.getDouble(_cursorIndexOfAmountTendered);
                        final double _tmpTotalPrice;
                        _tmpTotalPrice = _cursor.getDouble(_cursorIndexOfTotalPrice);
                        final String _tmpLink;
                        if (_cursor.isNull(_cursorIndexOfLink)) {
                            _tmpLink = null;
                        } else {
                            _tmpLink = _cursor.getString(_cursorIndexOfLink);
                        }
                        final List<TractionSaleItem> _tmpItems;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfItems)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfItems);
                        }
                        // Items are parsed from the items column on each emission.
                        _tmpItems = __roomConverters.toTractionSaleItems(_tmp_1);
                        final List<TractionSalesPayment> _tmpPayments;
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfPayments)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfPayments);
                        }
                        _tmpPayments = __roomConverters.toSalesPayment(_tmp_2);
                        final String _tmpPaymentLink;
                        if (_cursor.isNull(_cursorIndexOfPaymentLink)) {
                            _tmpPaymentLink = null;
                        } else {
                            _tmpPaymentLink = _cursor.getString(_cursorIndexOfPaymentLink);
                        }
                        final TBankAccountInfo _tmpBankAccountInfo;
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfBankAccountInfo)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfBankAccountInfo);
                        }
                        _tmpBankAccountInfo = __roomConverters.toTBankAccountInfo(_tmp_3);
                        final ExternalPOSPayment _tmpPosPaymentDetail;
                        final String _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfPosPaymentDetail)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfPosPaymentDetail);
                        }
                        _tmpPosPaymentDetail = __roomConverters.toExternalPOSPayment(_tmp_4);
                        final String _tmpCustomerId;
                        if (_cursor.isNull(_cursorIndexOfCustomerId)) {
                            _tmpCustomerId = null;
                        } else {
                            _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
                        }
                        // Each row becomes a TractionSales, with constructor arguments in
                        // insert-column order.
                        _item = new TractionSales(_tmpId,_tmpStoreId,_tmpStoreName,_tmpBusinessId,_tmpCreatedAt,_tmpOfflineDate,_tmpDiscount,_tmpTicketId,_tmpTicketName,_tmpTicketStatus,_tmpSyncStatus,_tmpSalesMode,_tmpOfflineSaleId,_tmpRegisterId,_tmpCustomerName,_tmpCustomerEmail,_tmpSessionId,_tmpPaymentMethod,_tmpSalesType,_tmpSalesAgent,_tmpReceiptNumber,_tmpTransactionType,_tmpPosReference,_tmpPaymentChannel,_tmpTractionPosRef,_tmpTractionTrxnId,_tmpBalance,_tmpAmountTendered,_tmpTotalPrice,_tmpLink,_tmpItems,_tmpPayments,_tmpPaymentLink,_tmpBankAccountInfo,_tmpPosPaymentDetail,_tmpCustomerId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Returns the bound one-argument query to the pool only after the Flowable's
                // callable is collected.
                _statement.release();
            }
        });
    }

    // Looks up one sale by id. The Maybe succeeds with the sale when a row matches and completes
    // empty when none does, because returning null from Maybe.fromCallable signals completion
    // without a value.
    @Override
    public Maybe<TractionSales> salesById(final String saleId) {
        // Matches on id exactly. If several rows ever shared an id, only the first row the cursor
        // returns would be used.
        final String _sql = "Select * from TractionSales where id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (saleId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, saleId);
        }
        // Runs once per subscription; later changes to the sale are not pushed to the subscriber.
        return Maybe.fromCallable(new Callable<TractionSales>() {
            @Override
            public TractionSales call() throws Exception {
                // Opens a cursor over at most the matching rows, closed in the finally block.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeId");
                    final int _cursorIndexOfStoreName = CursorUtil.getColumnIndexOrThrow(_cursor, "storeName");
                    final int _cursorIndexOfBusinessId = CursorUtil.getColumnIndexOrThrow(_cursor, "businessId");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    final int _cursorIndexOfOfflineDate = CursorUtil.getColumnIndexOrThrow(_cursor, "offlineDate");
                    final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
                    final int _cursorIndexOfTicketId = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketId");
                    final int _cursorIndexOfTicketName = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketName");
                    final int _cursorIndexOfTicketStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketStatus");
                    final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
                    final int _cursorIndexOfSalesMode = CursorUtil.getColumnIndexOrThrow(_cursor, "salesMode");
                    final int _cursorIndexOfOfflineSaleId = CursorUtil.getColumnIndexOrThrow(_cursor, "offlineSaleId");
                    final int _cursorIndexOfRegisterId = CursorUtil.getColumnIndexOrThrow(_cursor, "registerId");
                    final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerName");
                    final int _cursorIndexOfCustomerEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "customerEmail");
                    final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
                    final int _cursorIndexOfPaymentMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMethod");
                    final int _cursorIndexOfSalesType = CursorUtil.getColumnIndexOrThrow(_cursor, "salesType");
                    final int _cursorIndexOfSalesAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "salesAgent");
                    final int _cursorIndexOfReceiptNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "receiptNumber");
                    final int _cursorIndexOfTransactionType = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionType");
                    final int _cursorIndexOfPosReference = CursorUtil.getColumnIndexOrThrow(_cursor, "posReference");
                    final int _cursorIndexOfPaymentChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentChannel");
                    final int _cursorIndexOfTractionPosRef = CursorUtil.getColumnIndexOrThrow(_cursor, "tractionPosRef");
                    final int _cursorIndexOfTractionTrxnId = CursorUtil.getColumnIndexOrThrow(_cursor, "tractionTrxnId");
                    final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
                    final int _cursorIndexOfAmountTendered = CursorUtil.getColumnIndexOrThrow(_cursor, "amountTendered");
                    final int _cursorIndexOfTotalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPrice");
                    final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
                    final int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "items");
                    final int _cursorIndexOfPayments = CursorUtil.getColumnIndexOrThrow(_cursor, "payments");
                    final int _cursorIndexOfPaymentLink = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentLink");
                    final int _cursorIndexOfBankAccountInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "bankAccountInfo");
                    final int _cursorIndexOfPosPaymentDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "posPaymentDetail");
                    final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
                    // Holds either the mapped sale or null, and that choice decides whether the
                    // Maybe succeeds or completes empty.
                    final TractionSales _result;
                    // moveToFirst is false when no row matched, which sends control to the null
                    // branch.
                    if(_cursor.moveToFirst()) {
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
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
                        final String _tmpOfflineDate;
                        if (_cursor.isNull(_cursorIndexOfOfflineDate)) {
                            _tmpOfflineDate = null;
                        } else {
                            _tmpOfflineDate = _cursor.getString(_cursorIndexOfOfflineDate);
                        }
                        final int _tmpDiscount;
                        _tmpDiscount = _cursor.getInt(_cursorIndexOfDiscount);
                        final String _tmpTicketId;
                        if (_cursor.isNull(_cursorIndexOfTicketId)) {
                            _tmpTicketId = null;
                        } else {
                            _tmpTicketId = _cursor.getString(_cursorIndexOfTicketId);
                        }
                        final String _tmpTicketName;
                        if (_cursor.isNull(_cursorIndexOfTicketName)) {
                            _tmpTicketName = null;
                        } else {
                            _tmpTicketName = _cursor.getString(_cursorIndexOfTicketName);
                        }
                        final int _tmpTicketStatus;
                        _tmpTicketStatus = _cursor.getInt(_cursorIndexOfTicketStatus);
                        final boolean _tmpSyncStatus;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfSyncStatus);
                        // Decodes the stored 1/0 into the sale's boolean.
                        _tmpSyncStatus = _tmp != 0;
                        final String _tmpSalesMode;
                        if (_cursor.isNull(_cursorIndexOfSalesMode)) {
                            _tmpSalesMode = null;
                        } else {
                            _tmpSalesMode = _cursor.getString(_cursorIndexOfSalesMode);
                        }
                        final String _tmpOfflineSaleId;
                        if (_cursor.isNull(_cursorIndexOfOfflineSaleId)) {
                            _tmpOfflineSaleId = null;
                        } else {
                            _tmpOfflineSaleId = _cursor.getString(_cursorIndexOfOfflineSaleId);
                        }
                        final String _tmpRegisterId;
                        if (_cursor.isNull(_cursorIndexOfRegisterId)) {
                            _tmpRegisterId = null;
                        } else {
                            _tmpRegisterId = _cursor.getString(_cursorIndexOfRegisterId);
                        }
                        final String _tmpCustomerName;
                        if (_cursor.isNull(_cursorIndexOfCustomerName)) {
                            _tmpCustomerName = null;
                        } else {
                            _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
                        }
                        final String _tmpCustomerEmail;
                        if (_cursor.isNull(_cursorIndexOfCustomerEmail)) {
                            _tmpCustomerEmail = null;
                        } else {
                            _tmpCustomerEmail = _cursor.getString(_cursorIndexOfCustomerEmail);
                        }
                        final String _tmpSessionId;
                        if (_cursor.isNull(_cursorIndexOfSessionId)) {
                            _tmpSessionId = null;
                        } else {
                            _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
                        }
                        final String _tmpPaymentMethod;
                        if (_cursor.isNull(_cursorIndexOfPaymentMethod)) {
                            _tmpPaymentMethod = null;
                        } else {
                            _tmpPaymentMethod = _cursor.getString(_cursorIndexOfPaymentMethod);
                        }
                        final String _tmpSalesType;
                        if (_cursor.isNull(_cursorIndexOfSalesType)) {
                            _tmpSalesType = null;
                        } else {
                            _tmpSalesType = _cursor.getString(_cursorIndexOfSalesType);
                        }
                        final String _tmpSalesAgent;
                        if (_cursor.isNull(_cursorIndexOfSalesAgent)) {
                            _tmpSalesAgent = null;
                        } else {
                            _tmpSalesAgent = _cursor.getString(_cursorIndexOfSalesAgent);
                        }
                        final String _tmpReceiptNumber;
                        if (_cursor.isNull(_cursorIndexOfReceiptNumber)) {
                            _tmpReceiptNumber = null;
                        } else {
                            _tmpReceiptNumber = _cursor.getString(_cursorIndexOfReceiptNumber);
                        }
                        final String _tmpTransactionType;
                        if (_cursor.isNull(_cursorIndexOfTransactionType)) {
                            _tmpTransactionType = null;
                        } else {
                            _tmpTransactionType = _cursor.getString(_cursorIndexOfTransactionType);
                        }
                        final String _tmpPosReference;
                        if (_cursor.isNull(_cursorIndexOfPosReference)) {
                            _tmpPosReference = null;
                        } else {
                            _tmpPosReference = _cursor.getString(_cursorIndexOfPosReference);
                        }
                        final String _tmpPaymentChannel;
                        if (_cursor.isNull(_cursorIndexOfPaymentChannel)) {
                            _tmpPaymentChannel = null;
                        } else {
                            _tmpPaymentChannel = _cursor.getString(_cursorIndexOfPaymentChannel);
                        }
                        final String _tmpTractionPosRef;
                        if (_cursor.isNull(_cursorIndexOfTractionPosRef)) {
                            _tmpTractionPosRef = null;
                        } else {
                            _tmpTractionPosRef = _cursor.getString(_cursorIndexOfTractionPosRef);
                        }
                        final String _tmpTractionTrxnId;
                        if (_cursor.isNull(_cursorIndexOfTractionTrxnId)) {
                            _tmpTractionTrxnId = null;
                        } else {
                            _tmpTractionTrxnId = _cursor.getString(_cursorIndexOfTractionTrxnId);
                        }
                        final double _tmpBalance;
                        _tmpBalance = _cursor.getDouble(_cursorIndexOfBalance);
                        final double _tmpAmountTendered;
                        _tmpAmountTendered = _cursor.getDouble(_cursorIndexOfAmountTendered);
                        final double _tmpTotalPrice;
                        _tmpTotalPrice = _cursor.getDouble(_cursorIndexOfTotalPrice);
                        final String _tmpLink;
                        if (_cursor.isNull(_cursorIndexOfLink)) {
                            _tmpLink = null;
                        } else {
                            _tmpLink = _cursor.getString(_cursorIndexOfLink);
                        }
                        final List<TractionSaleItem> _tmpItems;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfItems)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfItems);
                        }
                        _tmpItems = __roomConverters.toTractionSaleItems(_tmp_1);
                        final List<TractionSalesPayment> _tmpPayments;
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfPayments)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfPayments);
                        }
                        _tmpPayments = __roomConverters.toSalesPayment(_tmp_2);
                        final String _tmpPaymentLink;
                        if (_cursor.isNull(_cursorIndexOfPaymentLink)) {
                            _tmpPaymentLink = null;
                        } else {
                            _tmpPaymentLink = _cursor.getString(_cursorIndexOfPaymentLink);
                        }
                        final TBankAccountInfo _tmpBankAccountInfo;
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfBankAccountInfo)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfBankAccountInfo);
                        }
                        _tmpBankAccountInfo = __roomConverters.toTBankAccountInfo(_tmp_3);
                        final ExternalPOSPayment _tmpPosPaymentDetail;
                        final String _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfPosPaymentDetail)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfPosPaymentDetail);
                        }
                        _tmpPosPaymentDetail = __roomConverters.toExternalPOSPayment(_tmp_4);
                        final String _tmpCustomerId;
                        if (_cursor.isNull(_cursorIndexOfCustomerId)) {
                            _tmpCustomerId = null;
                        } else {
                            _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
                        }
                        // Built from the first row only, with arguments in insert-column order.
                        _result = new TractionSales(_tmpId,_tmpStoreId,_tmpStoreName,_tmpBusinessId,_tmpCreatedAt,_tmpOfflineDate,_tmpDiscount,_tmpTicketId,_tmpTicketName,_tmpTicketStatus,_tmpSyncStatus,_tmpSalesMode,_tmpOfflineSaleId,_tmpRegisterId,_tmpCustomerName,_tmpCustomerEmail,_tmpSessionId,_tmpPaymentMethod,_tmpSalesType,_tmpSalesAgent,_tmpReceiptNumber,_tmpTransactionType,_tmpPosReference,_tmpPaymentChannel,_tmpTractionPosRef,_tmpTractionTrxnId,_tmpBalance,_tmpAmountTendered,_tmpTotalPrice,_tmpLink,_tmpItems,_tmpPayments,_tmpPaymentLink,_tmpBankAccountInfo,_tmpPosPaymentDetail,_tmpCustomerId);
                    } else {
                        // No match gives null, which the Maybe turns into an empty completion
                        // rather than an error.
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor is closed on both the found and not-found paths.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Releases the one-argument query when the callable is collected, so the same
                // Maybe can be subscribed again until then.
                _statement.release();
            }
        });
    }

    // Deletes every sale whose id appears in the list, synchronously and within one transaction.
    // Because the number of ids varies, the SQL is built and compiled on each call rather than
    // held in a shared statement.
    @Override
    public void deleteSalesByIds(final List<String> salesIds) {
        // Prevents this blocking delete from running inside a coroutine-based Room transaction.
        __db.assertNotSuspendingTransaction();
        // The IN list is assembled here because its placeholder count depends on the input size.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM TractionSales WHERE id in (");
        final int _inputSize = salesIds.size();
        // Appends one comma-separated placeholder per id. Example: three ids produce "DELETE FROM
        // TractionSales WHERE id in (?,?,?)".
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Compiles the freshly built SQL into a statement that is used only by this call.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Ids are bound in list order to placeholders 1, 2, 3 and so on, so _argIndex must advance
        // exactly once per element.
        for (String _item : salesIds) {
            // A null id binds NULL, which no row matches under IN, so it removes nothing. A
            // duplicate id simply matches the same row twice.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            // Moves to the next placeholder after every element, including null ones, keeping
            // slots and ids aligned.
            _argIndex ++;
        }
        // Opens a transaction so the delete commits as one unit and the table invalidation is
        // raised once.
        __db.beginTransaction();
        try {
            // Removes all matching rows in a single statement; the affected-row count is
            // discarded.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            // Commits when the delete succeeded and rolls back otherwise, closing the transaction
            // in both cases.
            __db.endTransaction();
        }
    }

    // Runs a caller-built query and streams its results, re-running whenever TractionSales
    // changes. The caller decides the filter, order and any LIMIT or OFFSET. Rows are mapped by
    // the lenient private converter, so the query may select fewer columns than the table has.
    @Override
    public Flowable<List<TractionSales>> pagedLocalSales(final SupportSQLiteQuery _internalQuery) {
        // Only TractionSales is observed. If the caller's query also reads other tables, changes
        // to them alone do not trigger a new emission.
        return RxRoom.createFlowable(__db, false, new String[]{"TractionSales"}, new Callable<List<TractionSales>>() {
            @Override
            public List<TractionSales> call() throws Exception {
                // Executes the caller's query as given. The query object belongs to the caller, so
                // nothing here releases it.
                final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
                try {
                    final List<TractionSales> _result = new ArrayList<TractionSales>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        // Each row is mapped through the lenient converter, which looks up column
                        // positions again for every row.
                        _result.add(__entityCursorConverter_coRenmetoDataRoomObjectsTractionSales(_cursor));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    // Runs a caller-built query once per subscription and emits the matching sales as a list. The
    // list may be empty but is never null, so the Single always succeeds unless the query itself
    // fails.
    @Override
    public Single<List<TractionSales>> localEodSales(final SupportSQLiteQuery _internalQuery) {
        // No table observation here, unlike pagedLocalSales: a new subscription is needed to see
        // later writes.
        return RxRoom.createSingle(new Callable<List<TractionSales>>() {
            @Override
            public List<TractionSales> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
                try {
                    final List<TractionSales> _result = new ArrayList<TractionSales>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        // Reuses the lenient mapper, so columns the caller's query omits are
                        // filled with null, 0, 0.0 or false.
                        _result.add(__entityCursorConverter_coRenmetoDataRoomObjectsTractionSales(_cursor));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    // Streams an amount and count from a caller-built aggregate query, re-running after each
    // TractionSales change. The query must name its result columns totalAmount and totalItems; a
    // column under any other name is left unset on the pair.
    @Override
    public Flowable<DoubleIntPair> salesAmountAndCountByDate(
            final SupportSQLiteQuery _internalQuery) {
        // Only TractionSales invalidations re-run this query; the caller supplies whatever date
        // filter it needs.
        return RxRoom.createFlowable(__db, false, new String[]{"TractionSales"}, new Callable<DoubleIntPair>() {
            @Override
            public DoubleIntPair call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
                try {
                    // CursorUtil.getColumnIndex returns -1 instead of throwing when the alias is
                    // absent, which lets either column be missing.
                    final int _cursorIndexOfTotalAmount = CursorUtil.getColumnIndex(_cursor, "totalAmount");
                    final int _cursorIndexOfTotalItems = CursorUtil.getColumnIndex(_cursor, "totalItems");
                    final DoubleIntPair _result;
                    // Only the first row is read, so an aggregate query should produce a single
                    // row; any further rows are ignored.
                    if(_cursor.moveToFirst()) {
                        _result = new DoubleIntPair();
                        // When totalAmount is present it is set; otherwise the pair keeps whatever
                        // default DoubleIntPair gives it.
                        if (_cursorIndexOfTotalAmount != -1) {
                            final Double _tmpTotalAmount;
                            // No NULL check: a NULL total, such as SUM over zero matching rows,
                            // reads as 0.0 on Android cursors and is stored boxed.
                            _tmpTotalAmount = _cursor.getDouble(_cursorIndexOfTotalAmount);
                            _result.setTotalAmount(_tmpTotalAmount);
                        }
                        // totalItems is copied only when the query selected it; a NULL count cell
                        // would read as 0.
                        if (_cursorIndexOfTotalItems != -1) {
                            final int _tmpTotalItems;
                            _tmpTotalItems = _cursor.getInt(_cursorIndexOfTotalItems);
                            _result.setTotalItems(_tmpTotalItems);
                        }
                    } else {
                        // A result with no rows yields null instead of a pair.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    // Reports that this DAO needs no type converters supplied to the database builder, since it
    // creates its own RoomConverters instance.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    // Maps the cursor's current row to a TractionSales for caller-built queries. It never throws
    // on a missing column. Absent text and object fields become null, absent ints become 0, absent
    // doubles become 0.0 and an absent syncStatus becomes false. Column positions are looked up on
    // every call, so the cost grows with the number of rows mapped.
    private TractionSales __entityCursorConverter_coRenmetoDataRoomObjectsTractionSales(
            final Cursor cursor) {
        // Android's getColumnIndex returns -1 for a name not in the result. Every field below
        // checks for -1 before reading.
        final int _cursorIndexOfId = cursor.getColumnIndex("id");
        final int _cursorIndexOfStoreId = cursor.getColumnIndex("storeId");
        final int _cursorIndexOfStoreName = cursor.getColumnIndex("storeName");
        final int _cursorIndexOfBusinessId = cursor.getColumnIndex("businessId");
        final int _cursorIndexOfCreatedAt = cursor.getColumnIndex("createdAt");
        final int _cursorIndexOfOfflineDate = cursor.getColumnIndex("offlineDate");
        final int _cursorIndexOfDiscount = cursor.getColumnIndex("discount");
        final int _cursorIndexOfTicketId = cursor.getColumnIndex("ticketId");
        final int _cursorIndexOfTicketName = cursor.getColumnIndex("ticketName");
        final int _cursorIndexOfTicketStatus = cursor.getColumnIndex("ticketStatus");
        final int _cursorIndexOfSyncStatus = cursor.getColumnIndex("syncStatus");
        final int _cursorIndexOfSalesMode = cursor.getColumnIndex("salesMode");
        final int _cursorIndexOfOfflineSaleId = cursor.getColumnIndex("offlineSaleId");
        final int _cursorIndexOfRegisterId = cursor.getColumnIndex("registerId");
        final int _cursorIndexOfCustomerName = cursor.getColumnIndex("customerName");
        final int _cursorIndexOfCustomerEmail = cursor.getColumnIndex("customerEmail");
        final int _cursorIndexOfSessionId = cursor.getColumnIndex("sessionId");
        final int _cursorIndexOfPaymentMethod = cursor.getColumnIndex("paymentMethod");
        final int _cursorIndexOfSalesType = cursor.getColumnIndex("salesType");
        final int _cursorIndexOfSalesAgent = cursor.getColumnIndex("salesAgent");
        final int _cursorIndexOfReceiptNumber = cursor.getColumnIndex("receiptNumber");
        final int _cursorIndexOfTransactionType = cursor.getColumnIndex("transactionType");
        final int _cursorIndexOfPosReference = cursor.getColumnIndex("posReference");
        final int _cursorIndexOfPaymentChannel = cursor.getColumnIndex("paymentChannel");
        final int _cursorIndexOfTractionPosRef = cursor.getColumnIndex("tractionPosRef");
        final int _cursorIndexOfTractionTrxnId = cursor.getColumnIndex("tractionTrxnId");
        final int _cursorIndexOfBalance = cursor.getColumnIndex("balance");
        final int _cursorIndexOfAmountTendered = cursor.getColumnIndex("amountTendered");
        final int _cursorIndexOfTotalPrice = cursor.getColumnIndex("totalPrice");
        final int _cursorIndexOfLink = cursor.getColumnIndex("link");
        final int _cursorIndexOfItems = cursor.getColumnIndex("items");
        final int _cursorIndexOfPayments = cursor.getColumnIndex("payments");
        final int _cursorIndexOfPaymentLink = cursor.getColumnIndex("paymentLink");
        final int _cursorIndexOfBankAccountInfo = cursor.getColumnIndex("bankAccountInfo");
        final int _cursorIndexOfPosPaymentDetail = cursor.getColumnIndex("posPaymentDetail");
        final int _cursorIndexOfCustomerId = cursor.getColumnIndex("customerId");
        final String _tmpId;
        // Short-circuit order matters: the -1 test runs first, so isNull is never called with an
        // invalid index.
        if (_cursorIndexOfId == -1 || cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
        } else {
            _tmpId = cursor.getString(_cursorIndexOfId);
        }
        final String _tmpStoreId;
        if (_cursorIndexOfStoreId == -1 || cursor.isNull(_cursorIndexOfStoreId)) {
            _tmpStoreId = null;
        } else {
            _tmpStoreId = cursor.getString(_cursorIndexOfStoreId);
        }
        final String _tmpStoreName;
        if (_cursorIndexOfStoreName == -1 || cursor.isNull(_cursorIndexOfStoreName)) {
            _tmpStoreName = null;
        } else {
            _tmpStoreName = cursor.getString(_cursorIndexOfStoreName);
        }
        final String _tmpBusinessId;
        if (_cursorIndexOfBusinessId == -1 || cursor.isNull(_cursorIndexOfBusinessId)) {
            _tmpBusinessId = null;
        } else {
            _tmpBusinessId = cursor.getString(_cursorIndexOfBusinessId);
        }
        final String _tmpCreatedAt;
        if (_cursorIndexOfCreatedAt == -1 || cursor.isNull(_cursorIndexOfCreatedAt)) {
            _tmpCreatedAt = null;
        } else {
            _tmpCreatedAt = cursor.getString(_cursorIndexOfCreatedAt);
        }
        final String _tmpOfflineDate;
        if (_cursorIndexOfOfflineDate == -1 || cursor.isNull(_cursorIndexOfOfflineDate)) {
            _tmpOfflineDate = null;
        } else {
            _tmpOfflineDate = cursor.getString(_cursorIndexOfOfflineDate);
        }
        final int _tmpDiscount;
        // A missing discount column gives 0. A present but NULL cell is read by getInt directly,
        // which also yields 0 on Android cursors.
        if (_cursorIndexOfDiscount == -1) {
            _tmpDiscount = 0;
        } else {
            _tmpDiscount = cursor.getInt(_cursorIndexOfDiscount);
        }
        final String _tmpTicketId;
        if (_cursorIndexOfTicketId == -1 || cursor.isNull(_cursorIndexOfTicketId)) {
            _tmpTicketId = null;
        } else {
            _tmpTicketId = cursor.getString(_cursorIndexOfTicketId);
        }
        final String _tmpTicketName;
        if (_cursorIndexOfTicketName == -1 || cursor.isNull(_cursorIndexOfTicketName)) {
            _tmpTicketName = null;
        } else {
            _tmpTicketName = cursor.getString(_cursorIndexOfTicketName);
        }
        final int _tmpTicketStatus;
        if (_cursorIndexOfTicketStatus == -1) {
            _tmpTicketStatus = 0;
        } else {
            _tmpTicketStatus = cursor.getInt(_cursorIndexOfTicketStatus);
        }
        final boolean _tmpSyncStatus;
        // A missing syncStatus column gives false; otherwise the stored integer is compared with
        // 0.
        if (_cursorIndexOfSyncStatus == -1) {
            _tmpSyncStatus = false;
        } else {
            final int _tmp;
            _tmp = cursor.getInt(_cursorIndexOfSyncStatus);
            _tmpSyncStatus = _tmp != 0;
        }
        final String _tmpSalesMode;
        if (_cursorIndexOfSalesMode == -1 || cursor.isNull(_cursorIndexOfSalesMode)) {
            _tmpSalesMode = null;
        } else {
            _tmpSalesMode = cursor.getString(_cursorIndexOfSalesMode);
        }
        final String _tmpOfflineSaleId;
        if (_cursorIndexOfOfflineSaleId == -1 || cursor.isNull(_cursorIndexOfOfflineSaleId)) {
            _tmpOfflineSaleId = null;
        } else {
            _tmpOfflineSaleId = cursor.getString(_cursorIndexOfOfflineSaleId);
        }
        final String _tmpRegisterId;
        if (_cursorIndexOfRegisterId == -1 || cursor.isNull(_cursorIndexOfRegisterId)) {
            _tmpRegisterId = null;
        } else {
            _tmpRegisterId = cursor.getString(_cursorIndexOfRegisterId);
        }
        final String _tmpCustomerName;
        if (_cursorIndexOfCustomerName == -1 || cursor.isNull(_cursorIndexOfCustomerName)) {
            _tmpCustomerName = null;
        } else {
            _tmpCustomerName = cursor.getString(_cursorIndexOfCustomerName);
        }
        final String _tmpCustomerEmail;
        if (_cursorIndexOfCustomerEmail == -1 || cursor.isNull(_cursorIndexOfCustomerEmail)) {
            _tmpCustomerEmail = null;
        } else {
            _tmpCustomerEmail = cursor.getString(_cursorIndexOfCustomerEmail);
        }
        final String _tmpSessionId;
        if (_cursorIndexOfSessionId == -1 || cursor.isNull(_cursorIndexOfSessionId)) {
            _tmpSessionId = null;
        } else {
            _tmpSessionId = cursor.getString(_cursorIndexOfSessionId);
        }
        final String _tmpPaymentMethod;
        if (_cursorIndexOfPaymentMethod == -1 || cursor.isNull(_cursorIndexOfPaymentMethod)) {
            _tmpPaymentMethod = null;
        } else {
            _tmpPaymentMethod = cursor.getString(_cursorIndexOfPaymentMethod);
        }
        final String _tmpSalesType;
        if (_cursorIndexOfSalesType == -1 || cursor.isNull(_cursorIndexOfSalesType)) {
            _tmpSalesType = null;
        } else {
            _tmpSalesType = cursor.getString(_cursorIndexOfSalesType);
        }
        final String _tmpSalesAgent;
        if (_cursorIndexOfSalesAgent == -1 || cursor.isNull(_cursorIndexOfSalesAgent)) {
            _tmpSalesAgent = null;
        } else {
            _tmpSalesAgent = cursor.getString(_cursorIndexOfSalesAgent);
        }
        final String _tmpReceiptNumber;
        if (_cursorIndexOfReceiptNumber == -1 || cursor.isNull(_cursorIndexOfReceiptNumber)) {
            _tmpReceiptNumber = null;
        } else {
            _tmpReceiptNumber = cursor.getString(_cursorIndexOfReceiptNumber);
        }
        final String _tmpTransactionType;
        if (_cursorIndexOfTransactionType == -1 || cursor.isNull(_cursorIndexOfTransactionType)) {
            _tmpTransactionType = null;
        } else {
            _tmpTransactionType = cursor.getString(_cursorIndexOfTransactionType);
        }
        final String _tmpPosReference;
        if (_cursorIndexOfPosReference == -1 || cursor.isNull(_cursorIndexOfPosReference)) {
            _tmpPosReference = null;
        } else {
            _tmpPosReference = cursor.getString(_cursorIndexOfPosReference);
        }
        final String _tmpPaymentChannel;
        if (_cursorIndexOfPaymentChannel == -1 || cursor.isNull(_cursorIndexOfPaymentChannel)) {
            _tmpPaymentChannel = null;
        } else {
            _tmpPaymentChannel = cursor.getString(_cursorIndexOfPaymentChannel);
        }
        final String _tmpTractionPosRef;
        if (_cursorIndexOfTractionPosRef == -1 || cursor.isNull(_cursorIndexOfTractionPosRef)) {
            _tmpTractionPosRef = null;
        } else {
            _tmpTractionPosRef = cursor.getString(_cursorIndexOfTractionPosRef);
        }
        final String _tmpTractionTrxnId;
        if (_cursorIndexOfTractionTrxnId == -1 || cursor.isNull(_cursorIndexOfTractionTrxnId)) {
            _tmpTractionTrxnId = null;
        } else {
            _tmpTractionTrxnId = cursor.getString(_cursorIndexOfTractionTrxnId);
        }
        final double _tmpBalance;
        // A missing balance column defaults to 0.0; amountTendered and totalPrice below follow the
        // same rule.
        if (_cursorIndexOfBalance == -1) {
            _tmpBalance = 0.0;
        } else {
            _tmpBalance = cursor.getDouble(_cursorIndexOfBalance);
        }
        final double _tmpAmountTendered;
        if (_cursorIndexOfAmountTendered == -1) {
            _tmpAmountTendered = 0.0;
        } else {
            _tmpAmountTendered = cursor.getDouble(_cursorIndexOfAmountTendered);
        }
        final double _tmpTotalPrice;
        if (_cursorIndexOfTotalPrice == -1) {
            _tmpTotalPrice = 0.0;
        } else {
            _tmpTotalPrice = cursor.getDouble(_cursorIndexOfTotalPrice);
        }
        final String _tmpLink;
        if (_cursorIndexOfLink == -1 || cursor.isNull(_cursorIndexOfLink)) {
            _tmpLink = null;
        } else {
            _tmpLink = cursor.getString(_cursorIndexOfLink);
        }
        final List<TractionSaleItem> _tmpItems;
        // A missing items column yields null without calling the converter. A present NULL cell
        // still goes through toTractionSaleItems with a null string, so the two cases can produce
        // different results.
        if (_cursorIndexOfItems == -1) {
            _tmpItems = null;
        } else {
            final String _tmp_1;
            // Reached only when the column exists, so the isNull check here distinguishes a stored
            // NULL from stored text.
            if (cursor.isNull(_cursorIndexOfItems)) {
                _tmp_1 = null;
            } else {
                _tmp_1 = cursor.getString(_cursorIndexOfItems);
            }
            _tmpItems = __roomConverters.toTractionSaleItems(_tmp_1);
        }
        final List<TractionSalesPayment> _tmpPayments;
        if (_cursorIndexOfPayments == -1) {
            _tmpPayments = null;
        } else {
            final String _tmp_2;
            if (cursor.isNull(_cursorIndexOfPayments)) {
                _tmp_2 = null;
            } else {
                _tmp_2 = cursor.getString(_cursorIndexOfPayments);
            }
            _tmpPayments = __roomConverters.toSalesPayment(_tmp_2);
        }
        final String _tmpPaymentLink;
        if (_cursorIndexOfPaymentLink == -1 || cursor.isNull(_cursorIndexOfPaymentLink)) {
            _tmpPaymentLink = null;
        } else {
            _tmpPaymentLink = cursor.getString(_cursorIndexOfPaymentLink);
        }
        final TBankAccountInfo _tmpBankAccountInfo;
        // Bank account info follows the items rule: an absent column gives null directly, while a
        // present column is always passed through the converter.
        if (_cursorIndexOfBankAccountInfo == -1) {
            _tmpBankAccountInfo = null;
        } else {
            final String _tmp_3;
            if (cursor.isNull(_cursorIndexOfBankAccountInfo)) {
                _tmp_3 = null;
            } else {
                _tmp_3 = cursor.getString(_cursorIndexOfBankAccountInfo);
            }
            _tmpBankAccountInfo = __roomConverters.toTBankAccountInfo(_tmp_3);
        }
        final ExternalPOSPayment _tmpPosPaymentDetail;
        // POS payment detail is null when its column was not selected, and otherwise whatever
        // toExternalPOSPayment returns for the stored text or null.
        if (_cursorIndexOfPosPaymentDetail == -1) {
            _tmpPosPaymentDetail = null;
        } else {
            final String _tmp_4;
            if (cursor.isNull(_cursorIndexOfPosPaymentDetail)) {
                _tmp_4 = null;
            } else {
                _tmp_4 = cursor.getString(_cursorIndexOfPosPaymentDetail);
            }
            _tmpPosPaymentDetail = __roomConverters.toExternalPOSPayment(_tmp_4);
        }
        final String _tmpCustomerId;
        if (_cursorIndexOfCustomerId == -1 || cursor.isNull(_cursorIndexOfCustomerId)) {
            _tmpCustomerId = null;
        } else {
            _tmpCustomerId = cursor.getString(_cursorIndexOfCustomerId);
        }
        // All 36 values, defaults included, are passed in insert-column order, so an incomplete
        // projection still yields a fully built TractionSales.
        final TractionSales _entity = new TractionSales(_tmpId,_tmpStoreId,_tmpStoreName,_tmpBusinessId,_tmpCreatedAt,_tmpOfflineDate,_tmpDiscount,_tmpTicketId,_tmpTicketName,_tmpTicketStatus,_tmpSyncStatus,_tmpSalesMode,_tmpOfflineSaleId,_tmpRegisterId,_tmpCustomerName,_tmpCustomerEmail,_tmpSessionId,_tmpPaymentMethod,_tmpSalesType,_tmpSalesAgent,_tmpReceiptNumber,_tmpTransactionType,_tmpPosReference,_tmpPaymentChannel,_tmpTractionPosRef,_tmpTractionTrxnId,_tmpBalance,_tmpAmountTendered,_tmpTotalPrice,_tmpLink,_tmpItems,_tmpPayments,_tmpPaymentLink,_tmpBankAccountInfo,_tmpPosPaymentDetail,_tmpCustomerId);
        return _entity;
    }
}
