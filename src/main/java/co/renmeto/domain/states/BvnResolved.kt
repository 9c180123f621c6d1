/*
 * Settings state that wraps nullable BVNData from the finance response model.
 */
package co.renmeto.domain.states

import co.renmeto.data.remote.model.retroObj.ResponseData

data class BvnResolved(val data: ResponseData.Finance.BVNData?): SettingsStates()
