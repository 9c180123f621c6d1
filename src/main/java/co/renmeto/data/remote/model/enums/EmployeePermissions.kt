/*
 * Decides whether the current user may perform each action by checking a list of feature names
 * loaded from saved preferences. When an instance is built, it parses the JSON held in
 * AppPref.permissions into role-feature objects and keeps only their names. Each can... check then
 * tests whether the text of one SettingsPermissionEnum entry is in that list; the wallet check
 * instead compares the stored user role. The list is read only once, so an instance shows the
 * permissions as saved when it was created, and a new one is needed after they change.
 */
package co.renmeto.data.remote.model.enums

import co.renmeto.data.cache.AppPref
import co.renmeto.data.remote.model.retroObj.ResponseData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class EmployeePermissions {
    /**
     * Filled during construction by the call below, so preferences must already be loaded before
     * an instance is made.
     */
    private val userPermissionList: List<String?> = getListOfPermissions()
    private fun getListOfPermissions(): List<String?> {
        // A stored value that is empty or is the literal text "null" yields an empty list, so
        // every list-based check returns false.
        return if(AppPref.permissions !="null" && AppPref.permissions.length>0){
            val gson = Gson()
            // The TypeToken keeps the generic element type, so Gson builds RoleFeature objects
            // instead of untyped maps.
            val type = object : TypeToken<List<ResponseData.Business.RoleFeature?>?>() {}.type
            val roleFeatureList: List<ResponseData.Business.RoleFeature> =
                gson.fromJson(AppPref.permissions, type)
            val permissionList: MutableList<String?> = ArrayList()
            // Only each feature's name is kept, and a null name is kept as null; for parsed names
            // "Make Sale" and "Dashboard", canMakeSale and canAccessDashboard return true and
            // every other list-based check returns false.
            for (roleFeature in roleFeatureList) {
                permissionList.add(roleFeature.name)
            }
            permissionList
        }else{
            ArrayList()
        }
    }
    fun canAccessDashboard(): Boolean {
        // Matching uses List.contains, so the stored name must equal the enum text exactly,
        // including case and spacing.
        return userPermissionList.contains(SettingsPermissionEnum.DASHBOARD.text)
    }

    fun canManageInvoice(): Boolean {
        return userPermissionList.contains(SettingsPermissionEnum.CREATE_AND_MANAGE_INVOICE.text)
    }

    fun canDeleteInvoice(): Boolean {
        return userPermissionList.contains(SettingsPermissionEnum.DELETE_INVOICE.text)
    }

    fun canManageCustomers(): Boolean {
        return userPermissionList.contains(SettingsPermissionEnum.CREATE_AND_MANAGE_CUSTOMERS.text)
    }

    fun canDeleteCustomers(): Boolean {
        return userPermissionList.contains(SettingsPermissionEnum.DELETE_CUSTOMER.text)
    }

    fun canManageProducts(): Boolean {
        return userPermissionList.contains(SettingsPermissionEnum.CREATE_AND_MANAGE_PRODUCT.text)
    }

    fun canDeleteProduct(): Boolean {
        return userPermissionList.contains(SettingsPermissionEnum.DELETE_PRODUCT.text)
    }

    fun canManageInventory(): Boolean {
        return userPermissionList.contains(SettingsPermissionEnum.INVENTORY_CONTROL.text)
    }

    fun canManageBusinessInfo(): Boolean {
        return userPermissionList.contains(SettingsPermissionEnum.MANAGE_BUSINESS_INFO.text)
    }

    fun canManageEmployee(): Boolean {
        return userPermissionList.contains(SettingsPermissionEnum.ADD_AND_MANAGE_EMPLOYEE.text)
    }

    fun canManageRolePermission(): Boolean {
        return userPermissionList.contains(SettingsPermissionEnum.MANAGE_ROLES_AND_PERMISSION.text)
    }

    fun canMakeSale(): Boolean {
        return userPermissionList.contains(SettingsPermissionEnum.MAKE_SALE.text)
    }

    fun canOpenRegister(): Boolean {
        return userPermissionList.contains(SettingsPermissionEnum.OPEN_REGISTER.text)
    }

    fun canCloseRegister(): Boolean {
        return userPermissionList.contains(SettingsPermissionEnum.CLOSE_REGISTER.text)
    }

    fun canViewSalesHistory(): Boolean {
        return userPermissionList.contains(SettingsPermissionEnum.VIEW_SALES_HISTORY.text)
    }

    fun canManageDiscount(): Boolean {
        return userPermissionList.contains(SettingsPermissionEnum.MANAGE_DISCOUNT.text)
    }

    fun canApplyDiscount(): Boolean {
        return userPermissionList.contains(SettingsPermissionEnum.APPLY_DISCOUNT.text)
    }

    fun canViewRegisterHistory(): Boolean {
        return userPermissionList.contains(SettingsPermissionEnum.VIEW_REGISTER_HISTORY.text)
    }

    fun canViewSalesLedger(): Boolean {
        return userPermissionList.contains(SettingsPermissionEnum.VIEW_SALES_LEDGER.text)
    }
    fun canAccessWallet(): Boolean {
        // Uses the stored role rather than the feature list; "admin" and "ADMIN" both pass, while
        // any other role fails.
        return AppPref.userRole.equals("Admin", ignoreCase = true)
    }

}
