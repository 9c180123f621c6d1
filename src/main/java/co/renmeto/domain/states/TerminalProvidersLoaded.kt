/*
 * Settings state holding a nullable list of hardware providers, null when absent.
 */
package co.renmeto.domain.states

import co.renmeto.data.remote.model.retroObj.ResponseData

data class TerminalProvidersLoaded(val data: List<ResponseData.Hardwares.HardwareProvider>?) : SettingsStates()
