/*
 * Room database schema at version 1 with four entity tables and JSON type converters registered.
 * It exposes one DAO per table through abstract getters that Room implements.
 * PosTransactionLib.getDBInstance builds an instance under the file name host_db.db.
 */
package co.valnovia.iso8583nibsslib.data.localDataSource.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import co.renmeto.traction.utils.etop.nibss.iso.data.localDataSource.dao.TransactionKeysDao
import co.valnovia.iso8583nibsslib.data.localDataSource.dao.ConfigDataDao
import co.valnovia.iso8583nibsslib.data.localDataSource.dao.ConfigKeysDao
import co.valnovia.iso8583nibsslib.data.localDataSource.dao.ConnectionDataDao
import co.valnovia.iso8583nibsslib.data.localDataSource.db.converters.Converter
import co.valnovia.iso8583nibsslib.data.localDataSource.entity.ConfigData
import co.valnovia.iso8583nibsslib.data.localDataSource.entity.ConfigKeys
import co.valnovia.iso8583nibsslib.data.localDataSource.entity.ConnectionData
import co.valnovia.iso8583nibsslib.data.localDataSource.entity.TransactionKeys

/**
 * With exportSchema on, Room writes this version's schema out at build time. Changing any entity
 * needs a version bump and a migration; without them, Room fails when it opens an existing
 * database, because the builder sets no fallback.
 */
@Database(entities = [ConfigData::class, TransactionKeys::class, ConnectionData::class, ConfigKeys::class], version = 1, exportSchema = true)
@TypeConverters(Converter::class)
abstract class ConfigAndKeysDb : RoomDatabase() {
    /**
     * return the ConfigData dao
     */
    abstract fun configDataDao() : ConfigDataDao

    /**
     * return the TransactionKeys dao
     */
    abstract fun transactionKeysDao() : TransactionKeysDao

    /**
     * return the ConnectionData dao
     */
    abstract fun connectionDataDao() : ConnectionDataDao

    /**
     * return the ConfigKeys dao
     */
    abstract fun configKeysDao(): ConfigKeysDao
}
