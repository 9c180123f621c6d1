/*
 * Room type converters that map each of the four entity classes to and from a JSON string with
 * Gson, so such an object can be stored in a text column. Each call builds a fresh Gson, so the
 * converters keep no state between calls.
 */
package co.valnovia.iso8583nibsslib.data.localDataSource.db.converters

import androidx.room.TypeConverter

import co.valnovia.iso8583nibsslib.data.localDataSource.entity.ConfigData
import co.valnovia.iso8583nibsslib.data.localDataSource.entity.ConfigKeys
import co.valnovia.iso8583nibsslib.data.localDataSource.entity.ConnectionData
import co.valnovia.iso8583nibsslib.data.localDataSource.entity.TransactionKeys

import com.google.gson.Gson

class Converter {

    /**
     * Fields are written under their Kotlin property names. ConfigData's id is declared in the
     * class body, and it is included too.
     */
    @TypeConverter
    fun fromConfigData(data: ConfigData): String{
        return Gson().toJson(data)
    }

    @TypeConverter
    fun toConfigData(data: String): ConfigData{
        return Gson().fromJson(data, ConfigData::class.java)
    }

    @TypeConverter
    fun fromConnectionData(data: ConnectionData): String{
        return Gson().toJson(data)
    }


    @TypeConverter
    fun toConnectionData(data: String): ConnectionData{
        return Gson().fromJson(data, ConnectionData::class.java)
    }


    @TypeConverter
    fun fromConfigKeys(data: ConfigKeys): String{
        return Gson().toJson(data)
    }

    @TypeConverter
    fun toConfigKeys(data: String): ConfigKeys{
        return Gson().fromJson(data, ConfigKeys::class.java)
    }


    @TypeConverter
    fun fromTransactionKeys(data: TransactionKeys): String{
        return Gson().toJson(data)
    }

    @TypeConverter
    fun toTransactionKeys(data: String): TransactionKeys{
        return Gson().fromJson(data, TransactionKeys::class.java)
    }

}
