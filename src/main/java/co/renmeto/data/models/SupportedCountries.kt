/*
 * Lists the countries the app supports; Nigeria is currently the only entry.
 */
package co.renmeto.data.models

enum class SupportedCountries {
    Nigeria
}
