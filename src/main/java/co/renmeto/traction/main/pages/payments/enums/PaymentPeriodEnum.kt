/*
 * Lists the selectable payment periods, each paired with its human-readable title.
 */
package co.renmeto.traction.main.pages.payments.enums

enum class PaymentPeriodEnum(val title: String) {

    TODAY("Today"),
    YESTERDAY("Yesterday"),
    THIS_WEEK("This Week"),
    THIS_MONTH("This Month"),
    LAST_THREE_MONTHS("Last Three Months"),
    DATE_RANGE("Date Range"),
}
