package co.renmeto.data.remote.model.retroObj

import com.google.gson.annotations.SerializedName
import java.io.Serializable

abstract class ResponseData {

    sealed class DashboardInventory {

        data class InventoryData(
            val totalInventoryValue: Double = 0.0,
            val topInventoryItems: List<NameValue> = arrayListOf(),
            val lowInventoryItems: List<SharedResponse.ItemNameAndQty> = arrayListOf(),
        )

        data class NameValue(
            val name: String = "",
            val value: Int = 0,
        )
    }

    sealed class DashboardCustomer {

        data class CustomerData(
            val topSellingCustomers: List<TopSellingCustomer> = arrayListOf(),
            val newCustomer: Customer = Customer()
        )

        /**
         * As a data class, equals, hashCode and toString use only totalPurchases, so two customers
         * with different ids but equal totals compare equal.
         */
        data class TopSellingCustomer(val totalPurchases: Float = 0f) : Customer()

        open class Customer(
            val customerId: String = "",
            val customerName: String = "",
        )
    }

    sealed class ExternalPOSDevice {
        /**
         * Java serialization of this object fails with NotSerializableException unless Message is
         * also Serializable.
         */
        data class CitiServePaymentData(
            val success: Boolean = false,
            @SerializedName("merchant_id")
            val merchantId: String = "",
            @SerializedName("terminal_id")
            val terminalId: String = "",
            val type: String = "",
            val message: Message = Message(),
        ) : Serializable
    }

}
