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
import co.renmeto.data.room.objects.TractionBusiness;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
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
public final class TBusinessDao_Impl implements TBusinessDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TractionBusiness> __insertionAdapterOfTractionBusiness;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TBusinessDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTractionBusiness = new EntityInsertionAdapter<TractionBusiness>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `TractionBusiness` (`id`,`user_id`,`name`,`website`,`category`,`description`,`canSellByPOS`,`canSellByInvoice`,`canSellOnline`,`loyaltyActive`,`pricingGroup`,`phone`,`email`,`image`,`country`,`state`,`street`,`city`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TractionBusiness entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getUser_id() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getUser_id());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        if (entity.getWebsite() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getWebsite());
        }
        if (entity.getCategory() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getCategory());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getDescription());
        }
        final int _tmp = entity.getCanSellByPOS() ? 1 : 0;
        statement.bindLong(7, _tmp);
        final int _tmp_1 = entity.getCanSellByInvoice() ? 1 : 0;
        statement.bindLong(8, _tmp_1);
        final int _tmp_2 = entity.getCanSellOnline() ? 1 : 0;
        statement.bindLong(9, _tmp_2);
        final int _tmp_3 = entity.getLoyaltyActive() ? 1 : 0;
        statement.bindLong(10, _tmp_3);
        if (entity.getPricingGroup() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getPricingGroup());
        }
        if (entity.getPhone() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getPhone());
        }
        if (entity.getEmail() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getEmail());
        }
        if (entity.getImage() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getImage());
        }
        if (entity.getCountry() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getCountry());
        }
        if (entity.getState() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getState());
        }
        if (entity.getStreet() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getStreet());
        }
        if (entity.getCity() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getCity());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM TractionBusiness";
        return _query;
      }
    };
  }

  @Override
  public void createOrUpdateBusiness(final TractionBusiness tractionBusiness) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTractionBusiness.insert(tractionBusiness);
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
  public Maybe<TractionBusiness> businessById(final String id) {
    final String _sql = "SELECT * FROM TractionBusiness WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return Maybe.fromCallable(new Callable<TractionBusiness>() {
      @Override
      @Nullable
      public TractionBusiness call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "website");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfCanSellByPOS = CursorUtil.getColumnIndexOrThrow(_cursor, "canSellByPOS");
          final int _cursorIndexOfCanSellByInvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "canSellByInvoice");
          final int _cursorIndexOfCanSellOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "canSellOnline");
          final int _cursorIndexOfLoyaltyActive = CursorUtil.getColumnIndexOrThrow(_cursor, "loyaltyActive");
          final int _cursorIndexOfPricingGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "pricingGroup");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "street");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final TractionBusiness _result;
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpUser_id;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUser_id = null;
            } else {
              _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpWebsite;
            if (_cursor.isNull(_cursorIndexOfWebsite)) {
              _tmpWebsite = null;
            } else {
              _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
            }
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final boolean _tmpCanSellByPOS;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCanSellByPOS);
            _tmpCanSellByPOS = _tmp != 0;
            final boolean _tmpCanSellByInvoice;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfCanSellByInvoice);
            _tmpCanSellByInvoice = _tmp_1 != 0;
            final boolean _tmpCanSellOnline;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfCanSellOnline);
            _tmpCanSellOnline = _tmp_2 != 0;
            final boolean _tmpLoyaltyActive;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfLoyaltyActive);
            _tmpLoyaltyActive = _tmp_3 != 0;
            final String _tmpPricingGroup;
            if (_cursor.isNull(_cursorIndexOfPricingGroup)) {
              _tmpPricingGroup = null;
            } else {
              _tmpPricingGroup = _cursor.getString(_cursorIndexOfPricingGroup);
            }
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final String _tmpCountry;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null;
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            }
            final String _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState);
            }
            final String _tmpStreet;
            if (_cursor.isNull(_cursorIndexOfStreet)) {
              _tmpStreet = null;
            } else {
              _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
            }
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            _result = new TractionBusiness(_tmpId,_tmpUser_id,_tmpName,_tmpWebsite,_tmpCategory,_tmpDescription,_tmpCanSellByPOS,_tmpCanSellByInvoice,_tmpCanSellOnline,_tmpLoyaltyActive,_tmpPricingGroup,_tmpPhone,_tmpEmail,_tmpImage,_tmpCountry,_tmpState,_tmpStreet,_tmpCity);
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
  public Maybe<TractionBusiness> businessByUserId(final String id) {
    final String _sql = "SELECT * FROM TractionBusiness WHERE user_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return Maybe.fromCallable(new Callable<TractionBusiness>() {
      @Override
      @Nullable
      public TractionBusiness call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "website");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfCanSellByPOS = CursorUtil.getColumnIndexOrThrow(_cursor, "canSellByPOS");
          final int _cursorIndexOfCanSellByInvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "canSellByInvoice");
          final int _cursorIndexOfCanSellOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "canSellOnline");
          final int _cursorIndexOfLoyaltyActive = CursorUtil.getColumnIndexOrThrow(_cursor, "loyaltyActive");
          final int _cursorIndexOfPricingGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "pricingGroup");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "street");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final TractionBusiness _result;
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpUser_id;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUser_id = null;
            } else {
              _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpWebsite;
            if (_cursor.isNull(_cursorIndexOfWebsite)) {
              _tmpWebsite = null;
            } else {
              _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
            }
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final boolean _tmpCanSellByPOS;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCanSellByPOS);
            _tmpCanSellByPOS = _tmp != 0;
            final boolean _tmpCanSellByInvoice;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfCanSellByInvoice);
            _tmpCanSellByInvoice = _tmp_1 != 0;
            final boolean _tmpCanSellOnline;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfCanSellOnline);
            _tmpCanSellOnline = _tmp_2 != 0;
            final boolean _tmpLoyaltyActive;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfLoyaltyActive);
            _tmpLoyaltyActive = _tmp_3 != 0;
            final String _tmpPricingGroup;
            if (_cursor.isNull(_cursorIndexOfPricingGroup)) {
              _tmpPricingGroup = null;
            } else {
              _tmpPricingGroup = _cursor.getString(_cursorIndexOfPricingGroup);
            }
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final String _tmpCountry;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null;
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            }
            final String _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState);
            }
            final String _tmpStreet;
            if (_cursor.isNull(_cursorIndexOfStreet)) {
              _tmpStreet = null;
            } else {
              _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
            }
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            _result = new TractionBusiness(_tmpId,_tmpUser_id,_tmpName,_tmpWebsite,_tmpCategory,_tmpDescription,_tmpCanSellByPOS,_tmpCanSellByInvoice,_tmpCanSellOnline,_tmpLoyaltyActive,_tmpPricingGroup,_tmpPhone,_tmpEmail,_tmpImage,_tmpCountry,_tmpState,_tmpStreet,_tmpCity);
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
  public Flowable<TractionBusiness> businessByUserIdLive(final String id) {
    final String _sql = "SELECT * FROM TractionBusiness WHERE user_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return RxRoom.createFlowable(__db, false, new String[] {"TractionBusiness"}, new Callable<TractionBusiness>() {
      @Override
      @NonNull
      public TractionBusiness call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "website");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfCanSellByPOS = CursorUtil.getColumnIndexOrThrow(_cursor, "canSellByPOS");
          final int _cursorIndexOfCanSellByInvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "canSellByInvoice");
          final int _cursorIndexOfCanSellOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "canSellOnline");
          final int _cursorIndexOfLoyaltyActive = CursorUtil.getColumnIndexOrThrow(_cursor, "loyaltyActive");
          final int _cursorIndexOfPricingGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "pricingGroup");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "street");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final TractionBusiness _result;
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpUser_id;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUser_id = null;
            } else {
              _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpWebsite;
            if (_cursor.isNull(_cursorIndexOfWebsite)) {
              _tmpWebsite = null;
            } else {
              _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
            }
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final boolean _tmpCanSellByPOS;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCanSellByPOS);
            _tmpCanSellByPOS = _tmp != 0;
            final boolean _tmpCanSellByInvoice;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfCanSellByInvoice);
            _tmpCanSellByInvoice = _tmp_1 != 0;
            final boolean _tmpCanSellOnline;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfCanSellOnline);
            _tmpCanSellOnline = _tmp_2 != 0;
            final boolean _tmpLoyaltyActive;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfLoyaltyActive);
            _tmpLoyaltyActive = _tmp_3 != 0;
            final String _tmpPricingGroup;
            if (_cursor.isNull(_cursorIndexOfPricingGroup)) {
              _tmpPricingGroup = null;
            } else {
              _tmpPricingGroup = _cursor.getString(_cursorIndexOfPricingGroup);
            }
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final String _tmpCountry;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null;
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            }
            final String _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState);
            }
            final String _tmpStreet;
            if (_cursor.isNull(_cursorIndexOfStreet)) {
              _tmpStreet = null;
            } else {
              _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
            }
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            _result = new TractionBusiness(_tmpId,_tmpUser_id,_tmpName,_tmpWebsite,_tmpCategory,_tmpDescription,_tmpCanSellByPOS,_tmpCanSellByInvoice,_tmpCanSellOnline,_tmpLoyaltyActive,_tmpPricingGroup,_tmpPhone,_tmpEmail,_tmpImage,_tmpCountry,_tmpState,_tmpStreet,_tmpCity);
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
  public Maybe<TractionBusiness> myBusiness() {
    final String _sql = "SELECT * FROM TractionBusiness";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<TractionBusiness>() {
      @Override
      @Nullable
      public TractionBusiness call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "website");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfCanSellByPOS = CursorUtil.getColumnIndexOrThrow(_cursor, "canSellByPOS");
          final int _cursorIndexOfCanSellByInvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "canSellByInvoice");
          final int _cursorIndexOfCanSellOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "canSellOnline");
          final int _cursorIndexOfLoyaltyActive = CursorUtil.getColumnIndexOrThrow(_cursor, "loyaltyActive");
          final int _cursorIndexOfPricingGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "pricingGroup");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "street");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final TractionBusiness _result;
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpUser_id;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUser_id = null;
            } else {
              _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpWebsite;
            if (_cursor.isNull(_cursorIndexOfWebsite)) {
              _tmpWebsite = null;
            } else {
              _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
            }
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final boolean _tmpCanSellByPOS;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCanSellByPOS);
            _tmpCanSellByPOS = _tmp != 0;
            final boolean _tmpCanSellByInvoice;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfCanSellByInvoice);
            _tmpCanSellByInvoice = _tmp_1 != 0;
            final boolean _tmpCanSellOnline;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfCanSellOnline);
            _tmpCanSellOnline = _tmp_2 != 0;
            final boolean _tmpLoyaltyActive;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfLoyaltyActive);
            _tmpLoyaltyActive = _tmp_3 != 0;
            final String _tmpPricingGroup;
            if (_cursor.isNull(_cursorIndexOfPricingGroup)) {
              _tmpPricingGroup = null;
            } else {
              _tmpPricingGroup = _cursor.getString(_cursorIndexOfPricingGroup);
            }
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final String _tmpCountry;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null;
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            }
            final String _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState);
            }
            final String _tmpStreet;
            if (_cursor.isNull(_cursorIndexOfStreet)) {
              _tmpStreet = null;
            } else {
              _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
            }
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            _result = new TractionBusiness(_tmpId,_tmpUser_id,_tmpName,_tmpWebsite,_tmpCategory,_tmpDescription,_tmpCanSellByPOS,_tmpCanSellByInvoice,_tmpCanSellOnline,_tmpLoyaltyActive,_tmpPricingGroup,_tmpPhone,_tmpEmail,_tmpImage,_tmpCountry,_tmpState,_tmpStreet,_tmpCity);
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
