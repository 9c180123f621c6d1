package co.renmeto.data.room.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import co.renmeto.data.room.converters.RoomConverters;
import co.renmeto.data.room.objects.CustomerWithInvoices;
import co.renmeto.data.room.objects.TractionCustomer;
import co.renmeto.data.room.objects.TractionInvoice;
import co.renmeto.data.room.objects.TractionInvoiceBalance;
import co.renmeto.data.room.objects.TractionInvoiceItems;
import co.renmeto.data.room.objects.TractionInvoiceMilestone;
import co.renmeto.data.room.objects.TractionInvoiceNote;
import co.renmeto.data.room.objects.TractionInvoicePayment;
import co.renmeto.data.room.objects.TractionInvoiceType;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Long;
import java.lang.Override;
import java.lang.String;
import java.lang.StringBuilder;
import java.lang.SuppressWarnings;
import java.lang.Void;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import javax.annotation.processing.Generated;
import kotlin.Unit;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation"})
public final class TCustomerDao_Impl implements TCustomerDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TractionCustomer> __insertionAdapterOfTractionCustomer;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCustomers;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCustomerById;

  private final RoomConverters __roomConverters = new RoomConverters();

  public TCustomerDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTractionCustomer = new EntityInsertionAdapter<TractionCustomer>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `TractionCustomer` (`id`,`business_id`,`last_name`,`first_name`,`company_name`,`offlineId`,`sync_status`,`email`,`phone`,`note`,`mainPhone`,`dayMonth`,`city`,`street`,`state`,`country`,`created_at`,`lastActiveDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TractionCustomer entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getBusiness_id() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getBusiness_id());
        }
        if (entity.getLast_name() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getLast_name());
        }
        if (entity.getFirst_name() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getFirst_name());
        }
        if (entity.getCompany_name() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getCompany_name());
        }
        if (entity.getOfflineId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getOfflineId());
        }
        final int _tmp = entity.getSync_status() ? 1 : 0;
        statement.bindLong(7, _tmp);
        if (entity.getEmail() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getEmail());
        }
        if (entity.getPhone() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getPhone());
        }
        if (entity.getNote() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getNote());
        }
        if (entity.getMainPhone() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getMainPhone());
        }
        if (entity.getDayMonth() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getDayMonth());
        }
        if (entity.getCity() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getCity());
        }
        if (entity.getStreet() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getStreet());
        }
        if (entity.getState() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getState());
        }
        if (entity.getCountry() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getCountry());
        }
        if (entity.getCreated_at() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getCreated_at());
        }
        if (entity.getLastActiveDate() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getLastActiveDate());
        }
      }
    };
    this.__preparedStmtOfDeleteAllCustomers = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM TractionCustomer";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCustomerById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM TractionCustomer WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void createCustomers(final List<? extends TractionCustomer> customers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTractionCustomer.insert(customers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<List<Long>> createOfflineCustomer(
      final List<? extends TractionCustomer> customers) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      @Nullable
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfTractionCustomer.insertAndReturnIdsList(customers);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public void deleteAllCustomers() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCustomers.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllCustomers.release(_stmt);
    }
  }

  @Override
  public void deleteCustomerById(final String customerId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCustomerById.acquire();
    int _argIndex = 1;
    if (customerId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, customerId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteCustomerById.release(_stmt);
    }
  }

  @Override
  public Completable deleteAll() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      @Nullable
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCustomers.acquire();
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
          __preparedStmtOfDeleteAllCustomers.release(_stmt);
        }
      }
    });
  }

  @Override
  public Flowable<List<TractionCustomer>> allCustomers() {
    final String _sql = "SELECT * FROM TractionCustomer";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[] {"TractionCustomer"}, new Callable<List<TractionCustomer>>() {
      @Override
      @NonNull
      public List<TractionCustomer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBusinessId = CursorUtil.getColumnIndexOrThrow(_cursor, "business_id");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
          final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "company_name");
          final int _cursorIndexOfOfflineId = CursorUtil.getColumnIndexOrThrow(_cursor, "offlineId");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfMainPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "mainPhone");
          final int _cursorIndexOfDayMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "dayMonth");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "street");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfLastActiveDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastActiveDate");
          final List<TractionCustomer> _result = new ArrayList<TractionCustomer>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TractionCustomer _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpBusiness_id;
            if (_cursor.isNull(_cursorIndexOfBusinessId)) {
              _tmpBusiness_id = null;
            } else {
              _tmpBusiness_id = _cursor.getString(_cursorIndexOfBusinessId);
            }
            final String _tmpLast_name;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLast_name = null;
            } else {
              _tmpLast_name = _cursor.getString(_cursorIndexOfLastName);
            }
            final String _tmpFirst_name;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirst_name = null;
            } else {
              _tmpFirst_name = _cursor.getString(_cursorIndexOfFirstName);
            }
            final String _tmpCompany_name;
            if (_cursor.isNull(_cursorIndexOfCompanyName)) {
              _tmpCompany_name = null;
            } else {
              _tmpCompany_name = _cursor.getString(_cursorIndexOfCompanyName);
            }
            final String _tmpOfflineId;
            if (_cursor.isNull(_cursorIndexOfOfflineId)) {
              _tmpOfflineId = null;
            } else {
              _tmpOfflineId = _cursor.getString(_cursorIndexOfOfflineId);
            }
            final boolean _tmpSync_status;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSyncStatus);
            _tmpSync_status = _tmp != 0;
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final String _tmpMainPhone;
            if (_cursor.isNull(_cursorIndexOfMainPhone)) {
              _tmpMainPhone = null;
            } else {
              _tmpMainPhone = _cursor.getString(_cursorIndexOfMainPhone);
            }
            final String _tmpDayMonth;
            if (_cursor.isNull(_cursorIndexOfDayMonth)) {
              _tmpDayMonth = null;
            } else {
              _tmpDayMonth = _cursor.getString(_cursorIndexOfDayMonth);
            }
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            final String _tmpStreet;
            if (_cursor.isNull(_cursorIndexOfStreet)) {
              _tmpStreet = null;
            } else {
              _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
            }
            final String _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState);
            }
            final String _tmpCountry;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null;
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            }
            final String _tmpCreated_at;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreated_at = null;
            } else {
              _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpLastActiveDate;
            if (_cursor.isNull(_cursorIndexOfLastActiveDate)) {
              _tmpLastActiveDate = null;
            } else {
              _tmpLastActiveDate = _cursor.getString(_cursorIndexOfLastActiveDate);
            }
            _item = new TractionCustomer(_tmpId,_tmpBusiness_id,_tmpLast_name,_tmpFirst_name,_tmpCompany_name,_tmpOfflineId,_tmpSync_status,_tmpEmail,_tmpPhone,_tmpNote,_tmpMainPhone,_tmpDayMonth,_tmpCity,_tmpStreet,_tmpState,_tmpCountry,_tmpCreated_at,_tmpLastActiveDate);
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
  public Observable<List<TractionCustomer>> customerByBusinessId(final String businessId) {
    final String _sql = "SELECT * FROM TractionCustomer WHERE business_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (businessId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, businessId);
    }
    return RxRoom.createObservable(__db, false, new String[] {"TractionCustomer"}, new Callable<List<TractionCustomer>>() {
      @Override
      @NonNull
      public List<TractionCustomer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBusinessId = CursorUtil.getColumnIndexOrThrow(_cursor, "business_id");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
          final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "company_name");
          final int _cursorIndexOfOfflineId = CursorUtil.getColumnIndexOrThrow(_cursor, "offlineId");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfMainPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "mainPhone");
          final int _cursorIndexOfDayMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "dayMonth");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "street");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfLastActiveDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastActiveDate");
          final List<TractionCustomer> _result = new ArrayList<TractionCustomer>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TractionCustomer _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpBusiness_id;
            if (_cursor.isNull(_cursorIndexOfBusinessId)) {
              _tmpBusiness_id = null;
            } else {
              _tmpBusiness_id = _cursor.getString(_cursorIndexOfBusinessId);
            }
            final String _tmpLast_name;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLast_name = null;
            } else {
              _tmpLast_name = _cursor.getString(_cursorIndexOfLastName);
            }
            final String _tmpFirst_name;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirst_name = null;
            } else {
              _tmpFirst_name = _cursor.getString(_cursorIndexOfFirstName);
            }
            final String _tmpCompany_name;
            if (_cursor.isNull(_cursorIndexOfCompanyName)) {
              _tmpCompany_name = null;
            } else {
              _tmpCompany_name = _cursor.getString(_cursorIndexOfCompanyName);
            }
            final String _tmpOfflineId;
            if (_cursor.isNull(_cursorIndexOfOfflineId)) {
              _tmpOfflineId = null;
            } else {
              _tmpOfflineId = _cursor.getString(_cursorIndexOfOfflineId);
            }
            final boolean _tmpSync_status;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSyncStatus);
            _tmpSync_status = _tmp != 0;
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final String _tmpMainPhone;
            if (_cursor.isNull(_cursorIndexOfMainPhone)) {
              _tmpMainPhone = null;
            } else {
              _tmpMainPhone = _cursor.getString(_cursorIndexOfMainPhone);
            }
            final String _tmpDayMonth;
            if (_cursor.isNull(_cursorIndexOfDayMonth)) {
              _tmpDayMonth = null;
            } else {
              _tmpDayMonth = _cursor.getString(_cursorIndexOfDayMonth);
            }
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            final String _tmpStreet;
            if (_cursor.isNull(_cursorIndexOfStreet)) {
              _tmpStreet = null;
            } else {
              _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
            }
            final String _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState);
            }
            final String _tmpCountry;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null;
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            }
            final String _tmpCreated_at;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreated_at = null;
            } else {
              _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpLastActiveDate;
            if (_cursor.isNull(_cursorIndexOfLastActiveDate)) {
              _tmpLastActiveDate = null;
            } else {
              _tmpLastActiveDate = _cursor.getString(_cursorIndexOfLastActiveDate);
            }
            _item = new TractionCustomer(_tmpId,_tmpBusiness_id,_tmpLast_name,_tmpFirst_name,_tmpCompany_name,_tmpOfflineId,_tmpSync_status,_tmpEmail,_tmpPhone,_tmpNote,_tmpMainPhone,_tmpDayMonth,_tmpCity,_tmpStreet,_tmpState,_tmpCountry,_tmpCreated_at,_tmpLastActiveDate);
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
  public Maybe<TractionCustomer> customerById(final String id) {
    final String _sql = "SELECT * FROM TractionCustomer WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return Maybe.fromCallable(new Callable<TractionCustomer>() {
      @Override
      @Nullable
      public TractionCustomer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBusinessId = CursorUtil.getColumnIndexOrThrow(_cursor, "business_id");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
          final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "company_name");
          final int _cursorIndexOfOfflineId = CursorUtil.getColumnIndexOrThrow(_cursor, "offlineId");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfMainPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "mainPhone");
          final int _cursorIndexOfDayMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "dayMonth");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "street");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfLastActiveDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastActiveDate");
          final TractionCustomer _result;
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpBusiness_id;
            if (_cursor.isNull(_cursorIndexOfBusinessId)) {
              _tmpBusiness_id = null;
            } else {
              _tmpBusiness_id = _cursor.getString(_cursorIndexOfBusinessId);
            }
            final String _tmpLast_name;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLast_name = null;
            } else {
              _tmpLast_name = _cursor.getString(_cursorIndexOfLastName);
            }
            final String _tmpFirst_name;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirst_name = null;
            } else {
              _tmpFirst_name = _cursor.getString(_cursorIndexOfFirstName);
            }
            final String _tmpCompany_name;
            if (_cursor.isNull(_cursorIndexOfCompanyName)) {
              _tmpCompany_name = null;
            } else {
              _tmpCompany_name = _cursor.getString(_cursorIndexOfCompanyName);
            }
            final String _tmpOfflineId;
            if (_cursor.isNull(_cursorIndexOfOfflineId)) {
              _tmpOfflineId = null;
            } else {
              _tmpOfflineId = _cursor.getString(_cursorIndexOfOfflineId);
            }
            final boolean _tmpSync_status;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSyncStatus);
            _tmpSync_status = _tmp != 0;
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final String _tmpMainPhone;
            if (_cursor.isNull(_cursorIndexOfMainPhone)) {
              _tmpMainPhone = null;
            } else {
              _tmpMainPhone = _cursor.getString(_cursorIndexOfMainPhone);
            }
            final String _tmpDayMonth;
            if (_cursor.isNull(_cursorIndexOfDayMonth)) {
              _tmpDayMonth = null;
            } else {
              _tmpDayMonth = _cursor.getString(_cursorIndexOfDayMonth);
            }
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            final String _tmpStreet;
            if (_cursor.isNull(_cursorIndexOfStreet)) {
              _tmpStreet = null;
            } else {
              _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
            }
            final String _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState);
            }
            final String _tmpCountry;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null;
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            }
            final String _tmpCreated_at;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreated_at = null;
            } else {
              _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpLastActiveDate;
            if (_cursor.isNull(_cursorIndexOfLastActiveDate)) {
              _tmpLastActiveDate = null;
            } else {
              _tmpLastActiveDate = _cursor.getString(_cursorIndexOfLastActiveDate);
            }
            _result = new TractionCustomer(_tmpId,_tmpBusiness_id,_tmpLast_name,_tmpFirst_name,_tmpCompany_name,_tmpOfflineId,_tmpSync_status,_tmpEmail,_tmpPhone,_tmpNote,_tmpMainPhone,_tmpDayMonth,_tmpCity,_tmpStreet,_tmpState,_tmpCountry,_tmpCreated_at,_tmpLastActiveDate);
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
  public Single<List<TractionCustomer>> unSyncedCustomers() {
    final String _sql = "SELECT * FROM TractionCustomer WHERE sync_status = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<TractionCustomer>>() {
      @Override
      @Nullable
      public List<TractionCustomer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBusinessId = CursorUtil.getColumnIndexOrThrow(_cursor, "business_id");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
          final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "company_name");
          final int _cursorIndexOfOfflineId = CursorUtil.getColumnIndexOrThrow(_cursor, "offlineId");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfMainPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "mainPhone");
          final int _cursorIndexOfDayMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "dayMonth");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "street");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfLastActiveDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastActiveDate");
          final List<TractionCustomer> _result = new ArrayList<TractionCustomer>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TractionCustomer _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpBusiness_id;
            if (_cursor.isNull(_cursorIndexOfBusinessId)) {
              _tmpBusiness_id = null;
            } else {
              _tmpBusiness_id = _cursor.getString(_cursorIndexOfBusinessId);
            }
            final String _tmpLast_name;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLast_name = null;
            } else {
              _tmpLast_name = _cursor.getString(_cursorIndexOfLastName);
            }
            final String _tmpFirst_name;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirst_name = null;
            } else {
              _tmpFirst_name = _cursor.getString(_cursorIndexOfFirstName);
            }
            final String _tmpCompany_name;
            if (_cursor.isNull(_cursorIndexOfCompanyName)) {
              _tmpCompany_name = null;
            } else {
              _tmpCompany_name = _cursor.getString(_cursorIndexOfCompanyName);
            }
            final String _tmpOfflineId;
            if (_cursor.isNull(_cursorIndexOfOfflineId)) {
              _tmpOfflineId = null;
            } else {
              _tmpOfflineId = _cursor.getString(_cursorIndexOfOfflineId);
            }
            final boolean _tmpSync_status;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSyncStatus);
            _tmpSync_status = _tmp != 0;
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final String _tmpMainPhone;
            if (_cursor.isNull(_cursorIndexOfMainPhone)) {
              _tmpMainPhone = null;
            } else {
              _tmpMainPhone = _cursor.getString(_cursorIndexOfMainPhone);
            }
            final String _tmpDayMonth;
            if (_cursor.isNull(_cursorIndexOfDayMonth)) {
              _tmpDayMonth = null;
            } else {
              _tmpDayMonth = _cursor.getString(_cursorIndexOfDayMonth);
            }
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            final String _tmpStreet;
            if (_cursor.isNull(_cursorIndexOfStreet)) {
              _tmpStreet = null;
            } else {
              _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
            }
            final String _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState);
            }
            final String _tmpCountry;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null;
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            }
            final String _tmpCreated_at;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreated_at = null;
            } else {
              _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpLastActiveDate;
            if (_cursor.isNull(_cursorIndexOfLastActiveDate)) {
              _tmpLastActiveDate = null;
            } else {
              _tmpLastActiveDate = _cursor.getString(_cursorIndexOfLastActiveDate);
            }
            _item = new TractionCustomer(_tmpId,_tmpBusiness_id,_tmpLast_name,_tmpFirst_name,_tmpCompany_name,_tmpOfflineId,_tmpSync_status,_tmpEmail,_tmpPhone,_tmpNote,_tmpMainPhone,_tmpDayMonth,_tmpCity,_tmpStreet,_tmpState,_tmpCountry,_tmpCreated_at,_tmpLastActiveDate);
            _result.add(_item);
          }
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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
  public void deleteCustomerByIds(final List<String> customerIds) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM TractionCustomer WHERE id IN (");
    final int _inputSize = customerIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : customerIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<List<CustomerWithInvoices>> customerWithInvoices(final SupportSQLiteQuery query) {
    return RxRoom.createFlowable(__db, false, new String[] {"TractionInvoice",
        "TractionCustomer"}, new Callable<List<CustomerWithInvoices>>() {
      @Override
      @NonNull
      public List<CustomerWithInvoices> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, query, true, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
          final int _cursorIndexOfBusinessId = CursorUtil.getColumnIndex(_cursor, "business_id");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndex(_cursor, "last_name");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndex(_cursor, "first_name");
          final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndex(_cursor, "company_name");
          final int _cursorIndexOfOfflineId = CursorUtil.getColumnIndex(_cursor, "offlineId");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndex(_cursor, "sync_status");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndex(_cursor, "email");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndex(_cursor, "phone");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndex(_cursor, "note");
          final int _cursorIndexOfMainPhone = CursorUtil.getColumnIndex(_cursor, "mainPhone");
          final int _cursorIndexOfDayMonth = CursorUtil.getColumnIndex(_cursor, "dayMonth");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndex(_cursor, "city");
          final int _cursorIndexOfStreet = CursorUtil.getColumnIndex(_cursor, "street");
          final int _cursorIndexOfState = CursorUtil.getColumnIndex(_cursor, "state");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndex(_cursor, "country");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndex(_cursor, "created_at");
          final int _cursorIndexOfLastActiveDate = CursorUtil.getColumnIndex(_cursor, "lastActiveDate");
          final ArrayMap<String, ArrayList<TractionInvoice>> _collectionInvoices = new ArrayMap<String, ArrayList<TractionInvoice>>();
          while (_cursor.moveToNext()) {
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfId);
            }
            if (_tmpKey != null) {
              if (!_collectionInvoices.containsKey(_tmpKey)) {
                _collectionInvoices.put(_tmpKey, new ArrayList<TractionInvoice>());
              }
            }
          }
          _cursor.moveToPosition(-1);
          __fetchRelationshipTractionInvoiceAscoRenmetoDataRoomObjectsTractionInvoice(_collectionInvoices);
          final List<CustomerWithInvoices> _result = new ArrayList<CustomerWithInvoices>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CustomerWithInvoices _item;
            final TractionCustomer _tmpCustomer;
            final String _tmpId;
            if (_cursorIndexOfId == -1) {
              _tmpId = null;
            } else {
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfId);
              }
            }
            final String _tmpBusiness_id;
            if (_cursorIndexOfBusinessId == -1) {
              _tmpBusiness_id = null;
            } else {
              if (_cursor.isNull(_cursorIndexOfBusinessId)) {
                _tmpBusiness_id = null;
              } else {
                _tmpBusiness_id = _cursor.getString(_cursorIndexOfBusinessId);
              }
            }
            final String _tmpLast_name;
            if (_cursorIndexOfLastName == -1) {
              _tmpLast_name = null;
            } else {
              if (_cursor.isNull(_cursorIndexOfLastName)) {
                _tmpLast_name = null;
              } else {
                _tmpLast_name = _cursor.getString(_cursorIndexOfLastName);
              }
            }
            final String _tmpFirst_name;
            if (_cursorIndexOfFirstName == -1) {
              _tmpFirst_name = null;
            } else {
              if (_cursor.isNull(_cursorIndexOfFirstName)) {
                _tmpFirst_name = null;
              } else {
                _tmpFirst_name = _cursor.getString(_cursorIndexOfFirstName);
              }
            }
            final String _tmpCompany_name;
            if (_cursorIndexOfCompanyName == -1) {
              _tmpCompany_name = null;
            } else {
              if (_cursor.isNull(_cursorIndexOfCompanyName)) {
                _tmpCompany_name = null;
              } else {
                _tmpCompany_name = _cursor.getString(_cursorIndexOfCompanyName);
              }
            }
            final String _tmpOfflineId;
            if (_cursorIndexOfOfflineId == -1) {
              _tmpOfflineId = null;
            } else {
              if (_cursor.isNull(_cursorIndexOfOfflineId)) {
                _tmpOfflineId = null;
              } else {
                _tmpOfflineId = _cursor.getString(_cursorIndexOfOfflineId);
              }
            }
            final boolean _tmpSync_status;
            if (_cursorIndexOfSyncStatus == -1) {
              _tmpSync_status = false;
            } else {
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfSyncStatus);
              _tmpSync_status = _tmp != 0;
            }
            final String _tmpEmail;
            if (_cursorIndexOfEmail == -1) {
              _tmpEmail = null;
            } else {
              if (_cursor.isNull(_cursorIndexOfEmail)) {
                _tmpEmail = null;
              } else {
                _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
              }
            }
            final String _tmpPhone;
            if (_cursorIndexOfPhone == -1) {
              _tmpPhone = null;
            } else {
              if (_cursor.isNull(_cursorIndexOfPhone)) {
                _tmpPhone = null;
              } else {
                _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
              }
            }
            final String _tmpNote;
            if (_cursorIndexOfNote == -1) {
              _tmpNote = null;
            } else {
              if (_cursor.isNull(_cursorIndexOfNote)) {
                _tmpNote = null;
              } else {
                _tmpNote = _cursor.getString(_cursorIndexOfNote);
              }
            }
            final String _tmpMainPhone;
            if (_cursorIndexOfMainPhone == -1) {
              _tmpMainPhone = null;
            } else {
              if (_cursor.isNull(_cursorIndexOfMainPhone)) {
                _tmpMainPhone = null;
              } else {
                _tmpMainPhone = _cursor.getString(_cursorIndexOfMainPhone);
              }
            }
            final String _tmpDayMonth;
            if (_cursorIndexOfDayMonth == -1) {
              _tmpDayMonth = null;
            } else {
              if (_cursor.isNull(_cursorIndexOfDayMonth)) {
                _tmpDayMonth = null;
              } else {
                _tmpDayMonth = _cursor.getString(_cursorIndexOfDayMonth);
              }
            }
            final String _tmpCity;
            if (_cursorIndexOfCity == -1) {
              _tmpCity = null;
            } else {
              if (_cursor.isNull(_cursorIndexOfCity)) {
                _tmpCity = null;
              } else {
                _tmpCity = _cursor.getString(_cursorIndexOfCity);
              }
            }
            final String _tmpStreet;
            if (_cursorIndexOfStreet == -1) {
              _tmpStreet = null;
            } else {
              if (_cursor.isNull(_cursorIndexOfStreet)) {
                _tmpStreet = null;
              } else {
                _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
              }
            }
            final String _tmpState;
            if (_cursorIndexOfState == -1) {
              _tmpState = null;
            } else {
              if (_cursor.isNull(_cursorIndexOfState)) {
                _tmpState = null;
              } else {
                _tmpState = _cursor.getString(_cursorIndexOfState);
              }
            }
            final String _tmpCountry;
            if (_cursorIndexOfCountry == -1) {
              _tmpCountry = null;
            } else {
              if (_cursor.isNull(_cursorIndexOfCountry)) {
                _tmpCountry = null;
              } else {
                _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
              }
            }
            final String _tmpCreated_at;
            if (_cursorIndexOfCreatedAt == -1) {
              _tmpCreated_at = null;
            } else {
              if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmpCreated_at = null;
              } else {
                _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
              }
            }
            final String _tmpLastActiveDate;
            if (_cursorIndexOfLastActiveDate == -1) {
              _tmpLastActiveDate = null;
            } else {
              if (_cursor.isNull(_cursorIndexOfLastActiveDate)) {
                _tmpLastActiveDate = null;
              } else {
                _tmpLastActiveDate = _cursor.getString(_cursorIndexOfLastActiveDate);
              }
            }
            _tmpCustomer = new TractionCustomer(_tmpId,_tmpBusiness_id,_tmpLast_name,_tmpFirst_name,_tmpCompany_name,_tmpOfflineId,_tmpSync_status,_tmpEmail,_tmpPhone,_tmpNote,_tmpMainPhone,_tmpDayMonth,_tmpCity,_tmpStreet,_tmpState,_tmpCountry,_tmpCreated_at,_tmpLastActiveDate);
            final ArrayList<TractionInvoice> _tmpInvoicesCollection;
            final String _tmpKey_1;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_1 = null;
            } else {
              _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
            }
            if (_tmpKey_1 != null) {
              _tmpInvoicesCollection = _collectionInvoices.get(_tmpKey_1);
            } else {
              _tmpInvoicesCollection = new ArrayList<TractionInvoice>();
            }
            _item = new CustomerWithInvoices(_tmpCustomer,_tmpInvoicesCollection);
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

  private void __fetchRelationshipTractionInvoiceAscoRenmetoDataRoomObjectsTractionInvoice(
      @NonNull final ArrayMap<String, ArrayList<TractionInvoice>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipTractionInvoiceAscoRenmetoDataRoomObjectsTractionInvoice(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`business_id`,`client_id`,`createdAt`,`due_date`,`invoice_status`,`order_status`,`order_note`,`payment_option`,`pdfLink`,`note`,`title`,`paymentMethods`,`sn`,`order_percent`,`sent`,`opened`,`overdue`,`owing`,`balance`,`type`,`milestone`,`items`,`payment`,`storeId`,`storeName` FROM `TractionInvoice` WHERE `client_id` IN (");
    final int _inputSize = __mapKeySet == null ? 1 : __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (__mapKeySet == null) {
      _stmt.bindNull(_argIndex);
    } else {
      for (String _item : __mapKeySet) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "client_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfBusinessId = 1;
      final int _cursorIndexOfClientId = 2;
      final int _cursorIndexOfCreatedAt = 3;
      final int _cursorIndexOfDueDate = 4;
      final int _cursorIndexOfInvoiceStatus = 5;
      final int _cursorIndexOfOrderStatus = 6;
      final int _cursorIndexOfOrderNote = 7;
      final int _cursorIndexOfPaymentOption = 8;
      final int _cursorIndexOfPdfLink = 9;
      final int _cursorIndexOfNote = 10;
      final int _cursorIndexOfTitle = 11;
      final int _cursorIndexOfPaymentMethods = 12;
      final int _cursorIndexOfSn = 13;
      final int _cursorIndexOfOrderPercent = 14;
      final int _cursorIndexOfSent = 15;
      final int _cursorIndexOfOpened = 16;
      final int _cursorIndexOfOverdue = 17;
      final int _cursorIndexOfOwing = 18;
      final int _cursorIndexOfBalance = 19;
      final int _cursorIndexOfType = 20;
      final int _cursorIndexOfMilestone = 21;
      final int _cursorIndexOfItems = 22;
      final int _cursorIndexOfPayment = 23;
      final int _cursorIndexOfStoreId = 24;
      final int _cursorIndexOfStoreName = 25;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        if (_tmpKey != null) {
          final ArrayList<TractionInvoice> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final TractionInvoice _item_1;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpBusiness_id;
            if (_cursor.isNull(_cursorIndexOfBusinessId)) {
              _tmpBusiness_id = null;
            } else {
              _tmpBusiness_id = _cursor.getString(_cursorIndexOfBusinessId);
            }
            final String _tmpClient_id;
            if (_cursor.isNull(_cursorIndexOfClientId)) {
              _tmpClient_id = null;
            } else {
              _tmpClient_id = _cursor.getString(_cursorIndexOfClientId);
            }
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpDue_date;
            if (_cursor.isNull(_cursorIndexOfDueDate)) {
              _tmpDue_date = null;
            } else {
              _tmpDue_date = _cursor.getString(_cursorIndexOfDueDate);
            }
            final String _tmpInvoice_status;
            if (_cursor.isNull(_cursorIndexOfInvoiceStatus)) {
              _tmpInvoice_status = null;
            } else {
              _tmpInvoice_status = _cursor.getString(_cursorIndexOfInvoiceStatus);
            }
            final String _tmpOrder_status;
            if (_cursor.isNull(_cursorIndexOfOrderStatus)) {
              _tmpOrder_status = null;
            } else {
              _tmpOrder_status = _cursor.getString(_cursorIndexOfOrderStatus);
            }
            final String _tmpOrder_note;
            if (_cursor.isNull(_cursorIndexOfOrderNote)) {
              _tmpOrder_note = null;
            } else {
              _tmpOrder_note = _cursor.getString(_cursorIndexOfOrderNote);
            }
            final String _tmpPayment_option;
            if (_cursor.isNull(_cursorIndexOfPaymentOption)) {
              _tmpPayment_option = null;
            } else {
              _tmpPayment_option = _cursor.getString(_cursorIndexOfPaymentOption);
            }
            final String _tmpPdfLink;
            if (_cursor.isNull(_cursorIndexOfPdfLink)) {
              _tmpPdfLink = null;
            } else {
              _tmpPdfLink = _cursor.getString(_cursorIndexOfPdfLink);
            }
            final TractionInvoiceNote _tmpNote;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfNote);
            }
            _tmpNote = __roomConverters.toTInvoiceNote(_tmp);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final List<String> _tmpPaymentMethods;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPaymentMethods)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfPaymentMethods);
            }
            _tmpPaymentMethods = __roomConverters.toInvoicePaymentMethods(_tmp_1);
            final int _tmpSn;
            _tmpSn = _cursor.getInt(_cursorIndexOfSn);
            final int _tmpOrder_percent;
            _tmpOrder_percent = _cursor.getInt(_cursorIndexOfOrderPercent);
            final boolean _tmpSent;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSent);
            _tmpSent = _tmp_2 != 0;
            final boolean _tmpOpened;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfOpened);
            _tmpOpened = _tmp_3 != 0;
            final boolean _tmpOverdue;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfOverdue);
            _tmpOverdue = _tmp_4 != 0;
            final boolean _tmpOwing;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfOwing);
            _tmpOwing = _tmp_5 != 0;
            final TractionInvoiceBalance _tmpBalance;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfBalance)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfBalance);
            }
            _tmpBalance = __roomConverters.toInvoiceBalance(_tmp_6);
            final TractionInvoiceType _tmpType;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfType);
            }
            _tmpType = __roomConverters.toInvoiceType(_tmp_7);
            final List<TractionInvoiceMilestone> _tmpMilestone;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfMilestone)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfMilestone);
            }
            _tmpMilestone = __roomConverters.toInvoiceMilestone(_tmp_8);
            final List<TractionInvoiceItems> _tmpItems;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfItems)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfItems);
            }
            _tmpItems = __roomConverters.toInvoiceInvoiceItems(_tmp_9);
            final List<TractionInvoicePayment> _tmpPayment;
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfPayment)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfPayment);
            }
            _tmpPayment = __roomConverters.toInvoicePayment(_tmp_10);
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
            _item_1 = new TractionInvoice(_tmpId,_tmpBusiness_id,_tmpClient_id,_tmpCreatedAt,_tmpDue_date,_tmpInvoice_status,_tmpOrder_status,_tmpOrder_note,_tmpPayment_option,_tmpPdfLink,_tmpNote,_tmpTitle,_tmpPaymentMethods,_tmpSn,_tmpOrder_percent,_tmpSent,_tmpOpened,_tmpOverdue,_tmpOwing,_tmpBalance,_tmpType,_tmpMilestone,_tmpItems,_tmpPayment,_tmpStoreId,_tmpStoreName);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
