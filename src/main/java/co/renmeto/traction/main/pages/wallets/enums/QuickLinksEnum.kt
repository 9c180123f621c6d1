/*
 * Fixed set of quick-link entries, each pairing a string resource for its title with a drawable
 * resource for its icon.
 */
package co.renmeto.traction.main.pages.wallets.enums

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import co.renmeto.traction.R

enum class QuickLinksEnum(
    @StringRes val title: Int,
    @DrawableRes val iconRes: Int
) {
    MAKE_TRANSFER(R.string.transfer, R.drawable.ic_make_transfer),
    BUY_AIRTIME(R.string.buy_airtime, R.drawable.ic_buy_airtime),
    PIN_MANAGEMENT(R.string.pin_management, R.drawable.ic_pin_management)
}
