package co.renmeto.domain.states

/**
 * OnlineOrderStates case that pairs a message with the new status, and both are non-null strings.
 */
data class OrderStatusUpdated(val message: String, val newStatus: String): OnlineOrderStates()
