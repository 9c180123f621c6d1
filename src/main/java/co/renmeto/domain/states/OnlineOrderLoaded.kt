/*
 * OnlineOrderStates case that holds a nullable list, so a null list stays distinct from an empty
 * one.
 */
package co.renmeto.domain.states

import co.renmeto.data.room.objects.TractionCommerce

data class OnlineOrderLoaded(val data: List<TractionCommerce>?): OnlineOrderStates()
