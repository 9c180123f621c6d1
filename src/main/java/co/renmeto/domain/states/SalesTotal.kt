/*
 * Plain data holder that keeps the total as a String and, unlike the other types here, extends no
 * state base.
 */
package co.renmeto.domain.states

data class SalesTotal(val total: String)
