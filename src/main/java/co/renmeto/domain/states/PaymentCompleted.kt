/*
 * Carries the TMSPayment of a completed payment as a TMSStates result.
 */
package co.renmeto.domain.states

import co.renmeto.data.room.objects.TMSPayment

data class PaymentCompleted(val transaction: TMSPayment) : TMSStates()
