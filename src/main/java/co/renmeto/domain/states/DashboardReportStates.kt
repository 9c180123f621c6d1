/*
 * Open base that groups dashboard report states under the sealed DataStates root.
 */
package co.renmeto.domain.states

open class DashboardReportStates : DataStates()
