/*
 * Result holder for aggregate queries whose columns are aliased totalAmount and totalItems; both
 * fields default to zero.
 */
package co.renmeto.data.room.objects

import androidx.room.ColumnInfo

open class DoubleIntPair{
    @ColumnInfo(name = "totalAmount")
    var totalAmount = 0.00

    @ColumnInfo(name = "totalItems")
    var totalItems = 0
}
