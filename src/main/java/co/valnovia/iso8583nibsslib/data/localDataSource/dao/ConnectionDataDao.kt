/*
 * Room DAO for connection_data: adds a read of the row with id 1, null when absent, to inherited
 * save and update.
 */
package co.valnovia.iso8583nibsslib.data.localDataSource.dao

import androidx.room.Dao
import androidx.room.Query
import co.valnovia.iso8583nibsslib.data.localDataSource.entity.ConnectionData

@Dao
interface ConnectionDataDao: BaseDao<ConnectionData> {

    /**
     * get ConnectionData Info from db
     */
    @Query("SELECT * from  connection_data WHERE id = 1")
    fun getConnectionData(): ConnectionData?
}
