/*
 * Backs ConfigAndKeysDb with SQLite through Room. createOpenHelper builds a version 1 open helper
 * whose delegate creates, drops, opens and validates the four tables, and
 * createInvalidationTracker registers the same four table names so observers of them are notified
 * of writes. Each DAO accessor builds its DAO once, on first call, under double-checked locking on
 * the database object. clearAllTables empties all four tables in one transaction and then compacts
 * the file.
 */
package co.valnovia.iso8583nibsslib.data.localDataSource.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import co.renmeto.traction.utils.etop.nibss.iso.data.localDataSource.dao.TransactionKeysDao;
import co.renmeto.traction.utils.etop.nibss.iso.data.localDataSource.dao.TransactionKeysDao_Impl;
import co.valnovia.iso8583nibsslib.data.localDataSource.dao.ConfigDataDao;
import co.valnovia.iso8583nibsslib.data.localDataSource.dao.ConfigDataDao_Impl;
import co.valnovia.iso8583nibsslib.data.localDataSource.dao.ConfigKeysDao;
import co.valnovia.iso8583nibsslib.data.localDataSource.dao.ConfigKeysDao_Impl;
import co.valnovia.iso8583nibsslib.data.localDataSource.dao.ConnectionDataDao;
import co.valnovia.iso8583nibsslib.data.localDataSource.dao.ConnectionDataDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database for the four single-row tables of host_db.db. The table names are the ones the
 * checked-in DAO implementations read and write (ConfigData, TransactionKeys, ConnectionData,
 * ConfigKeys).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ConfigAndKeysDb_Impl extends ConfigAndKeysDb {
  // Volatile so that a DAO assigned inside the synchronized block is seen by threads taking the
  // unlocked fast path in the accessor below.
  private volatile ConfigDataDao _configDataDao;

  private volatile TransactionKeysDao _transactionKeysDao;

  private volatile ConnectionDataDao _connectionDataDao;

  private volatile ConfigKeysDao _configKeysDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate carries schema version 1, and the two identical hash strings passed after it
    // are the identity and legacy hashes that RoomOpenHelper compares with the hash stored in
    // room_master_table when the database opens; a stored hash matching neither is treated as a
    // schema Room cannot verify.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every ConfigData column is NOT NULL, with id as the only primary key column;
        // onValidateSchema expects exactly these names, types and nullability.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ConfigData` (`merchantId` TEXT NOT NULL, `ctms` TEXT NOT NULL, `timeOut` TEXT NOT NULL, `cardAcceptorIdCode` TEXT NOT NULL, `currencyCode` TEXT NOT NULL, `countryCode` TEXT NOT NULL, `callHomeTime` TEXT NOT NULL, `merchantNameAndLocation` TEXT NOT NULL, `merchantCategoryCode` TEXT NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TransactionKeys` (`masterKey` TEXT NOT NULL, `sessionKey` TEXT NOT NULL, `pinKey` TEXT NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ConnectionData` (`ipAddress` TEXT NOT NULL, `port` TEXT NOT NULL, `isSsl` INTEGER NOT NULL, `terminalId` TEXT NOT NULL, `timeout` INTEGER NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // baseKey is the one nullable column in the schema, which is why its validation entry
        // passes notNull as false.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ConfigKeys` (`firstComponent` TEXT NOT NULL, `secondComponent` TEXT NOT NULL, `baseKey` TEXT, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table holds the identity hash that later opens read back to check the
        // schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps one row under the same id, so running the creation step again
        // replaces the hash instead of failing on the primary key.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '23166065b2bc6aa2d0e285f678477851')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Tables are dropped before the onDestructiveMigration callbacks run, so callbacks see the
        // database with the four tables gone.
        _db.execSQL("DROP TABLE IF EXISTS `ConfigData`");
        _db.execSQL("DROP TABLE IF EXISTS `TransactionKeys`");
        _db.execSQL("DROP TABLE IF EXISTS `ConnectionData`");
        _db.execSQL("DROP TABLE IF EXISTS `ConfigKeys`");
        // mCallbacks is null when no callback was added to the database builder, so each callback
        // loop is guarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the invalidation tracker is initialised and before the onOpen
        // callbacks run, so both work against the opened database.
        mDatabase = _db;
        // Sets up the tracker's bookkeeping on this connection; without it, writes to the four
        // tables would not reach observers.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes Room's full-text-search sync triggers before a migration changes tables; none of
        // the four tables declares full-text search.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Checks the tables in the order ConfigData, TransactionKeys, ConnectionData, ConfigKeys and
      // returns the first mismatch, so a missing ConfigData column is reported without the other
      // three being checked.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each map holds one expected column per entry; the initial capacity equals the table's
        // column count.
        final HashMap<String, TableInfo.Column> _columnsConfigData = new HashMap<String, TableInfo.Column>(10);
        _columnsConfigData.put("merchantId", new TableInfo.Column("merchantId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigData.put("ctms", new TableInfo.Column("ctms", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigData.put("timeOut", new TableInfo.Column("timeOut", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigData.put("cardAcceptorIdCode", new TableInfo.Column("cardAcceptorIdCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigData.put("currencyCode", new TableInfo.Column("currencyCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigData.put("countryCode", new TableInfo.Column("countryCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigData.put("callHomeTime", new TableInfo.Column("callHomeTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigData.put("merchantNameAndLocation", new TableInfo.Column("merchantNameAndLocation", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigData.put("merchantCategoryCode", new TableInfo.Column("merchantCategoryCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // A primary key position of 1 marks id as the first and only key column; 0 marks the
        // others as not part of the key.
        _columnsConfigData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final RoomOpenHelper.ValidationResult _configData = validate(_db, "ConfigData",
            "co.valnovia.iso8583nibsslib.data.localDataSource.entity.ConfigData", _columnsConfigData);
        if (!_configData.isValid) {
          return _configData;
        }
        final HashMap<String, TableInfo.Column> _columnsTransactionKeys = new HashMap<String, TableInfo.Column>(4);
        _columnsTransactionKeys.put("masterKey", new TableInfo.Column("masterKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactionKeys.put("sessionKey", new TableInfo.Column("sessionKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactionKeys.put("pinKey", new TableInfo.Column("pinKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactionKeys.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final RoomOpenHelper.ValidationResult _transactionKeys = validate(_db, "TransactionKeys",
            "co.valnovia.iso8583nibsslib.data.localDataSource.entity.TransactionKeys", _columnsTransactionKeys);
        if (!_transactionKeys.isValid) {
          return _transactionKeys;
        }
        final HashMap<String, TableInfo.Column> _columnsConnectionData = new HashMap<String, TableInfo.Column>(6);
        _columnsConnectionData.put("ipAddress", new TableInfo.Column("ipAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConnectionData.put("port", new TableInfo.Column("port", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConnectionData.put("isSsl", new TableInfo.Column("isSsl", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConnectionData.put("terminalId", new TableInfo.Column("terminalId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConnectionData.put("timeout", new TableInfo.Column("timeout", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConnectionData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final RoomOpenHelper.ValidationResult _connectionData = validate(_db, "ConnectionData",
            "co.valnovia.iso8583nibsslib.data.localDataSource.entity.ConnectionData", _columnsConnectionData);
        if (!_connectionData.isValid) {
          return _connectionData;
        }
        final HashMap<String, TableInfo.Column> _columnsConfigKeys = new HashMap<String, TableInfo.Column>(4);
        _columnsConfigKeys.put("firstComponent", new TableInfo.Column("firstComponent", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigKeys.put("secondComponent", new TableInfo.Column("secondComponent", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // notNull is false here to match the nullable baseKey column created above; true would
        // fail validation against that table.
        _columnsConfigKeys.put("baseKey", new TableInfo.Column("baseKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigKeys.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // The last table's result is returned as is, valid or not, since no table follows it.
        return validate(_db, "ConfigKeys",
            "co.valnovia.iso8583nibsslib.data.localDataSource.entity.ConfigKeys", _columnsConfigKeys);
      }

      // No table has foreign keys or indices.
      private RoomOpenHelper.ValidationResult validate(SupportSQLiteDatabase _db, String table,
          String entity, HashMap<String, TableInfo.Column> columns) {
        // The expected table has no foreign keys or indices, and TableInfo equality compares
        // columns, foreign keys and indices, so an index added to the file by other means also
        // fails validation.
        final TableInfo _info = new TableInfo(table, columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existing = TableInfo.read(_db, table);
        if (!_info.equals(_existing)) {
          // The message carries both the expected and the found table description, so a failure
          // shows exactly which column differs.
          return new RoomOpenHelper.ValidationResult(false, table + "(" + entity + ").\n"
                  + " Expected:\n" + _info + "\n"
                  + " Found:\n" + _existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "23166065b2bc6aa2d0e285f678477851", "23166065b2bc6aa2d0e285f678477851");
    // The helper opens the file named by the Room configuration and routes create, upgrade and
    // open events to the RoomOpenHelper callback built above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the Room builder, so the SQLite implementation is chosen there, not
    // in this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views exist, so the tracker maps only the four table names passed below.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ConfigData","TransactionKeys","ConnectionData","ConfigKeys");
  }

  @Override
  public void clearAllTables() {
    // Fails when called on the main thread unless the database builder allowed main-thread
    // queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four deletes share one transaction, so either every table is emptied or, if one
      // statement throws, none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ConfigData`");
      _db.execSQL("DELETE FROM `TransactionKeys`");
      _db.execSQL("DELETE FROM `ConnectionData`");
      _db.execSQL("DELETE FROM `ConfigKeys`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction ends so that the deleted rows in the write-ahead log are
      // written back into the main file; the cursor is closed at once because only the
      // checkpoint's effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction; if a caller's outer transaction is still open
      // after endTransaction, compaction is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the type converter classes its implementation reports needing,
    // for Room to check against the converters the builder supplies.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ConfigDataDao.class, ConfigDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TransactionKeysDao.class, TransactionKeysDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ConnectionDataDao.class, ConnectionDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ConfigKeysDao.class, ConfigKeysDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty because the schema declares no auto-migration specs.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No automatic migrations exist at schema version 1.
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  // The unlocked read returns the existing DAO; only the first callers take the lock, and the
  // second null check inside it stops two threads from each building one.
  @Override
  public ConfigDataDao configDataDao() {
    if (_configDataDao != null) {
      return _configDataDao;
    } else {
      // All four accessors lock the same database object, so building one DAO briefly blocks first
      // calls to the others.
      synchronized(this) {
        if(_configDataDao == null) {
          _configDataDao = new ConfigDataDao_Impl(this);
        }
        return _configDataDao;
      }
    }
  }

  // Same lazy, locked, build-once pattern as configDataDao.
  @Override
  public TransactionKeysDao transactionKeysDao() {
    if (_transactionKeysDao != null) {
      return _transactionKeysDao;
    } else {
      synchronized(this) {
        if(_transactionKeysDao == null) {
          _transactionKeysDao = new TransactionKeysDao_Impl(this);
        }
        return _transactionKeysDao;
      }
    }
  }

  // Same lazy, locked, build-once pattern as configDataDao.
  @Override
  public ConnectionDataDao connectionDataDao() {
    if (_connectionDataDao != null) {
      return _connectionDataDao;
    } else {
      synchronized(this) {
        if(_connectionDataDao == null) {
          _connectionDataDao = new ConnectionDataDao_Impl(this);
        }
        return _connectionDataDao;
      }
    }
  }

  // Same lazy, locked, build-once pattern as configDataDao.
  @Override
  public ConfigKeysDao configKeysDao() {
    if (_configKeysDao != null) {
      return _configKeysDao;
    } else {
      synchronized(this) {
        if(_configKeysDao == null) {
          _configKeysDao = new ConfigKeysDao_Impl(this);
        }
        return _configKeysDao;
      }
    }
  }
}
