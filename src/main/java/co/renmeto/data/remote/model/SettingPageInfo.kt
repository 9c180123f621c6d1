/*
 * Holds the user id and company name shown on the settings page.
 */
package co.renmeto.data.remote.model

data class SettingPageInfo(
    var user_id : String,
    var company_name : String,
)
