/*
 * Records one register cash movement and converts it to the remote response form.
 */
package co.renmeto.data.room.objects

import co.renmeto.data.remote.model.retroObj.ResponseData

import java.io.Serializable

class TRegisterCashMovement(
        var amount: Int = 0,
        var note: String = "",
        var action: String = "",
        var date: String = "",
        var sessionId: String = ""
) : Serializable {

    fun toResponseCashMovement() : ResponseData.Register.CashMovement{

        // Arguments go positionally as note, action, sessionId, date, amount, which is not the
        // declaration order used here.
        return ResponseData.Register.CashMovement(
                note,action,sessionId,date,amount
        )

    }
}
