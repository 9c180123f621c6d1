/*
 * ProductStates value whose string is both nullable and var, so it can be reassigned after
 * creation.
 */
package co.renmeto.domain.states

data class BarcodeGenerated(var data: String?): ProductStates()
