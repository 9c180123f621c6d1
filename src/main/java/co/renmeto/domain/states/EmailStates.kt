/*
 * Open base that groups email states under the sealed DataStates root.
 */
package co.renmeto.domain.states

open class EmailStates : DataStates()
