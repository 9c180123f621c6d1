/*
 * Gives each settings permission the exact text that EmployeePermissions looks for in the saved
 * feature names.
 */
package co.renmeto.data.remote.model.enums

/**
 * A text value only grants access when a saved feature name matches it exactly, including case and
 * spacing, so editing a text here changes which saved permissions count for that check.
 */
enum class SettingsPermissionEnum(val text: String) {
    DASHBOARD("Dashboard"),
    CREATE_AND_MANAGE_INVOICE("Create and Manage Invoices"),
    DELETE_INVOICE("Delete Invoices"),
    CREATE_AND_MANAGE_CUSTOMERS("Create and Manage Customers"),
    DELETE_CUSTOMER("Delete Customer"),
    CREATE_AND_MANAGE_PRODUCT("Create and Manage Products"),
    DELETE_PRODUCT("Delete Products"),
    INVENTORY_CONTROL("Inventory Control (Stock Adjustment, Counts)"),
    MANAGE_BANKING_INFO("Manage Banking Info"),
    MANAGE_BUSINESS_INFO("Manage Business Info"),
    ADD_AND_MANAGE_EMPLOYEE("Add and Manage Employees"),
    MANAGE_ROLES_AND_PERMISSION("Manage Roles and Permissions"),
    MAKE_SALE("Make Sale"),
    OPEN_REGISTER("Open Registers"),
    CLOSE_REGISTER("Close Registers"),
    VIEW_SALES_HISTORY("View Sales History"),
    MANAGE_DISCOUNT("Manage Discounts"),
    APPLY_DISCOUNT("Apply Discount"),
    VIEW_REGISTER_HISTORY("View Register History"),
    VIEW_SALES_LEDGER("View Sales Ledger")
}
