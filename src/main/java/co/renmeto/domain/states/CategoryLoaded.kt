/*
 * InvoiceStates value, not a CategoryStates one, that carries a list of product categories which
 * must not be null.
 */
package co.renmeto.domain.states

import co.renmeto.data.room.objects.TractionProductCategory

data class CategoryLoaded(val categories: List<TractionProductCategory>): InvoiceStates()
