package co.valnovia.iso8583nibsslib.data.localDataSource.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

/**
 * With REPLACE, saving a row whose primary key already exists overwrites that row instead of
 * failing.
 */
@Dao
interface BaseDao<T> {
    /**
     * save a row in db
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(dataObject: T)

    /**
     * update a row in db
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(dataObject: T)
}
