package co.renmeto.data.room.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import co.renmeto.data.room.objects.TractionSales;
import co.renmeto.data.room.objects.TractionSalesTicket;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.lang.Void;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import javax.annotation.processing.Generated;
import kotlin.coroutines.Continuation;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation"})
public final class TSalesTicketDao_Impl implements TSalesTicketDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TractionSalesTicket> __insertionAdapterOfTractionSalesTicket;

  private final RoomConverters __roomConverters = new RoomConverters();

  private final SharedSQLiteStatement __preparedStmtOfDeleteSalesTicketById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSalesTicket;

  public TSalesTicketDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTractionSalesTicket = new EntityInsertionAdapter<TractionSalesTicket>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `TractionSalesTicket` (`id`,`title`,`createdAt`,`registerId`,`storeId`,`totalPrice`,`sale`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TractionSalesTicket entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTitle());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCreatedAt());
        }
        if (entity.getRegisterId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getRegisterId());
        }
        if (entity.getStoreId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getStoreId());
        }
        statement.bindDouble(6, entity.getTotalPrice());
        final String _tmp = __roomConverters.fromTractionSales(entity.getSale());
        if (_tmp == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteSalesTicketById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE from TractionSalesTicket where id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllSalesTicket = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE from TractionSalesTicket";
        return _query;
      }
    };
  }

  @Override
  public void createSalesTicket(final TractionSalesTicket ticket) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTractionSalesTicket.insert(ticket);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void createSalesTickets(final List<TractionSalesTicket> tickets) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTractionSalesTicket.insert(tickets);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSalesTicketById(final String ticketId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSalesTicketById.acquire();
    int _argIndex = 1;
    if (ticketId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, ticketId);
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
      __preparedStmtOfDeleteSalesTicketById.release(_stmt);
    }
  }

  @Override
  public Object deleteAllSalesTicket(final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSalesTicket.acquire();
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAllSalesTicket.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Completable deleteAll() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      @Nullable
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSalesTicket.acquire();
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
          __preparedStmtOfDeleteAllSalesTicket.release(_stmt);
        }
      }
    });
  }

  @Override
  public Object deleteLocalSalesTicket(final String ticketId,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSalesTicketById.acquire();
        int _argIndex = 1;
        if (ticketId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, ticketId);
        }
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteSalesTicketById.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Observable<List<TractionSalesTicket>> allSalesTicket() {
    final String _sql = "SELECT * from TractionSalesTicket order by createdAt desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createObservable(__db, false, new String[] {"TractionSalesTicket"}, new Callable<List<TractionSalesTicket>>() {
      @Override
      @NonNull
      public List<TractionSalesTicket> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfRegisterId = CursorUtil.getColumnIndexOrThrow(_cursor, "registerId");
          final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeId");
          final int _cursorIndexOfTotalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPrice");
          final int _cursorIndexOfSale = CursorUtil.getColumnIndexOrThrow(_cursor, "sale");
          final List<TractionSalesTicket> _result = new ArrayList<TractionSalesTicket>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TractionSalesTicket _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpRegisterId;
            if (_cursor.isNull(_cursorIndexOfRegisterId)) {
              _tmpRegisterId = null;
            } else {
              _tmpRegisterId = _cursor.getString(_cursorIndexOfRegisterId);
            }
            final String _tmpStoreId;
            if (_cursor.isNull(_cursorIndexOfStoreId)) {
              _tmpStoreId = null;
            } else {
              _tmpStoreId = _cursor.getString(_cursorIndexOfStoreId);
            }
            final double _tmpTotalPrice;
            _tmpTotalPrice = _cursor.getDouble(_cursorIndexOfTotalPrice);
            final TractionSales _tmpSale;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfSale)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfSale);
            }
            _tmpSale = __roomConverters.toTractionSales(_tmp);
            _item = new TractionSalesTicket(_tmpId,_tmpTitle,_tmpCreatedAt,_tmpRegisterId,_tmpStoreId,_tmpTotalPrice,_tmpSale);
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
  public Observable<TractionSalesTicket> salesTicketById(final String ticketId) {
    final String _sql = "SELECT * from TractionSalesTicket where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (ticketId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ticketId);
    }
    return RxRoom.createObservable(__db, false, new String[] {"TractionSalesTicket"}, new Callable<TractionSalesTicket>() {
      @Override
      @NonNull
      public TractionSalesTicket call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfRegisterId = CursorUtil.getColumnIndexOrThrow(_cursor, "registerId");
          final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeId");
          final int _cursorIndexOfTotalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPrice");
          final int _cursorIndexOfSale = CursorUtil.getColumnIndexOrThrow(_cursor, "sale");
          final TractionSalesTicket _result;
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpRegisterId;
            if (_cursor.isNull(_cursorIndexOfRegisterId)) {
              _tmpRegisterId = null;
            } else {
              _tmpRegisterId = _cursor.getString(_cursorIndexOfRegisterId);
            }
            final String _tmpStoreId;
            if (_cursor.isNull(_cursorIndexOfStoreId)) {
              _tmpStoreId = null;
            } else {
              _tmpStoreId = _cursor.getString(_cursorIndexOfStoreId);
            }
            final double _tmpTotalPrice;
            _tmpTotalPrice = _cursor.getDouble(_cursorIndexOfTotalPrice);
            final TractionSales _tmpSale;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfSale)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfSale);
            }
            _tmpSale = __roomConverters.toTractionSales(_tmp);
            _result = new TractionSalesTicket(_tmpId,_tmpTitle,_tmpCreatedAt,_tmpRegisterId,_tmpStoreId,_tmpTotalPrice,_tmpSale);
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
  public Observable<List<TractionSalesTicket>> salesTicketByStoreAndRegister(
      final String registerId, final String storeId) {
    final String _sql = "SELECT * from TractionSalesTicket where registerId = ? and storeId = ? order by id desc limit 200";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (registerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, registerId);
    }
    _argIndex = 2;
    if (storeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storeId);
    }
    return RxRoom.createObservable(__db, false, new String[] {"TractionSalesTicket"}, new Callable<List<TractionSalesTicket>>() {
      @Override
      @NonNull
      public List<TractionSalesTicket> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfRegisterId = CursorUtil.getColumnIndexOrThrow(_cursor, "registerId");
          final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeId");
          final int _cursorIndexOfTotalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPrice");
          final int _cursorIndexOfSale = CursorUtil.getColumnIndexOrThrow(_cursor, "sale");
          final List<TractionSalesTicket> _result = new ArrayList<TractionSalesTicket>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TractionSalesTicket _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpRegisterId;
            if (_cursor.isNull(_cursorIndexOfRegisterId)) {
              _tmpRegisterId = null;
            } else {
              _tmpRegisterId = _cursor.getString(_cursorIndexOfRegisterId);
            }
            final String _tmpStoreId;
            if (_cursor.isNull(_cursorIndexOfStoreId)) {
              _tmpStoreId = null;
            } else {
              _tmpStoreId = _cursor.getString(_cursorIndexOfStoreId);
            }
            final double _tmpTotalPrice;
            _tmpTotalPrice = _cursor.getDouble(_cursorIndexOfTotalPrice);
            final TractionSales _tmpSale;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfSale)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfSale);
            }
            _tmpSale = __roomConverters.toTractionSales(_tmp);
            _item = new TractionSalesTicket(_tmpId,_tmpTitle,_tmpCreatedAt,_tmpRegisterId,_tmpStoreId,_tmpTotalPrice,_tmpSale);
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
  public Flowable<List<TractionSalesTicket>> pagedLocalTickets(final SupportSQLiteQuery query) {
    return RxRoom.createFlowable(__db, false, new String[] {"TractionSalesTicket"}, new Callable<List<TractionSalesTicket>>() {
      @Override
      @NonNull
      public List<TractionSalesTicket> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
          final List<TractionSalesTicket> _result = new ArrayList<TractionSalesTicket>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TractionSalesTicket _item;
            _item = __entityCursorConverter_coRenmetoDataRoomObjectsTractionSalesTicket(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public Flowable<DoubleIntPair> ticketValueAndCountByDate(final SupportSQLiteQuery query) {
    return RxRoom.createFlowable(__db, false, new String[] {"TractionSalesTicket"}, new Callable<DoubleIntPair>() {
      @Override
      @NonNull
      public DoubleIntPair call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
          final int _cursorIndexOfTotalAmount = CursorUtil.getColumnIndex(_cursor, "totalAmount");
          final int _cursorIndexOfTotalItems = CursorUtil.getColumnIndex(_cursor, "totalItems");
          final DoubleIntPair _result;
          if (_cursor.moveToFirst()) {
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

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  private TractionSalesTicket __entityCursorConverter_coRenmetoDataRoomObjectsTractionSalesTicket(
      @NonNull final Cursor cursor) {
    final TractionSalesTicket _entity;
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(cursor, "title");
    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndex(cursor, "createdAt");
    final int _cursorIndexOfRegisterId = CursorUtil.getColumnIndex(cursor, "registerId");
    final int _cursorIndexOfStoreId = CursorUtil.getColumnIndex(cursor, "storeId");
    final int _cursorIndexOfTotalPrice = CursorUtil.getColumnIndex(cursor, "totalPrice");
    final int _cursorIndexOfSale = CursorUtil.getColumnIndex(cursor, "sale");
    final String _tmpId;
    if (_cursorIndexOfId == -1) {
      _tmpId = null;
    } else {
      if (cursor.isNull(_cursorIndexOfId)) {
        _tmpId = null;
      } else {
        _tmpId = cursor.getString(_cursorIndexOfId);
      }
    }
    final String _tmpTitle;
    if (_cursorIndexOfTitle == -1) {
      _tmpTitle = null;
    } else {
      if (cursor.isNull(_cursorIndexOfTitle)) {
        _tmpTitle = null;
      } else {
        _tmpTitle = cursor.getString(_cursorIndexOfTitle);
      }
    }
    final String _tmpCreatedAt;
    if (_cursorIndexOfCreatedAt == -1) {
      _tmpCreatedAt = null;
    } else {
      if (cursor.isNull(_cursorIndexOfCreatedAt)) {
        _tmpCreatedAt = null;
      } else {
        _tmpCreatedAt = cursor.getString(_cursorIndexOfCreatedAt);
      }
    }
    final String _tmpRegisterId;
    if (_cursorIndexOfRegisterId == -1) {
      _tmpRegisterId = null;
    } else {
      if (cursor.isNull(_cursorIndexOfRegisterId)) {
        _tmpRegisterId = null;
      } else {
        _tmpRegisterId = cursor.getString(_cursorIndexOfRegisterId);
      }
    }
    final String _tmpStoreId;
    if (_cursorIndexOfStoreId == -1) {
      _tmpStoreId = null;
    } else {
      if (cursor.isNull(_cursorIndexOfStoreId)) {
        _tmpStoreId = null;
      } else {
        _tmpStoreId = cursor.getString(_cursorIndexOfStoreId);
      }
    }
    final double _tmpTotalPrice;
    if (_cursorIndexOfTotalPrice == -1) {
      _tmpTotalPrice = 0.0;
    } else {
      _tmpTotalPrice = cursor.getDouble(_cursorIndexOfTotalPrice);
    }
    final TractionSales _tmpSale;
    if (_cursorIndexOfSale == -1) {
      _tmpSale = null;
    } else {
      final String _tmp;
      if (cursor.isNull(_cursorIndexOfSale)) {
        _tmp = null;
      } else {
        _tmp = cursor.getString(_cursorIndexOfSale);
      }
      _tmpSale = __roomConverters.toTractionSales(_tmp);
    }
    _entity = new TractionSalesTicket(_tmpId,_tmpTitle,_tmpCreatedAt,_tmpRegisterId,_tmpStoreId,_tmpTotalPrice,_tmpSale);
    return _entity;
  }
}
