/*
 * Describes each welcome-tour page as resource ids: an image, an optional title and button label,
 * body text, and optional extra text and feature list. The order of declaration is the pager
 * order.
 */
package co.renmeto.traction.main.pages.home.enums

import androidx.annotation.ArrayRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import co.renmeto.traction.R

/**
 * Pages of the welcome tour, in pager order: WELCOME first and APP_TOUR last. A null title, button
 * label, extra text or feature list leaves that part out of the page.
 */
enum class IntroFeatureEnum(
    @DrawableRes val imageRes: Int,
    @StringRes val titleRes: Int?,
    @StringRes val buttonLabelRes: Int?,
    @StringRes val textRes: Int,
    @StringRes val extraTextRes: Int? = null,
    @ArrayRes val featureListRes: Int? = null
) {
    /**
     * WELCOME alone has no button label and is the only page with a feature list; no entry here
     * sets extraTextRes.
     */
    WELCOME(R.drawable.intro_1, R.string.welcome_tour_title, null, R.string.welcome_tour_text, featureListRes = R.array.welcome_tour_features),
    /**
     * REQUEST_POS, ADD_PRODUCT and FIXED_ACCOUNT reuse their title string as the button label.
     */
    REQUEST_POS(R.drawable.ic_mpos_terminal_148dp, R.string.request_terminal, R.string.request_terminal, R.string.welcome_tour_request_pos_text),
    ADD_PRODUCT(R.drawable.ic_product_colored, R.string.add_product, R.string.add_product, R.string.learn_how_to_create_your_first_product),
    FIXED_ACCOUNT(R.drawable.ic_settlement_colored, R.string.create_fixed_account, R.string.create_fixed_account, R.string.learn_how_to_set_up_a_fixed_account),
    HOW_IT_WORKS(R.drawable.ic_traction_pos, R.string.learn_how_to_use_the_app, R.string.tour_guide, R.string.learn_how_to_make_your_first_sale),
    LOAN_ACCESS(R.drawable.ic_bank_loan_transparent, R.string.str_access_a_loan_to_power_your_biz, R.string.apply_for_loan, R.string.this_is_where_you_access_traction_loans),
    APP_TOUR(R.drawable.intro_3, R.string.all_features, R.string.tour_guide, R.string.learn_about_key_features_of_traction_apps)
}
