/*
 * Room entity for the config_data table that is also Parcelable, holding merchant settings as
 * strings. Its primary key id defaults to 1, so saving through BaseDao's REPLACE insert overwrites
 * that row, which ConfigDataDao then reads back.
 */
package co.valnovia.iso8583nibsslib.data.localDataSource.entity

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity(tableName = "config_data")
data class ConfigData  (
    var merchantId : String,
    var ctms : String,
    var timeOut : String,
    var cardAcceptorIdCode: String,
    var currencyCode: String,
    var countryCode: String,
    var callHomeTime: String,
    var merchantNameAndLocation: String,
    var merchantCategoryCode: String) : Parcelable
{
    // single-row table, id is not written to the parcel
    @IgnoredOnParcel
    @PrimaryKey
    var id : Int = 1

    /**
     * @return all constructor values in a readable form
     */
    override fun toString(): String {
        // id is left out here, as it is from the parcel. After unparcelling, id comes back as the
        // default 1.
        return "ConfigData{merchantId= $merchantId , ctms= $ctms , timeOut= $timeOut , " +
                                              "currencyCode= $currencyCode , countryCode= $countryCode ," +
                                              " callHomeTime= $callHomeTime , merchantNameAndLocation= $merchantNameAndLocation," +
                                              " cardAcceptorIdCode= $cardAcceptorIdCode , merchantCategoryCode= $merchantCategoryCode }"
    }
}
