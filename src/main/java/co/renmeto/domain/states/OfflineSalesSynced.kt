/*
 * POSStates singleton that carries no data and is matched by type alone.
 */
package co.renmeto.domain.states

object OfflineSalesSynced: POSStates()
