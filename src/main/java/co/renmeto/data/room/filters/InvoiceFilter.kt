/*
 * Constants hold bare SQL conditions without WHERE. All still tests opened, so rows whose opened
 * is NULL or neither 0 nor 1 are dropped.
 */
package co.renmeto.data.room.filters

enum class InvoiceFilter(val query: String) {
    All("(opened = 1 or opened = 0) "),
    Overdue("overdue = 1"),
    Unfulfilled("(order_status = 'unfulfilled' or order_status = 'partially')"),
    Fulfilled ("order_status = 'fulfilled'"),
    Unpaid("owing = 1"),
    Paid("owing = 0"),
    Opened("opened =  1"),
    Closed("opened = 0")
}
