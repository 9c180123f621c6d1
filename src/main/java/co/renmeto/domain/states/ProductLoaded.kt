/*
 * ProductStates result holding a TractionProducts list, and because data is a var it can be
 * reassigned after creation.
 */
package co.renmeto.domain.states

import co.renmeto.data.room.objects.TractionProducts

data class ProductLoaded(var data: List<TractionProducts>) : ProductStates()
