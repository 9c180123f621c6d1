/*
 * Customer state carrying the loaded customer list; as a data class, two instances are equal when
 * their lists are equal.
 */
package co.renmeto.domain.states

import co.renmeto.data.room.objects.TractionCustomer

data class CustomerLoaded(val customers: List<TractionCustomer>) : CustomerStates()
