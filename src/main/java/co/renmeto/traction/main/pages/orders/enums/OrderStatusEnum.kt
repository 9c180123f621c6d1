/*
 * Pairs each order status with display text and a lower-case key. The texts match the
 * OrderTabFragment tab titles, which add All.
 */
package co.renmeto.traction.main.pages.orders.enums

enum class OrderStatusEnum(
    val statusText: String,
    val key: String
) {
    RECEIVED("Received", "received"),
    SHIPPED("Shipped", "shipped"),
    DELIVERED("Delivered", "delivered"),
    RETURNED("Returned", "returned"),
    CANCELLED("Cancelled", "cancelled")
}
