/*
 * Stores and loads a configuration record of nine string settings plus an id in the ConfigData
 * table through Room. The constructor prepares an insert-or-replace adapter and an update-by-id
 * adapter, and both bind the columns in the same order. save and update wrap each write in a
 * transaction that commits only if the write completes; otherwise endTransaction rolls it back.
 * getConfigData reads one row back and turns NULL columns into null fields, so a record must be
 * saved with id 1 for it to be found. The only state held is the database handle and the two
 * adapters.
 */
package co.valnovia.iso8583nibsslib.data.localDataSource.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import co.valnovia.iso8583nibsslib.data.localDataSource.entity.ConfigData;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ConfigDataDao_Impl implements ConfigDataDao {
  // Shared by both adapters and all three methods. Every write and read goes through it.
  private final RoomDatabase __db;

  // Created once in the constructor and reused by every save call.
  private final EntityInsertionAdapter<ConfigData> __insertionAdapterOfConfigData;

  // Used only by update. It runs only the UPDATE query below.
  private final EntityDeletionOrUpdateAdapter<ConfigData> __updateAdapterOfConfigData;

  public ConfigDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Bind positions follow the column list: 1 merchantId through 9 merchantCategoryCode, then 10
    // id. With OR REPLACE, a row clashing on a key or unique column is replaced, so saving again
    // overwrites it instead of throwing.
    this.__insertionAdapterOfConfigData = new EntityInsertionAdapter<ConfigData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ConfigData` (`merchantId`,`ctms`,`timeOut`,`cardAcceptorIdCode`,`currencyCode`,`countryCode`,`callHomeTime`,`merchantNameAndLocation`,`merchantCategoryCode`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConfigData value) {
        // Each setting is a nullable string bound as SQL NULL when absent. getConfigData turns
        // NULL back into null, so nulls survive a save and load.
        if (value.getMerchantId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMerchantId());
        }
        if (value.getCtms() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCtms());
        }
        if (value.getTimeOut() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTimeOut());
        }
        if (value.getCardAcceptorIdCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCardAcceptorIdCode());
        }
        if (value.getCurrencyCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCurrencyCode());
        }
        if (value.getCountryCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCountryCode());
        }
        if (value.getCallHomeTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCallHomeTime());
        }
        if (value.getMerchantNameAndLocation() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMerchantNameAndLocation());
        }
        if (value.getMerchantCategoryCode() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMerchantCategoryCode());
        }
        // The id is bound exactly as the object holds it, so an object with id 1 writes row 1.
        stmt.bindLong(10, value.getId());
      }
    };
    // Positions 1 to 10 set every column, and position 11 picks the row in the WHERE clause. OR
    // ABORT rolls back just this statement and throws on a constraint violation.
    this.__updateAdapterOfConfigData = new EntityDeletionOrUpdateAdapter<ConfigData>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `ConfigData` SET `merchantId` = ?,`ctms` = ?,`timeOut` = ?,`cardAcceptorIdCode` = ?,`currencyCode` = ?,`countryCode` = ?,`callHomeTime` = ?,`merchantNameAndLocation` = ?,`merchantCategoryCode` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConfigData value) {
        if (value.getMerchantId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMerchantId());
        }
        if (value.getCtms() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCtms());
        }
        if (value.getTimeOut() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTimeOut());
        }
        if (value.getCardAcceptorIdCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCardAcceptorIdCode());
        }
        if (value.getCurrencyCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCurrencyCode());
        }
        if (value.getCountryCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCountryCode());
        }
        if (value.getCallHomeTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCallHomeTime());
        }
        if (value.getMerchantNameAndLocation() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMerchantNameAndLocation());
        }
        if (value.getMerchantCategoryCode() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMerchantCategoryCode());
        }
        stmt.bindLong(10, value.getId());
        // Positions 10 and 11 both take getId, so an update cannot move a row to a different id.
        stmt.bindLong(11, value.getId());
      }
    };
  }

  @Override
  public void save(final ConfigData dataObject) {
    // Throws if called from inside a suspending (coroutine) transaction, before a blocking
    // transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls back, so a
      // failed save leaves the earlier row as it was.
      __insertionAdapterOfConfigData.insert(dataObject);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ConfigData dataObject) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of affected rows is ignored. Updating an object whose id has no row changes
      // nothing and reports no error, so a first-time config has to go through save.
      __updateAdapterOfConfigData.handle(dataObject);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ConfigData getConfigData() {
    // Only the row with id 1 is read and mapped. If that row does not exist, the result is null.
    final String _sql = "Select * From configdata WHERE id = 1";
    // The id is written into the SQL, so the statement takes zero arguments. It comes from a
    // shared pool and is returned by release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs without copying the cursor and without a cancellation signal. The open cursor is closed
    // in the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved by column name, so the table's column order does not matter. A
      // renamed or missing column throws IllegalArgumentException.
      final int _cursorIndexOfMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantId");
      final int _cursorIndexOfCtms = CursorUtil.getColumnIndexOrThrow(_cursor, "ctms");
      final int _cursorIndexOfTimeOut = CursorUtil.getColumnIndexOrThrow(_cursor, "timeOut");
      final int _cursorIndexOfCardAcceptorIdCode = CursorUtil.getColumnIndexOrThrow(_cursor, "cardAcceptorIdCode");
      final int _cursorIndexOfCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "currencyCode");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
      final int _cursorIndexOfCallHomeTime = CursorUtil.getColumnIndexOrThrow(_cursor, "callHomeTime");
      final int _cursorIndexOfMerchantNameAndLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantNameAndLocation");
      final int _cursorIndexOfMerchantCategoryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantCategoryCode");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final ConfigData _result;
      // moveToFirst is false on an empty result, which leads to the null branch. Any rows after
      // the first are ignored.
      if(_cursor.moveToFirst()) {
        final String _tmpMerchantId;
        // Each column checks isNull first, so a NULL stays null instead of going through
        // getString.
        if (_cursor.isNull(_cursorIndexOfMerchantId)) {
          _tmpMerchantId = null;
        } else {
          _tmpMerchantId = _cursor.getString(_cursorIndexOfMerchantId);
        }
        final String _tmpCtms;
        if (_cursor.isNull(_cursorIndexOfCtms)) {
          _tmpCtms = null;
        } else {
          _tmpCtms = _cursor.getString(_cursorIndexOfCtms);
        }
        final String _tmpTimeOut;
        if (_cursor.isNull(_cursorIndexOfTimeOut)) {
          _tmpTimeOut = null;
        } else {
          _tmpTimeOut = _cursor.getString(_cursorIndexOfTimeOut);
        }
        final String _tmpCardAcceptorIdCode;
        if (_cursor.isNull(_cursorIndexOfCardAcceptorIdCode)) {
          _tmpCardAcceptorIdCode = null;
        } else {
          _tmpCardAcceptorIdCode = _cursor.getString(_cursorIndexOfCardAcceptorIdCode);
        }
        final String _tmpCurrencyCode;
        if (_cursor.isNull(_cursorIndexOfCurrencyCode)) {
          _tmpCurrencyCode = null;
        } else {
          _tmpCurrencyCode = _cursor.getString(_cursorIndexOfCurrencyCode);
        }
        final String _tmpCountryCode;
        if (_cursor.isNull(_cursorIndexOfCountryCode)) {
          _tmpCountryCode = null;
        } else {
          _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
        }
        final String _tmpCallHomeTime;
        if (_cursor.isNull(_cursorIndexOfCallHomeTime)) {
          _tmpCallHomeTime = null;
        } else {
          _tmpCallHomeTime = _cursor.getString(_cursorIndexOfCallHomeTime);
        }
        final String _tmpMerchantNameAndLocation;
        if (_cursor.isNull(_cursorIndexOfMerchantNameAndLocation)) {
          _tmpMerchantNameAndLocation = null;
        } else {
          _tmpMerchantNameAndLocation = _cursor.getString(_cursorIndexOfMerchantNameAndLocation);
        }
        final String _tmpMerchantCategoryCode;
        if (_cursor.isNull(_cursorIndexOfMerchantCategoryCode)) {
          _tmpMerchantCategoryCode = null;
        } else {
          _tmpMerchantCategoryCode = _cursor.getString(_cursorIndexOfMerchantCategoryCode);
        }
        // Arguments are matched by position, not by name. Swapping two here would store one
        // setting in another's field without any error. The id is not a constructor argument and
        // is set next.
        _result = new ConfigData(_tmpMerchantId,_tmpCtms,_tmpTimeOut,_tmpCardAcceptorIdCode,_tmpCurrencyCode,_tmpCountryCode,_tmpCallHomeTime,_tmpMerchantNameAndLocation,_tmpMerchantCategoryCode);
        // getInt reads back the id that save wrote with bindLong.
        _result.setId(_cursor.getInt(_cursorIndexOfId));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs whether mapping succeeds or throws, so the cursor is closed and the pooled statement
      // returned on every path.
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed because every column maps straight to a string or a number, so
  // the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
