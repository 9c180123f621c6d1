/*
 * Maps each employee action to a readable label and to the roles (Admin, Manager, Cashier) that
 * the action lists. Each constant pairs its text with a list of PermissionType values, so code can
 * ask which roles an action names or show its label in a list. Admin appears in every entry;
 * Cashier appears only for everyday invoice, customer, product, sale and register-history actions.
 */
package co.renmeto.data.remote.model.enums

import co.renmeto.data.remote.model.enums.PermissionType.Admin
import co.renmeto.data.remote.model.enums.PermissionType.Cashier
import co.renmeto.data.remote.model.enums.PermissionType.Manager

/**
 * permissionType is a MutableList built once per constant when the enum loads, so any change made
 * through it persists for every later reader of that constant for the rest of the process.
 */
enum class EmployeePermission(val permissionText:String, val permissionType:MutableList<PermissionType>) {
    View_Dashboard("View Dashboard", mutableListOf(Admin, Manager)),
    Create_Invoices("Create Invoices", mutableListOf(Admin, Manager, Cashier)),
    View_Invoices("View Invoices", mutableListOf(Admin, Manager, Cashier)),
    Send_Invoices("Send Invoices", mutableListOf(Admin, Manager, Cashier)),
    /**
     * Banking and business-contact actions name Admin alone, as do deleting customers and
     * products, inviting employees and managing roles.
     */
    Manage_Banking("Manage Banking Info", mutableListOf(Admin)),
    Manage_Business_Contact("Manage Business Contact Info", mutableListOf(Admin)),
    Create_Customer("Create Customer", mutableListOf(Admin, Manager, Cashier)),
    View_Customers("View Customers", mutableListOf(Admin, Manager, Cashier)),
    Delete_Customer("Delete Customer",mutableListOf(Admin)),
    Create_Products("Create Products", mutableListOf(Admin, Manager, Cashier)),
    View_Products("View Products", mutableListOf(Admin, Manager, Cashier)),
    Delete_Product("Delete Product", mutableListOf(Admin)),
    Create_Invite_Employees("Create and Invite Employees" ,  mutableListOf(Admin)),
    /**
     * Inventory, register open and close, sales history, discounts and the sales ledger name Admin
     * and Manager but not Cashier.
     */
    Manage_Inventory ("Manage Inventory (Stock Adjustment, Counts)",  mutableListOf(Admin,Manager)),
    Make_Sale("Make Sale",mutableListOf(Admin,Manager,Cashier)),
    Open_Register("Open Register",mutableListOf(Admin,Manager)),
    Close_Register("Close Register",mutableListOf(Admin,Manager)),
    View_Sales_History("View Sales History",mutableListOf(Admin,Manager)),
    Create_Discount("Create Discount",mutableListOf(Admin,Manager)),
    Apply_Discount("Apply Discount",mutableListOf(Admin,Manager)),
    View_Register_History("View Register History",mutableListOf(Admin,Manager,Cashier)),
    View_Sales_Ledger("View Sales Ledger",mutableListOf(Admin,Manager)),
    Manage_Roles_and_Permission("Manage Roles and Permission", mutableListOf(Admin))
}
