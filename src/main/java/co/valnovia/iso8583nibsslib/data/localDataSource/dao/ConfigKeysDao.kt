/*
 * Room DAO for config_keys: inherited save and update, plus a read of row id 1, null if absent.
 */
package co.valnovia.iso8583nibsslib.data.localDataSource.dao

import androidx.room.Dao
import androidx.room.Query
import co.valnovia.iso8583nibsslib.data.localDataSource.entity.ConfigKeys

@Dao
interface ConfigKeysDao: BaseDao<ConfigKeys> {
    /**
     * get ConfigKeys Info from db
     */
    @Query("SELECT * FROM  config_keys WHERE id = 1")
    fun getConfigKeys(): ConfigKeys?
}
