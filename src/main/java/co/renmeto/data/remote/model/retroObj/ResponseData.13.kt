package co.renmeto.data.remote.model.retroObj

// Dashboard sales response: totals per period, top sellers, discounts and payment breakdowns.
sealed class ResponseData {
    sealed class DashboardSales {
        /**
         * Every field has a default, so a SalesData built with no arguments holds empty lists and
         * zero values.
         */
        data class SalesData(
            val salesRev: List<PeriodValue> = ArrayList(),
            val salesItems: List<PeriodValue> = ArrayList(),
            val salesVol: List<PeriodValue> = ArrayList(),
            val topSellingItems: List<SharedResponse.ItemNameAndQty> = ArrayList(),
            val averageBasketSize: Float = 0f,
            val discountPercentage: Float = 0f,
            val discountDetails: Discount = Discount(),
            val paymentStats: PaymentStats = PaymentStats()
        )

        data class PeriodValue(val period: String = "", val value: Float = 0f)
        data class Discount(val totalPrice: Float = 0f, val totalDiscount: Int = 0)
        data class PaymentStats(
            val paymentTypeQuantity: PaymentType = PaymentType(),
            val paymentTypePercent: PaymentType = PaymentType()
        )

        /**
         * One shape serves both paymentTypeQuantity and paymentTypePercent in PaymentStats, so the
         * same field can mean a count or a percentage.
         */
        data class PaymentType(
            val cash: Float = 0f,
            val pos: Float = 0f,
            val bank_transfer: Float = 0f,
            val own_bank_account: Float = 0f,
            val online_payment: Float = 0f
        )
    }

}
