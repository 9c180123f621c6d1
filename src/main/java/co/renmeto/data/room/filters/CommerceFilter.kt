/*
 * Each constant carries a status condition, led by a space, for callers to append to a query; All
 * appends nothing.
 */
package co.renmeto.data.room.filters

enum class CommerceFilter(val query: String){
    All(""),
    Received(" where status = 'received'"),
    Shipped(" where status = 'shipped'"),
    Delivered(" where status = 'delivered'"),
    Returned(" where status = 'returned'"),
    Cancelled(" where status = 'cancelled'")
}
