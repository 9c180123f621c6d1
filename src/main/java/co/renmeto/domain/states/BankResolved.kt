/*
 * Settings state that holds resolved account data, which may be null and must be checked.
 */
package co.renmeto.domain.states

import co.renmeto.data.remote.model.retroObj.ResponseData

data class BankResolved(val data: ResponseData.Finance.AccountData?): SettingsStates()
