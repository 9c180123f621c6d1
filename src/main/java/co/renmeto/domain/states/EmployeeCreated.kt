/*
 * Settings state carrying an employee that may be null.
 */
package co.renmeto.domain.states

import co.renmeto.data.room.objects.TractionEmployee

data class EmployeeCreated(val employee: TractionEmployee?) : SettingsStates()
