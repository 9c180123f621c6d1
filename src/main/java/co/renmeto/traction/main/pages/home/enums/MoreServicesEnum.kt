/*
 * Describes each tile of the more-services screen as a title, an icon and a description resource,
 * plus a rule for whether the tile is usable. Four entries, SALES, INSIGHTS, WALLET and
 * INVENTORY_MGT, tie that rule to one EmployeePermissions query each; the rest keep the default
 * rule. values() returns entries in declaration order, so moving an entry changes its ordinal and
 * its place in any list built from values().
 */
package co.renmeto.traction.main.pages.home.enums

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import co.renmeto.data.remote.model.enums.EmployeePermissions
import co.renmeto.traction.R

/**
 * Entries for the more-services screen. isActive defaults to true, so only entries that pass a
 * permission check can be inactive. The check runs on each read of isActive.
 */
enum class MoreServicesEnum(
    @StringRes val title: Int,
    @DrawableRes val iconRes: Int,
    @StringRes val description: Int,
    private val activeCheck: () -> Boolean = { true }
) {
    // Kotlin requires the semicolon after the last entry, ONLINE_ORDERS, because a member follows
    // the entry list; a new final entry has to go before that semicolon.
    TRANSACTIONS(
        title = R.string.transactions,
        iconRes = R.drawable.ic_settlement_colored,
        description = R.string.this_is_where_you_view_payment_history,
    ),
    /**
     * The permission is read again on each use, so a later sign-in of another employee in the
     * same process is reflected here.
     */
    SALES(
        title = R.string.sales,
        iconRes = R.drawable.ic_sales_colored,
        description = R.string.this_is_where_you_view_sales_history,
        activeCheck = { EmployeePermissions().canViewSalesHistory() }
    ),
    CUSTOMERS(
        title = R.string.customers,
        iconRes = R.drawable.ic_customers_colored,
        description = R.string.this_is_where_you_view_customer,
    ),
    INVOICES(
        title = R.string.invoices,
        iconRes = R.drawable.ic_invoice_colored,
        description = R.string.this_is_where_you_view_invoices,
    ),
    INSIGHTS(
        title = R.string.insights,
        iconRes = R.drawable.ic_insight,
        description = R.string.this_is_where_you_get_visualization_of_revenue,
        activeCheck = { EmployeePermissions().canAccessDashboard() }
    ),
    WALLET(
        title = R.string.wallet,
        iconRes = R.drawable.ic_wallet_colored,
        description = R.string.this_is_where_you_manage_your_wallet,
        activeCheck = { EmployeePermissions().canAccessWallet() }

    ),
    LOANS(
        title = R.string.financial_services,
        iconRes = R.drawable.ic_cash_new,
        description = R.string.this_is_where_you_access_traction_loans,
    ),

    POINT_OF_SALE(
        title = R.string.point_of_sale,
        iconRes = R.drawable.ic_point_of_sale_colored,
        description = R.string.this_is_where_you_make_sales,
    ),
    MY_PRODUCTS(
        title = R.string.my_products,
        iconRes = R.drawable.ic_product_colored,
        description = R.string.this_is_where_you_view_all_products,
    ),

    INVENTORY_MGT(
        title = R.string.inventory_management,
        iconRes = R.drawable.ic_inventory_mgt_colored,
        description = R.string.this_is_where_you_manage_inventory,
        activeCheck = { EmployeePermissions().canManageInventory() }

    ),
    TICKET_HISTORY(
        title = R.string.ticket_history,
        iconRes = R.drawable.ic_tickets,
        description = R.string.this_is_where_you_view_saved_tickets,
    ),

    ONLINE_CATALOGUE(
        title = R.string.online_catalog,
        iconRes = R.drawable.ic_online_catalog_colored,
        description = R.string.this_is_where_you_display_product
    ),

    ONLINE_ORDERS(
        title = R.string.online_orders,
        iconRes = R.drawable.ic_online_orders_colored,
        description = R.string.this_is_where_you_view_list_of_all_orders
    );

    // A val stored once would not follow permission changes. As a getter, two reads of
    // WALLET.isActive can differ if the wallet permission changed in between, and each read of a
    // checked entry constructs a new EmployeePermissions.
    val isActive: Boolean get() = activeCheck()
}
