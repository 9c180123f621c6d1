/*
 * Lists the catalog choices, each carrying string resource ids for its label, description and
 * button text, plus a plain string key.
 */
package co.renmeto.traction.main.pages.orders.enums

import co.renmeto.traction.R

/**
 * label, description and buttonText are resource ids rather than text, so they must be resolved
 * through a Context. key is literal text.
 */
enum class CatalogTypeEnum(
    val label: Int,
    val description: Int,
    val key: String,
    val buttonText: Int
) {
    SELECT_OPTION(
        label = R.string.select_option,
        description = R.string.select_catalog_option_hint,
        key = "select_catalog_option",
        buttonText = R.string.select
    ),
    TRACTION_SHOP(
        label = R.string.traction_shop,
        description = R.string.traction_shop_hint,
        key = "traction_shop",
        buttonText = R.string.switch_option
    ),
    PRIVATE_STORE(
        label = R.string.private_store,
        description = R.string.private_store_hint,
        key = "private_store",
        buttonText = R.string.link_store
    ),
    /**
     * Uses the same resource for label and description, and its key is set_up rather than its name
     * in lower case.
     */
    SET_UP_CATALOG(
        label = R.string.set_up_catalog,
        description = R.string.set_up_catalog,
        key = "set_up",
        buttonText = R.string.select
    )
}
