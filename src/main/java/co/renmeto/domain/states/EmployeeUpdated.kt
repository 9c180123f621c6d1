/*
 * Settings state carrying a non-null employee, compared by value as a data class.
 */
package co.renmeto.domain.states

import co.renmeto.data.room.objects.TractionEmployee

data class EmployeeUpdated(val employee: TractionEmployee) : SettingsStates()
