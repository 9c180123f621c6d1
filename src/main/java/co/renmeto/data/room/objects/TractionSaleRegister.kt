/*
 * Holds one sales register as a serializable record with mutable properties that default to empty
 * strings, zero, false and fresh lists. toRegisterData copies it into the remote
 * ResponseData.Register.RegisterData shape, renaming fields to snake case and rebuilding the
 * assigned user from its id and name.
 */
package co.renmeto.data.room.objects

import co.renmeto.data.remote.model.retroObj.ResponseData
import java.io.Serializable

/**
 * Every constructor parameter has a default, so the class can also be built with no arguments.
 */
open class TractionSaleRegister(
    var id: String = "",
    var date: String = "",
    var isOpened: Boolean = false,
    var sessionId: String = "",
    var storeId: String = "",
    var name: String = "",
    var note: String = "",
    var businessId: String = "",
    var assigned: TRegisterAssignedUser = TRegisterAssignedUser(),
    var reportOnClose: Boolean = false,
    var printOnClose: Boolean = false,
    var showCashMovement: Boolean = false,
    var location: String = "",
    var amount: Int = 0,
    var openingFloat: Int = 0,
    var history: MutableList<TractionRegisterHistory> = mutableListOf(),
    var cashMovement: MutableList<TRegisterCashMovement> = mutableListOf(),
) : Serializable {
    /**
     * Builds new objects on each call; the mapped lists are new, so adding to or removing from
     * them leaves this register's lists untouched, and empty lists map to empty lists.
     */
    fun toRegisterData(): ResponseData.Register.RegisterData {
        return ResponseData.Register.RegisterData(
            _id = id,
            date = date,
            opened = isOpened,
            amount = amount,
            opening_float = openingFloat,
            note = note,
            session_id = sessionId,
            assigned =
                ResponseData.Register.AssignedUser(
                    id = assigned.id,
                    name = assigned.name,
                ),
            cash_movement = cashMovement.map {
                // Each movement uses its own conversion, and map keeps the original order.
                it.toResponseCashMovement()
            }.toMutableList(),
            history = history.map {
                // Only session id, date and amount of each history entry are carried over.
                ResponseData.Register.RegisterHistory(
                    session_id = it.sessionId,
                    date = it.date,
                    amount = it.amount,
                )
            }.toMutableList(),
            name = name,
            business_id = businessId,
            store_id = storeId,
            report_on_close = reportOnClose,
            print_on_close = printOnClose,
            show_cash_movement = showCashMovement,
            location = location,
        )
    }
}
