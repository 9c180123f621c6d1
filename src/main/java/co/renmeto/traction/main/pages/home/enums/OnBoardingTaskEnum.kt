/*
 * Names five onboarding tasks, each pairing a title string resource with an icon drawable
 * resource; values() yields them in declaration order.
 */
package co.renmeto.traction.main.pages.home.enums

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import co.renmeto.traction.R

enum class OnBoardingTaskEnum(@StringRes val taskTitle:Int, @DrawableRes val taskIcon: Int) {
    COMPLETE_YOUR_PROFILE(R.string.complete_your_profile, R.drawable.ic_office_bag),
    REQUEST_POS_TERMINAL(R.string.request_for_pos_terminal, R.drawable.ic_pos_transparent),
    ADD_FIXED_ACCOUNT(R.string.create_fixed_account, R.drawable.ic_bank_loan_transparent),
    ADD_FIRST_PRODUCT(R.string.create_your_first_product, R.drawable.ic_shopping_bag),
    ADD_FIRST_SALE(R.string.make_your_first_sale, R.drawable.ic_shopping_tag_transparent),
}
