package co.renmeto.data.remote.model.retroObj

// Nested data holders for a store and for an inventory transfer order.
sealed class ResponseData {
    sealed class Store {
        /**
         * Extends NetworkRequest.CreateStore, so a StoreData can be passed wherever a CreateStore
         * is expected.
         */
        data class StoreData(
            var _id: String = "",
            var address_1s: String = "",
            var address_2: String = ""
        ) : NetworkRequest.CreateStore()
    }

    sealed class InventoryTransfer {
        /**
         * Every property has a default, so a no-argument constructor exists. A missing value
         * becomes an empty string, zero, false, or an empty item list.
         */
        data class TransferOrderData(
            var _id: String = "",
            var sn: Int = 0,
            var business_id: String = "",
            var send_and_receive: Boolean = false,
            var ordered_by: String = "",
            var status: String = "",
            var source: SharedResponse.StoreNameAndId = SharedResponse.StoreNameAndId(),
            var destination: SharedResponse.StoreNameAndId = SharedResponse.StoreNameAndId(),
            var incoming: Boolean = false,
            var transfer_date: String = "",
            var received_date: String = "",
            var items: List<NetworkRequest.TransferItem> = arrayListOf()
        )
    }
}
