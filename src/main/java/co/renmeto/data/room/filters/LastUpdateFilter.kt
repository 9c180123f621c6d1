/*
 * Each constant carries a lowercase key; the keys of CommerceOrders and Notification differ from
 * their constant names.
 */
package co.renmeto.data.room.filters

enum class LastUpdateFilter(val key: String){
    Product("product"),
    Invoice("invoice"),
    Customer("customer"),
    Register("register"),
    Sales("sales"),
    Payment("payment"),
    Payout("payout"),
    CommerceOrders("orders"),
    Notification("notifications")
}
