/*
 * Lists the guided tours, each with string resource ids for its title and description, a menuKey
 * naming the menu entry it belongs to, and an isActive flag. Most menuKey values come from the
 * name of a MoreServicesEnum or SettingsEnums constant, so they equal that constant's identifier
 * and follow any rename; ALL_FEATURES_TOUR is the only one using a literal string.
 */
package co.renmeto.traction.main.pages.settings.enums

import co.renmeto.traction.R
import co.renmeto.traction.main.pages.home.enums.MoreServicesEnum

/**
 * No entry passes isActive, so every tour takes the default true.
 */
enum class TourGuideEnum(
    val label: Int,
    val text: Int,
    val menuKey: String,
    val isActive: Boolean = true
) {
    /**
     * PRODUCT_TOUR and CATEGORY_TOUR share MY_PRODUCTS as menuKey, so looking tours up by menuKey
     * can return more than one entry.
     */
    PRODUCT_TOUR(
        R.string.create_your_first_product, R.string.learn_how_to_create_your_first_product,
        MoreServicesEnum.MY_PRODUCTS.name
    ),
    CATEGORY_TOUR(
        R.string.create_product_category, R.string.learn_how_to_create_product_category,
        MoreServicesEnum.MY_PRODUCTS.name
    ),
    POS_TOUR(
        R.string.making_your_first_sale, R.string.learn_how_to_make_your_first_sale,
        MoreServicesEnum.POINT_OF_SALE.name
    ),
    /**
     * FIXED_ACCT_TOUR and PAYMENT_METHOD_TOUR both point at PAYMENT_METHODS.
     */
    FIXED_ACCT_TOUR(
        R.string.setting_up_a_fixed_account, R.string.learn_how_to_set_up_a_fixed_account,
        SettingsEnums.PAYMENT_METHODS.name
    ),
    /**
     * Its menuKey is a plain literal tied to no menu constant, so renaming menu entries never
     * changes it.
     */
    ALL_FEATURES_TOUR(
        R.string.all_features,
        R.string.learn_about_key_features_of_traction_apps,
        "all_features_tour"
    ),
    INVOICE_TOUR(
        R.string.create_your_first_invoice, R.string.learn_how_to_create_your_first_invoice,
        MoreServicesEnum.INVOICES.name
    ),
    EMPLOYEE_TOUR(
        R.string.create_your_first_employee, R.string.learn_how_to_create_your_first_employee,
        SettingsEnums.EMPLOYEES.name
    ),
    STORE_TOUR(
        R.string.create_a_new_store, R.string.learn_how_to_create_a_new_store,
        SettingsEnums.MANAGE_STORE.name
    ),

    SETTLEMENT_ACCT_TOUR(
        R.string.adding_your_settlement_account, R.string.learn_how_to_add_your_settlement_account,
        SettingsEnums.SETTLEMENT_ACCOUNT.name
    ),

    PAYMENT_METHOD_TOUR(
        R.string.setting_up_your_payment_method, R.string.learn_how_to_set_up_your_payment_method,
        SettingsEnums.PAYMENT_METHODS.name
    ),

    /**
     * Shares POINT_OF_SALE with POS_TOUR, as INVENTORY_TOUR and PRINT_LABEL_TOUR share
     * INVENTORY_MGT.
     */
    POS_PAYMENT_TOUR(
        R.string.accepting_different_payment_for_a_sale,
        R.string.learn_how_to_accept_different_payment_for_a_sale, MoreServicesEnum.POINT_OF_SALE.name
    ),
    STORE_FRONT_TOUR(
        R.string.activating_your_online_store_front,
        R.string.learn_how_to_activate_your_online_store_front,
        MoreServicesEnum.ONLINE_CATALOGUE.name
    ),
    CUSTOMER_TOUR(
        R.string.creating_a_new_customer, R.string.learn_how_to_create_a_new_customer,
        MoreServicesEnum.CUSTOMERS.name
    ),
    INVENTORY_TOUR(
        R.string.adjusting_your_inventory, R.string.learn_how_to_adjust_your_inventory,
        MoreServicesEnum.INVENTORY_MGT.name
    ),
    PRINT_LABEL_TOUR(
        R.string.printing_a_product_label, R.string.learn_how_to_print_label_for_your_product,
        MoreServicesEnum.INVENTORY_MGT.name
    ),
}
