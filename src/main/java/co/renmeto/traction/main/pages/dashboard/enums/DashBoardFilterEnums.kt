/*
 * Lists the dashboard's date filters, from one week up to max plus a custom date range, each with
 * a key string.
 */
package co.renmeto.traction.main.pages.dashboard.enums

enum class DashBoardFilterEnums(val key: String){
    ONEWEEK("one week"),
    ONEMONTH("one month"),
    THREEMONTH("three month"),
    SIXMONTH("six month"),
    ONEYEAR("one year"),
    MAX("max"),
    DATERANGE("Date Range")
}
