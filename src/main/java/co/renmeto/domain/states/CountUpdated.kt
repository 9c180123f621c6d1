/*
 * StockCountStates singleton with no fields, shared as a single object.
 */
package co.renmeto.domain.states

object CountUpdated: StockCountStates()
