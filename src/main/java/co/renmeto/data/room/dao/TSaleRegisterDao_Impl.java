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
import co.renmeto.data.room.converters.RoomConverters;
import co.renmeto.data.room.objects.TRegisterAssignedUser;
import co.renmeto.data.room.objects.TRegisterCashMovement;
import co.renmeto.data.room.objects.TractionRegisterHistory;
import co.renmeto.data.room.objects.TractionSaleRegister;
import io.reactivex.Completable;
import io.reactivex.Flowable;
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
public final class TSaleRegisterDao_Impl implements TSaleRegisterDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TractionSaleRegister> __insertionAdapterOfTractionSaleRegister;

  private final RoomConverters __roomConverters = new RoomConverters();

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TSaleRegisterDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTractionSaleRegister = new EntityInsertionAdapter<TractionSaleRegister>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `TractionSaleRegister` (`id`,`date`,`isOpened`,`sessionId`,`storeId`,`name`,`note`,`businessId`,`assigned`,`reportOnClose`,`printOnClose`,`showCashMovement`,`location`,`amount`,`openingFloat`,`history`,`cashMovement`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TractionSaleRegister entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getDate() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getDate());
        }
        final int _tmp = entity.isOpened() ? 1 : 0;
        statement.bindLong(3, _tmp);
        if (entity.getSessionId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getSessionId());
        }
        if (entity.getStoreId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getStoreId());
        }
        if (entity.getName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getName());
        }
        if (entity.getNote() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getNote());
        }
        if (entity.getBusinessId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getBusinessId());
        }
        final String _tmp_1 = __roomConverters.fromRegisterAssignedUser(entity.getAssigned());
        if (_tmp_1 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp_1);
        }
        final int _tmp_2 = entity.getReportOnClose() ? 1 : 0;
        statement.bindLong(10, _tmp_2);
        final int _tmp_3 = entity.getPrintOnClose() ? 1 : 0;
        statement.bindLong(11, _tmp_3);
        final int _tmp_4 = entity.getShowCashMovement() ? 1 : 0;
        statement.bindLong(12, _tmp_4);
        if (entity.getLocation() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getLocation());
        }
        statement.bindLong(14, entity.getAmount());
        statement.bindLong(15, entity.getOpeningFloat());
        final String _tmp_5 = __roomConverters.fromRegisterHistory(entity.getHistory());
        if (_tmp_5 == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, _tmp_5);
        }
        final String _tmp_6 = __roomConverters.fromRegisterCashMovement(entity.getCashMovement());
        if (_tmp_6 == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, _tmp_6);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE from TractionSaleRegister";
        return _query;
      }
    };
  }

  @Override
  public void createRegister(final List<? extends TractionSaleRegister> registers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTractionSaleRegister.insert(registers);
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
  public Flowable<List<TractionSaleRegister>> registersByStore(final String storeId) {
    final String _sql = "SELECT * FROM TractionSaleRegister WHERE storeId = ? order by date asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (storeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storeId);
    }
    return RxRoom.createFlowable(__db, false, new String[] {"TractionSaleRegister"}, new Callable<List<TractionSaleRegister>>() {
      @Override
      @NonNull
      public List<TractionSaleRegister> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfIsOpened = CursorUtil.getColumnIndexOrThrow(_cursor, "isOpened");
          final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
          final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfBusinessId = CursorUtil.getColumnIndexOrThrow(_cursor, "businessId");
          final int _cursorIndexOfAssigned = CursorUtil.getColumnIndexOrThrow(_cursor, "assigned");
          final int _cursorIndexOfReportOnClose = CursorUtil.getColumnIndexOrThrow(_cursor, "reportOnClose");
          final int _cursorIndexOfPrintOnClose = CursorUtil.getColumnIndexOrThrow(_cursor, "printOnClose");
          final int _cursorIndexOfShowCashMovement = CursorUtil.getColumnIndexOrThrow(_cursor, "showCashMovement");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfOpeningFloat = CursorUtil.getColumnIndexOrThrow(_cursor, "openingFloat");
          final int _cursorIndexOfHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "history");
          final int _cursorIndexOfCashMovement = CursorUtil.getColumnIndexOrThrow(_cursor, "cashMovement");
          final List<TractionSaleRegister> _result = new ArrayList<TractionSaleRegister>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TractionSaleRegister _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            final boolean _tmpIsOpened;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsOpened);
            _tmpIsOpened = _tmp != 0;
            final String _tmpSessionId;
            if (_cursor.isNull(_cursorIndexOfSessionId)) {
              _tmpSessionId = null;
            } else {
              _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
            }
            final String _tmpStoreId;
            if (_cursor.isNull(_cursorIndexOfStoreId)) {
              _tmpStoreId = null;
            } else {
              _tmpStoreId = _cursor.getString(_cursorIndexOfStoreId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final String _tmpBusinessId;
            if (_cursor.isNull(_cursorIndexOfBusinessId)) {
              _tmpBusinessId = null;
            } else {
              _tmpBusinessId = _cursor.getString(_cursorIndexOfBusinessId);
            }
            final TRegisterAssignedUser _tmpAssigned;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfAssigned)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfAssigned);
            }
            _tmpAssigned = __roomConverters.toRegisterAssignedUser(_tmp_1);
            final boolean _tmpReportOnClose;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfReportOnClose);
            _tmpReportOnClose = _tmp_2 != 0;
            final boolean _tmpPrintOnClose;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfPrintOnClose);
            _tmpPrintOnClose = _tmp_3 != 0;
            final boolean _tmpShowCashMovement;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfShowCashMovement);
            _tmpShowCashMovement = _tmp_4 != 0;
            final String _tmpLocation;
            if (_cursor.isNull(_cursorIndexOfLocation)) {
              _tmpLocation = null;
            } else {
              _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
            }
            final int _tmpAmount;
            _tmpAmount = _cursor.getInt(_cursorIndexOfAmount);
            final int _tmpOpeningFloat;
            _tmpOpeningFloat = _cursor.getInt(_cursorIndexOfOpeningFloat);
            final List<TractionRegisterHistory> _tmpHistory;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfHistory)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfHistory);
            }
            _tmpHistory = __roomConverters.toRegisterHistory(_tmp_5);
            final List<TRegisterCashMovement> _tmpCashMovement;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfCashMovement)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfCashMovement);
            }
            _tmpCashMovement = __roomConverters.toRegisterCashMovement(_tmp_6);
            _item = new TractionSaleRegister(_tmpId,_tmpDate,_tmpIsOpened,_tmpSessionId,_tmpStoreId,_tmpName,_tmpNote,_tmpBusinessId,_tmpAssigned,_tmpReportOnClose,_tmpPrintOnClose,_tmpShowCashMovement,_tmpLocation,_tmpAmount,_tmpOpeningFloat,_tmpHistory,_tmpCashMovement);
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
  public Flowable<List<TractionSaleRegister>> allLocalRegisters() {
    final String _sql = "SELECT * FROM TractionSaleRegister ORDER BY id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[] {"TractionSaleRegister"}, new Callable<List<TractionSaleRegister>>() {
      @Override
      @NonNull
      public List<TractionSaleRegister> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfIsOpened = CursorUtil.getColumnIndexOrThrow(_cursor, "isOpened");
          final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
          final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfBusinessId = CursorUtil.getColumnIndexOrThrow(_cursor, "businessId");
          final int _cursorIndexOfAssigned = CursorUtil.getColumnIndexOrThrow(_cursor, "assigned");
          final int _cursorIndexOfReportOnClose = CursorUtil.getColumnIndexOrThrow(_cursor, "reportOnClose");
          final int _cursorIndexOfPrintOnClose = CursorUtil.getColumnIndexOrThrow(_cursor, "printOnClose");
          final int _cursorIndexOfShowCashMovement = CursorUtil.getColumnIndexOrThrow(_cursor, "showCashMovement");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfOpeningFloat = CursorUtil.getColumnIndexOrThrow(_cursor, "openingFloat");
          final int _cursorIndexOfHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "history");
          final int _cursorIndexOfCashMovement = CursorUtil.getColumnIndexOrThrow(_cursor, "cashMovement");
          final List<TractionSaleRegister> _result = new ArrayList<TractionSaleRegister>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TractionSaleRegister _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            final boolean _tmpIsOpened;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsOpened);
            _tmpIsOpened = _tmp != 0;
            final String _tmpSessionId;
            if (_cursor.isNull(_cursorIndexOfSessionId)) {
              _tmpSessionId = null;
            } else {
              _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
            }
            final String _tmpStoreId;
            if (_cursor.isNull(_cursorIndexOfStoreId)) {
              _tmpStoreId = null;
            } else {
              _tmpStoreId = _cursor.getString(_cursorIndexOfStoreId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final String _tmpBusinessId;
            if (_cursor.isNull(_cursorIndexOfBusinessId)) {
              _tmpBusinessId = null;
            } else {
              _tmpBusinessId = _cursor.getString(_cursorIndexOfBusinessId);
            }
            final TRegisterAssignedUser _tmpAssigned;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfAssigned)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfAssigned);
            }
            _tmpAssigned = __roomConverters.toRegisterAssignedUser(_tmp_1);
            final boolean _tmpReportOnClose;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfReportOnClose);
            _tmpReportOnClose = _tmp_2 != 0;
            final boolean _tmpPrintOnClose;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfPrintOnClose);
            _tmpPrintOnClose = _tmp_3 != 0;
            final boolean _tmpShowCashMovement;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfShowCashMovement);
            _tmpShowCashMovement = _tmp_4 != 0;
            final String _tmpLocation;
            if (_cursor.isNull(_cursorIndexOfLocation)) {
              _tmpLocation = null;
            } else {
              _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
            }
            final int _tmpAmount;
            _tmpAmount = _cursor.getInt(_cursorIndexOfAmount);
            final int _tmpOpeningFloat;
            _tmpOpeningFloat = _cursor.getInt(_cursorIndexOfOpeningFloat);
            final List<TractionRegisterHistory> _tmpHistory;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfHistory)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfHistory);
            }
            _tmpHistory = __roomConverters.toRegisterHistory(_tmp_5);
            final List<TRegisterCashMovement> _tmpCashMovement;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfCashMovement)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfCashMovement);
            }
            _tmpCashMovement = __roomConverters.toRegisterCashMovement(_tmp_6);
            _item = new TractionSaleRegister(_tmpId,_tmpDate,_tmpIsOpened,_tmpSessionId,_tmpStoreId,_tmpName,_tmpNote,_tmpBusinessId,_tmpAssigned,_tmpReportOnClose,_tmpPrintOnClose,_tmpShowCashMovement,_tmpLocation,_tmpAmount,_tmpOpeningFloat,_tmpHistory,_tmpCashMovement);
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

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
