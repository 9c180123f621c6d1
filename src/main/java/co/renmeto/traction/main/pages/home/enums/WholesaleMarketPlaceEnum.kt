/*
 * Holds the wholesale marketplace entries, with STOCK_ORDERS as the only one, each as a title
 * string and an icon drawable resource id.
 */
package co.renmeto.traction.main.pages.home.enums

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import co.renmeto.traction.R

enum class WholesaleMarketPlaceEnum(
    @StringRes val title: Int,
    @DrawableRes val iconRes: Int
) {

    STOCK_ORDERS(
        title = R.string.stock_orders,
        iconRes = R.drawable.ic_stock_orders_colored
    ),

}
