/*
 * Builds the ticket view models and gives each new instance fresh use-case implementations.
 */
package co.renmeto.traction.main.pages.ticket.vms

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import co.renmeto.domain.implementations.SalesTicketUseCaseImpl
import co.renmeto.domain.implementations.StoreUseCaseImpl

object TicketVMFactory : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        when {
            // The checks run in order, and isAssignableFrom also matches a requested supertype of
            // AllTicketsVM.
            modelClass.isAssignableFrom(AllTicketsVM::class.java) ->
                AllTicketsVM(SalesTicketUseCaseImpl(), StoreUseCaseImpl())
            modelClass.isAssignableFrom(TicketVM::class.java) ->
                TicketVM(SalesTicketUseCaseImpl())
            else -> throw IllegalArgumentException(
                "ViewModel - ${modelClass.simpleName} not found")
        } as T
}
