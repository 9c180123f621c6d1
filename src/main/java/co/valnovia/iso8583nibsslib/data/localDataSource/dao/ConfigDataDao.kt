/*
 * Room DAO for config_data: inherited save and update, plus a read of row id 1, null if absent.
 */
package co.valnovia.iso8583nibsslib.data.localDataSource.dao

import androidx.room.Dao
import androidx.room.Query
import co.valnovia.iso8583nibsslib.data.localDataSource.entity.ConfigData

@Dao
interface ConfigDataDao: BaseDao<ConfigData> {

    /**
     * get ConfigData Info from db
     */
    @Query("SELECT * FROM config_data WHERE id = 1")
    fun getConfigData(): ConfigData?
}
